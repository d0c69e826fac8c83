/*
 * Clickable text span whose tap calls the listener's first-span callback without arguments.
 */
package com.ralnotra.account.util

import android.text.style.ClickableSpan
import android.view.View

class FirstSpanAlt(private val onSpanClickListener: TermsAndConditionsHelper.OnSpanClickListener?) : ClickableSpan() {

    override fun onClick(view: View) {
        // A null listener turns the tap into a no-op, because the listener cannot be set later.
        if (onSpanClickListener != null) {
            onSpanClickListener.onFirstSpanClicked()
        }
    }
}
