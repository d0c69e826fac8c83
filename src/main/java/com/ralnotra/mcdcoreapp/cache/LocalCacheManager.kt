/*
 * Provides a key-value cache over the app's default SharedPreferences, reached through a lazily
 * created singleton. Strings, booleans and lists are encrypted with Crypto on write and decrypted
 * on read, while longs, ints, doubles, objects and maps are stored as plain preference values or
 * plain Gson JSON. Login name and password take their own path: while the
 * CREDENTIALS_FROM_KEYSTORE flag reads true they are encrypted with CryptoKeyStore, which
 * initializeCredentialsStore creates before it re-saves existing credentials. Expiring entries
 * pair a value with a long, stored under a "diskCacheExpiration" key, that holds an absolute
 * deadline in milliseconds. Most decrypt and parse failures on read are reported to
 * PerfAnalyticsInteractor and become the default or null rather than being thrown.
 */
package com.ralnotra.mcdcoreapp.cache

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.preference.PreferenceManager
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.Crypto
import com.ralnotra.mcdcoreapp.common.CryptoKeyStore
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.gson.GsonLocationAdapter
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import java.lang.reflect.Type
import java.security.GeneralSecurityException
import java.util.Date
import java.util.HashMap

class LocalCacheManager {
    companion object {
        private val TAG = LocalCacheManager::class.java!!.getSimpleName()
        /**
         * Volatile so a thread that sees a non-null instance outside the lock also sees it fully
         * constructed.
         */
        @Volatile
        private var sharedInstance: LocalCacheManager? = null

        /**
         * Double-checked lazy creation: the unlocked null test skips the lock once the instance
         * exists, and getLocalManager repeats the test inside the lock so two racing callers build
         * only one instance.
         */
        @JvmStatic
        fun getSharedInstance(): LocalCacheManager {
            if (sharedInstance == null) {
                synchronized(LocalCacheManager::class.java) {
                    getLocalManager()
                }
            }
            return sharedInstance!!
        }

        @JvmStatic
        private fun getLocalManager() {
            if (sharedInstance == null) {
                sharedInstance = LocalCacheManager()
            }
        }

        /**
         * Each credential key is removed only when the account profile interactor reports a
         * non-null value for it. If it reports null, any stored entry under that key stays.
         */
        @JvmStatic
        fun removeUserCredentialsFromCache() {
            val userName: String? = DataSourceHelper.getAccountProfileInteractor().loggedInUserName
            val password: String? = DataSourceHelper.getAccountProfileInteractor().loginPassword

            if (userName != null) {
                getSharedInstance().remove("PREF_SAVED_LOGIN")
            }

            if (password != null) {
                getSharedInstance().remove("PREF_SAVED_LOGIN_")
            }
        }
    }

    /**
     * Stays null if the Crypto constructor throws in initialize. Later calls that use crypto!!
     * then throw NullPointerException, and each method handles that according to its own catch
     * clauses.
     */
    private var crypto: Crypto? = null
    /**
     * Assigned in initialize, which the constructor calls, so it is set before any other member
     * runs.
     */
    private lateinit var preferences: SharedPreferences
    /**
     * Null until initializeCredentialsStore succeeds. The keystore branches of the credential
     * methods dereference it with !!, and those exceptions are caught and reported.
     */
    private var keyStore: CryptoKeyStore? = null

    init {
        initialize(ApplicationContext.getAppContext())
    }


    /**
     * Routed through setUserNamePassword, so the cipher used (keystore or Crypto) depends on the
     * CREDENTIALS_FROM_KEYSTORE flag at call time.
     */
    fun setLoginUserName(username: String?) {
        setUserNamePassword("PREF_SAVED_LOGIN", username)
    }

    fun setLoginPassword(password: String?) {
        setUserNamePassword("PREF_SAVED_LOGIN_", password)
    }

    /**
     * A value written under one setting of the keystore flag is decrypted with the cipher of the
     * current setting. If they differ, the read fails and returns null.
     */
    fun getLoggedInUserName(): String? {
        return getUserNamePassword("PREF_SAVED_LOGIN")
    }

    fun getLoginPassword(): String? {
        return getUserNamePassword("PREF_SAVED_LOGIN_")
    }


