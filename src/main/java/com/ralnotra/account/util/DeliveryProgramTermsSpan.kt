/*
 * Clickable text span that forwards taps to the delivery program terms callback.
 */
package com.ralnotra.account.util

import android.text.style.ClickableSpan
import android.view.View

class DeliveryProgramTermsSpan(private val onSpanClickListener: TermsAndConditionsHelper.OnSpanClickListener?) : ClickableSpan() {

    override fun onClick(view: View) {
        // With a null listener, taps do nothing.
        onSpanClickListener?.onDeliveryProgramTermsSpanClicked()
    }

}
