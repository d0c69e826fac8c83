package com.ralnotra.utils

import com.ralnotra.multiplatform.models.RichCurrency
import java.util.Locale
import kotlin.math.pow

/**
 * Prices are held in minor units; with no digit count given, 2 is used, so 1999 becomes 19.99.
 */
fun Int.toDecimalPrice(digits: Int?) = this / 10.0.pow(digits ?: 2)

fun Int.formatPrice(richCurrency: RichCurrency?): String {
    return (richCurrency?.symbol ?: "") + String.format(
            Locale.ROOT, "%.${richCurrency?.decimalDigits ?: 2}f",
            this.toDecimalPrice(richCurrency?.decimalDigits)
    ).replace(".", richCurrency?.decimalSeparator ?: ".")
}

/**
 * The amount (minor units) as a price in the restaurant's currency, as formatPrice gives it.
 */
fun formatCurrency(amount: Int, richCurrency: RichCurrency?): String = amount.formatPrice(richCurrency)
