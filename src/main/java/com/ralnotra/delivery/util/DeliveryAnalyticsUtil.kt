/*
 * Leaves one deliveryAddressError breadcrumb per call through BreadcrumbUtils. Both public entry
 * points build an attribute map and pass it to capture, which adds the screen, the step, the
 * message name and, when there is an exception, its error detail.
 */
package com.ralnotra.delivery.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.delivery.enums.DeliveryBreadCrumbMessageType
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils

/**
 * Breadcrumbs of the delivery address steps: the step that failed, what the guest was shown and
 * the error, where there is one.
 */
object DeliveryAnalyticsUtil {

    @JvmStatic
    fun captureAddressEntryBreadCrumbInfo(step: String, messageType: DeliveryBreadCrumbMessageType,
                                          exception: Exception?, extra: Map<String, Any>?) {
        // Extra entries go in first, so capture's screen, step and message keys overwrite any
        // extra entries with the same names.
        val attributes = HashMap<String, Any>()
        extra?.let { attributes.putAll(it) }
        capture("Address Entry", step, messageType, exception, attributes)
    }

    @JvmStatic
    fun captureAddressListingBreadCrumbInfo(step: String, messageType: DeliveryBreadCrumbMessageType,
                                            exception: Exception?) {
        capture("Address Listing", step, messageType, exception, HashMap())
    }

    private fun capture(screen: String, step: String, messageType: DeliveryBreadCrumbMessageType,
                        exception: Exception?, attributes: HashMap<String, Any>) {
        attributes["screen"] = screen
        attributes["step"] = step
        attributes["message"] = messageType.name
        // A McDException gives its errorCode; any other exception gives its message or, when it
        // has none, its class's simple name (for example, IllegalStateException); null adds
        // nothing.
        when (exception) {
            is McDException -> attributes["errorCode"] = exception.errorCode
            null -> {}
            else -> attributes["error"] = exception.message ?: exception.javaClass.simpleName
        }
        BreadcrumbUtils.leaveBreadcrumb("deliveryAddressError", attributes)
    }
}