    /**
     * Booleans are stored as the encrypted text "true" or "false", not as preference booleans.
     * Only GeneralSecurityException is caught here, so a NullPointerException from a null crypto
     * reaches the caller.
     */
    fun set(key: String?, value: Boolean) {
        val preferenceEditor = preferences.edit()
        try {
            preferenceEditor.putString(key, crypto!!.encrypt(java.lang.Boolean.toString(value)))
            preferenceEditor.apply()
        } catch (e: GeneralSecurityException) {
            PerfAnalyticsInteractor.getInstance().recordError(e, null)
            McDLog.e(TAG, "error trying to set value", e)
        }

    }


    /**
     * A null list removes the key. Otherwise the list is turned into Gson JSON, encrypted and
     * stored as a string.
     */
    fun <T> setList(key: String?, objects: List<T>?) {
        val preferenceEditor = preferences.edit()
        if (objects != null) {
            var jsonStr = Gson().toJson(objects)
            try {
                jsonStr = crypto!!.encrypt(jsonStr)
            } catch (e: GeneralSecurityException) {
                PerfAnalyticsInteractor.getInstance().recordError(e, null)
                McDLog.e(LocalCacheManager.TAG, "error trying to set value", e)
                // Returning here drops the editor unapplied, so after an encryption failure the
                // earlier stored value stays as it was.
                return
            }

            preferenceEditor.putString(key, jsonStr)
        } else {
            preferenceEditor.remove(key)
        }
        preferenceEditor.apply()
    }


    /**
     * Called from init with the application context. It can be called again to rebind preferences
     * and build a fresh Crypto.
     */
    fun initialize(context: Context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context)

