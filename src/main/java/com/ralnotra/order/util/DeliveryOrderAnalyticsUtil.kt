package com.ralnotra.order.util

import android.content.Context
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.order.model.DeliveryBreadCrumbMessage

/**
 * The delivery order breadcrumbs, left through the app's breadcrumb trail.
 */
object DeliveryOrderAnalyticsUtil {

    @JvmStatic
    fun captureDeliveryHomeScreenBreadCrumbInfo(name: String, message: DeliveryBreadCrumbMessage, errorMessage: String?, errorCode: String?) {
        val attributes = HashMap<String, Any>()
        attributes["message"] = message.name
        errorMessage?.let { attributes["errorMessage"] = it }
        errorCode?.let { attributes["errorCode"] = it }
        BreadcrumbUtils.leaveBreadcrumb(name, attributes)
    }

    /**
     * The contextual source of a failed delivery menu wall request: none is tracked, so it is empty.
     */
    @JvmStatic
    fun getDeliveryMenuWallApiFailure(context: Context?): String = ""
}
