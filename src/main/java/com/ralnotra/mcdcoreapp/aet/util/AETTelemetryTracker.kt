package com.ralnotra.mcdcoreapp.aet.util

import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

/**
 * Reports what went wrong with an AET campaign's content to the app's telemetry.
 */
object AETTelemetryTracker {

    @JvmStatic
    fun trackAETCampaigns(message: String?, playlist: String?, campaign: String?, item: String?, file: String?, version: String?, detail: String?) {
        PerfAnalyticsInteractor.getInstance().logBreadcrumb(
            "AETCampaigns",
            mapOf("message" to message, "playlist" to playlist, "campaign" to campaign, "item" to item, "file" to file, "version" to version, "detail" to detail)
        )
    }
}
