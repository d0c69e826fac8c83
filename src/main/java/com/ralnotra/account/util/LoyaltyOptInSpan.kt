/*
 * Clickable text span whose tap passes the loyalty opt-in notice string to the listener's
 * third-span callback.
 */
package com.ralnotra.account.util

import android.text.style.ClickableSpan
import android.view.View
import com.ralnotra.account.R
import com.ralnotra.androidsdk.core.util.McDUtils

class LoyaltyOptInSpan(private val onSpanClickListener: TermsAndConditionsHelper.OnSpanClickListener?) : ClickableSpan() {

    override fun onClick(view: View) {
        if (onSpanClickListener != null) {
            // The resource string is resolved on every click and never cached; a null listener
            // skips it entirely.
            onSpanClickListener.onThirdSpanClicked(McDUtils.getString(R.string.loyalty_opt_in_notice))
        }
    }
}
