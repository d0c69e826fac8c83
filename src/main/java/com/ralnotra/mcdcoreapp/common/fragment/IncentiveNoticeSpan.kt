/*
 * Clickable span in the fragment's interrupter statement that records an analytics event and asks
 * the fragment's listener to open the financial incentive notice link, but only while a network is
 * available. Drawing keeps the ClickableSpan defaults and then lets the fragment restyle the
 * paint. Offline, a click is ignored and no warning is shown.
 */
package com.ralnotra.mcdcoreapp.common.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * Navigate to financial incentive notice from the interrupter statement
 */
internal class IncentiveNoticeSpan(private val fragment: LoyaltySplashInterrupterFragment) : ClickableSpan() {
    
    private fun applyDrawState(tp: TextPaint) {
        // The base defaults are applied first, so makeLinkableString can override them.
        super.updateDrawState(tp)
        fragment.makeLinkableString(tp)
    }

    override fun updateDrawState(tp: TextPaint) {
        applyDrawState(tp)
    }

    override fun onClick(view: View) {
        handleIncentiveNoticeClick()
    }

    private fun handleIncentiveNoticeClick() {
        if (AppCoreUtils.isNetworkAvailable()) {
            AnalyticsHelper.getInstance().setAnalyticsValue("beacon.id",
                "1466")
            AnalyticsHelper.getInstance().setAnalyticsValue("event.label",
                "Global > Navigation")
            // The content name comes from app configuration under the notice URL key, not from a
            // string resource.
            AnalyticsHelper.getInstance().setAnalyticsValue("content.name",
                AppConfigurationManager.getInstance().getStringForKey("urls.notice_of_financial_incentive"))
            AnalyticsHelper.getInstance().setPageContext("Onboarding - NTU > MyBrand Rewards Reconsent > Review Privacy Statements", null)
            AnalyticsHelper.getInstance().trackEvent("Notice of Financial Incentive",
                "External Link Click",
                "Onboarding",
                null,
                "Onboarding - NTU > MyBrand Rewards Reconsent > Review Privacy Statements")
            // With a null listener the event is still tracked but nothing opens.
            fragment.listener?.onNoticeOfFinancialIncentiveLink()
        }
    }
}
