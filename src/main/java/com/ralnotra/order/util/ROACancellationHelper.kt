package com.ralnotra.order.util

import android.app.Activity
import android.content.Intent
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

/**
 * What a failed release or fulfilment change of an ROA order does: the order is cancelled, and the
 * cancellation screen tells the guest why (its error type).
 */
object ROACancellationHelper {

    /**
     * The cancellation screen's error type of a failed call: "5" when the point of distribution is
     * closed (the errors 40733 and 40251, as the fulfilment change reads them), else "0", the order
     * was cancelled.
     */
    @JvmStatic
    fun getErrorTypeBasedOnException(exception: McDException?): String =
        when (exception?.errorCode) {
            40733, 40251 -> "5"
            else -> "0"
        }

    /**
     * Opens the cancellation screen ("ROA_ORDER_CANCELLATION", request code 7005) with the error type
     * of the failure.
     */
    @JvmStatic
    fun handleROACancellationReleaseErrorResponse(activity: Activity?, exception: McDException?) {
        if (activity == null) return
        val intent = Intent()
        intent.putExtra("ERROR_TYPE", getErrorTypeBasedOnException(exception))
        DataSourceHelper.getOrderModuleInteractor().launch("ROA_ORDER_CANCELLATION", intent, activity, 7005,
            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
    }
}
