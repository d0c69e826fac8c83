package com.ralnotra.multiplatform.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
class RestaurantMenus {
    companion object {
        /**
         * Extra keys are skipped so decoding doesn't fail on added fields, but missing required
         * keys still throw.
         */
        fun fromJsonString(json: String) =
            Json { ignoreUnknownKeys = true }.decodeFromString<RestaurantMenus>(json)
    }

    @Serializable
    class ChannelMenus {
        @Serializable
        class Channel {
            @Serializable
            data class ProductLookup(
                val id: Long,
                val type: OptionType,
                val base: List<Int>,
                val customizationsOrNull: List<Customization>? = null,
                val choicesOrNull: List<ProductChoice>? = null
            ) {

                @Serializable
                data class Customization(
                    @SerialName("ID")
                    val id: Long,
                    val type: Type = Type.Quantity,
                    val default: Int = 0,
                    val options: List<List<Int>?>?,
                    val unitEnergy: Int = 0
                ) {
                    // Copies this customization into a realm object; missing options become an empty list.
                    internal fun toCustomizationRealm() = CustomizationRealm().also {
                        it.id = id
                        // Stored by enum name, so renaming a Type constant changes the stored
                        // value.
                        it.type = type.name
                        it.default = default
                        // Null inner lists stay as null entries, so each holder keeps its source
                        // index.
                        it.optionsHolder = options?.map {
                            if (it != null) CustomizationRealmHolder(it) else null
                        } ?: emptyList()
                        it.unitEnergy = unitEnergy
                    }
                }
            }
        }
    }
}
