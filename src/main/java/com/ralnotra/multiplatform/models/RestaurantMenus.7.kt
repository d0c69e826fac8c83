package com.ralnotra.multiplatform.models

import com.ralnotra.multiplatform.data.JsonUtils
import com.ralnotra.multiplatform.util.TimeSerializer
import io.islandtime.Time
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

// Restaurant menus by channel, with the conversion of menu groups and items to Realm objects
// and the parsing of menus from JSON.
@Serializable
class RestaurantMenus {

    companion object {
        fun fromJsonString(json: String): RestaurantMenus {
            // ignoreUnknownKeys lets the input carry fields these classes don't declare without
            // failing the decode. allowStructuredMapKeys accepts non-primitive map keys written as
            // flat key-value arrays.
            val parser = Json {
                allowStructuredMapKeys = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            return parser.decodeFromString(serializer(), json)
        }
    }

    @Serializable
    class ChannelMenus {
        @Serializable
        class Channel {
            @Serializable
            data class Menu(
                val schedule: Map<String, List<WeekDayHours>>,
                val id: Long,
                val groups: List<MenuGroup>?,
                val items: List<Item>?
            ) {
                @Serializable
                data class WeekDayHours constructor(
                    @Serializable(with = TimeSerializer::class)
                    val from: Time,
                    @Serializable(with = TimeSerializer::class)
                    val to: Time
                )

                /**
                 * If "id" or "type" is missing, they default to null and OptionType.Item.
                 */
                @Serializable
                data class Item constructor(
                    val id: Long? = null,
                    val type: OptionType = OptionType.Item,
                    val options: List<Options>?,
                ) {
                    // The options are stored in the Realm object as a JSON string.
                    internal fun toItemRealm() =
                        ItemRealm()
                            .also {
                                it.id = id
                                // The constant's name is stored, so renaming an OptionType
                                // constant changes what gets written.
                                it.type = type.name
                                // A null option list is written as an empty JSON array, never as
                                // null.
                                it.options = JsonUtils.getJson().encodeToString<List<ItemOptionSerializable>>(
                                    options?.map { options -> options.toItemOptionRealm() }.orEmpty()
                                )
                        }
                }

                @Serializable
                data class MenuGroup(
                    @SerialName("ID")
                    val id: Long,
                    val groups: List<MenuGroup>?,
                    val items: List<Item>?
                ) {
                    internal fun toMenuGroupRealm(): MenuGroupRealm {
                        return MenuGroupRealm().also {
                            it.id = id
                            // Nested groups convert recursively. A null list from JSON becomes an
                            // empty Realm list, so these Realm fields are never set to null.
                            it.groups = groups?.map { group ->
                                group.toMenuGroupRealm()
                            }?.toRealmList() ?: realmListOf()
                            it.items = items?.map { item ->
                                item.toItemRealm()
                            }?.toRealmList() ?: realmListOf()
                        }
                    }
                }
            }
        }
    }
}
