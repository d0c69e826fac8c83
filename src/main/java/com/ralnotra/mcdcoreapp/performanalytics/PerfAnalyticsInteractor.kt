package com.ralnotra.mcdcoreapp.performanalytics

import android.os.SystemClock
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.model.Deal
import java.util.Date

/**
 * Measures named traces in groups (for example "AppLaunch"), keeps the attributes of each group and
 * records errors. Each stopped trace becomes an attribute of its group holding the elapsed
 * milliseconds. Reports go to the backend set with setAnalytics, when one is set.
 */
class PerfAnalyticsInteractor private constructor() {

    private val traceStarts = HashMap<String, Long>()
    private val groupAttributes = HashMap<String, MutableMap<String, Any?>>()
    private var analytics: IPAnalytics? = null
    private val events = HashMap<String, MutableMap<String, Any?>>()
    private var hashedUserId: String? = null
    @Volatile
    private var collectionEnabled = true

    fun setAnalytics(analytics: IPAnalytics?) {
        this.analytics = analytics
    }

    /** While off, nothing is sent to the backend; traces and attributes are still kept. */
    fun setCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    @Synchronized
    fun startTrace(group: String, traceName: String) {
        traceStarts[key(group, traceName)] = SystemClock.elapsedRealtime()
    }

    /** Starts the trace `name` (its own group). */
    fun startTrace(name: String) = startTrace(name, name)

    /**
     * Starts the trace `name` (its own group) with its first attributes; addTraceAttribute adds more.
     */
    @Synchronized
    fun startTrace(name: String, attributes: Map<String, Any?>?) {
        startTrace(name, name)
        attributes?.forEach { (key, value) -> putAttribute(name, key, value) }
    }

    fun addTraceAttribute(name: String, key: String, value: Any?) = putAttribute(name, key, value)

    /**
     * Starts a screen's (or flow's) session: one trace per metric (such as
     * "firstMeaningfulDisplay"), each ended by markMetric; isScreen is kept as an attribute.
     */
    @Synchronized
    fun startSession(name: String, isScreen: Boolean, vararg metrics: String) {
        putAttribute(name, "isScreen", isScreen)
        for (metric in metrics) {
            startTrace(name, metric)
        }
    }

    /** The trace of the group ends as an event of it (such as "autoLogin" of "AppLaunch"). */
    fun logEvent(group: String, traceName: String) = stopTrace(group, traceName)

    /** The session's metric is reached: its time since the session started is kept. */
    fun markMetric(name: String, metric: String) = stopTrace(name, metric)

    fun logScreenEvent(name: String, metric: String) = markMetric(name, metric)

    fun markMilestone(name: String, metric: String) = markMetric(name, metric)

    fun recordEvent(name: String, metric: String) = markMetric(name, metric)

    fun markTraceAttribute(name: String, metric: String) = markMetric(name, metric)

    /** Ends the session: the metrics not reached by now are dropped. */
    @Synchronized
    fun endSession(name: String) {
        traceStarts.keys.removeAll { it.startsWith("$name/") }
    }

    /** Ends the screen's session started under `name`, as endSession. */
    fun stopTrace(name: String) = endSession(name)

    fun stopTracking(name: String) = endSession(name)

    fun clearTraces(name: String) = endSession(name)

    /** Starts one metric of a screen's session (restarting it if it runs). */
    fun startMeasurement(name: String, metric: String) = startTrace(name, metric)

    /** A deep link that could not be opened. */
    fun trackDeepLinkError(link: String?) {
        val data = HashMap<String, Any?>()
        data["link"] = link
        logBreadcrumb("deepLinkError", data)
    }

    /**
     * Ends a trace started with startTrace. A trace that was never started, or is already stopped,
     * is ignored.
     */
    @Synchronized
    fun stopTrace(group: String, traceName: String) {
        val start = traceStarts.remove(key(group, traceName)) ?: return
        putAttribute(group, traceName, SystemClock.elapsedRealtime() - start)
    }

    // The other names under which the app's files start and end a trace, or set a group's value.
    fun startTimer(group: String, traceName: String) = startTrace(group, traceName)

    fun stopTimer(group: String, traceName: String) = stopTrace(group, traceName)

    fun endTrace(group: String, traceName: String) = stopTrace(group, traceName)

    fun setValue(group: String, name: String, value: Any?) = putAttribute(group, name, value)

    fun logValue(group: String, name: String, value: Any?) = putAttribute(group, name, value)

    @Synchronized
    fun isTraceRunning(group: String, traceName: String): Boolean {
        return traceStarts.containsKey(key(group, traceName))
    }

    @Synchronized
    fun putAttribute(group: String, name: String, value: Any?) {
        groupAttributes.getOrPut(group) { HashMap() }[name] = value
    }

    @Synchronized
    fun getAttributes(group: String): Map<String, Any?> {
        return HashMap(groupAttributes[group] ?: emptyMap<String, Any?>())
    }

