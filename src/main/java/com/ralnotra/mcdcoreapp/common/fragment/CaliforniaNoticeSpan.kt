/*
 * Clickable span in the fragment's interrupter statement that records an analytics event and asks
 * the fragment's listener to open the California notice link, but only while a network is
 * available. Drawing keeps the ClickableSpan defaults and then lets the fragment restyle the
 * paint. Offline, a click is ignored and no warning is shown.
 */
package com.ralnotra.mcdcoreapp.common.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper

/**
 * Navigate to the California privacy notice from the interrupter statement
 */
internal class CaliforniaNoticeSpan(private val fragment: LoyaltySplashInterrupterFragment) : ClickableSpan() {
    
    private fun applyDrawState(tp: TextPaint) {
        // Runs before makeLinkableString so that the fragment's styling overrides the default link
        // colour and underline.
        super.updateDrawState(tp)
        fragment.makeLinkableString(tp)
    }

    override fun updateDrawState(tp: TextPaint) {
        applyDrawState(tp)
    }

    override fun onClick(view: View) {
        handleCaliforniaNoticeClick()
    }

    private fun handleCaliforniaNoticeClick() {
        if (AppCoreUtils.isNetworkAvailable()) {
            AnalyticsHelper.getInstance().setAnalyticsValue("beacon.id",
                "1464")
            AnalyticsHelper.getInstance().setAnalyticsValue("event.label",
                "Global > Navigation")
            AnalyticsHelper.getInstance().setAnalyticsValue("content.name",
                fragment.getString(R.string.california_notice_loyalty_url))
            AnalyticsHelper.getInstance().setPageContext("Onboarding - NTU > MyBrand Rewards Reconsent > Review Privacy Statements", null)
            AnalyticsHelper.getInstance().trackEvent("California Privacy Notice",
                "External Link Click",
                "Onboarding",
                null,
                "Onboarding - NTU > MyBrand Rewards Reconsent > Review Privacy Statements")
            // Called after the analytics values and event are recorded; with a null listener the
            // event is still tracked but nothing opens.
            fragment.listener?.onOpenCaliforniaNoticeLink()
        }
    }
}
