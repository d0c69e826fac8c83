/*
 * Clickable text span whose tap passes the privacy policy text value string to the listener's
 * third-span callback.
 */
package com.ralnotra.account.util

import android.text.style.ClickableSpan
import android.view.View
import com.ralnotra.account.R
import com.ralnotra.androidsdk.core.util.McDUtils

class PrivacyPolicyTextSpan(private val onSpanClickListener: TermsAndConditionsHelper.OnSpanClickListener?) : ClickableSpan() {

    override fun onClick(view: View) {
        if (onSpanClickListener != null) {
            // A null listener skips the call, so no string is resolved in that case.
            onSpanClickListener.onThirdSpanClicked(McDUtils.getString(R.string.privacy_policy_text_value))
        }
    }
}
