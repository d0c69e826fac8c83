package com.ralnotra.multiplatform.models

import io.realm.kotlin.ext.toRealmList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

// RestaurantMenus is parsed from JSON by its companion; the nested ChoiceMenu models a menu choice
// and converts it to its Realm form.
@Serializable
class RestaurantMenus {

    @Serializable
    class ChannelMenus {

        @Serializable
        class Channel {

            @Serializable
            data class ChoiceMenu(
                @SerialName("ID")
                val id: Long,
                @SerialName("items")
                val itemsOrNull: List<Long>? = null,
                @SerialName("groups")
                val groupsOrNull: List<ChoiceMenu>? = null
            ) {
                /**
                 * Declared outside the constructor, so data-class equals, hashCode and copy ignore
                 * these; decoding fills them when present, else 0.
                 */
                var minQuantity: Int = 0
                var maxQuantity: Int = 0
                var defaultQuantity: Int = 0

                /**
                 * A missing or null key reads as an empty list, so the Realm conversion never sees
                 * null.
                 */
                val groups: List<ChoiceMenu> get() = groupsOrNull ?: emptyList()
                val items: List<Long> get() = itemsOrNull ?: emptyList()

                internal fun toChoiceMenuRealm() = ChoiceMenuRealm().apply {
                    this.id = this@ChoiceMenu.id
                    this.items = this@ChoiceMenu.items.toRealmList()
                    // Nested groups convert recursively, as deep as the JSON nests them.
                    this.groups = this@ChoiceMenu.groups.map { it.toChoiceMenuRealm() }.toRealmList()
                    this.minQuantity = this@ChoiceMenu.minQuantity
                    this.maxQuantity = this@ChoiceMenu.maxQuantity
                    this.defaultQuantity = this@ChoiceMenu.defaultQuantity
                }
            }
        }
    }

    companion object {
        fun fromJsonString(json: String): RestaurantMenus {
            // Unknown JSON keys are skipped instead of failing the decode.
            return Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), json)
        }
    }
}
