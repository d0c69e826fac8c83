/*
 * Declares the backend calls that PerfAnalyticsInteractor makes; the attribute maps it passes
 * already have their null values removed.
 */
package com.ralnotra.mcdcoreapp.performanalytics

import android.content.Context

/**
 * A performance analytics backend that PerfAnalyticsInteractor reports to.
 */
@JvmSuppressWildcards
interface IPAnalytics {
    fun initialize(context: Context)
    fun recordBreadcrumb(message: String)
    fun recordBreadcrumb(name: String, attributes: Map<String, Any>)
    fun recordHandledException(e: Exception, attributes: Map<String, Any>)
    /**
     * Called with the customer's hashed id.
     */
    fun setUserId(identifier: String)
    fun setInteractionName(identifier: String)
    fun recordStateBreadcrumb(content: String, state: Map<String, Any>)
    fun recordCustomEvent(event: String, attributes: Map<String, Any>)
    fun recordEventBreadcrumb(eventName: String, eventAttributes: Map<String, Any>)
}
