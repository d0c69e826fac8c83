package com.ralnotra.account.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan

/**
 * Builds texts with parts set in the bold typeface.
 */
object RequestLinkHelper {

    /** The main text with each occurrence of the bold parts set in the given typeface. */
    @JvmStatic
    fun getSpannedBoldString(mainText: String, boldText1: String?, boldText2: String?, boldTypeface: Typeface): SpannableString {
        val spannable = SpannableString(mainText)
        for (bold in listOfNotNull(boldText1, boldText2)) {
            if (bold.isEmpty()) continue
            var start = mainText.indexOf(bold)
            while (start >= 0) {
                spannable.setSpan(TypefaceSpan(boldTypeface), start, start + bold.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = mainText.indexOf(bold, start + bold.length)
            }
        }
        return spannable
    }
}
