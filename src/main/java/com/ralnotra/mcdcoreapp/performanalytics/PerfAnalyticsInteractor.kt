package com.ralnotra.mcdcoreapp.performanalytics

import android.os.SystemClock
import com.ralnotra.androidsdk.core.logger.McDLog

/**
 * Measures named traces in groups (for example "AppLaunch"), keeps the attributes of each group and
 * records errors. Each stopped trace becomes an attribute of its group holding the elapsed
 * milliseconds. Reports go to the backend set with setAnalytics, when one is set.
 */
class PerfAnalyticsInteractor private constructor() {

    private val traceStarts = HashMap<String, Long>()
    private val groupAttributes = HashMap<String, MutableMap<String, Any?>>()
    private var analytics: IPAnalytics? = null

    fun setAnalytics(analytics: IPAnalytics?) {
        this.analytics = analytics
    }

    @Synchronized
    fun startTrace(group: String, traceName: String) {
        traceStarts[key(group, traceName)] = SystemClock.elapsedRealtime()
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
        if (backend != null && throwable is Exception) {
            val attributes = HashMap<String, Any>()
            if (message != null) {
                attributes["message"] = message
            }
            backend.recordHandledException(throwable, attributes)
        }
    }

    fun logMemoryWarning(elements: Map<String, Any>) {
        putAttribute(MEMORY_WARNING, "warningLevel", elements["warningLevel"])
        analytics?.recordCustomEvent(MEMORY_WARNING, elements)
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

    companion object {
        private const val TAG = "PerfAnalyticsInteractor"
        private const val MEMORY_WARNING = "MemoryWarning"
        private val instance = PerfAnalyticsInteractor()

        @JvmStatic
        fun getInstance(): PerfAnalyticsInteractor {
            return instance
        }
    }
}