        try {
            crypto = Crypto(context)
        } catch (e: Exception) {
            McDLog.e(TAG, e!!.getLocalizedMessage())
            PerfAnalyticsInteractor.getInstance().recordError(e, null)
        }

    }

    /**
     * Any exception, including one from decryption or a null crypto, is reported and yields
     * defaultValue. A missing key also yields defaultValue.
     */
    fun getStringValue(key: String?, defaultValue: String?): String? {
        var value = defaultValue
        try {
            val enc = preferences.getString(key, null)
            if (enc != null) {
                value = crypto!!.decrypt(enc)
            }
        } catch (e: Exception) {
            PerfAnalyticsInteractor.getInstance().recordError(e, null)
        }

        return value
    }

    /**
     * Null or empty values skip encryption and are stored as given. SharedPreferences treats
     * putString with null as removing the key.
     */
    fun set(key: String?, value: String?) {
        val preferenceEditor = preferences.edit()
        try {
            preferenceEditor.putString(key, if (!TextUtils.isEmpty(value)) crypto!!.encrypt(value) else value)
            preferenceEditor.apply()
        } catch (e: GeneralSecurityException) {
            McDLog.e(TAG, "error trying to set value", e)
        } catch (e: NullPointerException) {
            McDLog.e(TAG, "error trying to set value", e)
            PerfAnalyticsInteractor.getInstance().recordError(e, null)
        }

    }

    /**
     * Reads plain JSON without decryption and returns null when the key is missing or the JSON
     * cannot be parsed. NumberFormatException is caught because the Int keys and values are parsed
     * from JSON text.
     */
    fun getIntegerHashMap(key: String?): Map<Int, Int>? {
        var integerIntegerMap: Map<Int, Int>? = null
        val mapString = preferences.getString(key, null)
        if (mapString != null) {
            val g = Gson()
            try {
                val type = object : TypeToken<Map<Int, Int>>() {

                }.type
                integerIntegerMap = g.fromJson<Map<Int, Int>>(mapString, type)
            } catch (err: JsonSyntaxException) {
                PerfAnalyticsInteractor.getInstance().recordError(err, null)
            } catch (ex: NumberFormatException) {
                PerfAnalyticsInteractor.getInstance().recordError(ex, null)
            }

        }

        return integerIntegerMap
    }

    /**
     * Same result as getString, which goes through getStringValue and so decrypts.
     */
    fun getString2(key: String?, defaultValue: String?): String? = getString(key, defaultValue)

    fun getString(key: String?, defaultValue: String?): String? {
        return getStringValue(key, defaultValue)
    }

    fun <T> getList(key: String?, defaultValue: List<T>?, type: Type?): List<T>? {
        return getListValue(key, defaultValue, type)
    }


    /**
     * An empty key, a missing or empty stored string, or a failure (JsonSyntaxException is a
     * RuntimeException) all leave objects null, so defaultValue is returned.
     */
    private fun <T> getListValue(key: String?, defaultValue: List<T>?, type: Type?): List<T>? {
        var objects: List<T>? = null
        if (AppCoreUtils.isNotEmpty(key)) {
            try {
                val enc = preferences.getString(key, null)
                if (AppCoreUtils.isNotEmpty(enc)) {
                    val objectsString = crypto!!.decrypt(enc)
                    val gson = GsonBuilder().create()
                    // Builds List<type> at runtime so Gson creates elements of the requested
                    // element type. Passing only List would give Gson no element type to convert
                    // to.
                    val listWildCardType = TypeToken.getParameterized(List::class.java, type).type
                    objects = gson.fromJson<List<T>>(objectsString, listWildCardType)
                }
            } catch (e: RuntimeException) {
                PerfAnalyticsInteractor.getInstance().recordError(e, null)
            }

        }

        return objects ?: defaultValue
    }

    fun setBoolean(key: String?, value: Boolean) = putBoolean(key, value)

    fun putBoolean(key: String?, value: Boolean) {
        set(key, value)
    }

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return getBooleanValue(key, defaultValue)
    }

    /**
     * parseBoolean gives true only for "true" in any letter case. Any other decrypted text gives
     * false, not defaultValue.
     */
    fun getBooleanValue(key: String?, defaultValue: Boolean): Boolean {
        var value = defaultValue
        try {
            val enc = preferences.getString(key, null)
            if (enc != null) {
                value = java.lang.Boolean.parseBoolean(crypto!!.decrypt(enc))
            }
        } catch (e: Exception) {
            PerfAnalyticsInteractor.getInstance().recordError(e, null)
        }

        return value
    }

    /**
     * Example: at now=1000 with cacheTimeInMiliSeconds=500 the deadline stored is 1500. The
     * boolean goes through the encrypted path, but the deadline is a plain long.
     */
    fun putBooleanWithExpiry(key: String?, value: Boolean, cacheTimeInMiliSeconds: Long) {
        val expiresAtTime = System.currentTimeMillis() + cacheTimeInMiliSeconds
        val expiryPreferenceKey = "com.ralnotra.app.diskCacheExpiration.$key"

        putBoolean(key, value)
        putLong(expiryPreferenceKey, expiresAtTime)
    }

    fun getBooleanWithExpiry(key: String?, defaultValue: Boolean): Boolean {
        val expiryPreferenceKey = "com.ralnotra.app.diskCacheExpiration.$key"
        val expiresAtTime = preferences.getLong(expiryPreferenceKey, -1)
        // -1 marks no deadline. Example: with a deadline of 1500, a read at 1499 returns the
        // stored value, and reads at 1500 or later return defaultValue even though the entry is
        // still stored.
        if (expiresAtTime != -1L && System.currentTimeMillis() < expiresAtTime) {
            return getBoolean(key, defaultValue)
        }
        return defaultValue
    }

    fun putLong(key: String?, value: Long) {
        val preferenceEditor = preferences.edit()
        preferenceEditor.putLong(key, value)
        preferenceEditor.apply()
    }

    /**
     * SharedPreferences.getLong throws ClassCastException when the key holds a non-long value.
     * That entry is then removed so later reads get defaultValue.
     */
    fun getLong(key: String?, defaultValue: Long): Long {
        val value: Long
        try {
            value = preferences.getLong(key, defaultValue)
        } catch (e: Exception) {
            PerfAnalyticsInteractor.getInstance().recordError(e, null)
            val preferenceEditor = preferences.edit()
            preferenceEditor.remove(key)
            preferenceEditor.apply()
            return defaultValue
        }

        return value
    }

    /**
     * A null data writes nothing and leaves any earlier value in place. Objects are stored as
     * plain, unencrypted JSON, and Location uses GsonLocationAdapter for both writing and reading.
     */
    fun putObject(key: String?, data: Any?) {
        if (data != null) {
            val json: String
            if (data is Location) {
                json = GsonLocationAdapter.toJson(data, Location::class.java)
            } else {
                json = Gson().toJson(data)
            }
            preferences.edit().putString(key, json).apply()
        }
    }

    /**
     * Writes the object first and then the deadline, as now plus cacheTimeInMiliSeconds, under the
     * companion expiry key.
     */
    fun putObjectWithExpiry(key: String?, data: Any?, cacheTimeInMiliSeconds: Long) {
        val expiresAtTime = System.currentTimeMillis() + cacheTimeInMiliSeconds
        val expiryPreferenceKey = "com.ralnotra.app.diskCacheExpiration.$key"

        putObject(key, data)
        putLong(expiryPreferenceKey, expiresAtTime)
    }

    /**
     * Returns null for a missing key or a JSON or number parse failure. Other exceptions from Gson
     * are not caught and reach the caller.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getObject(key: String?, classOfObject: Class<T>?): T? {
        val mapString = preferences.getString(key, null)
        if (mapString != null) {
            val g = Gson()
            try {
                // Location needs its own adapter to be deserialized
                if (classOfObject == Location::class.java) {
                    return GsonLocationAdapter.fromJson(mapString, classOfObject) as T?
                }
                return g.fromJson(mapString, classOfObject)
            } catch (err: JsonSyntaxException) {
                PerfAnalyticsInteractor.getInstance().recordError(err, null)
                return null
            } catch (ex: NumberFormatException) {
                PerfAnalyticsInteractor.getInstance().recordError(ex, null)
                return null
            }
        }
        return null
    }

    /**
     * Returns null when there is no deadline or the deadline has passed, without removing the
     * stale entry.
     */
    fun <T> getObjectWithExpiry(key: String?, classOfObject: Class<T>?): T? {
        val expiryPreferenceKey = "com.ralnotra.app.diskCacheExpiration.$key"

        val expiresAtTime = preferences.getLong(expiryPreferenceKey, -1)
        if (expiresAtTime != -1L && System.currentTimeMillis() < expiresAtTime) {
            return getObject(key, classOfObject)
        }
        return null
    }

    /**
     * The Int key is turned into text, so 42 reads from "42" with its deadline under
     * "com.ralnotra.app.diskCacheExpiration.42".
     */
    fun <T> getObjectWithExpiry(key: Int, classOfObject: Class<T>?): T? {
        return getObjectWithExpiry(key.toString(), classOfObject)
    }

    /**
     * Type form of getObject, for generic targets such as List<Foo>. It has no Location special
     * case.
     */
    fun <T> getObject(key: String?, type: Type?): T? {
        var classOfObject: T? = null
        val mapString = preferences.getString(key, null) ?: return classOfObject

        val g = Gson()
        try {
            classOfObject = g.fromJson<T>(mapString, type)
        } catch (err: JsonSyntaxException) {
            PerfAnalyticsInteractor.getInstance().recordError(err, null)
        } catch (ex: NumberFormatException) {
            PerfAnalyticsInteractor.getInstance().recordError(ex, null)
        }

        return classOfObject
    }


    /**
     * Like getIntegerHashMap but with String keys and Long values. It returns null when the key is
     * missing or the JSON cannot be parsed.
     */
    fun getHashMap(key: String?): Map<String, Long>? {
        var longLongMap: Map<String, Long>? = null
        val mapString = preferences.getString(key, null)
        if (mapString != null) {
            val g = Gson()
            try {
                val type = object : TypeToken<Map<String, Long>>() {

                }.type
                longLongMap = g.fromJson<Map<String, Long>>(mapString, type)
            } catch (err: JsonSyntaxException) {
                PerfAnalyticsInteractor.getInstance().recordError(err, null)
            } catch (ex: NumberFormatException) {
                PerfAnalyticsInteractor.getInstance().recordError(ex, null)
            }

        }

        return longLongMap
    }

    /**
     * Writes to the named private preference file instead of the default preferences, with no
     * encryption.
     */
    fun setInPreference(filename: String?, key: String?, value: Int) {
        val preferenceEditor = getPreferenceEditor(filename)
        preferenceEditor.putInt(key, value).apply()
    }

    fun setInPreference(filename: String?, key: String?, value: String?) {
        val preferenceEditor = getPreferenceEditor(filename)
        preferenceEditor.putString(key, value).apply()
    }

    fun getFromPreference(filename: String?, key: String?, defaultVal: String?): String? {
        val prefs = ApplicationContext.getAppContext().getSharedPreferences(filename, Context.MODE_PRIVATE)
        return prefs.getString(key, defaultVal)
    }

    /**
     * Returns 0 when the key is absent from the named file.
     */
    fun getFromPreference(filename: String?, key: String?): Int {
        val prefs = ApplicationContext.getAppContext().getSharedPreferences(filename, Context.MODE_PRIVATE)
        return prefs.getInt(key, 0)
    }

    /**
     * Stored as the raw IEEE-754 bit pattern in a long, so the value comes back bit-for-bit.
     */
    fun putDouble(key: String?, value: Double) {
        val preferenceEditor = preferences.edit()
        preferenceEditor.putLong(key, java.lang.Double.doubleToRawLongBits(value))
        preferenceEditor.apply()
    }

    /**
     * The default is turned into bits too, so a missing key returns defaultValue exactly.
     */
    fun getDouble(key: String?, defaultValue: Double): Double {
        return java.lang.Double.longBitsToDouble(
            preferences.getLong(
                key,
                java.lang.Double.doubleToRawLongBits(defaultValue)
            )
        )
    }

    fun putInt(key: String?, value: Int) {
        val preferenceEditor = preferences.edit()
        preferenceEditor.putInt(key, value)
        preferenceEditor.apply()
    }

    fun getInt(key: String?, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }


    fun putList(key: String?, values: List<String>?) {
        setList<String>(key, values)
    }

    fun putIntList(key: String?, value: List<Int>?) {
        setList<Int>(key, value)
    }

    fun set(key: String?, value: Long) {
        val preferenceEditor = preferences.edit()
        preferenceEditor.putLong(key, value)
        preferenceEditor.apply()
    }

    fun set(key: String?, value: Int) {
        val preferenceEditor = preferences.edit()
        preferenceEditor.putInt(key, value)
        preferenceEditor.apply()
    }

    /**
     * Stored as plain Gson JSON. A null map becomes the JSON text "null".
     */
    fun putMap(key: String?, value: Map<String, Date>?) {
        val preferenceEditor = preferences.edit()
        preferenceEditor.putString(key, Gson().toJson(value))
        preferenceEditor.apply()
    }

    fun getMap(key: String?): Map<String, Date> {
        var dateMap: Map<String, Date> = HashMap()
        val mapString = preferences.getString(key, null) ?: return dateMap

        val g = Gson()
        try {
            val type = object : TypeToken<Map<String, Date>>() {

            }.type
            // Gson returns null for the stored text "null", so the empty map is kept and the
            // caller never gets null.
            dateMap = g.fromJson<Map<String, Date>>(mapString, type) ?: dateMap
        } catch (err: JsonSyntaxException) {
            PerfAnalyticsInteractor.getInstance().recordError(err, null)
        } catch (ex: NumberFormatException) {
            PerfAnalyticsInteractor.getInstance().recordError(ex, null)
        }

        return dateMap
    }

    /**
     * The flag is read through the shared instance's own preferences. On the keystore path an
     * absent or empty value returns null, and a decryption failure is reported and also returns
     * null.
     */
    private fun getUserNamePassword(key: String?): String? {
        if (sharedInstance!!.getBoolean("CREDENTIALS_FROM_KEYSTORE", false)) {
            try {
                val enc = preferences.getString(key, null)
                if (enc != null && enc!!.length > 0) {
                    return keyStore!!.decrypt(enc)
                }
            } catch (e: Exception) {
                PerfAnalyticsInteractor.getInstance().recordError(e, null)
            }

            return null
        } else{
            return getString(key, null)
        }
    }

    /**
     * Reads the current credentials through the data source and writes them back through the
     * setters. While the keystore flag is true, that re-encrypts them with the keystore. Empty
     * values are skipped.
     */
    private fun saveUserNamePasswordWithKeystore() {
        val mLocalCacheManagerDataSource =
            DataSourceHelper.getLocalCacheManagerDataSource()
        val userName: String? = mLocalCacheManagerDataSource.getString("PREF_SAVED_LOGIN", null)
        if (!AppCoreUtils.isEmpty(userName)) {
            setLoginUserName(userName!!)
        }
        val password: String? = mLocalCacheManagerDataSource.getString("PREF_SAVED_LOGIN_", null)
        if (!AppCoreUtils.isEmpty(password)) {
            setLoginPassword(password!!)
        }
    }

    private fun setUserNamePassword(key: String?, value: String?) {

        // Same flag check as the read path, so the cipher chosen for writing matches the one used
        // for reading while the flag stays unchanged.
        if (sharedInstance!!
                .getBoolean("CREDENTIALS_FROM_KEYSTORE", false)
        ) {
            try {
                val preferenceEditor = preferences.edit()
                // Null or empty values are stored without encryption, just as in set(String).
                preferenceEditor.putString(key,if (!TextUtils.isEmpty(value)) keyStore!!.encrypt(value) else value)
                preferenceEditor.apply()
            } catch (e: Exception) {
                PerfAnalyticsInteractor.getInstance().recordError(e, null)
            }

        } else {
            set(key, value)
        }
    }

    /**
     * commit writes synchronously before returning, while apply queues the write. Pass true when
     * the removal must be on disk before continuing.
     */
    @SuppressLint("CommitPrefEdits")
    fun remove(key: String?, isCommitNeeded: Boolean) {
        if (isCommitNeeded)
            preferences.edit().remove(key).commit()
        else
            preferences.edit().remove(key).apply()
    }

    fun remove(key: String?) {
        preferences.edit().remove(key).apply()
    }

    fun putString2(key: String?, value: String?) = putString(key, value)

    fun putString(key: String?, value: String?) {
        set(key, value)
    }

    private fun getPreferenceEditor(filename: String?): SharedPreferences.Editor {
        return ApplicationContext.getAppContext().getSharedPreferences(filename, Context.MODE_PRIVATE)
            .edit()
    }

    fun clearMyPreference(filename: String?) {
        getPreferenceEditor(filename).clear().apply()
    }

    /**
     * Uses commit, so the file is cleared synchronously, unlike clearMyPreference, which uses
     * apply.
     */
    fun clearPreferenceFile(filename: String?) {
        val preferenceEditor = getPreferenceEditor(filename)
        preferenceEditor.clear()
        preferenceEditor.commit()
    }

    /**
     * Clears the whole default preference file, including credentials, the keystore flag and every
     * expiry deadline.
     */
    fun clear() {
        preferences.edit().clear().apply()
    }

    /**
     * Returns the absolute deadline in milliseconds, or -1 when no expiring value was written for
     * key.
     */
    fun getExpiryTime(key: String?): Long {
        val expiryPreferenceKey = "com.ralnotra.app.diskCacheExpiration.$key"
        return preferences.getLong(expiryPreferenceKey, -1)
    }

    /**
     * Runs once per instance: after keyStore is set, later calls do nothing. When
     * isDefaultKeyStoreDataPresent is false, it sets the keystore flag and re-saves existing
     * credentials.
     */
    fun initializeCredentialsStore(isDefaultKeyStoreDataPresent: Boolean) {
        // Loading Keystore Information to Crypt

        try {
            val mLocalCacheManagerDataSource =
                DataSourceHelper.getLocalCacheManagerDataSource()
            if (keyStore == null) {
                // Assigned before the re-save below, because setUserNamePassword's keystore branch
                // dereferences keyStore.
                keyStore = CryptoKeyStore(ApplicationContext.getAppContext())
                if (isDefaultKeyStoreDataPresent == false) {
                    mLocalCacheManagerDataSource.putBoolean(
                        "CREDENTIALS_FROM_KEYSTORE",
                        true
                    )
                    saveUserNamePasswordWithKeystore()
                }
            }
        } catch (e: Exception) {
            PerfAnalyticsInteractor.getInstance().recordError(e, null)
        }

    }

}
