/*
 * Turns campaign text JSON into a CampaignText. An object is read field by field with the shared
 * parser's Gson, and its text may be either a nested object or a plain string with sibling links
 * and textColor. Any other element is read as a string and passed to the constructor.
 */
package com.ralnotra.app.campaigns.data

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.ralnotra.app.campaigns.repository.parser.CampaignParser
import java.lang.reflect.Type

class CampaignTextAdapter: JsonDeserializer<CampaignText> {
    companion object {
        private var gson: Gson = CampaignParser.INSTANCE
        /**
         * Captured once so that the generic element type List<LinkInText> survives erasure when
         * Gson reads the links array.
         */
        private val listType: Type = object : TypeToken<List<LinkInText>>() {}.type
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CampaignText {
        if (json.isJsonObject) {
            val text = CampaignText()
            val jsonObject = json as JsonObject
            text.criteria = gson.fromJson(jsonObject.get("criteria"), CampaignCriteria::class.java)
            text.identifier = gson.fromJson(jsonObject.get("identifier"), String::class.java)
            val asJsonObject = json.asJsonObject
            // A nested object replaces the whole Text at once; otherwise the existing Text on the
            // new CampaignText is filled in place from top-level fields.
            if (asJsonObject.get("text").isJsonObject) {
                text.text = gson.fromJson(asJsonObject.get("text"), CampaignText.Text::class.java)
            } else {
                // Plain text form: text, links and color are given at the top level
                text.text.text = gson.fromJson(asJsonObject.get("text"), String::class.java)
                text.text.links = gson.fromJson<List<LinkInText>>(asJsonObject.get("links"), listType)
                text.text.textColor = gson.fromJson(asJsonObject.get("textColor"), String::class.java)
            }
            val style = gson.fromJson(asJsonObject.get("style"), CampaignText.Style::class.java)
            // Gson returns null for a missing style, so in that case the style the constructor set
            // is kept.
            if (style != null) {
                text.style = style
            }
            return text
        }

        // Any non-object element, such as a bare string, is deserialized through the context and
        // becomes the text of a new CampaignText.
        return CampaignText(context.deserialize<String>(json, String::class.java))
    }
}
