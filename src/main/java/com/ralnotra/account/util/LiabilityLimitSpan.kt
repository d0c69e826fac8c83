/*
 * Clickable text span whose tap passes the limitations on liability link string to the listener's
 * fourth-span callback, not the third.
 */
package com.ralnotra.account.util

import android.text.style.ClickableSpan
import android.view.View
import com.ralnotra.account.R
import com.ralnotra.androidsdk.core.util.McDUtils

class LiabilityLimitSpan(private val onSpanClickListener: TermsAndConditionsHelper.OnSpanClickListener?) : ClickableSpan() {

    override fun onClick(view: View) {
        if (onSpanClickListener != null) {
            // Null listener means nothing happens; the string is read from resources only when
            // tapped.
            onSpanClickListener.onFourthSpanClicked(McDUtils.getString(R.string.dap_limitations_on_liability_link))
        }
    }
}
