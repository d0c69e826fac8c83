/*
 * Tracks a fulfillment type and enabled flag on one shared object and keeps delivery detail data,
 * fulfillment data and order status in the local cache data source. Each instance method makes a
 * join point from an initPointcuts static part for a companion around-method, which runs a
 * companion worker and logs the join point and result through GTManager if present. The type lives
 * in the fulfillmentType field and under a cache key; getFulfillmentType() reads only the cache,
 * so writers update both. previousFulfillmentType holds the type from before each change, which
 * isFulfillmentTypeChanged() compares against and then refreshes.
 */
package com.ralnotra.delivery

import com.ralnotra.delivery.aop.AspectLogging
import com.ralnotra.delivery.enums.FulfillmentType
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel
import com.ralnotra.mcdcoreapp.model.DeliveryFulfillmentDataModel
import com.ralnotra.mcdcoreapp.model.DeliveryStatusInfo
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * The constructor sets only the starting type. getOrCreateInstance passes the cached type here, so
 * the field and the cache agree when the shared instance is built, while the enabled flag starts
 * at false and the previous type at null.
 */
open class McDelivery(fulfillmentType: String) {

    @JvmField
    var fulfillmentType: String = fulfillmentType

    @JvmField
    var fulfillmentEnabled: Boolean = false

    /**
     * Null until the first type change, reset or isFulfillmentTypeChanged() call; while it is
     * null, isFulfillmentTypeChanged() returns false.
     */
    @JvmField
    var previousFulfillmentType: String? = null

    // Each public method builds its join point and runs its body through the logging advice.
    fun persistDeliveryDetailFulfillmentData(fulfillmentDataModel: DeliveryDetailFulfillmentDataModel?) {
        // makeJP records this instance as both this and target and the model as the single
        // argument, so the logged execution carries what was stored.
        val point = Factory.makeJP(persistDeliveryDetailFulfillmentDataPointcut, this, this, fulfillmentDataModel)
        // The same join point is passed twice, as JoinPoint and cast to ProceedingJoinPoint; the
        // around-method hands the cast copy to the worker and to the telemetry call.
        aroundPersistDeliveryDetailFulfillmentData(
            this, fulfillmentDataModel, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint
        )
    }

    /**
     * The empty deprecation message gives Kotlin callers a warning with no replacement hint.
     */
    @Deprecated("")
    fun getPersistedDeliveryFulfillmentData(): DeliveryFulfillmentDataModel? {
        val point = Factory.makeJP(getPersistedDeliveryFulfillmentDataPointcut, this, this)
        // The around-method returns Any?, so the result is cast back; the nullable cast lets a
        // null result through instead of throwing.
        return aroundGetPersistedDeliveryFulfillmentData(
            this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint
        ) as DeliveryFulfillmentDataModel?
    }

    /**
     * Reads back the model stored by persistDeliveryDetailFulfillmentData(); the return type is
     * nullable, so callers must handle null.
     */
    fun getPersistedDeliveryDetailFulfillmentData(): DeliveryDetailFulfillmentDataModel? {
        val point = Factory.makeJP(getPersistedDeliveryDetailFulfillmentDataPointcut, this, this)
        return aroundGetPersistedDeliveryDetailFulfillmentData(
            this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint
        ) as DeliveryDetailFulfillmentDataModel?
    }

