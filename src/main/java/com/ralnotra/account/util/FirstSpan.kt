/*
 * Clickable text span that forwards a tap to the listener's first-span callback, passing no
 * argument.
 */
package com.ralnotra.account.util

import android.text.style.ClickableSpan
import android.view.View

class FirstSpan(private val onSpanClickListener: TermsAndConditionsHelper.OnSpanClickListener?) : ClickableSpan() {

    override fun onClick(view: View) {
        // With a null listener the tap does nothing, and the listener is fixed at construction.
        if (onSpanClickListener != null) {
            onSpanClickListener.onFirstSpanClicked()
        }
    }
}
