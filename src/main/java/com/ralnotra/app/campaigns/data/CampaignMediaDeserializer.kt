package com.ralnotra.app.campaigns.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CampaignMediaDeserializer : JsonDeserializer<CampaignMedia> {
    companion object {
        @JvmField
        val TAG = CampaignMediaDeserializer::class.java.simpleName
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): CampaignMedia {
        val typeString = json.asJsonObject["type"].asString
        return try {
            when (CampaignPageItemType.valueOf(typeString)) {
                // Deserializing as the concrete class rather than CampaignMedia keeps the context
                // from routing back into this deserializer. The type arguments are named: inside this
                // try, Kotlin otherwise inferred Nothing, and every image or video failed its cast to Void.
                CampaignPageItemType.image -> context.deserialize<CampaignImage>(json, CampaignImage::class.java)
                CampaignPageItemType.video -> context.deserialize<CampaignVideo>(json, CampaignVideo::class.java)
                else -> throw IllegalStateException("Unexpected value: ${CampaignPageItemType.valueOf(typeString)}")
            }
        } catch (e: IllegalArgumentException) {
            // A type string that names no CampaignPageItemType constant yields Unknown instead of
            // failing the whole parse.
            CampaignMedia.Unknown
        } catch (e: NullPointerException) {
            CampaignMedia.Unknown
        } catch (e: IllegalStateException) {
            // Known types other than image and video also end up as Unknown.
            CampaignMedia.Unknown
        }
    }
}
