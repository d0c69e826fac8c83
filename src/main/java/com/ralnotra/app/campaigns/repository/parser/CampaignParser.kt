package com.ralnotra.app.campaigns.repository.parser

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.ralnotra.app.campaigns.data.CampaignLinkText
import com.ralnotra.app.campaigns.data.CampaignLinkTextAdapter
import com.ralnotra.app.campaigns.data.CampaignDateDeserializer
import com.ralnotra.app.campaigns.data.CampaignMedia
import com.ralnotra.app.campaigns.data.CampaignMediaDeserializer
import com.ralnotra.app.campaigns.data.CampaignPage
import com.ralnotra.app.campaigns.data.CampaignPageItem
import com.ralnotra.app.campaigns.data.CampaignPageItemDeserializer
import com.ralnotra.app.campaigns.data.DefaultValueEnumTypeAdapterFactory
import com.ralnotra.app.campaigns.data.ResolveReferencesTypeAdapterFactory
import com.ralnotra.app.campaigns.data.StageOverlay
import com.ralnotra.app.campaigns.data.StageOverlayAdapter
import com.ralnotra.mcdcoreapp.performanalytics.PerformanceAnalyticsHelper
import java.util.Date

class CampaignParser {
    companion object {
        private const val DATE_FORMAT = "dd.MM.yyyy HH:mm"

        @JvmField
        val INSTANCE: Gson = getParser()

        private fun getParser(): Gson {
            return GsonBuilder().registerTypeAdapter(Date::class.java, CampaignDateDeserializer())
                .registerTypeAdapterFactory(DefaultValueEnumTypeAdapterFactory())
                .registerTypeAdapterFactory(ResolveReferencesTypeAdapterFactory())
                .registerTypeAdapter(CampaignPageItem::class.java, CampaignPageItemDeserializer())
                .registerTypeAdapter(CampaignMedia::class.java, CampaignMediaDeserializer())
                // Link texts (terms lines, FAQ entries) come as a string or an object. The adapter
                // reads their parts with INSTANCE, so it is made on first use, once INSTANCE is set.
                .registerTypeAdapter(CampaignLinkText::class.java, JsonDeserializer { json, type, context ->
                    CampaignLinkTextAdapter().deserialize(json, type, context)
                })
                // A page's stage overlay (countdown, jackpot count-down, shake surprise) by its type;
                // StageOverlayAdapter was registered nowhere, so every overlay was read as a bare one.
                .registerTypeAdapter(StageOverlay::class.java, JsonDeserializer { json, type, context ->
                    StageOverlayAdapter().deserialize(json, type, context)
                })
                .setDateFormat(DATE_FORMAT).create()
        }

        /**
         * Replaces every "[key]" placeholder in the serialized page with the trimmed value from [map].
         * Returns the original page when there is nothing to replace or the round trip fails.
         */
        @JvmStatic
        fun updatePageWithVariableField(page: CampaignPage?, map: Map<String, String?>?): CampaignPage? {
            // A null or empty map returns the same page instance.
            val variableMap = map ?: return page
            if (variableMap.isEmpty()) {
                return page
            }
            return try {
                // Substitution works on this Gson's JSON text, then parses it back into a new
                // page.
                var pageString = INSTANCE.toJson(page).toString()
                // Entries apply in map order, so a value containing "[key]" can be replaced by a
                // later entry.
                for ((key, value1) in variableMap) {
                    // A null value erases the placeholder.
                    val value = value1?.trim() ?: ""
                    // The key is matched and the value inserted as plain text.
                    pageString = pageString.replace("[$key]", value)
                }
                INSTANCE.fromJson(pageString, CampaignPage::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                PerformanceAnalyticsHelper.getInstance().logException(e, null)
                page
            }
        }
    }
}
