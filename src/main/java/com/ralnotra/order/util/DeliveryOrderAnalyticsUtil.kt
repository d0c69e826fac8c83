package com.ralnotra.order.util

import android.content.Context
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.order.model.DeliveryBreadCrumbMessage

/**
 * Analytics stand-in for the delivery order breadcrumbs: it records nothing beyond a debug log.
 */
object DeliveryOrderAnalyticsUtil {

    @JvmStatic
    fun captureDeliveryHomeScreenBreadCrumbInfo(name: String, message: DeliveryBreadCrumbMessage, errorMessage: String?, errorCode: String?) {
        McDLog.debug("DeliveryOrderAnalyticsUtil", name, message, errorMessage, errorCode)
    }

    /**
     * The contextual source of a failed delivery menu wall request: none is tracked, so it is empty.
     */
    @JvmStatic
    fun getDeliveryMenuWallApiFailure(context: Context?): String = ""
}
