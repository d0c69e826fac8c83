/*
 * Builds a display string for an amount held in minor units, using the currency symbol, decimal
 * separator and digit count looked up for a restaurant.
 */
package com.ralnotra.domain.price

import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import java.util.Locale
import javax.inject.Inject
import kotlin.math.pow

class CurrencyFormatterDomain @Inject constructor(private val menu: ChannelMenuDomain) {
    suspend fun formatCost(cost:Int,restaurantId:Long): String {
        val formattedCost = StringBuilder()
        var currency = menu.queryCurrencyLocale(restaurantId).data
        val symbol = currency?.symbol
        val decimalSeparator = currency?.decimalSeparator
        val decimalDigits = currency?.decimalDigits
        // If any of the three currency fields is missing, nothing is appended and the result is an
        // empty string.
        if (symbol != null && decimalSeparator != null && decimalDigits != null) {
            // For example, cost 1234 with 2 digits becomes 12.34 and is then prefixed by the
            // symbol. Locale.ROOT always writes "." as the decimal point, which is what lets the
            // replace swap it for the currency's separator.
            val costFormatted = symbol + String.format(
                Locale.ROOT,
                "%." + decimalDigits + "f",
                cost / 10.0.pow(decimalDigits)
            ).replace(".", decimalSeparator)
            formattedCost.append(costFormatted)
        }
        return formattedCost.toString()
    }
}
