/*
 * Turns a JSON object into one of three StageOverlay subtypes, chosen by its "type" string, and
 * parses the subtype with the shared Gson from CampaignParser. Input that is not an object, or
 * that has a missing or unrecognized type, returns null instead of throwing.
 */
package com.ralnotra.app.campaigns.data

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.ralnotra.app.campaigns.repository.parser.CampaignParser
import java.lang.reflect.Type

// Accessors are wrapped by the AspectLogging telemetry aspect at build time.
open class StageOverlayAdapter : JsonDeserializer<StageOverlay> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): StageOverlay? {
        if (json.isJsonObject) {
            val jsonObject = json.asJsonObject
            // A missing "type" field gives a null string, which matches no branch below; for
            // example, {"type":"countdown"} reaches the CampaignCountDown branch.
            val type = gson.fromJson<String>(jsonObject.get("type"), String::class.java)
            if (CampaignPageItemType.shakeSurprise.name == type) {
                return gson.fromJson<ShakeSurprise>(jsonObject, ShakeSurprise::class.java)
            }
            if (CampaignPageItemType.countdown.name == type) {
                return gson.fromJson<CampaignCountDown>(jsonObject, CampaignCountDown::class.java)
            }
            if (CampaignPageItemType.jackpotCountdown.name == type) {
                return gson.fromJson<MonopolyJackpotCountdown>(jsonObject, MonopolyJackpotCountdown::class.java)
            }
        }
        return null
    }

    companion object {

        /**
         * Subtypes are parsed with this shared instance, not with the context passed to
         * deserialize.
         */
        private val gson: Gson = CampaignParser.INSTANCE
    }
}
