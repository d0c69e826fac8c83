/*
 * Jackson model for an order's additional data, read from upper-case JSON keys. Unknown keys are
 * ignored, and each field stays null when its key is absent. FROZEN_BEEF is kept as a raw Gson
 * JsonObject instead of a typed class.
 */
package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.google.gson.Gson
import com.google.gson.JsonObject

@JsonIgnoreProperties(ignoreUnknown = true)
data class AdditionalData(
        @JsonProperty("DEPOSIT") var deposit: Deposit? = null,
        @JsonProperty("FROZEN_BEEF") @JsonDeserialize(using = GsonJsonObjectDeserializer::class) var frozenBeef: JsonObject? = null,
        @JsonProperty("WRAP_OF_THE_DAY") var wrapOfTheDay: Map<String, String>? = null,
        @JsonProperty("SUGAR_LEVY") var sugarLevy: SugarLevy? = null
)

/**
 * Bridges Jackson to Gson by reading the current value as a Jackson tree, writing it back to JSON
 * text, and parsing that text with Gson. A value that is not a JSON object fails this parse.
 */
private class GsonJsonObjectDeserializer : JsonDeserializer<JsonObject>() {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): JsonObject =
            Gson().fromJson(p.readValueAsTree<JsonNode>().toString(), JsonObject::class.java)
}
