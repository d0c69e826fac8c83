/*
 * Formats prices with the currency formatter from the app configuration, taking either a number or
 * a string.
 */
package com.ralnotra.orderv2.util.product

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

class ProductPriceHelper {
    companion object {
        fun getPriceWithCurrencyFormat(price: Double): String {
            val formatter = AppConfigurationManager.getConfiguration().getCurrencyFormatter()
            return formatter.format(price)
        }

        /**
         * A null string formats as 0.0; a non-numeric one such as "abc" is recorded as an error
         * and also formats as 0.0.
         */
        fun getPriceWithCurrencyFormat(price: String?): String {
            try {
                return getPriceWithCurrencyFormat(price?.toDouble() ?: 0.0)
            } catch (ex: NumberFormatException) {
                PerfAnalyticsInteractor.getInstance().recordError(ex, null)
            }
            return getPriceWithCurrencyFormat(0.0)
        }
    }
}
