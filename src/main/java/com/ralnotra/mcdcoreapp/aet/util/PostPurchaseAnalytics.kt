/*
 * Records analytics for a post-purchase campaign, shown after order confirmation as a half sheet
 * and on the home screen as a banner. Each @JvmStatic entry point can be called from Java without
 * the object reference. Each one sets the campaign name as content data on the shared
 * AnalyticsHelper before it sends its event, so the event always follows the campaign setting. The
 * half-sheet view is sent through trackPageEventLabel, while button presses and banner events end
 * in trackBeacon with a fixed event label and beacon id.
 */
package com.ralnotra.mcdcoreapp.aet.util

import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper

object PostPurchaseAnalytics {
    @JvmStatic
    fun trackHalfModalScreenView(campaignName: String?) {
        // campaignName may be null and is passed on unchanged, while the other arguments are
        // fixed.
        AnalyticsHelper.getExistingInstance().setContentData("", "Post Purchase", "", campaignName)

        AnalyticsHelper.getExistingInstance().trackPageEventLabel("Checkout > Basket View > Review & Pay > Order Confirmation > Post Purchase Half Sheet", "Post Purchase", "US > Campaign View", "1397")
    }

    @JvmStatic
    fun trackHalfModalLeftButton(buttonName: String?, campaignName: String?) {
        // Both button methods first set the half-sheet page context and send a page event named
        // after the button, then a beacon. They differ only in the event label and beacon id.
        AnalyticsHelper.getInstance().setPageContext("Checkout > Basket View > Review & Pay > Order Confirmation > Post Purchase Half Sheet", null)
        AnalyticsHelper.getInstance().trackPageEvent(buttonName, "Content Click", "Post Purchase", "Post Purchase", "Checkout > Basket View > Review & Pay > Order Confirmation > Post Purchase Half Sheet")
        AnalyticsHelper.getExistingInstance().setContentData("", "Post Purchase", "", campaignName)

        AnalyticsHelper.getExistingInstance().trackBeacon(buttonName, "Content Click", "US > Campaign Interaction", "1398")
    }

    @JvmStatic
    fun trackHalfModalRightButton(buttonName: String?, campaignName: String?) {
        AnalyticsHelper.getInstance().setPageContext("Checkout > Basket View > Review & Pay > Order Confirmation > Post Purchase Half Sheet", null)
        AnalyticsHelper.getInstance().trackPageEvent(buttonName, "Content Click", "Post Purchase", "Post Purchase", "Checkout > Basket View > Review & Pay > Order Confirmation > Post Purchase Half Sheet")
        AnalyticsHelper.getExistingInstance().setContentData("", "Post Purchase", "", campaignName)

        AnalyticsHelper.getExistingInstance().trackBeacon(buttonName, "Content Click", "US > Campaign Success", "1399")
    }

    @JvmStatic
    fun trackBannerImpression(campaignName: String?) {
        // Banner impression and tap share the page type and content data, and differ only in the
        // beacon tag, label and id.
        AnalyticsHelper.getExistingInstance().trackPageType("Home > Post Purchase Banner", "Post Purchase")
        AnalyticsHelper.getExistingInstance().setContentData("", "Post Purchase", "", campaignName)
        AnalyticsHelper.getExistingInstance().trackBeacon("Impression", "Banner", "US > Campaign View", "1395")
    }

    @JvmStatic
    fun trackBannerTap(campaignName: String?) {
        AnalyticsHelper.getExistingInstance().trackPageType("Home > Post Purchase Banner", "Post Purchase")
        AnalyticsHelper.getExistingInstance().setContentData("", "Post Purchase", "", campaignName)
        AnalyticsHelper.getExistingInstance().trackBeacon("Tap", "Banner", "US > Campaign Interaction", "1396")
    }
}
