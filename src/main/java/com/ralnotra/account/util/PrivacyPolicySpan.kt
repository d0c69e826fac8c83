/*
 * Clickable text span whose tap passes the privacy policy string resource to the listener's
 * third-span callback.
 */
package com.ralnotra.account.util

import android.text.style.ClickableSpan
import android.view.View
import com.ralnotra.account.R
import com.ralnotra.androidsdk.core.util.McDUtils

class PrivacyPolicySpan(private val onSpanClickListener: TermsAndConditionsHelper.OnSpanClickListener?) : ClickableSpan() {

    override fun onClick(view: View) {
        if (onSpanClickListener != null) {
            // The string is looked up only when clicked, and only if a listener was given.
            onSpanClickListener.onThirdSpanClicked(McDUtils.getString(R.string.about_privacy_policy))
        }
    }
}
