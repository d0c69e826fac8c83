/*
 * Forwards every LocalCacheManagerDataSource call to the shared LocalCacheManager and reports each
 * call to telemetry along with AspectJ join-point metadata. Each public override builds a
 * JoinPoint from this call's arguments and a static part kept in the companion for that method,
 * then hands it to a matching private Advised function. That function runs a Direct function,
 * which makes the single LocalCacheManager.getSharedInstance() call, and afterwards passes the
 * join point and any return value to McDTelemetryManager.gtManager. The static parts are shared by
 * all instances and built once by initJoinPoints from the companion's init block. Because of that,
 * they exist before any override can read them. Primitive values cross the untyped Advised layer
 * boxed by AspectJ's Conversions and are unboxed again on the way back.
 */
package com.ralnotra.mcdcoreapp.core

import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.helper.interfaces.LocalCacheManagerDataSource
import java.lang.reflect.Type
import java.util.Date
import java.util.HashMap
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Holds no state of its own. Every instance routes to the same shared LocalCacheManager and the
 * same companion static parts, so two instances behave the same and any stored data lives in the
 * shared cache.
 */
class LocalCacheManagerImpl : LocalCacheManagerDataSource {
    /**
     * Factory.makeJP records this as both the executing object and the target, with key and value
     * as the arguments. The cast to ProceedingJoinPoint relies on the AspectJ runtime's join point
     * object implementing that interface as well; if it did not, the cast would throw
     * ClassCastException before the cache is touched.
     */
    override fun putString(key: String?, value: String?) {
        val joinPoint = Factory.makeJP(putStringStaticPart, this, this, key, value)
        putStringAdvised(this, key, value, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Conversions.booleanObject boxes the flag only for the join point's argument list.
     * putBooleanAdvised still receives the primitive Boolean and passes it on unchanged to
     * LocalCacheManager.putBoolean.
     */
    override fun putBoolean(key: String?, value: Boolean) {
        val joinPoint = Factory.makeJP(putBooleanStaticPart, this, this, key, Conversions.booleanObject(value))
        putBooleanAdvised(this, key, value, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * With three arguments, the Object-array overload of makeJP is used. The expiry is boxed as a
     * Long so it appears among the reported arguments. The millisecond value is passed through
     * unchanged; any use of it happens inside LocalCacheManager.putBooleanWithExpiry.
     */
    override fun putBooleanWithExpiry(key: String?, value: Boolean, expiryTimeInMiliseconds: Long) {
        val joinPoint = Factory.makeJP(putBooleanWithExpiryStaticPart, this, this, arrayOf(key, Conversions.booleanObject(value), Conversions.longObject(expiryTimeInMiliseconds)))
        putBooleanWithExpiryAdvised(this, key, value, expiryTimeInMiliseconds, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * value may be any object or null and goes into the argument array as is, without conversion.
     * Only the expiry, a primitive, needs boxing through Conversions.longObject.
     */
    override fun putObjectWithExpiry(key: String?, value: Any?, expiryTimeInMilliseconds: Long) {
        val joinPoint = Factory.makeJP(putObjectWithExpiryStaticPart, this, this, arrayOf(key, value, Conversions.longObject(expiryTimeInMilliseconds)))
        putObjectWithExpiryAdvised(this, key, value, expiryTimeInMilliseconds, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * getBooleanWithExpiryAdvised returns the result boxed by Conversions.booleanObject, and
     * Conversions.booleanValue unboxes it here. Expiry checks and the use of defaultValue happen
     * inside LocalCacheManager.getBooleanWithExpiry; this layer only boxes, reports and unboxes.
     */
    override fun getBooleanWithExpiry(key: String?, defaultValue: Boolean): Boolean {
        val joinPoint = Factory.makeJP(getBooleanWithExpiryStaticPart, this, this, key, Conversions.booleanObject(defaultValue))
        return Conversions.booleanValue(getBooleanWithExpiryAdvised(this, key, defaultValue, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    /**
     * The Int reaches the join point boxed by Conversions.intObject and reaches putIntAdvised as a
     * primitive, so the cache call never sees a boxed value.
     */
    override fun putInt(key: String?, value: Int) {
        val joinPoint = Factory.makeJP(putIntStaticPart, this, this, key, Conversions.intObject(value))
        putIntAdvised(this, key, value, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * The list reference itself is placed in the join point and forwarded. Nothing on this path
     * copies it, so the shared cache receives the caller's own list object.
     */
    override fun putList(key: String?, values: List<String>?) {
        val joinPoint = Factory.makeJP(putListStaticPart, this, this, key, values)
        putListAdvised(this, key, values, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Follows the same path as putList but ends at LocalCacheManager.putIntList. Both report the
     * parameter type java.util.List, so in telemetry the two can be told apart only by method
     * name.
     */
    override fun putIntList(key: String?, values: List<Int>?) {
        val joinPoint = Factory.makeJP(putIntListStaticPart, this, this, key, values)
        putIntListAdvised(this, key, values, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * The Long is boxed for the join point only; putLongAdvised and putLongDirect carry it as a
     * primitive to LocalCacheManager.putLong.
     */
    override fun putLong(key: String?, value: Long) {
        val joinPoint = Factory.makeJP(putLongStaticPart, this, this, key, Conversions.longObject(value))
        putLongAdvised(this, key, value, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Example: getLong("k", 5L) boxes 5 into the join point, and getLongDirect returns what the
     * shared cache gives for "k". getLongAdvised boxes that number and logs it, and
     * Conversions.longValue unboxes it here. So if the cache answers with the default, 5 is both
     * reported and returned.
     */
    override fun getLong(key: String?, defaultValue: Long): Long {
        val joinPoint = Factory.makeJP(getLongStaticPart, this, this, key, Conversions.longObject(defaultValue))
        return Conversions.longValue(getLongAdvised(this, key, defaultValue, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    /**
     * The Advised layer returns Any?, so this cast restores String?. A null from the shared cache
     * passes through the cast unchanged and is returned as null.
     */
    override fun getString(key: String?, defaultValue: String?): String? {
        val joinPoint = Factory.makeJP(getStringStaticPart, this, this, key, defaultValue)
        return getStringAdvised(this, key, defaultValue, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as String?
    }

    /**
     * Same box-log-unbox round trip as getBooleanWithExpiry, but it ends at
     * LocalCacheManager.getBoolean, which has no expiry.
     */
    override fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        val joinPoint = Factory.makeJP(getBooleanStaticPart, this, this, key, Conversions.booleanObject(defaultValue))
        return Conversions.booleanValue(getBooleanAdvised(this, key, defaultValue, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    /**
     * The default is boxed for the join point. The cache's Int answer is boxed by getIntAdvised
     * for logging and unboxed here by Conversions.intValue before it is returned.
     */
    override fun getInt(key: String?, defaultValue: Int): Int {
        val joinPoint = Factory.makeJP(getIntStaticPart, this, this, key, Conversions.intObject(defaultValue))
        return Conversions.intValue(getIntAdvised(this, key, defaultValue, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    /**
     * type is the reflective type handed to LocalCacheManager.getList. The cast to List<T>? is
     * unchecked because T is erased, so elements that are not really T only fail where the caller
     * reads them.
     */
    override fun <T> getList(key: String?, defaultValue: List<T>?, type: Type?): List<T>? {
        val joinPoint = Factory.makeJP(getListStaticPart, this, this, arrayOf(key, defaultValue, type))
        return getListAdvised(this, key, defaultValue, type, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as List<T>?
    }

    /**
     * The one-argument remove reports under removeStaticPart. The two-argument overload has its
     * own static part, so telemetry can tell them apart by parameter types.
     */
    override fun remove(key: String?) {
        val joinPoint = Factory.makeJP(removeStaticPart, this, this, key)
        removeAdvised(this, key, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * clazz is widened to Class<*>? in the companion helpers, which are not generic. The T? cast
     * here is unchecked under erasure, so a mismatched stored object surfaces later at the
     * caller's use site as a ClassCastException.
     */
    override fun <T> getObject(key: String?, clazz: Class<T>?): T? {
        val joinPoint = Factory.makeJP(getObjectOfClassStaticPart, this, this, key, clazz)
        return getObjectOfClassAdvised(this, key, clazz, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as T?
    }

    /**
     * getObjectOfTypeDirect asks the shared cache for getObject<Any?>. T is applied only by this
     * unchecked cast, so the Type argument is the only thing steering how the cache builds the
     * object.
     */
    override fun <T> getObject(key: String?, type: Type?): T? {
        val joinPoint = Factory.makeJP(getObjectOfTypeStaticPart, this, this, key, type)
        return getObjectOfTypeAdvised(this, key, type, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as T?
    }

    /**
     * Returns whatever LocalCacheManager.getObjectWithExpiry yields for key and classType,
     * including null. The cast to T? performs no runtime check.
     */
    override fun <T> getObjectWithExpiry(key: String?, classType: Class<T>?): T? {
        val joinPoint = Factory.makeJP(getObjectWithExpiryStaticPart, this, this, key, classType)
        return getObjectWithExpiryAdvised(this, key, classType, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as T?
    }

    /**
     * username is non-null here, but the helpers accept String?. The name is recorded in the join
     * point's arguments, so it is visible to telemetry along with the call.
     */
    override fun setLoginUserName(username: String) {
        val joinPoint = Factory.makeJP(setLoginUserNameStaticPart, this, this, username)
        setLoginUserNameAdvised(this, username, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * immediately is boxed for the join point and forwarded to LocalCacheManager.remove(key,
     * immediately). Its effect is decided there, not in this layer.
     */
    override fun remove(key: String? , immediately :Boolean  ) {
        val joinPoint = Factory.makeJP(removeImmediatelyStaticPart, this, this, key, Conversions.booleanObject(immediately))
        removeImmediatelyAdvised(this, key, immediately, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * The join point is built with no arguments, so the password never enters the argument list
     * handed to telemetry. Only setLoginPasswordAdvised receives it, as a separate parameter.
     */
    override fun setLoginPassword(password: String) {
        val joinPoint = Factory.makeJP(setLoginPasswordStaticPart, this, this)
        setLoginPasswordAdvised(this, password, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * The join point has no arguments, and the Advised function logs null as the result. The
     * password therefore comes back to the caller by return value only.
     */
    override fun getLoginPassword(): String? {
        val joinPoint = Factory.makeJP(getLoginPasswordStaticPart, this, this)
        return getLoginPasswordAdvised(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as String?
    }

    /**
     * Unlike getLoginPassword, the user name returned here is passed to telemetry as the logged
     * result as well as returned.
     */
    override fun getLoggedInUserName(): String? {
        val joinPoint = Factory.makeJP(getLoggedInUserNameStaticPart, this, this)
        return getLoggedInUserNameAdvised(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as String?
    }

    /**
     * The flag is boxed for the join point. The call ends at
     * LocalCacheManager.initializeCredentialsStore, whose name differs from this method's.
     */
    override fun initializeCredentialsKeystore(flagInitialized: Boolean) {
        val joinPoint = Factory.makeJP(initializeCredentialsKeystoreStaticPart, this, this, Conversions.booleanObject(flagInitialized))
        initializeCredentialsKeystoreAdvised(this, flagInitialized, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Stores value without an expiry. The expiring variant is putObjectWithExpiry, and each has
     * its own static part.
     */
    override fun putObject(key: String?, value: Any?) {
        val joinPoint = Factory.makeJP(putObjectStaticPart, this, this, key, value)
        putObjectAdvised(this, key, value, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * This String overload reports under setStringInPreferenceStaticPart and the Int overload
     * under setIntInPreferenceStaticPart. Each static part describes its own parameter types, so
     * the two writes are reported separately.
     */
    override fun setInPreference(fileName : String?, key : String?, value : String?){
        val joinPoint = Factory.makeJP(setStringInPreferenceStaticPart, this, this, arrayOf(fileName, key, value))
        setStringInPreferenceAdvised(this, fileName, key, value, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * The Int value is boxed into the Object array for the join point and forwarded as a primitive
     * to LocalCacheManager.setInPreference(fileName, key, value).
     */
    override fun setInPreference(fileName : String?, key : String?, value : Int){
        val joinPoint = Factory.makeJP(setIntInPreferenceStaticPart, this, this, arrayOf(fileName, key, Conversions.intObject(value)))
        setIntInPreferenceAdvised(this, fileName, key, value, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * The third argument is passed to LocalCacheManager.getFromPreference as its third parameter;
     * the signature string reports it under the name def. The String result, which may be null, is
     * both logged and returned.
     */
    override fun getFromPreference(fileName: String?, key: String?, value: String?): String? {
        val joinPoint = Factory.makeJP(getFromPreferenceStaticPart, this, this, arrayOf(fileName, key, value))
        return getFromPreferenceAdvised(this, fileName, key, value, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as String?
    }

    /**
     * No default is supplied in this two-argument overload. The Int returned for a key that is
     * absent is whatever LocalCacheManager.getFromPreference(fileName, key) produces.
     */
    override fun getFromPreference(fileName: String?, key: String?): Int {
        val joinPoint = Factory.makeJP(getIntFromPreferenceStaticPart, this, this, fileName, key)
        return Conversions.intValue(getIntFromPreferenceAdvised(this, fileName, key, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    /**
     * The parameter is called key here, but the reported signature names it fileName. It is passed
     * unchanged to LocalCacheManager.clearPreferenceFile.
     */
    override fun clearPreferenceFile(key: String?) {
        val joinPoint = Factory.makeJP(clearPreferenceFileStaticPart, this, this, key)
        clearPreferenceFileAdvised(this, key, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Passes its single argument to LocalCacheManager.clearMyPreference, and reports it under the
     * name fileName as written in the signature string.
     */
    override fun clearMyPreference(key: String?) {
        val joinPoint = Factory.makeJP(clearMyPreferenceStaticPart, this, this, key)
        clearMyPreferenceAdvised(this, key, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * getHashMapDirect returns a read-only Map. Kotlin maps both Map and MutableMap onto
     * java.util.Map, so this cast never checks mutability and succeeds for any map or null.
     */
    override fun getHashMap(key: String?): MutableMap<String, Long>? {
        val joinPoint = Factory.makeJP(getHashMapStaticPart, this, this, key)
        return getHashMapAdvised(this, key, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as MutableMap<String, Long>?
    }

    /**
     * Same pattern as getHashMap, with Int keys and values. The MutableMap cast adds no runtime
     * check beyond the map being a java.util.Map.
     */
    override fun getIntegerHashMap(key: String?): MutableMap<Int, Int>? {
        val joinPoint = Factory.makeJP(getIntegerHashMapStaticPart, this, this, key)
        return getIntegerHashMapAdvised(this, key, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as MutableMap<Int, Int>?
    }

    /**
     * The HashMap of Date values is stored in the join point and forwarded by reference to
     * LocalCacheManager.putMap.
     */
    override fun putMap(key: String?, map: HashMap<String, Date>?) {
        val joinPoint = Factory.makeJP(putMapStaticPart, this, this, key, map)
        putMapAdvised(this, key, map, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * getMapDirect has already cast the cache's answer to HashMap. This cast only restores that
     * type after the Any? returned by getMapAdvised.
     */
    override fun getMap(key: String?): HashMap<String, Date>? {
        val joinPoint = Factory.makeJP(getMapStaticPart, this, this, key)
        return getMapAdvised(this, key, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as HashMap<String, Date>?
    }
    /**
     * Its fields and init block compile to statics of LocalCacheManagerImpl, so initialization
     * runs once per class load, before any instance method can read a static part.
     */
    companion object {
        // One static part per cache method, reported to telemetry with each call.
        lateinit var putStringStaticPart: JoinPoint.StaticPart
        lateinit var putBooleanStaticPart: JoinPoint.StaticPart
        lateinit var putBooleanWithExpiryStaticPart: JoinPoint.StaticPart
        lateinit var putObjectWithExpiryStaticPart: JoinPoint.StaticPart
        lateinit var getBooleanWithExpiryStaticPart: JoinPoint.StaticPart
        lateinit var putIntStaticPart: JoinPoint.StaticPart
        lateinit var putListStaticPart: JoinPoint.StaticPart
        lateinit var putIntListStaticPart: JoinPoint.StaticPart
        lateinit var putLongStaticPart: JoinPoint.StaticPart
        lateinit var getLongStaticPart: JoinPoint.StaticPart
        lateinit var putFloatStaticPart: JoinPoint.StaticPart
        lateinit var getStringStaticPart: JoinPoint.StaticPart
        lateinit var getBooleanStaticPart: JoinPoint.StaticPart
        lateinit var getIntStaticPart: JoinPoint.StaticPart
        lateinit var getListStaticPart: JoinPoint.StaticPart
        lateinit var clearStaticPart: JoinPoint.StaticPart
        lateinit var removeStaticPart: JoinPoint.StaticPart
        lateinit var removeImmediatelyStaticPart: JoinPoint.StaticPart
        lateinit var putObjectStaticPart: JoinPoint.StaticPart
        lateinit var getObjectOfClassStaticPart: JoinPoint.StaticPart
        lateinit var getObjectOfTypeStaticPart: JoinPoint.StaticPart
        lateinit var getObjectWithExpiryStaticPart: JoinPoint.StaticPart
        lateinit var getObjectWithExpiryIntKeyStaticPart: JoinPoint.StaticPart
        lateinit var setLoginUserNameStaticPart: JoinPoint.StaticPart
        lateinit var setLoginPasswordStaticPart: JoinPoint.StaticPart
        lateinit var getLoggedInUserNameStaticPart: JoinPoint.StaticPart
        lateinit var getLoginPasswordStaticPart: JoinPoint.StaticPart
        lateinit var initializeCredentialsKeystoreStaticPart: JoinPoint.StaticPart
        lateinit var getListOfObjectsStaticPart: JoinPoint.StaticPart
        lateinit var addListOfObjectsStaticPart: JoinPoint.StaticPart
        lateinit var setIntInPreferenceStaticPart: JoinPoint.StaticPart
        lateinit var setStringInPreferenceStaticPart: JoinPoint.StaticPart
        lateinit var getFromPreferenceStaticPart: JoinPoint.StaticPart
        lateinit var getIntFromPreferenceStaticPart: JoinPoint.StaticPart
        lateinit var clearPreferenceFileStaticPart: JoinPoint.StaticPart
        lateinit var clearMyPreferenceStaticPart: JoinPoint.StaticPart
        lateinit var getHashMapStaticPart: JoinPoint.StaticPart
        lateinit var getIntegerHashMapStaticPart: JoinPoint.StaticPart
        lateinit var putMapStaticPart: JoinPoint.StaticPart
        lateinit var getMapStaticPart: JoinPoint.StaticPart

        /**
         * Runs during static initialization. Without it, the first read of any lateinit static
         * part in an override would throw UninitializedPropertyAccessException.
         */
        init {
            initJoinPoints()
        }

        // Each *Advised function runs the cache call, then reports the join point and its result to telemetry; the login password is never reported.
        private fun `putStringAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, value: String?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The cache call runs first. If it throws, the logging line is never reached and the
            // exception propagates to putString's caller without being reported.
            `putStringDirect`(cacheManagerImpl, key, value, joinPoint)
            // When gtManager is null, the safe call skips logging, but the write has already
            // happened. Every call in this file passes zero for both long arguments.
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, null)
            // Void operations log and return null; the public override discards this value.
            return null
        }

        /**
         * LocalCacheManager.getSharedInstance() is fetched on every call rather than held in a
         * field, so each call reaches whatever instance it returns at that moment.
         */
        private fun `putStringDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, value: String?, joinPoint: JoinPoint) {
            LocalCacheManager.getSharedInstance().putString(key, value)
        }

        private fun `putBooleanAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, value: Boolean, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Writes before reporting, so a report only ever follows a completed putBoolean.
            `putBooleanDirect`(cacheManagerImpl, key, value, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private fun `putBooleanDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, value: Boolean, joinPoint: JoinPoint) {
            LocalCacheManager.getSharedInstance().putBoolean(key, value)
        }

        private fun `putBooleanWithExpiryAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, value: Boolean, expiryTimeInMiliseconds: Long, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The expiry travels as a primitive Long through both helper layers; only the join
            // point holds a boxed copy.
            `putBooleanWithExpiryDirect`(cacheManagerImpl, key, value, expiryTimeInMiliseconds, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private fun `putBooleanWithExpiryDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, value: Boolean, expiryTimeInMiliseconds: Long, joinPoint: JoinPoint) {
            LocalCacheManager.getSharedInstance().putBooleanWithExpiry(key, value, expiryTimeInMiliseconds)
        }

        private fun `putObjectWithExpiryAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, value: Any?, expiryTimeInMilliseconds: Long, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Same write-then-report order as the other puts. A null value is forwarded to
            // LocalCacheManager.putObjectWithExpiry as is.
            `putObjectWithExpiryDirect`(cacheManagerImpl, key, value, expiryTimeInMilliseconds, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private fun `putObjectWithExpiryDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, value: Any?, expiryTimeInMilliseconds: Long, joinPoint: JoinPoint) {
            LocalCacheManager.getSharedInstance().putObjectWithExpiry(key, value, expiryTimeInMilliseconds)
        }

        private fun `getBooleanWithExpiryAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, defaultValue: Boolean, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Boxing happens before logging, so telemetry and the caller receive the same Boolean
            // object.
            val result = Conversions.booleanObject(getBooleanWithExpiryDirect(cacheManagerImpl, key, defaultValue, joinPoint))
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, result)
            return result
        }

        private fun `getBooleanWithExpiryDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, defaultValue: Boolean, joinPoint: JoinPoint): Boolean {
            return LocalCacheManager.getSharedInstance().getBooleanWithExpiry(key, defaultValue)
        }

        private fun `putIntAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, value: Int, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Forwards the primitive Int, then reports with a null result, because putInt returns
            // nothing.
            `putIntDirect`(cacheManagerImpl, key, value, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private fun `putIntDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, value: Int, joinPoint: JoinPoint) {
            LocalCacheManager.getSharedInstance().putInt(key, value)
        }

        private fun `putListAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, values: List<String>?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The list is forwarded by reference and is also held in the join point that is logged
            // after the write.
            `putListDirect`(cacheManagerImpl, key, values, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private fun `putListDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, values: List<String>?, joinPoint: JoinPoint) {
            LocalCacheManager.getSharedInstance().putList(key, values)
        }

        private fun `putIntListAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, values: List<Int>?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Follows the same order as putListAdvised: the cache write first, then a report with
            // no result.
            `putIntListDirect`(cacheManagerImpl, key, values, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private fun `putIntListDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, values: List<Int>?, joinPoint: JoinPoint) {
            LocalCacheManager.getSharedInstance().putIntList(key, values)
        }

        private fun `putLongAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, value: Long, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Writes the Long, then reports. An exception from putLong skips the report.
            `putLongDirect`(cacheManagerImpl, key, value, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private fun `putLongDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, value: Long, joinPoint: JoinPoint) {
            LocalCacheManager.getSharedInstance().putLong(key, value)
        }

        private fun `getLongAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, defaultValue: Long, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The boxed Long is created once and used both as the logged result and as the return
            // value.
            val result = Conversions.longObject(getLongDirect(cacheManagerImpl, key, defaultValue, joinPoint))
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, result)
            return result
        }

        private fun `getLongDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, defaultValue: Long, joinPoint: JoinPoint): Long {
            return LocalCacheManager.getSharedInstance().getLong(key, defaultValue)
        }

        private fun `getStringAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, defaultValue: String?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // No boxing is needed because String? is already a reference type; a null read is
            // logged and returned as null.
            val result = getStringDirect(cacheManagerImpl, key, defaultValue, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, result)
            return result
        }

        private fun `getStringDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, defaultValue: String?, joinPoint: JoinPoint): String? {
            return LocalCacheManager.getSharedInstance().getString(key, defaultValue)
        }

        private fun `getBooleanAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, defaultValue: Boolean, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Boxes the read value once so the logged result and the returned one are identical.
            val result = Conversions.booleanObject(getBooleanDirect(cacheManagerImpl, key, defaultValue, joinPoint))
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, result)
            return result
        }

        private fun `getBooleanDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, defaultValue: Boolean, joinPoint: JoinPoint): Boolean {
            return LocalCacheManager.getSharedInstance().getBoolean(key, defaultValue)
        }

        private fun `getIntAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, defaultValue: Int, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Conversions.intObject boxes the read value for logging; getInt unboxes the same
            // object afterwards.
            val result = Conversions.intObject(getIntDirect(cacheManagerImpl, key, defaultValue, joinPoint))
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, result)
            return result
        }

        private fun `getIntDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, defaultValue: Int, joinPoint: JoinPoint): Int {
            return LocalCacheManager.getSharedInstance().getInt(key, defaultValue)
        }

        private fun <T> `getListAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, defaultValue: List<T>?, type: Type?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The list is logged by reference after the read. Nothing here copies it before it
            // reaches the caller.
            val result = getListDirect(cacheManagerImpl, key, defaultValue, type, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, result)
            return result
        }

        private fun <T> `getListDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, defaultValue: List<T>?, type: Type?, joinPoint: JoinPoint): List<T>? {
            return LocalCacheManager.getSharedInstance().getList(key, defaultValue, type)
        }

        private fun `removeAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Removes first and reports afterwards, so a failed removal is never logged.
            `removeDirect`(cacheManagerImpl, key, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private fun `removeDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, joinPoint: JoinPoint) {
            LocalCacheManager.getSharedInstance().remove(key)
        }

        private fun `getObjectOfClassAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, clazz: Class<*>?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The object is logged as returned by the cache, before the override applies its
            // unchecked T? cast.
            val result = getObjectOfClassDirect(cacheManagerImpl, key, clazz, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, result)
            return result
        }

        private fun `getObjectOfClassDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, clazz: Class<*>?, joinPoint: JoinPoint): Any? {
            return LocalCacheManager.getSharedInstance().getObject(key, clazz)
        }

        private fun `getObjectOfTypeAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, type: Type?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            val result = getObjectOfTypeDirect(cacheManagerImpl, key, type, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, result)
            return result
        }

            private fun `getObjectOfTypeDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, type: Type?, joinPoint: JoinPoint): Any? {
                // The explicit type argument Any? keeps the cache's generic getObject from
                // inferring a narrower type here.
                return LocalCacheManager.getSharedInstance().getObject<Any?>(key, type)
            }

        private fun `getObjectWithExpiryAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, classType: Class<*>?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Logs and returns the object from LocalCacheManager.getObjectWithExpiry, which may be
            // null.
            val result = getObjectWithExpiryDirect(cacheManagerImpl, key, classType, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, result)
            return result
        }

        private fun `getObjectWithExpiryDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, classType: Class<*>?, joinPoint: JoinPoint): Any? {
            return LocalCacheManager.getSharedInstance().getObjectWithExpiry(key, classType)
        }

        private fun `setLoginUserNameAdvised`(cacheManagerImpl: LocalCacheManagerImpl, username: String?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The user name reaches telemetry through the join point's arguments, not through the
            // result, which is null here.
            `setLoginUserNameDirect`(cacheManagerImpl, username, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private fun `setStringInPreferenceAdvised`(cacheManagerImpl: LocalCacheManagerImpl, fileName: String?, key:String?, value: String?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Calls the String form of setInPreferenceDirect, which is declared further down;
            // order inside the companion does not matter.
            `setInPreferenceDirect`(cacheManagerImpl, fileName, key, value, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private fun `getFromPreferenceAdvised`(cacheManagerImpl: LocalCacheManagerImpl, fileName: String?, key:String?, value: String?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Logs whatever string the shared cache returns, including null, then hands back that
            // same reference.
            val getStringValue = getFromPreferenceDirect(cacheManagerImpl, fileName, key, value, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, getStringValue)
            return getStringValue
        }

        private fun `setIntInPreferenceAdvised`(cacheManagerImpl: LocalCacheManagerImpl, fileName: String?, key: String?, value: Int, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Routes to setIntInPreferenceDirect, so the Int overload of
            // LocalCacheManager.setInPreference is the one chosen at compile time.
            setIntInPreferenceDirect(cacheManagerImpl, fileName, key, value, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private fun `getIntFromPreferenceAdvised`(cacheManagerImpl: LocalCacheManagerImpl, fileName: String?, key: String?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Boxes the Int from the preference read once, so logging and the caller's
            // Conversions.intValue see the same object.
            val getIntValue = Conversions.intObject(getIntFromPreferenceDirect(cacheManagerImpl, fileName, key, joinPoint))
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, getIntValue)
            return getIntValue
        }

        private fun `getIntFromPreferenceDirect`(cacheManagerImpl: LocalCacheManagerImpl, fileName: String?, key: String?, joinPoint: JoinPoint): Int {
            return LocalCacheManager.getSharedInstance().getFromPreference(fileName, key)
        }

        private fun `setIntInPreferenceDirect`(cacheManagerImpl: LocalCacheManagerImpl, fileName: String?, key: String?, value: Int, joinPoint: JoinPoint) {
            // Because value is an Int, overload resolution picks LocalCacheManager's Int
            // setInPreference.
            LocalCacheManager.getSharedInstance().setInPreference(fileName, key, value)
        }

        private fun `setInPreferenceDirect`(cacheManagerImpl: LocalCacheManagerImpl,  fileName: String?, key:String?, value: String?, joinPoint: JoinPoint) {
            // Because value is a String?, overload resolution picks LocalCacheManager's String
            // setInPreference.
            LocalCacheManager.getSharedInstance().setInPreference(fileName, key, value)
        }

        private fun `getFromPreferenceDirect`(cacheManagerImpl: LocalCacheManagerImpl,  fileName: String?, key:String?, value: String?, joinPoint: JoinPoint) : String? {
            // The third argument is the caller's value, passed to the three-argument
            // getFromPreference.
            return LocalCacheManager.getSharedInstance().getFromPreference(fileName, key , value)
        }

        private fun `setLoginUserNameDirect`(cacheManagerImpl: LocalCacheManagerImpl, username: String?, joinPoint: JoinPoint) {
            // The username may be null at this type, although the override always passes a
            // non-null String.
            LocalCacheManager.getSharedInstance().setLoginUserName(username)
        }

        private fun `removeImmediatelyAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?,immediately:Boolean, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Runs the two-argument removal before reporting; the boxed flag is already in the
            // join point.
            `removeImmediatelyDirect`(cacheManagerImpl, key,immediately, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private fun `removeImmediatelyDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, immediately:Boolean, joinPoint: JoinPoint) {
            LocalCacheManager.getSharedInstance().remove(key ,immediately)
        }

        private fun `setLoginPasswordAdvised`(cacheManagerImpl: LocalCacheManagerImpl, password: String?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The password goes only to LocalCacheManager.setLoginPassword. The join point built
            // by the override holds no arguments.
            `setLoginPasswordDirect`(cacheManagerImpl, password, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private fun `setLoginPasswordDirect`(cacheManagerImpl: LocalCacheManagerImpl, password: String?, joinPoint: JoinPoint) {
            LocalCacheManager.getSharedInstance().setLoginPassword(password)
        }

        private fun `getLoginPasswordAdvised`(cacheManagerImpl: LocalCacheManagerImpl, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            val loginPassword = getLoginPasswordDirect(cacheManagerImpl, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, null)
            // The password is returned to the caller untouched after the report.
            return loginPassword
        }

        private fun `getLoginPasswordDirect`(cacheManagerImpl: LocalCacheManagerImpl, joinPoint: JoinPoint): String? {
            return LocalCacheManager.getSharedInstance().getLoginPassword()
        }

        private fun `getLoggedInUserNameAdvised`(cacheManagerImpl: LocalCacheManagerImpl, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            val loggedInUserName = getLoggedInUserNameDirect(cacheManagerImpl, joinPoint)
            // The same reference is logged and returned, so a null user name is reported as a null
            // result.
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, loggedInUserName)
            return loggedInUserName
        }

        private fun `getLoggedInUserNameDirect`(cacheManagerImpl: LocalCacheManagerImpl, joinPoint: JoinPoint): String? {
            return LocalCacheManager.getSharedInstance().getLoggedInUserName()
        }

        private fun `initializeCredentialsKeystoreAdvised`(cacheManagerImpl: LocalCacheManagerImpl, flagInitialized: Boolean, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Forwards the flag, then reports with no result.
            `initializeCredentialsKeystoreDirect`(cacheManagerImpl, flagInitialized, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private fun `initializeCredentialsKeystoreDirect`(cacheManagerImpl: LocalCacheManagerImpl, flagInitialized: Boolean, joinPoint: JoinPoint) {
            LocalCacheManager.getSharedInstance().initializeCredentialsStore(flagInitialized)
        }

        private fun `getHashMapAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The map is logged as returned, typed as read-only Map, before the override widens
            // it.
            val result = getHashMapDirect(cacheManagerImpl, key, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, result)
            return result
        }

        private fun `getHashMapDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, joinPoint: JoinPoint): Map<String, Long>? {
            return LocalCacheManager.getSharedInstance().getHashMap(key)
        }

        private fun `getIntegerHashMapAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Logs the Int-to-Int map from the shared cache by reference, before the override's
            // MutableMap cast.
            val result = getIntegerHashMapDirect(cacheManagerImpl, key, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, result)
            return result
        }

        private fun `putMapAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, map: HashMap<String, Date>?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Stores the map by reference, then reports.
            `putMapDirect`(cacheManagerImpl, key, map, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private fun `putMapDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, map: HashMap<String, Date>?, joinPoint: JoinPoint) {
            LocalCacheManager.getSharedInstance().putMap(key, map)
        }

        private fun `getMapAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The map logged here has already passed the HashMap cast in getMapDirect.
            val result = getMapDirect(cacheManagerImpl, key, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, result)
            return result
        }

        private fun `getMapDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, joinPoint: JoinPoint): HashMap<String, Date>? {
            // This is a checked cast. A non-null map from getMap that is not a java.util.HashMap
            // throws ClassCastException here, before anything is logged.
            return LocalCacheManager.getSharedInstance().getMap(key) as HashMap<String, Date>?
        }

        private fun `clearPreferenceFileAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Clears through the shared cache first, then reports with no result.
            `clearPreferenceFileDirect`(cacheManagerImpl, key, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private fun `clearPreferenceFileDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, joinPoint: JoinPoint) {
            LocalCacheManager.getSharedInstance().clearPreferenceFile(key)
        }

        private fun `clearMyPreferenceAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Same order as clearPreferenceFileAdvised, ending at
            // LocalCacheManager.clearMyPreference.
            `clearMyPreferenceDirect`(cacheManagerImpl, key, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private fun `clearMyPreferenceDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, joinPoint: JoinPoint) {
            LocalCacheManager.getSharedInstance().clearMyPreference(key)
        }

        private fun `getIntegerHashMapDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, joinPoint: JoinPoint): Map<Int, Int>? {
            // The declared type is a read-only Map; the override's cast adds the MutableMap view.
            return LocalCacheManager.getSharedInstance().getIntegerHashMap(key)
        }

        private fun `putObjectAdvised`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, value: Any?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Writes with no expiry, then reports.
            `putObjectDirect`(cacheManagerImpl, key, value, joinPoint)
            McDTelemetryManager.gtManager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private fun `putObjectDirect`(cacheManagerImpl: LocalCacheManagerImpl, key: String?, value: Any?, joinPoint: JoinPoint) {
            LocalCacheManager.getSharedInstance().putObject(key, value)
        }

        /**
         * Builds one method-execution static part per field using Factory.makeSJP. Each static
         * part carries a method signature made of the declaring type, colon-separated parameter
         * types and names, an empty exception list and a return type. Calling this again replaces
         * every static part with a fresh object, while join points already built keep the old
         * ones.
         */
        fun initJoinPoints() {
            // The Factory is bound to LocalCacheManagerImpl's class and to the file name given
            // here, and every static part made from it reports that file name as its source.
            val factory = Factory("LocalCacheManagerImpl.java", LocalCacheManagerImpl::class.java)
            // The types use JVM names such as boolean and java.lang.String. The names in the next
            // string line up with them by position: key is java.lang.String and value is
            // java.lang.String.
            putStringStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putString", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:java.lang.String", "key:value", "", "void"), 28)
            putBooleanStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putBoolean", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:boolean", "key:value", "", "void"), 33)
            putFloatStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putFloat", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:float", "key:value", "", "void"), 82)
            getStringStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getString", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:java.lang.String", "key:defaultValue", "", "java.lang.String"), 87)
            getBooleanStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBoolean", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:boolean", "key:defaultValue", "", "boolean"), 92)
            getIntStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getInt", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:int", "key:defaultValue", "", "int"), 97)
            getListStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getList", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:java.util.List:java.lang.reflect.Type", "key:defaultValue:type", "", "java.util.List"), 102)
            clearStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clear", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "", "", "", "void"), 107)
            // The two remove static parts differ only in their parameter lists, java.lang.String
            // versus java.lang.String:boolean, which is how telemetry separates the overloads.
            removeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "remove", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String", "key", "", "void"), 112)
            removeImmediatelyStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "remove", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:boolean", "key:immediately", "", "void"), 117)
            putObjectStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putObject", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:java.lang.Object", "key:object", "", "void"), 122)
            // Telemetry sees the parameter names written in these strings rather than the Kotlin
            // ones, so getObject by Class reports key:object even though the override calls its
            // parameter clazz.
            getObjectOfClassStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObject", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:java.lang.Class", "key:object", "", "java.lang.Object"), 128)
            putBooleanWithExpiryStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putBooleanWithExpiry", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:boolean:long", "key:value:expiryTimeInMiliseconds", "", "void"), 39)
            // The overload that takes a Type reports java.lang.reflect.Type, while the one at the
            // previous assignment reports java.lang.Class, so the two getObject calls stay
            // distinct.
            getObjectOfTypeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObject", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:java.lang.reflect.Type", "key:type", "", "java.lang.Object"), 133)
            getObjectWithExpiryStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObjectWithExpiry", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:java.lang.Class", "key:value", "", "java.lang.Object"), 139)
            getObjectWithExpiryIntKeyStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObjectWithExpiry", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "int:java.lang.Class", "key:value", "", "java.lang.Object"), 145)
            setLoginUserNameStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLoginUserName", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String", "username", "", "void"), 154)
            setLoginPasswordStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLoginPassword", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String", "password", "", "void"), 163)
            getLoggedInUserNameStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLoggedInUserName", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "", "", "", "java.lang.String"), 173)
            getLoginPasswordStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLoginPassword", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "", "", "", "java.lang.String"), 183)
            initializeCredentialsKeystoreStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "initializeCredentialsKeystore", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "boolean", "flagInitialized", "", "void"), 188)
            getListOfObjectsStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getListOfObjects", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:java.lang.reflect.Type", "key:type", "", "java.util.List"), 193)
            addListOfObjectsStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addListOfObjects", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:com.ralnotra.mcdcoreapp.model.CheckInDataModel", "key:checkInDataModelList", "", "void"), 198)
            putObjectWithExpiryStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putObjectWithExpiry", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:java.lang.Object:long", "key:value:expiryTimeInMilliseconds", "", "void"), 46)
            // The Int and String setInPreference static parts share a name and differ only in the
            // last parameter type, int versus java.lang.String.
            setIntInPreferenceStaticPart= factory.makeSJP("method-execution", factory.makeMethodSig("1", "setInPreference", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:java.lang.String:int", "fileName:key:value", "","void"), 203)
            setStringInPreferenceStaticPart= factory.makeSJP("method-execution", factory.makeMethodSig("1", "setInPreference", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:java.lang.String:java.lang.String", "fileName:key:value", "","void"), 208)
            getFromPreferenceStaticPart= factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFromPreference", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:java.lang.String:java.lang.String", "fileName:key:def", "","java.lang.String"), 213)
            // The two-argument getFromPreference reports return type int, while the three-argument
            // one reports java.lang.String.
            getIntFromPreferenceStaticPart= factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFromPreference", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:java.lang.String", "fileName:key", "","int"), 218)
            clearPreferenceFileStaticPart= factory.makeSJP("method-execution", factory.makeMethodSig("1", "clearPreferenceFile", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String", "fileName", "","void"), 223)
            clearMyPreferenceStaticPart= factory.makeSJP("method-execution", factory.makeMethodSig("1", "clearMyPreference", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String", "fileName", "","void"), 228)
            getHashMapStaticPart= factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHashMap", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String", "key", "","java.util.Map"), 232)
            getIntegerHashMapStaticPart= factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIntegerHashMap", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String", "key", "","java.util.Map"), 237)
            putMapStaticPart= factory.makeSJP("method-execution", factory.makeMethodSig("1", "putMap", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:java.util.HashMap", "key:value", "","void"), 242)
            getMapStaticPart= factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMap", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String", "key", "","java.util.HashMap"), 247)
            // The assignments run in no particular grouping, but all of them complete inside the
            // static initializer before any override reads a field.
            getBooleanWithExpiryStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBooleanWithExpiry", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:boolean", "key:defaultValue", "", "boolean"), 52)
            putIntStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putInt", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:int", "key:value", "", "void"), 57)
            putListStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putList", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:java.util.List", "key:values", "", "void"), 62)
            putIntListStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putIntList", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:java.util.List", "key:values", "", "void"), 67)
            putLongStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putLong", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:long", "key:value", "", "void"), 72)
            // This is the last assignment. Every static part read by an override has been set by
            // the time this function returns.
            getLongStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLong", "com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl", "java.lang.String:long", "key:defaultValue", "", "long"), 77)
        }
    }
}
