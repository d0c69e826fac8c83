/*
 * Currency formatting data; the decimal separator defaults to a dot.
 */
package com.ralnotra.multiplatform.models

data class RichCurrency(
    val symbol: String?,
    val decimalDigits: Int,
    val decimalSeparator: String = "."
)