    fun recordError(throwable: Throwable?, message: String?) {
        McDLog.e(TAG, message, throwable)
        val backend = analytics
        if (backend != null && collectionEnabled && throwable is Exception) {
            val attributes = HashMap<String, Any>()
            if (message != null) {
                attributes["message"] = message
            }
            backend.recordHandledException(throwable, attributes)
        }
    }

    /** A basket product that the validation refused: its id, the store and the error code. */
    fun logProductValidationError(productId: Any?, storeId: Any?, errorCode: String?, message: String?) =
        logEvent("productValidationError", mapOf("productId" to productId, "storeId" to storeId, "errorCode" to errorCode, "message" to message), false)

    /** An error the app received from the SDK, with the message shown for it. */
    fun trackMcDException(exception: McDException?, message: String?) = recordError(exception, message)

    /**
     * Sends a custom event with its attributes to the backend (null attributes are left out).
     */
    fun logEvent(eventName: String, attributes: Map<String, Any?>?, isScreenLoadingEvent: Boolean) {
        val sent = HashMap<String, Any>()
        attributes?.forEach { (key, value) -> if (value != null) sent[key] = value }
        if (collectionEnabled) {
            analytics?.recordCustomEvent(eventName, sent)
        }
    }

    /** Leaves a breadcrumb with its attributes (null attributes are left out) for the backend. */
    fun logBreadcrumb(name: String, attributes: Map<String, Any?>?) {
        val sent = HashMap<String, Any>()
        attributes?.forEach { (key, value) -> if (value != null) sent[key] = value }
        if (collectionEnabled) {
            analytics?.recordBreadcrumb(name, sent)
        }
    }

    fun logBreadcrumb(name: String, attributes: Map<String, Any?>?, isScreenLoadingEvent: Boolean) = logBreadcrumb(name, attributes)

    fun logProfileBreadcrumb(name: String, attributes: Map<String, Any?>?) = logBreadcrumb(name, attributes)

    /** The (hashed) id of the signed-in customer, sent with every event from now on. */
    fun setHashedUserId(id: String?) {
        hashedUserId = id
        if (id != null) {
            analytics?.setUserId(id)
        }
    }

    /** Adds the attributes that every event carries (the customer's hashed id) to the map. */
    fun addCommonAttributes(attributes: MutableMap<String, Any?>) {
        hashedUserId?.let { attributes["hashedUserId"] = it }
    }

    /** Starts collecting an event's attributes; sendEvent sends them. */
    @Synchronized
    fun startEvent(eventName: String, attributes: Map<*, *>?) {
        val collected = HashMap<String, Any?>()
        attributes?.forEach { (key, value) -> collected[key.toString()] = value }
        events[eventName] = collected
    }

    @Synchronized
    fun addEventAttribute(eventName: String, name: String, value: Any?) {
        events.getOrPut(eventName) { HashMap() }[name] = value
    }

    @Synchronized
    fun addEventAttributes(eventName: String, attributes: Map<String, Any?>?) {
        attributes?.forEach { (key, value) -> addEventAttribute(eventName, key, value) }
    }

    /** Sends the event with the attributes collected for it (and the common ones), then forgets them. */
    fun sendEvent(eventName: String, isScreenLoadingEvent: Boolean) {
        val attributes = synchronized(this) { events.remove(eventName) } ?: HashMap()
        addCommonAttributes(attributes)
        logEvent(eventName, attributes, isScreenLoadingEvent)
    }

    fun trackScreen(screenName: String) {
        logEvent(screenName, null, true)
    }

    fun trackEvent(eventName: String, attributes: Map<String, Any?>?, isScreenLoadingEvent: Boolean = false) {
        logEvent(eventName, attributes, isScreenLoadingEvent)
    }

    // The other names under which the app's files record an error.
    fun recordException(throwable: Throwable?, message: String?) = recordError(throwable, message)

    /** Records the error with the attributes that tell its context. */
    @JvmName("recordExceptionWithAttributes")
    fun recordException(throwable: Throwable?, attributes: Map<String, Any>) {
        McDLog.e(TAG, attributes.toString(), throwable)
        val backend = analytics
        if (backend != null && collectionEnabled && throwable is Exception) {
            backend.recordHandledException(throwable, HashMap(attributes))
        }
    }

    fun reportException(throwable: Throwable?, message: String?) = recordError(throwable, message)

    fun trackException(throwable: Throwable?, message: String?) = recordError(throwable, message)

    fun trackError(throwable: Throwable?, message: String?) = recordError(throwable, message)

    fun logException(throwable: Throwable?, message: String?) = recordError(throwable, message)

    fun reportError(throwable: Throwable?, message: String?) = recordError(throwable, message)

    fun logError(throwable: Throwable?, message: String?) = recordError(throwable, message)

    fun recordHandledException(throwable: Throwable?, message: String?) = recordError(throwable, message)

    fun recordErrorWithMessage(throwable: Throwable?, message: String?) = recordError(throwable, message)

    fun recordApiException(throwable: Throwable?, message: String?) = recordError(throwable, message)

    fun trackMiddlewareError(throwable: Throwable?, message: String?) = recordError(throwable, message)

