package com.ralnotra.account.util

import android.text.style.ClickableSpan
import android.view.View
import com.ralnotra.account.R
import com.ralnotra.androidsdk.core.util.McDUtils

class PrivacyPolicySpan(private val onSpanClickListener: TermsAndConditionsHelper.OnSpanClickListener?) : ClickableSpan() {

    override fun onClick(view: View) {
        // The privacy policy string is looked up on each click. With a null listener, the tap does
        // nothing.
        onSpanClickListener?.onThirdSpanClicked(McDUtils.getString(R.string.privacy_policy_text_value))
    }

}
