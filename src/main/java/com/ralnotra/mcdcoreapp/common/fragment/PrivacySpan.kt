/*
 * Clickable span in the interrupter statement that opens the privacy link through the fragment's
 * listener when online. It records an analytics event first, but only if either DataSourceHelper
 * interactor flag checked in the handler is set. Navigation happens whatever the flags are.
 * Offline, a click does nothing. It styles itself blue and underlined instead of deferring to the
 * fragment.
 */
package com.ralnotra.mcdcoreapp.common.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import androidx.core.content.ContextCompat
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * Navigate to privacy policy from the interrupter statement
 */
internal class PrivacySpan(private val fragment: LoyaltySplashInterrupterFragment) : ClickableSpan() {
    private fun applyDrawState(tp: TextPaint) {
        super.updateDrawState(tp)
        // Replaces the default link colour set by the base call; requireActivity throws if the
        // fragment is no longer attached.
        tp.color = ContextCompat.getColor(fragment.requireActivity(), R.color.mcd_color_text_blue)
        tp.isUnderlineText = true
    }

    override fun updateDrawState(tp: TextPaint) {
        applyDrawState(tp)
    }

    override fun onClick(view: View) {
        handlePrivacyClick()
    }

    private fun handlePrivacyClick() {
        if (AppCoreUtils.isNetworkAvailable()) {
            // Either flag being true is enough to track the click. This is the same condition
            // under which TermsSpan takes its analytics branch.
            if(DataSourceHelper.getAccountProfileInteractor()
        .isCCPAEnabledGdprOffFlag30NotPresent() ||
                DataSourceHelper.getDealLoyaltyModuleInteractor().isCCPALMVEnabled()) {
                AnalyticsHelper.getInstance().setAnalyticsValue("beacon.id",
                    "1474")
                AnalyticsHelper.getInstance().setAnalyticsValue("event.label",
                    "Global > Navigation")
                AnalyticsHelper.getInstance().setAnalyticsValue("content.name",
                    AppConfigurationManager.getInstance().getStringForKey("urls.privacy_policy"))
                AnalyticsHelper.getInstance().setPageContext("Onboarding - NTU > MyBrand Rewards Reconsent > Review Privacy Statements", null)
                AnalyticsHelper.getInstance().trackEvent("Privacy Statement",
                    "External Link Click",
                    "Onboarding",
                    null,
                    "Onboarding - NTU > MyBrand Rewards Reconsent > Review Privacy Statements")
            }
            // Sits outside the flag check, so it runs on every online click, tracked or not.
            fragment.listener?.onOpenPrivacyLink()
        }
    }
}
