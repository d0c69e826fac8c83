/*
 * Rejects an edit to a text field unless the resulting text parses as a number between the
 * constructor's min and max and matches digits with an optional dot or comma followed by at most
 * two decimals. filter builds the text the edit would produce, returning "" to drop the change or
 * null to accept it as typed.
 */
package com.ralnotra.app.campaigns.ui.view

import android.text.InputFilter
import android.text.Spanned
import android.widget.TextView
import java.util.regex.Pattern

class DecimalDigitsMaxFilter() : InputFilter {
    lateinit var remainingPrice: TextView
    private val decimalDigits = 2
    private val pattern: Pattern = Pattern.compile(
        "[0-9]+(((\\.|\\,)[0-9]{0,$decimalDigits})?)||(\\.)?"
    )
    private var intMin: Double = 0.0
    private var intMax: Double = 0.0

    constructor(minValue: Double, maxValue: Double, view: TextView) : this() {
        intMin = minValue
        intMax = maxValue
        remainingPrice = view
    }

    private fun isInRange(a: Double, b: Double, c: Double): Boolean = c in a..b

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dStart: Int, dEnd: Int): CharSequence? {
        // The text as it would read after the edit, e.g. dest "12" with "3" typed at the end gives
        // "123".
        val result = dest.subSequence(0, dStart).toString() + source.subSequence(start, end) + dest.subSequence(dEnd, dest.length)
        try {
            // Add the value here to be checked.
            if (!isInRange(intMin, intMax, result.replace(',', '.').toDouble())) {
                return ""
            }
        } catch (n: NumberFormatException) {
            n.printStackTrace()
            return ""
        }

        val matcher = pattern.matcher(result)
        return if (!matcher.matches()) "" else null
    }
}
