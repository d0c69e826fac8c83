package com.ralnotra.app.aet.util

import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import org.json.JSONArray
import org.json.JSONException

/**
 * Reports what went wrong with a campaign's downloaded content, and reads a campaign's entry of
 * the downloaded campaign list (AET_DLC_JSON_RESPONSE).
 */
object AETEngagementTracker {

    @JvmStatic
    fun trackCampaignData(campaign: String?, message: String) {
        PerfAnalyticsInteractor.getInstance().logBreadcrumb("AETCampaignData", mapOf("campaign" to campaign, "message" to message))
    }

    /**
     * The min_version of the campaign's entry; null without a list, an entry or a version.
     */
    @JvmStatic
    fun getMinVersion(campaign: String?): String? {
        val response = DataSourceHelper.getLocalCacheManagerDataSource().getString("AET_DLC_JSON_RESPONSE", null) ?: return null
        try {
            val campaigns = JSONArray(response)
            for (index in 0 until campaigns.length()) {
                val entry = campaigns.getJSONObject(index)
                if (entry.optString("campaign") == campaign) {
                    return if (entry.has("min_version")) entry.getString("min_version") else null
                }
            }
        } catch (e: JSONException) {
            e.message
        }
        return null
    }
}