    /**
     * A breadcrumb with its attributes (null values left out); isStateBreadcrumb sends it as a
     * state breadcrumb.
     */
    fun leaveBreadcrumb(name: String, attributes: Map<String, Any?>?, isStateBreadcrumb: Boolean) {
        val sent = HashMap<String, Any>()
        attributes?.forEach { (key, value) -> if (value != null) sent[key] = value }
        val backend = analytics
        if (backend != null && collectionEnabled) {
            if (isStateBreadcrumb) backend.recordStateBreadcrumb(name, sent) else backend.recordBreadcrumb(name, sent)
        }
    }

    fun addBreadcrumb(name: String, attributes: Map<String, Any?>?, isStateBreadcrumb: Boolean) =
        leaveBreadcrumb(name, attributes, isStateBreadcrumb)

    /** A plain breadcrumb message (push and deep-link events). */
    fun firebaseTrack(message: String) {
        if (collectionEnabled) {
            analytics?.recordBreadcrumb(message)
        }
    }

    /**
     * A screen metric ("firstMeaningfulDisplay", "firstMeaningfulInteraction"): the time since the
     * screen's trace of that name started, kept as an attribute of the screen's group.
     */
    fun recordMetric(group: String, metricName: String) = stopTrace(group, metricName)

    /** Drops a screen metric that will not be reached (the screen closed or failed). */
    @Synchronized
    fun stopMetric(group: String, metricName: String) {
        traceStarts.remove(key(group, metricName))
    }

    fun logMemoryWarning(elements: Map<String, Any>) {
        putAttribute(MEMORY_WARNING, "warningLevel", elements["warningLevel"])
        if (collectionEnabled) {
            analytics?.recordCustomEvent(MEMORY_WARNING, elements)
        }
    }

    /**
     * Going to the background ends every trace that is still running.
     */
    @Synchronized
    fun onAppBackgrounded() {
        for (running in ArrayList(traceStarts.keys)) {
            val separator = running.indexOf('/')
            stopTrace(running.substring(0, separator), running.substring(separator + 1))
        }
    }

    private fun key(group: String, traceName: String) = "$group/$traceName"

    /** The screen's session ends with the screen (its running metrics are dropped). */
    fun stopScreenTracking(name: String) = endSession(name)

    /** The deals list was loaded: how many deals, or the reason none were ("noLocation", "noUserName"). */
    fun reportDealsLoaded(errorCode: Int, deals: List<Deal>?, errorInfo: String, offerPropositionId: Int) =
        logBreadcrumb("DealsLoaded", mapOf("errorCode" to errorCode, "count" to (deals?.size ?: 0),
            "errorInfo" to errorInfo, "offerPropositionId" to offerPropositionId))

    /** The deals of a store were loaded. */
    fun reportDealsFiltered(errorCode: Int, storeId: Int, deals: List<Deal>) =
        logBreadcrumb("DealsFiltered", mapOf("errorCode" to errorCode, "storeId" to storeId, "count" to deals.size))

    /** A deal's detail was opened. */
    fun reportDealDetail(isExpired: Boolean, validThrough: Date?, offerPropositionId: Int, offerId: Long, fulfillmentTypes: String?) =
        logBreadcrumb("DealDetail", mapOf("isExpired" to isExpired, "validThrough" to validThrough,
            "offerPropositionId" to offerPropositionId, "offerId" to offerId, "fulfillmentTypes" to fulfillmentTypes))

    fun reportDealError(exception: McDException?, message: String?) = recordError(exception, message)

    companion object {
        private const val TAG = "PerfAnalyticsInteractor"
        private const val MEMORY_WARNING = "MemoryWarning"
        private val instance = PerfAnalyticsInteractor()

        @JvmStatic
        fun getInstance(): PerfAnalyticsInteractor {
            return instance
        }

        // The static forms under which the screens start a session.
        fun startScreenTrace(name: String, isScreen: Boolean, vararg metrics: String) =
            instance.startSession(name, isScreen, *metrics)

        fun startSession(name: String, isScreen: Boolean, vararg metrics: String) =
            instance.startSession(name, isScreen, *metrics)

        fun startTrace(name: String, isScreen: Boolean, vararg metrics: String) =
            instance.startSession(name, isScreen, *metrics)

        fun startTraces(name: String, isScreen: Boolean, vararg metrics: String) =
            instance.startSession(name, isScreen, *metrics)

        fun trackPerformance(name: String, isScreen: Boolean, vararg metrics: String) =
            instance.startSession(name, isScreen, *metrics)

        fun trackScreenPerformance(name: String, isScreen: Boolean, vararg metrics: String) =
            instance.startSession(name, isScreen, *metrics)

        fun startTracking(name: String, isScreen: Boolean, vararg metrics: String) =
            instance.startSession(name, isScreen, *metrics)

        /** The session's metrics are reached: each one's time since it started is kept. */
        fun endMeasurement(name: String, isScreen: Boolean, vararg metrics: String) {
            instance.putAttribute(name, "isScreen", isScreen)
            metrics.forEach { instance.markMetric(name, it) }
        }
    }
}
