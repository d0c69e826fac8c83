/*
 * Clickable text span whose tap passes the jury and class action waivers link string to the
 * listener's third-span callback.
 */
package com.ralnotra.account.util

import android.text.style.ClickableSpan
import android.view.View
import com.ralnotra.account.R
import com.ralnotra.androidsdk.core.util.McDUtils

class JuryWaiversSpan(private val onSpanClickListener: TermsAndConditionsHelper.OnSpanClickListener?) : ClickableSpan() {

    override fun onClick(view: View) {
        if (onSpanClickListener != null) {
            // The string resource is fetched on each tap rather than stored in the span.
            onSpanClickListener.onThirdSpanClicked(McDUtils.getString(R.string.dap_jury_class_action_waivers_link))
        }
    }
}
