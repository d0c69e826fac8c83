/*
 * Draws an underlined, clickable link in the fragment's text. Tapping it asks the registration
 * listener to open the terms and conditions and records an analytics event. It uses the same link
 * color as NoticeOfFinancialIncentiveLinkSpan.
 */
package com.ralnotra.account.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.ralnotra.account.R
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

internal class RewardsTermsLinkSpan(
    private val fragment: McDToggleCcpaOptInFragment
) : ClickableSpan() {

    override fun onClick(view: View) {
        fragment.registrationListener?.openTermsAndConditions()

        // Runs even when registrationListener is null, so the click is still tracked.
        fragment.captureAnalyticsForLinks(
            "Rewards Terms & Conditions", "Loyalty Onboarding", "Global > Navigation",
            "1475",
            AppConfigurationManager.getConfiguration().getStringForKey("urls.notice_of_financial_incentive"))

    }

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        paint.color = ContextCompat.getColor(
            fragment.requireContext(),
            R.color.privacy_statement_text_link_color
        )
        paint.isUnderlineText = true
    }
}
