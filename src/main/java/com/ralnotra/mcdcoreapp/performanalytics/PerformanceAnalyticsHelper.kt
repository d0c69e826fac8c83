package com.ralnotra.mcdcoreapp.performanalytics

import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

/**
 * Starts several traces of one group at once through PerfAnalyticsInteractor.
 */
class PerformanceAnalyticsHelper private constructor() {

    /**
     * Starts each named trace of the group. With restart false a trace that is already running
     * keeps its start time.
     */
    fun startTraces(group: String, traceNames: List<String>, restart: Boolean) {
        val interactor = PerfAnalyticsInteractor.getInstance()
        for (traceName in traceNames) {
            if (restart || !interactor.isTraceRunning(group, traceName)) {
                interactor.startTrace(group, traceName)
            }
        }
    }

    /**
     * The user turned analytics on or off: reports to the performance backend follow the setting.
     */
    fun onAnalyticsFlagChanged() {
        PerfAnalyticsInteractor.getInstance().setCollectionEnabled(AppCoreUtils.isAnalyticsEnabled())
    }

    /**
     * Reports a handled exception to the performance backend.
     */
    fun logException(throwable: Throwable?, message: String?) {
        PerfAnalyticsInteractor.getInstance().recordError(throwable, message)
    }

    companion object {
        private val instance = PerformanceAnalyticsHelper()

        @JvmStatic
        fun getInstance(): PerformanceAnalyticsHelper {
            return instance
        }
    }
}
