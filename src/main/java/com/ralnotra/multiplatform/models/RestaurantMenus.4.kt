package com.ralnotra.multiplatform.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
class RestaurantMenus(
        private val restaurantId: Int
) {

    companion object {
        /**
         * Extra JSON keys are skipped, so only restaurantId is read; a missing or non-integer
         * restaurantId makes decoding throw.
         */
        fun fromJsonString(json: String): RestaurantMenus = Json {
            ignoreUnknownKeys = true
            classDiscriminator = ""
        }.decodeFromString(serializer(), json)
    }

    @Serializable
    data class ChannelMenus(
            val restaurantId: Int,
            val pricing: PricingType,
            val currency: Currency,
            val localizations: Map<String, Localization>,
            val channels: Map<String, Channel>
    ) {

        @Serializable
        enum class PricingType {
            /**
             * Only the upper-case strings NET and GROSS decode; any other pricing value fails.
             */
            @SerialName("NET")
            Net,

            @SerialName("GROSS")
            Gross
        }

        @Serializable
        data class Currency(
                val symbol: String?,
                val decimalDigits: Int,
                val decimalSeparator: String = ".",
        ) {
            internal fun toCurrencyRealm(): CurrencyRealm {
                val realm = CurrencyRealm()
                realm.symbol = symbol
                realm.decimalDigits = decimalDigits
                realm.decimalSeparator = decimalSeparator
                return realm
            }
        }
    }
}
