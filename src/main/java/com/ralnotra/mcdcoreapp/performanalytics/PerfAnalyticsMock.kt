/*
 * Records the last logEvent call in public fields so they can be inspected. addAttribute
 * overwrites eventName and appends the attribute to the stored params list, but only once logEvent
 * has supplied a list.
 */
package com.ralnotra.mcdcoreapp.performanalytics

class PerfAnalyticsMock : IPerfAnalytics {
    override fun addAttribute(eventName: String?, attribute: String?) {
        this.eventName = eventName
        attribute?.let { eventParams?.let{
            event -> (event as? MutableList<String>)?.add(it) } }
    }

    override fun logEvent(eventName: String?, params: MutableList<String>?, isScreenLoadingEvent: Boolean) {
        // Set on every logEvent call, whether or not isScreenLoadingEvent is true.
        screenLoadRecorded = true
        this.eventName = eventName
        eventParams = params
        this.isScreenLoadingEvent = isScreenLoadingEvent
    }

    var screenLoadRecorded = false
    var eventName: String? = null
    var eventParams: MutableList<String>? = null
    var isScreenLoadingEvent = false
}