    /**
     * Removes the cache key that getPersistedDeliveryFulfillmentData() reads.
     */
    fun deleteDeliveryFulfillmentData() {
        val point = Factory.makeJP(deleteDeliveryFulfillmentDataPointcut, this, this)
        aroundDeleteDeliveryFulfillmentData(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The reset methods call this public method rather than the worker, so each removal is logged
     * as its own execution nested inside the reset's.
     */
    fun deleteDeliveryDetailFulfillmentData() {
        val point = Factory.makeJP(deleteDeliveryDetailFulfillmentDataPointcut, this, this)
        aroundDeleteDeliveryDetailFulfillmentData(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Order status has its own cache key and none of the reset methods touch it; only
     * deleteDeliveryOrderStatusInfo() removes it here.
     */
    fun persistDeliveryOrderStatusInfo(deliveryStatusInfo: DeliveryStatusInfo?) {
        val point = Factory.makeJP(persistDeliveryOrderStatusInfoPointcut, this, this, deliveryStatusInfo)
        aroundPersistDeliveryOrderStatusInfo(
            this, deliveryStatusInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint
        )
    }

    /**
     * Returns whatever persistDeliveryOrderStatusInfo() last stored under the status key, typed as
     * a nullable DeliveryStatusInfo.
     */
    fun getPersistedDeliveryOrderStatusInfo(): DeliveryStatusInfo? {
        val point = Factory.makeJP(getPersistedDeliveryOrderStatusInfoPointcut, this, this)
        return aroundGetPersistedDeliveryOrderStatusInfo(
            this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint
        ) as DeliveryStatusInfo?
    }

    fun deleteDeliveryOrderStatusInfo() {
        val point = Factory.makeJP(deleteDeliveryOrderStatusInfoPointcut, this, this)
        aroundDeleteDeliveryOrderStatusInfo(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setFulfillmentEnabled(isFulfillmentEnabled: Boolean) {
        // Join point arguments are objects, so the Boolean is boxed with Conversions.booleanObject
        // before makeJP gets it.
        val point = Factory.makeJP(
            setFulfillmentEnabledPointcut, this, this, Conversions.booleanObject(isFulfillmentEnabled)
        )
        aroundSetFulfillmentEnabled(
            this, isFulfillmentEnabled, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint
        )
    }

    /**
     * The result comes from the cache, with PICKUP's string as the default, not from the
     * fulfillmentType field.
     */
    fun getFulfillmentType(): String? {
        val point = Factory.makeJP(getFulfillmentTypePointcut, this, this)
        return aroundGetFulfillmentType(
            this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint
        ) as String?
    }

    /**
     * The worker records the currently cached type in previousFulfillmentType before overwriting
     * both the field and the cache.
     */
    fun setFulfillmentType(fulfillmentType: String) {
        val point = Factory.makeJP(setFulfillmentTypePointcut, this, this, fulfillmentType)
        aroundSetFulfillmentType(
            this, fulfillmentType, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint
        )
    }

    /**
     * Not a pure query: each call overwrites previousFulfillmentType, so a second call right after
     * usually returns false unless the type changed in between. The advice returns a boxed
     * Boolean, which booleanValue unboxes.
     */
    fun isFulfillmentTypeChanged(): Boolean {
        val point = Factory.makeJP(isFulfillmentTypeChangedPointcut, this, this)
        return Conversions.booleanValue(
            aroundIsFulfillmentTypeChanged(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        )
    }

    /**
     * Falls back to PICKUP and disables fulfillment; the detail data is dropped only when OneApp
     * delivery is off.
     */
    fun resetFulfillmentSettings() {
        val point = Factory.makeJP(resetFulfillmentSettingsPointcut, this, this)
        aroundResetFulfillmentSettings(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Same as resetFulfillmentSettings() except that the detail data is always dropped.
     */
    fun resetFulfillmentSettingsAfterConsentDeny() {
        val point = Factory.makeJP(resetFulfillmentSettingsAfterConsentDenyPointcut, this, this)
        aroundResetFulfillmentSettingsAfterConsentDeny(
            this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint
        )
    }

    /**
     * Drops only the detail data; the type, the enabled flag and the previous type stay as they
     * are.
     */
    fun resetOneAppFulfillmentData() {
        val point = Factory.makeJP(resetOneAppFulfillmentDataPointcut, this, this)
        aroundResetOneAppFulfillmentData(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Holds the shared instance, the join point static parts and the static around-methods and
     * workers that the instance methods delegate to.
     */
    companion object {

        @Volatile
        @JvmField
        var instance: McDelivery? = null

        /**
         * Runs initPointcuts when the companion is initialized, before any wrapper reads a
         * pointcut field; reading an unassigned lateinit field would throw
         * UninitializedPropertyAccessException.
         */
        init {
            initPointcuts()
        }

        @JvmStatic
        fun getMcDelivery(): McDelivery {
            // No instance exists yet at this point, so this and target are null in the join point.
            val point = Factory.makeJP(getMcDeliveryPointcut, null, null)
            // Non-null cast: a null from getOrCreateInstance would throw here rather than reach
            // the caller.
            return aroundGetInstance(point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as McDelivery
        }

        /** The name that the delivery screens and helpers call getMcDelivery() by. */
        @JvmStatic
        fun getInstance(): McDelivery = getMcDelivery()

        /**
         * Unlike the wrappers for void methods, this one logs and returns a real result.
         */
        @JvmStatic
        fun aroundIsFulfillmentTypeChanged(
            mcDelivery: McDelivery,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Boxed so one Any? value can be handed to the logger and returned to
            // isFulfillmentTypeChanged().
            val result: Any? = Conversions.booleanObject(checkFulfillmentTypeChanged(mcDelivery, joinPoint))
            // Telemetry is optional: when no manager is available the result is still returned,
            // just not logged.
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()

            if (gtManager != null) {
                gtManager.logMethodExecution(joinPoint, 0L, 0L, result)
            }

            return result
        }

        /**
         * Example: previous type PICKUP's string and field T give true, and previous becomes the
         * cached type; if the cache also holds T, the next call compares T with T and returns
         * false.
         */
        @JvmStatic
        fun checkFulfillmentTypeChanged(mcDelivery: McDelivery, point: JoinPoint): Boolean {
            val previousFulfillmentType = mcDelivery.previousFulfillmentType

            // Despite its name this holds true when the types differ, and stays false when no
            // previous type is recorded yet.
            var equal = false
            if (previousFulfillmentType != null) {
                // Compares with the in-memory field, not with the cached value.
                equal = previousFulfillmentType != mcDelivery.fulfillmentType
            }
            // Goes through the public getter, so the new previous type is read from the cache and
            // a nested getFulfillmentType execution is logged.
            mcDelivery.previousFulfillmentType = mcDelivery.getFulfillmentType()
            return equal
        }

        /**
         * Every around-method here runs its worker first and logs afterwards; if the worker
         * throws, the exception propagates and nothing is logged. It returns null because the
         * wrapped method is void.
         */
        @JvmStatic
        fun aroundPersistDeliveryDetailFulfillmentData(
            mcDelivery: McDelivery,
            deliveryData: DeliveryDetailFulfillmentDataModel?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            saveDeliveryDetailFulfillmentData(mcDelivery, deliveryData, joinPoint)

            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()

            if (gtManager != null) {
                gtManager.logMethodExecution(joinPoint, 0L, 0L, null)
            }

            return null
        }

        /**
         * Overwrites whatever was stored under the detail key; loadDeliveryDetailFulfillmentData
         * reads it back as a DeliveryDetailFulfillmentDataModel.
         */
        @JvmStatic
        fun saveDeliveryDetailFulfillmentData(
            mcDelivery: McDelivery,
            deliveryData: DeliveryDetailFulfillmentDataModel?,
            point: JoinPoint
        ) {
            val localCacheManagerDataSource =
                DataSourceHelper.getLocalCacheManagerDataSource()
            localCacheManagerDataSource.putObject(
                "CACHE_KEY_DELIVERY_DETAIL_FULFILLMENT_DATA",
                deliveryData
            )
        }

        /**
         * Same worker-then-log order as the other void wrappers, for order status.
         */
        @JvmStatic
        fun aroundPersistDeliveryOrderStatusInfo(
            mcDelivery: McDelivery,
            deliveryInfo: DeliveryStatusInfo?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            saveDeliveryStatusInfo(mcDelivery, deliveryInfo, joinPoint)

            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()

            if (gtManager != null) {
                gtManager.logMethodExecution(joinPoint, 0L, 0L, null)
            }

            return null
        }

        /**
         * Writes the status under the key that loadDeliveryStatusInfo and
         * clearDeliveryOrderStatusInfo use.
         */
        @JvmStatic
        fun saveDeliveryStatusInfo(
            mcDelivery: McDelivery, deliveryInfo: DeliveryStatusInfo?,
            point: JoinPoint
        ) {
            val LocalCacheManagerDataSource =
                DataSourceHelper.getLocalCacheManagerDataSource()
            LocalCacheManagerDataSource.putObject(
                "CACHE_KEY_DELIVERY_STATUS_INFO",
                deliveryInfo
            )
        }

        /**
         * Runs the plain reset, whose detail-data removal shows up as its own nested logged call.
         */
        @JvmStatic
        fun aroundResetFulfillmentSettings(
            mcDelivery: McDelivery,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            resetFulfillmentSettingsImpl(mcDelivery, joinPoint)

            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (gtManager != null) {
                gtManager.logMethodExecution(joinPoint, 0L, 0L, null)
            }

            return null
        }

        @JvmStatic
        fun resetFulfillmentSettingsImpl(mcDelivery: McDelivery, point: JoinPoint) {
            // Captured first, from the cache, so a later isFulfillmentTypeChanged() reports the
            // switch to PICKUP.
            mcDelivery.previousFulfillmentType = mcDelivery.getFulfillmentType()
            mcDelivery.fulfillmentEnabled = false
            // PICKUP's toString is the same string used as the default when the type is read from
            // the cache.
            mcDelivery.fulfillmentType = FulfillmentType.PICKUP.toString()
            // Persisted so getFulfillmentType() and any instance built later read PICKUP too.
            DataSourceHelper.getLocalCacheManagerDataSource().putString(
                "CACHE_KEY_DELIVERY_FULFILLMENT_TYPE",
                mcDelivery.fulfillmentType
            )

            // The interactor decides whether OneApp delivery is on; when it is, the detail data is
            // kept.
            val oneApDeliveryModuleInteractor = DataSourceHelper.getOneApDeliveryModuleInteractor()
            if (!oneApDeliveryModuleInteractor.isOneAppDeliverEnabled()) {
                // Goes through the public method and its wrapper, so this removal is logged
                // separately.
                mcDelivery.deleteDeliveryDetailFulfillmentData()
            }
        }

        @JvmStatic
        fun aroundResetFulfillmentSettingsAfterConsentDeny(
            mcDelivery: McDelivery,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            resetAfterConsentDenyImpl(mcDelivery, joinPoint)

            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (gtManager != null) {
                gtManager.logMethodExecution(joinPoint, 0L, 0L, null)
            }

            return null
        }

        /**
         * Same steps and order as resetFulfillmentSettingsImpl: previous type from the cache, flag
         * off, PICKUP in field and cache.
         */
        @JvmStatic
        fun resetAfterConsentDenyImpl(mcDelivery: McDelivery, point: JoinPoint) {
            mcDelivery.previousFulfillmentType = mcDelivery.getFulfillmentType()
            mcDelivery.fulfillmentEnabled = false
            mcDelivery.fulfillmentType = FulfillmentType.PICKUP.toString()
            val LocalCacheManagerDataSource =
                DataSourceHelper.getLocalCacheManagerDataSource()
            LocalCacheManagerDataSource.putString(
                "CACHE_KEY_DELIVERY_FULFILLMENT_TYPE",
                mcDelivery.fulfillmentType
            )
            // Unconditional here, unlike the plain reset, which checks the OneApp delivery setting
            // first.
            mcDelivery.deleteDeliveryDetailFulfillmentData()
        }

        @JvmStatic
        fun aroundResetOneAppFulfillmentData(
            mcDelivery: McDelivery,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            clearOneAppFulfillmentData(mcDelivery, joinPoint)

            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (gtManager != null) {
                gtManager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun clearOneAppFulfillmentData(mcDelivery: McDelivery, point: JoinPoint) {
            // Calls the public delete method, so the removal is logged as a nested execution.
            mcDelivery.deleteDeliveryDetailFulfillmentData()
        }

        @JvmStatic
        fun aroundSetFulfillmentEnabled(
            mcDelivery: McDelivery,
            fulfillmentEnabled: Boolean,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            storeFulfillmentEnabled(mcDelivery, fulfillmentEnabled, joinPoint)

            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (gtManager != null) {
                gtManager.logMethodExecution(joinPoint, 0L, 0L, null)
            }

            return null
        }

        @JvmStatic
        fun storeFulfillmentEnabled(mcDelivery: McDelivery, fulfillmentEnabled: Boolean, point: JoinPoint) {
            // Only the field changes; nothing is written to the cache, so the value does not
            // outlive the instance.
            mcDelivery.fulfillmentEnabled = fulfillmentEnabled
        }

        @JvmStatic
        fun aroundSetFulfillmentType(
            mcDelivery: McDelivery,
            fulfillmentType: String,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            storeFulfillmentType(mcDelivery, fulfillmentType, joinPoint)

            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (gtManager != null) {
                gtManager.logMethodExecution(joinPoint, 0L, 0L, null)
            }

            return null
        }

        /**
         * Example: cache holds PICKUP's string and T is passed; previous becomes PICKUP's string,
         * field and cache become T, and isFulfillmentTypeChanged() then returns true.
         */
        @JvmStatic
        fun storeFulfillmentType(
            mcDelivery: McDelivery, fulfillmentType: String, point: JoinPoint
        ) {
            // Must run before the cache write below, otherwise the getter would return the new
            // type and previous would equal it.
            mcDelivery.previousFulfillmentType = mcDelivery.getFulfillmentType()
            // Field and cache are set to the same value so checkFulfillmentTypeChanged, which
            // reads the field, and getFulfillmentType(), which reads the cache, agree.
            mcDelivery.fulfillmentType = fulfillmentType
            val LocalCacheManagerDataSource =
                DataSourceHelper.getLocalCacheManagerDataSource()
            LocalCacheManagerDataSource.putString(
                "CACHE_KEY_DELIVERY_FULFILLMENT_TYPE",
                fulfillmentType
            )
        }

        @JvmStatic
        fun aroundDeleteDeliveryDetailFulfillmentData(
            mcDelivery: McDelivery,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            clearDeliveryDetailFulfillmentData(mcDelivery, joinPoint)

            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (gtManager != null) {
                gtManager.logMethodExecution(joinPoint, 0L, 0L, null)
            }

            return null
        }

        /**
         * Removes the detail key that saveDeliveryDetailFulfillmentData writes; the reset methods
         * reach this through deleteDeliveryDetailFulfillmentData().
         */
        @JvmStatic
        fun clearDeliveryDetailFulfillmentData(mcDelivery: McDelivery, point: JoinPoint) {
            val localCacheManagerDataSource =
                DataSourceHelper.getLocalCacheManagerDataSource()
            localCacheManagerDataSource.remove(
                "CACHE_KEY_DELIVERY_DETAIL_FULFILLMENT_DATA",
                true
            )
        }

        @JvmStatic
        fun aroundDeleteDeliveryFulfillmentData(
            mcDelivery: McDelivery,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            clearDeliveryFulfillmentData(mcDelivery, joinPoint)

            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (gtManager != null) {
                gtManager.logMethodExecution(joinPoint, 0L, 0L, null)
            }

            return null
        }

        /**
         * Removes the key that loadDeliveryFulfillmentData reads.
         */
        @JvmStatic
        fun clearDeliveryFulfillmentData(mcDelivery: McDelivery, point: JoinPoint) {
            val localCacheManagerDataSource =
                DataSourceHelper.getLocalCacheManagerDataSource()
            localCacheManagerDataSource.remove(
                "CACHE_KEY_DELIVERY_FULFILLMENT_DATA",
                true
            )
        }

        @JvmStatic
        fun aroundDeleteDeliveryOrderStatusInfo(
            mcDelivery: McDelivery,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            clearDeliveryOrderStatusInfo(mcDelivery, joinPoint)

            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (gtManager != null) {
                gtManager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Removes the status key that saveDeliveryStatusInfo writes; no other worker here removes
         * it.
         */
        @JvmStatic
        fun clearDeliveryOrderStatusInfo(mcDelivery: McDelivery, point: JoinPoint) {
            val localCacheManagerDataSource =
                DataSourceHelper.getLocalCacheManagerDataSource()
            localCacheManagerDataSource.remove(
                "CACHE_KEY_DELIVERY_STATUS_INFO",
                true
            )
        }

        /**
         * Logs the type string that loadFulfillmentType returned as the execution's result.
         */
        @JvmStatic
        fun aroundGetFulfillmentType(
            mcDelivery: McDelivery,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result: Any? = loadFulfillmentType(
                mcDelivery, joinPoint
            )

            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (gtManager != null) {
                gtManager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun loadFulfillmentType(mcDelivery: McDelivery, point: JoinPoint): String? {
            val LocalCacheManagerDataSource
                = DataSourceHelper.getLocalCacheManagerDataSource()
            // PICKUP's string is the default passed with the key, the same default
            // getOrCreateInstance uses, so both agree when nothing is stored.
            return LocalCacheManagerDataSource.getString(
                "CACHE_KEY_DELIVERY_FULFILLMENT_TYPE",
                FulfillmentType.PICKUP.toString()
            )
        }

        /**
         * Wrapper for the static getter: with no instance it takes only the join point, and logs
         * the instance as the result.
         */
        @JvmStatic
        fun aroundGetInstance(
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {

            val delivery: McDelivery? = getOrCreateInstance(joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (gtManager != null) {
                gtManager.logMethodExecution(joinPoint, 0L, 0L, delivery)
            }

            return delivery
        }

        /**
         * Double-checked locking: the outer check skips the lock once the instance exists, and the
         * inner check stops a second thread that waited on the lock from building another
         * instance.
         */
        @JvmStatic
        fun getOrCreateInstance(point: JoinPoint): McDelivery? {

            if (McDelivery.instance == null) {
                // Locks on the class object, so all callers share one monitor.
                synchronized(McDelivery::class.java) {

                    if (McDelivery.instance == null) {

                        val LocalCacheManagerDataSource =
                            DataSourceHelper.getLocalCacheManagerDataSource()
                        // The constructor gets the cached type, or PICKUP's string when none is
                        // stored, so the field starts in step with the cache.
                        McDelivery.instance = McDelivery(
                            LocalCacheManagerDataSource.getString(
                                "CACHE_KEY_DELIVERY_FULFILLMENT_TYPE",
                                FulfillmentType.PICKUP.toString()
                            )
                        )
                    }
                }
            }

            // Re-reads the volatile field, which now holds the instance built by this thread or by
            // one that got the lock first.
            return McDelivery.instance
        }

        @JvmStatic
        fun aroundGetPersistedDeliveryDetailFulfillmentData(
            mcDelivery: McDelivery,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result: Any? = loadDeliveryDetailFulfillmentData(
                mcDelivery, joinPoint
            )

            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (gtManager != null) {
                gtManager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * The class argument tells the data source which type to rebuild; the declared result is
         * nullable.
         */
        @JvmStatic
        fun loadDeliveryDetailFulfillmentData(mcDelivery: McDelivery, point: JoinPoint): DeliveryDetailFulfillmentDataModel? {
            val localCacheManagerDataSource =
                DataSourceHelper.getLocalCacheManagerDataSource()
            return localCacheManagerDataSource.getObject(
                "CACHE_KEY_DELIVERY_DETAIL_FULFILLMENT_DATA",
                DeliveryDetailFulfillmentDataModel::class.java
            )
        }

        @JvmStatic
        fun aroundGetPersistedDeliveryFulfillmentData(
            mcDelivery: McDelivery,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result: Any? = loadDeliveryFulfillmentData(
                mcDelivery, joinPoint
            )

            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (gtManager != null) {
                gtManager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Reads the key that the deprecated getPersistedDeliveryFulfillmentData() exposes, with
         * DeliveryFulfillmentDataModel as the target type.
         */
        @JvmStatic
        fun loadDeliveryFulfillmentData(mcDelivery: McDelivery, point: JoinPoint): DeliveryFulfillmentDataModel? {
            val localCacheManagerDataSource =
                DataSourceHelper.getLocalCacheManagerDataSource()
            return localCacheManagerDataSource.getObject(
                "CACHE_KEY_DELIVERY_FULFILLMENT_DATA",
                DeliveryFulfillmentDataModel::class.java
            )
        }

        @JvmStatic
        fun aroundGetPersistedDeliveryOrderStatusInfo(
            mcDelivery: McDelivery,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result: Any? = loadDeliveryStatusInfo(
                mcDelivery, joinPoint
            )

            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (gtManager != null) {
                gtManager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Reads status under the same key that saveDeliveryStatusInfo writes.
         */
        @JvmStatic
        fun loadDeliveryStatusInfo(mcDelivery: McDelivery, point: JoinPoint): DeliveryStatusInfo? {
            val localCacheManagerDataSource =
                DataSourceHelper.getLocalCacheManagerDataSource()
            return localCacheManagerDataSource.getObject(
                "CACHE_KEY_DELIVERY_STATUS_INFO",
                DeliveryStatusInfo::class.java
            )
        }

        // Builds the join point static parts used by the logging advice.
        @JvmStatic
        fun initPointcuts() {
            // One Factory serves every static part below; each makeSJP call pairs the kind
            // method-execution with a method signature.
            val McDelivery_factory =
                Factory("McDelivery.java", McDelivery::class.java)
            // makeMethodSig takes, in order, modifiers, name, declaring type, parameter types,
            // parameter names, exception types and return type; the empty strings mean no
            // parameters and no declared exceptions.
            getMcDeliveryPointcut = McDelivery_factory.makeSJP(
                "method-execution",
                McDelivery_factory.makeMethodSig(
                    "9",
                    "getMcDelivery",
                    "com.ralnotra.delivery.McDelivery",
                    "",
                    "",
                    "",
                    "com.ralnotra.delivery.McDelivery"
                ),
                42
            )

            // The return type is given by its full class name as a string.
            getOrderingTypePointcut = McDelivery_factory.makeSJP(
                "method-execution",
                McDelivery_factory.makeMethodSig(
                    "1",
                    "getOrderingType",
                    "com.ralnotra.delivery.McDelivery",
                    "",
                    "",
                    "",
                    "com.ralnotra.delivery.interfaces.OrderingType"
                ),
                62
            )

            // Declares a single parameter of type java.lang.Object named object.
            persistDeliveryFulfillmentDataPointcut = McDelivery_factory.makeSJP(
                "method-execution",
                McDelivery_factory.makeMethodSig(
                    "1",
                    "persistDeliveryFulfillmentData",
                    "com.ralnotra.delivery.McDelivery",
                    "java.lang.Object",
                    "object",
                    "",
                    "void"
                ),
                164
            )

            // Parameter type and name match persistDeliveryDetailFulfillmentData, whose makeJP
            // call supplies the model as the argument.
            persistDeliveryDetailFulfillmentDataPointcut = McDelivery_factory.makeSJP(
                "method-execution",
                McDelivery_factory.makeMethodSig(
                    "1",
                    "persistDeliveryDetailFulfillmentData",
                    "com.ralnotra.delivery.McDelivery",
                    "com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel",
                    "fulfillmentDataModel",
                    "",
                    "void"
                ),
                176
            )

            getPersistedDeliveryFulfillmentDataPointcut = McDelivery_factory.makeSJP(
                "method-execution",
                McDelivery_factory.makeMethodSig(
                    "1",
                    "getPersistedDeliveryFulfillmentData",
                    "com.ralnotra.delivery.McDelivery",
                    "",
                    "",
                    "",
                    "com.ralnotra.mcdcoreapp.model.DeliveryFulfillmentDataModel"
                ),
                190
            )

            getPersistedDeliveryDetailFulfillmentDataPointcut = McDelivery_factory.makeSJP(
                "method-execution",
                McDelivery_factory.makeMethodSig(
                    "1",
                    "getPersistedDeliveryDetailFulfillmentData",
                    "com.ralnotra.delivery.McDelivery",
                    "",
                    "",
                    "",
                    "com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel"
                ),
                201
            )

            deleteDeliveryFulfillmentDataPointcut = McDelivery_factory.makeSJP(
                "method-execution",
                McDelivery_factory.makeMethodSig(
                    "1",
                    "deleteDeliveryFulfillmentData",
                    "com.ralnotra.delivery.McDelivery",
                    "",
                    "",
                    "",
                    "void"
                ),
                210
            )

            deleteDeliveryDetailFulfillmentDataPointcut = McDelivery_factory.makeSJP(
                "method-execution",
                McDelivery_factory.makeMethodSig(
                    "1",
                    "deleteDeliveryDetailFulfillmentData",
                    "com.ralnotra.delivery.McDelivery",
                    "",
                    "",
                    "",
                    "void"
                ),
                218
            )

            // The parameter mirrors the DeliveryStatusInfo argument that
            // persistDeliveryOrderStatusInfo passes to makeJP.
            persistDeliveryOrderStatusInfoPointcut = McDelivery_factory.makeSJP(
                "method-execution",
                McDelivery_factory.makeMethodSig(
                    "1",
                    "persistDeliveryOrderStatusInfo",
                    "com.ralnotra.delivery.McDelivery",
                    "com.ralnotra.mcdcoreapp.model.DeliveryStatusInfo",
                    "deliveryStatusInfo",
                    "",
                    "void"
                ),
                228
            )

            getPersistedDeliveryOrderStatusInfoPointcut = McDelivery_factory.makeSJP(
                "method-execution",
                McDelivery_factory.makeMethodSig(
                    "1",
                    "getPersistedDeliveryOrderStatusInfo",
                    "com.ralnotra.delivery.McDelivery",
                    "",
                    "",
                    "",
                    "com.ralnotra.mcdcoreapp.model.DeliveryStatusInfo"
                ),
                239
            )

            deleteDeliveryOrderStatusInfoPointcut = McDelivery_factory.makeSJP(
                "method-execution",
                McDelivery_factory.makeMethodSig(
                    "1",
                    "deleteDeliveryOrderStatusInfo",
                    "com.ralnotra.delivery.McDelivery",
                    "",
                    "",
                    "",
                    "void"
                ),
                248
            )

            // Declares a method with no parameters and a boolean return type.
            isFulfillmentEnabledPointcut = McDelivery_factory.makeSJP(
                "method-execution",
                McDelivery_factory.makeMethodSig(
                    "1",
                    "isFulfillmentEnabled",
                    "com.ralnotra.delivery.McDelivery",
                    "",
                    "",
                    "",
                    "boolean"
                ),
                73
            )

            // The boolean parameter matches the boxed argument that setFulfillmentEnabled gives
            // makeJP.
            setFulfillmentEnabledPointcut = McDelivery_factory.makeSJP(
                "method-execution",
                McDelivery_factory.makeMethodSig(
                    "1",
                    "setFulfillmentEnabled",
                    "com.ralnotra.delivery.McDelivery",
                    "boolean",
                    "isFulfillmentEnabled",
                    "",
                    "void"
                ),
                81
            )

            // The String return type matches the value loadFulfillmentType returns through the
            // wrapper.
            getFulfillmentTypePointcut = McDelivery_factory.makeSJP(
                "method-execution",
                McDelivery_factory.makeMethodSig(
                    "1",
                    "getFulfillmentType",
                    "com.ralnotra.delivery.McDelivery",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ),
                89
            )

            // A String parameter named fulfillmentType, the argument setFulfillmentType passes to
            // makeJP.
            setFulfillmentTypePointcut = McDelivery_factory.makeSJP(
                "method-execution",
                McDelivery_factory.makeMethodSig(
                    "1",
                    "setFulfillmentType",
                    "com.ralnotra.delivery.McDelivery",
                    "java.lang.String",
                    "fulfillmentType",
                    "",
                    "void"
                ),
                99
            )

            // Boolean return type; the advice returns it boxed and isFulfillmentTypeChanged()
            // unboxes it.
            isFulfillmentTypeChangedPointcut = McDelivery_factory.makeSJP(
                "method-execution",
                McDelivery_factory.makeMethodSig(
                    "1",
                    "isFulfillmentTypeChanged",
                    "com.ralnotra.delivery.McDelivery",
                    "",
                    "",
                    "",
                    "boolean"
                ),
                111
            )

            // Like the delete methods, this reset is declared with no parameters and a void return
            // type.
            resetFulfillmentSettingsPointcut = McDelivery_factory.makeSJP(
                "method-execution",
                McDelivery_factory.makeMethodSig(
                    "1",
                    "resetFulfillmentSettings",
                    "com.ralnotra.delivery.McDelivery",
                    "",
                    "",
                    "",
                    "void"
                ),
                121
            )

            resetFulfillmentSettingsAfterConsentDenyPointcut = McDelivery_factory.makeSJP(
                "method-execution",
                McDelivery_factory.makeMethodSig(
                    "1",
                    "resetFulfillmentSettingsAfterConsentDeny",
                    "com.ralnotra.delivery.McDelivery",
                    "",
                    "",
                    "",
                    "void"
                ),
                136
            )

            resetOneAppFulfillmentDataPointcut = McDelivery_factory.makeSJP(
                "method-execution",
                McDelivery_factory.makeMethodSig(
                    "1",
                    "resetOneAppFulfillmentData",
                    "com.ralnotra.delivery.McDelivery",
                    "",
                    "",
                    "",
                    "void"
                ),
                152
            )

        }

        /**
         * lateinit because values come from the Factory at run time. These declarations follow the
         * init block, which is harmless only because none has an initializer; adding one would
         * overwrite what initPointcuts assigned.
         */
        lateinit var getMcDeliveryPointcut:JoinPoint.StaticPart

        lateinit var
                getOrderingTypePointcut
                :JoinPoint.StaticPart

        lateinit var
                persistDeliveryFulfillmentDataPointcut:JoinPoint.StaticPart

        lateinit var
                persistDeliveryDetailFulfillmentDataPointcut:JoinPoint.StaticPart

        lateinit var
                getPersistedDeliveryFulfillmentDataPointcut:JoinPoint.StaticPart

        lateinit var
                getPersistedDeliveryDetailFulfillmentDataPointcut:JoinPoint.StaticPart

        lateinit var
                deleteDeliveryFulfillmentDataPointcut:JoinPoint.StaticPart

        lateinit var
                deleteDeliveryDetailFulfillmentDataPointcut:JoinPoint.StaticPart

        lateinit var
                persistDeliveryOrderStatusInfoPointcut:JoinPoint.StaticPart

        lateinit var
                getPersistedDeliveryOrderStatusInfoPointcut:JoinPoint.StaticPart

        lateinit var
                deleteDeliveryOrderStatusInfoPointcut:JoinPoint.StaticPart

        lateinit var
                isFulfillmentEnabledPointcut:JoinPoint.StaticPart

        lateinit var
                setFulfillmentEnabledPointcut:JoinPoint.StaticPart

        lateinit var
                getFulfillmentTypePointcut:JoinPoint.StaticPart

        lateinit var
                setFulfillmentTypePointcut:JoinPoint.StaticPart

        lateinit var
                isFulfillmentTypeChangedPointcut:JoinPoint.StaticPart

        lateinit var
                resetFulfillmentSettingsPointcut:JoinPoint.StaticPart

        lateinit var
                resetFulfillmentSettingsAfterConsentDenyPointcut:JoinPoint.StaticPart

        lateinit var
                /**
                 * Last of the static parts initPointcuts assigns; each wrapper reads its own field
                 * when building a join point.
                 */
                resetOneAppFulfillmentDataPointcut:JoinPoint.StaticPart
    }

}
