package com.ralnotra.orderv2.currency

import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

// The price arrives in minor units; on failure the raw value is returned unchanged.
internal fun formatPrice(price: String, name: String): String {
    try {
        // For example "1299" becomes 12.99; non-numeric text throws and falls through.
        return AppConfigurationManager.getInstance().getCurrencyFormatter().format(price.toDouble() / 100)
    } catch (e: Exception) {
        McDLog.d(e)
    }
    return price
}
