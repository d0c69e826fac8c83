/*
 * Deserializes campaign link text from JSON that is either a plain string or an object. For an
 * object, it builds a CampaignLinkText field by field with the shared CampaignParser Gson. The
 * text is read either as a nested object or from flat alignment, text and links keys, followed by
 * an optional title, style and child items.
 */
package com.ralnotra.app.campaigns.data

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.ralnotra.app.campaigns.repository.parser.CampaignParser
import java.lang.reflect.Type

class CampaignLinkTextAdapter : JsonDeserializer<CampaignLinkText> {

    companion object {
        private var gson: Gson = CampaignParser.INSTANCE
        private val linkInTextListType = object : TypeToken<List<LinkInText>>() {
        }.type
        private val campaignListType = object : TypeToken<List<CampaignPageItem>>() {
        }.type
    }

    @Throws(JsonParseException::class)
    override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): CampaignLinkText {
        if (element.isJsonObject) {
            val linkText = CampaignLinkText()
            val jsonObject = element.asJsonObject

            // The text key is required here; when it holds a string, the sibling alignment and
            // links keys are read into the default Text.
            if (jsonObject["text"].isJsonObject) {
                linkText.text = gson.fromJson(jsonObject["text"], CampaignLinkText.Text::class.java)
            } else {
                linkText.text.alignment = gson.fromJson(jsonObject["alignment"], String::class.java)
                linkText.text.text = gson.fromJson(jsonObject["text"], String::class.java)
                linkText.text.links = gson.fromJson(jsonObject["links"], linkInTextListType)
            }

            if (jsonObject.has("title")) {
                linkText.text.title = gson.fromJson(jsonObject["title"], String::class.java)
            }

            // A missing or null style leaves the default style in place.
            val style = gson.fromJson(jsonObject["style"], CampaignLinkText.Style::class.java)
            if (style != null) {
                linkText.style = style
            }

            linkText.setItems(gson.fromJson(jsonObject["items"], campaignListType))

            return linkText
        } else {
            // Any non-object input, such as a plain string, is read as a String and passed to the
            // constructor that takes text.
            return CampaignLinkText(context.deserialize(element, String::class.java))
        }
    }
}
