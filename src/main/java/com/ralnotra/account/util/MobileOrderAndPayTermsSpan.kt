/*
 * Clickable span that forwards taps to the mobile order and pay terms callback.
 */
package com.ralnotra.account.util

import android.text.style.ClickableSpan
import android.view.View

class MobileOrderAndPayTermsSpan(private val onSpanClickListener: TermsAndConditionsHelper.OnSpanClickListener?) : ClickableSpan() {

    override fun onClick(view: View) {
        // A null listener ignores taps.
        onSpanClickListener?.onMobileOrderAndPayTermsSpanClicked()
    }

}
