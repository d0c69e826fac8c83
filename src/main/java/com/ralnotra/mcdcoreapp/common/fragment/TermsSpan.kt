/*
 * Clickable span in the interrupter statement that opens one of two terms links through the
 * fragment's listener, or shows a no-connectivity warning when offline. The choice depends on two
 * DataSourceHelper interactor flags. With both off, it opens the plain terms link without
 * tracking. Otherwise it records an analytics event and opens the rewards terms link. Drawing
 * defers to the fragment's makeLinkableString after the ClickableSpan defaults.
 */
package com.ralnotra.mcdcoreapp.common.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcduikit.widget.util.AlertType

/**
 * Navigate to terms and conditions from the interrupter statement
 */
internal class TermsSpan(private val fragment: LoyaltySplashInterrupterFragment) : ClickableSpan() {

    private fun applyDrawState(tp: TextPaint) {
        super.updateDrawState(tp)
        fragment.makeLinkableString(tp)
    }

    override fun updateDrawState(tp: TextPaint) {
        applyDrawState(tp)
    }

    override fun onClick(view: View) {
        handleTermsClick()
    }

    private fun handleTermsClick() {
        // The offline branch needs the host activity to be a BaseActivity, or the cast throws.
        if (AppCoreUtils.isNetworkAvailable()) {
            // This branch runs only when both flags are false. If either is true, the else branch
            // records analytics before it navigates.
            if (!DataSourceHelper.getAccountProfileInteractor().isCCPAEnabledGdprOffFlag30NotPresent()
                && !DataSourceHelper.getDealLoyaltyModuleInteractor().isCCPALMVEnabled()) {
                fragment.listener?.onOpenTnCLink()
            } else {
                AnalyticsHelper.getInstance().setAnalyticsValue("beacon.id",
                    "1475")
                AnalyticsHelper.getInstance().setAnalyticsValue("event.label",
                    "Global > Navigation")
                AnalyticsHelper.getInstance().setAnalyticsValue("content.name",
                    AppConfigurationManager.getInstance().getStringForKey("urls.rewards_terms_and_conditions"))
                AnalyticsHelper.getInstance().setPageContext("Onboarding - NTU > MyBrand Rewards Reconsent > Review Privacy Statements", null)
                // Unlike the other notice spans, the action passed here is "Loyalty Onboarding"
                // rather than "External Link Click".
                AnalyticsHelper.getInstance().trackEvent("Rewards Terms & Conditions",
                    "Loyalty Onboarding",
                    "Onboarding",
                    null,
                    "Onboarding - NTU > MyBrand Rewards Reconsent > Review Privacy Statements")
                // With a null listener the event is still tracked but nothing opens.
                fragment.listener?.onOpenRewardsTermsNConditionsLink()
            }
        } else {
            (fragment.requireActivity() as BaseActivity).showErrorNotification(R.string.error_no_network_connectivity,
                false, true, AlertType.WARNING)
        }
    }
}
