package com.ralnotra.offer.analyticshelper

import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper

/**
 * Analytics of the code recycling sheet (BottomSheetRedemptionConfirmation): the sheet shown, and
 * its close and "Got it" buttons.
 */
object CodeRecyclingAnalytics {

    private const val PAGE_NAME = "QR Code > Code Recycling"
    private const val PAGE_TYPE = "QR Code"

    fun trackScreen() {
        AnalyticsHelper.getInstance().trackPageView(PAGE_NAME, PAGE_TYPE, null)
    }

    fun trackClose() {
        AnalyticsHelper.getInstance().trackPageEventLabel(PAGE_NAME, PAGE_TYPE, "Close", null)
    }

    fun trackGotIt() {
        AnalyticsHelper.getInstance().trackPageEventLabel(PAGE_NAME, PAGE_TYPE, "Got It", null)
    }
}
