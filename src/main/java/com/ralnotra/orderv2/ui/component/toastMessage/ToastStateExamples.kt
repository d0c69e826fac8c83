/*
 * Builds one sample ToastMessageState for each logging level: SUCCESS, INFO, WARNING and CRITICAL.
 * Each pairs a string resource with its level.
 */
package com.ralnotra.orderv2.ui.component.toastMessage

import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.orderv2.R

/**
 * All four strings are resolved through McDUtils.getString together, the first time the object is
 * accessed.
 */
object ToastStateExamples {
    val successMessage = ToastMessageState(messageString = McDUtils.getString(R.string.address_added_success), loggingLevel = ToastLoggingLevel.SUCCESS)
    val infoMessage = ToastMessageState(messageString = McDUtils.getString(R.string.deals_not_supported_delivery_fulfillment), loggingLevel = ToastLoggingLevel.INFO)
    val warningMessage = ToastMessageState(messageString = McDUtils.getString(R.string.price_warning), loggingLevel = ToastLoggingLevel.WARNING)
    val criticalMessage = ToastMessageState(messageString = McDUtils.getString(R.string.error_all_fields_req), loggingLevel = ToastLoggingLevel.CRITICAL)
}
