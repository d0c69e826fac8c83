/*
 * Clickable text span whose tap passes the rewards terms string to the listener's fourth-span
 * callback.
 */
package com.ralnotra.account.util

import android.text.style.ClickableSpan
import android.view.View
import com.ralnotra.account.R
import com.ralnotra.androidsdk.core.util.McDUtils

class RewardsTermsSpan(private val onSpanClickListener: TermsAndConditionsHelper.OnSpanClickListener?) : ClickableSpan() {

    override fun onClick(view: View) {
        if (onSpanClickListener != null) {
            // This shares the fourth-span callback with the liability span, so the argument tells
            // them apart.
            onSpanClickListener.onFourthSpanClicked(McDUtils.getString(R.string.dap_mymcdonald_rewards_terms))
        }
    }
}
