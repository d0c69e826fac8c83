/*
 * Clickable text span that forwards a tap to the listener's second-span callback with no argument.
 */
package com.ralnotra.account.util

import android.text.style.ClickableSpan
import android.view.View

class SecondSpan(private val onSpanClickListener: TermsAndConditionsHelper.OnSpanClickListener?) : ClickableSpan() {

    override fun onClick(view: View) {
        // With a null listener, taps on this span are silently ignored.
        if (onSpanClickListener != null) {
            onSpanClickListener.onSecondSpanClicked()
        }
    }
}
