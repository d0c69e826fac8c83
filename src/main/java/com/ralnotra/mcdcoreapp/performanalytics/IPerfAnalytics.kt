package com.ralnotra.mcdcoreapp.performanalytics

/**
 * The performance analytics a screen's view model reports to: its screen traces and its events.
 */
interface IPerfAnalytics {
    fun addAttribute(eventName: String?, attribute: String?)

    fun logEvent(eventName: String?, params: MutableList<String>?, isScreenLoadingEvent: Boolean)

    /** Starts each named trace of the group (a screen's traces when isScreenTrace). */
    fun startTraces(group: String, traceNames: List<String>, isScreenTrace: Boolean) {}

    fun stopTrace(group: String, traceName: String) {}
}
