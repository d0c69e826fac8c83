package com.ralnotra.app.aet.util

import android.app.Activity
import android.content.Context
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import org.json.JSONObject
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

    private const val PLAYED_PREFS = "AET_PLAYED"
    private const val PLAYED_KEY = "AET_PLAYED_CAMPAIGNS"

    /** A campaign played on a day (yyyy-MM-dd). */
    class PlayedCampaign(var date: String?, var campaignName: String?)

    /** Whether the downloaded campaign list (AET_DLC_JSON_RESPONSE) has an entry for the campaign. */
    @JvmStatic
    fun isCampaignInCache(campaign: String?): Boolean = campaignEntries().any { it.optString("campaign") == campaign }

    /** The campaign being played: the first of the downloaded campaign list; null without one. */
    @JvmStatic
    fun getCurrentlyPlayingCampaign(): String? = campaignEntries().firstOrNull()?.optString("campaign")?.takeIf { it.isNotEmpty() }

    /** Records that the campaign was played today (one record per campaign, the last day kept). */
    @JvmStatic
    fun setPlayedToday(context: Context, campaign: String, detail: String?) {
        val played = getPlayedCampaignsAET(context).filter { it.campaignName != campaign } +
            PlayedCampaign(com.ralnotra.mcdcoreapp.aet.util.CoreDateUtil.getCurrentDate(), campaign)
        val array = JSONArray()
        played.forEach { array.put(JSONObject().put("date", it.date).put("campaign", it.campaignName)) }
        context.getSharedPreferences(PLAYED_PREFS, Context.MODE_PRIVATE).edit().putString(PLAYED_KEY, array.toString()).apply()
    }

    /** The campaigns played, each with the last day it was played. */
    @JvmStatic
    fun getPlayedCampaignsAET(context: Context): List<PlayedCampaign> {
        val stored = context.getSharedPreferences(PLAYED_PREFS, Context.MODE_PRIVATE).getString(PLAYED_KEY, null) ?: return emptyList()
        return try {
            val array = JSONArray(stored)
            (0 until array.length()).map { array.getJSONObject(it) }.map { PlayedCampaign(it.optString("date"), it.optString("campaign")) }
        } catch (e: JSONException) {
            emptyList()
        }
    }

    /** The campaign asks for a newer app: the user is offered the store. */
    @JvmStatic
    fun promptAETUpdate(activity: Activity) {
        AppDialogUtils.showDialog(activity, activity.getString(R.string.app_upgrade_title), activity.getString(R.string.app_upgrade_message),
            activity.getString(R.string.app_upgrade_update), { dialog, _ ->
                dialog.dismiss()
                AppCoreUtilsExtended.navigateToAppStore(activity)
            }, activity.getString(R.string.app_upgrade_later), { dialog, _ -> dialog.dismiss() })
    }

    private fun campaignEntries(): List<JSONObject> {
        val response = DataSourceHelper.getLocalCacheManagerDataSource().getString("AET_DLC_JSON_RESPONSE", null) ?: return emptyList()
        return try {
            val campaigns = JSONArray(response)
            (0 until campaigns.length()).map { campaigns.getJSONObject(it) }
        } catch (e: JSONException) {
            emptyList()
        }
    }
}
