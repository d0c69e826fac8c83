package com.ralnotra.delivery.util

import android.text.InputFilter
import android.text.Spanned

/**
 * The delivery address fields' filter: typed or pasted text is kept only where each of its
 * characters matches the address format rule (a regular expression for the whole text, e.g.
 * DeliveryHelper.getAddressFormatRule()); other characters are dropped.
 */
class AddressInputFilter(formatRule: String) : InputFilter {

    private val rule = Regex(formatRule)

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val typed = source.subSequence(start, end)
        if (typed.isEmpty() || rule.matches(typed)) {
            return null
        }
        val kept = StringBuilder()
        for (character in typed) {
            if (rule.matches(character.toString())) {
                kept.append(character)
            }
        }
        return kept
    }
}
