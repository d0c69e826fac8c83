package com.ralnotra.oneappdelivery.util

import android.text.InputFilter
import android.text.Spanned

/**
 * The custom tip field's filter: after the currency symbol, digits with at most `decimalDigits`
 * digits after the decimal point ("$12.50" passes, "$12.505" is refused).
 */
class CustomTipInputFilter(private val currencySymbol: String, private val decimalDigits: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        val amount = result.replace(currencySymbol, "")
        return if (amount.matches(Regex("[0-9]*(\\.[0-9]{0,$decimalDigits})?"))) null else ""
    }
}
