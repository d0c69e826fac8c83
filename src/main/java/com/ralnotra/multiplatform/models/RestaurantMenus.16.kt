package com.ralnotra.multiplatform.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

@Serializable
data class RestaurantMenus(
    @SerialName("restaurantID")
    val restaurantId: Int,
    val configuration: Configuration,
    val settings: Settings,
    val channelMenus: ChannelMenus
) {

    @Serializable
    data class ChannelMenus(
        @SerialName("restaurantID")
        val restaurantId: Int,
        val pricing: PricingType,
        val currency: Currency,
        val localizations: Map<String, Localization>,
        val channels: Map<String, Channel>
    )

    companion object {
        fun fromJsonString(json: String): RestaurantMenus {
            // Malformed JSON or a missing required field throws a SerializationException.
            return Json { configureJson() }.decodeFromString(serializer(), json)
        }

        private fun JsonBuilder.configureJson() {
            // Extra keys in the payload are skipped rather than rejected.
            ignoreUnknownKeys = true
            // Absent keys for nullable properties decode as null instead of failing.
            explicitNulls = false
        }
    }
}
