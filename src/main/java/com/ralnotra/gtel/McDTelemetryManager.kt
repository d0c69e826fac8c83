/*
 * Connects a telemetry framework to the app's analytics. initialize builds and configures a
 * GTManagerImpl with this object as its subscriber and stores it in gtManager, which stays null
 * until then. The framework then calls publishEvent, which adds the cached user id and forwards
 * the event to PerfAnalyticsInteractor. Every accessor below returns that same field.
 */
package com.ralnotra.gtel

import android.content.Context
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.ralnotra.androidsdk.core.annotation.Exclude
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcdglobaltelemetry.GTManagerImpl
import com.ralnotra.mcdglobaltelemetry.GTSubscriber
import com.ralnotra.mcdglobaltelemetry.model.GTDataSource
import com.ralnotra.mcdglobaltelemetry.model.GTTelemetry
import java.util.HashMap

object McDTelemetryManager: GTSubscriber {

    @JvmField
    var gtManager: GTManager? = null

    override fun getConfigKey(): String {
        return "atl_events_tracking_config"
    }

    /**
     * Writes userId into the caller's own map, and only when the id is non-empty. Any Throwable
     * from the cache or the tracker is caught and only logged, so a failed event never propagates
     * back to the framework.
     */
    override fun publishEvent(eventName: String, attributes: HashMap<String,Any>) {
        try {
            val userId = getUserId()
            if (userId.isNotEmpty()) {
                attributes["userId"] = userId
            }
            PerfAnalyticsInteractor.getInstance().trackEvent(eventName, attributes, false)
        } catch (e: Throwable) {
            McDLog.debug("GTEL","Error Publishing GTEL event")
        }
    }

    fun getGtManager(): GTManager? {
        return gtManager
    }

    fun getUserId(): String {
        // A missing entry comes back as null and is mapped to an empty string, which publishEvent
        // treats as no user.
        return LocalCacheManager.getSharedInstance().getString("GTEL_USER_ID", null)?: ""
    }

    fun initialize(context: Context) {
        try {
            McDLog.debug("GTEL","Framework initialization start time")
            // Each call replaces the stored manager. The field is assigned before configure, so if
            // configure throws, gtManager still holds the new instance but setExclusionStrategy is
            // skipped.
            gtManager = GTManagerImpl()
            val gtTelemetryType = GTTelemetry.RELEASE
            gtManager?.configure(this, context, GTDataSource(gtTelemetryType),"8.6.9")
            McDLog.debug("GTEL","Framework initialization end time")
            gtManager?.setExclusionStrategy(GTelExclusionStrategy())
        } catch (e: Throwable) {
            McDLog.debug("GTEL","Error initializing GTEL")
        }
    }

    fun init(context: Context) {
        initialize(context)
    }

    /*
     * The woven call sites reach this manager and its GTManager under these other names too.
     */
    val INSTANCE: McDTelemetryManager
        get() = this

    /**
     * Without the JvmName this getter's JVM name would be getInstance, clashing with the function
     * below.
     */
    val instance: McDTelemetryManager
        @JvmName("instanceValue") get() = this

    fun getInstance(): McDTelemetryManager = this

    fun gtManager(): GTManager? = gtManager

    fun getGTManager(): GTManager? = gtManager

    fun getManager(): GTManager? = gtManager

    fun gTelemetry(): GTManager? = gtManager

    /**
     * This is a plain nested object rather than a companion, and each member reads the outer field
     * at call time. Unlike the outer one, its getInstance returns the GTManager.
     */
    object Companion {
        val gtManager: GTManager?
            @JvmName("gtManagerValue") get() = McDTelemetryManager.gtManager

        fun getGtManager(): GTManager? = McDTelemetryManager.gtManager

        fun getGTManager(): GTManager? = McDTelemetryManager.gtManager

        fun getManager(): GTManager? = McDTelemetryManager.gtManager

        fun getTelemetryManager(): GTManager? = McDTelemetryManager.gtManager

        fun getInstance(): GTManager? = McDTelemetryManager.gtManager

        fun globalTelemetryManager(): GTManager? = McDTelemetryManager.gtManager
    }

    fun setUserId(userId: String?) {
        LocalCacheManager.getSharedInstance().putString("GTEL_USER_ID", userId)
    }

    // Skips missing fields and fields marked with @Exclude
    class GTelExclusionStrategy : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes?): Boolean {
            if (f == null) {
                return true
            }
            return f.getAnnotation(Exclude::class.java) != null
        }

        /**
         * No class is ever skipped, so only the field annotation decides what Gson leaves out.
         */
        override fun shouldSkipClass(clazz: Class<*>?): Boolean {
            return false
        }
    }
}
