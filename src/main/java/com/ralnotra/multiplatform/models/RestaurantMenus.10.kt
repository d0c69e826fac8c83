package com.ralnotra.multiplatform.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
class RestaurantMenus {

    companion object {
        fun fromJsonString(json: String): RestaurantMenus {
            // Keys the models don't declare are skipped instead of failing the decode; a malformed
            // string or a missing required field such as "ID" still throws.
            return Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), json)
        }
    }

    @Serializable
    class ChannelMenus {
        @Serializable
        class Channel {

            @Serializable
            data class ProductLookup(
                @SerialName("ID")
                private val id: Long,
                val type: OptionType,
                val base: List<Int>,
                @SerialName("customizations")
                val customizationsOrNull: List<Customization>? = null,
                @SerialName("choices")
                val choicesOrNull: List<ProductChoice>? = null,
            ) {

                @Serializable
                data class ProductChoice(
                    @SerialName("ID")
                    val id: Long? = null,
                    val adjust: List<String>? = listOf(),
                    val defaults: List<Long?>? = listOf(),
                ){
                    internal fun toChoiceRealm(): ProductChoiceRealm {
                        // Both lists are nullable, so an explicit JSON null can arrive here; it
                        // becomes an empty list, while a null id passes through.
                        return ProductChoiceRealm(id, adjust ?: listOf(), defaults ?: listOf())
                    }

                    /**
                     * Only the uppercase names "ANY", "SAME" and "UNIQUE" decode; any other string
                     * fails.
                     */
                    @Serializable
                    enum class ProductChoiceEnum {
                        @SerialName("ANY")
                        Any,
                        @SerialName("SAME")
                        Same,
                        @SerialName("UNIQUE")
                        Unique,
                    }
                }
            }
        }
    }
}
