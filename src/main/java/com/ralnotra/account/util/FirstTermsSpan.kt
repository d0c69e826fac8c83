/*
 * Clickable span that forwards taps to the listener's first-span callback.
 */
package com.ralnotra.account.util

import android.text.style.ClickableSpan
import android.view.View

class FirstTermsSpan(private val onSpanClickListener: TermsAndConditionsHelper.OnSpanClickListener?) : ClickableSpan() {

    override fun onClick(view: View) {
        // A null listener ignores taps.
        onSpanClickListener?.onFirstSpanClicked()
    }

}
