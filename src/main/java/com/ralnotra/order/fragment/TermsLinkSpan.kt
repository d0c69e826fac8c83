package com.ralnotra.order.fragment

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.ralnotra.mcdcoreapp.common.activity.TermsAndConditionsActivity
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * The terms link of the payment details' confirmation text: a tap opens the terms and conditions
 * page (the configured "urls.terms_and_conditions").
 */
class TermsLinkSpan(private val fragment: OrderPaymentDetailsFragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        val activity = fragment.activity ?: return
        val intent = Intent(activity, TermsAndConditionsActivity::class.java)
        intent.putExtra("TERMS_LOYALTY_URL", AppConfigurationManager.getInstance().getStringForKey("urls.terms_and_conditions"))
        activity.startActivity(intent)
    }
}
