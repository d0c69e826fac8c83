package com.ralnotra.multiplatform.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmList
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Root RestaurantMenus model.
 * Sample JSON:
 *
 * {
 * 	"APP": {
 * 		"menus": [
 *   {
 * 				"schedule": [],
 * 				"id": 48,
 * 				"items": [
 *     {
 * 						"id": 2206,
 * 						"name": "Regular Initial Grind Flat OR Patty",
 * 						"active": true,
 * 						"price": 0.00,
 * 						"bindingFlags": 0,
 * 						"printPluNo": 0,
 * 						"printName": "Handmade Patties",
 * 						"type": "PRODUCT"
 *      }
 *    ],
 * 				"pos": 4
 *   }
 *  ]
 * }
 * }
 *
 */
@Serializable
class RestaurantMenus {

    // App Channel only
    var APP: ChannelMenus? = null

    // Samsung Channel only
    var SAMSUNG2: ChannelMenus? = null

    // Service Channel only
    var SERVICE_DRIVETHRU: ChannelMenus? = null

    companion object {

        /**
         * A fresh Json instance is built on every call. Unknown keys are ignored, so keys not
         * declared on these classes are skipped instead of failing the decode.
         */
        fun fromJsonString(json: String) = Json {
            ignoreUnknownKeys = true
            serializersModule = module
        }.decodeFromString<RestaurantMenus>(json)

    }

    @Serializable
    class ChannelMenus {


        @Serializable
        data class Channel(
            val menus: List<Menu>? = listOf(),
            val conditionalMenuModificationsLookup: Map<Long, List<ConditionalMenuModification>>,
            val productLookup: Map<Long, ProductLookup>,
            val choiceMenuLookup: Map<Long, ChoiceMenu>,
            val fees: List<Fees>? = null,
            val deposits: List<Deposits>? = null,
            val donations : List<Deposits>? = null

        ) {

            /**
             * A menu of a channel with its opening schedule, groups and items.
             */
            @Serializable
            data class Menu(
                val schedule: Map<String, List<WeekDayHours>?>,
                val id: Long,
                val groups: List<MenuGroup>?,
                val items: List<Item>?
            ) {

                /**
                 * Each schedule entry becomes one ScheduleRealm keyed by its day string. An empty
                 * map gives an empty list.
                 */
                private fun Map<String, List<WeekDayHours>?>.toScheduleRealm(): RealmList<ScheduleRealm> =
                    this.map { schedule ->
                        ScheduleRealm().apply {
                            day = schedule.key
                            // A day whose hours are null gets an empty hours list, never null.
                            hours = schedule.value?.map {
                                WeekDayHoursRealm().apply {

                                    // The bounds of each range are stored in their toString()
                                    // form.
                                    from = it.from.toString()
                                    to = it.to.toString()
                                }
                            }?.toRealmList() ?: realmListOf()
                        }
                    }.toRealmList()

                internal fun toMenuRealm(): MenuRealm {
                    return MenuRealm().apply {
                        id = this@Menu.id
                        schedule = this@Menu.schedule.toScheduleRealm() ?: realmListOf()
                        // Missing groups or items become empty Realm lists, so this conversion
                        // never leaves them null.
                        groups = this@Menu.groups?.map { menuGroup ->
                            menuGroup.toMenuGroupRealm()
                        }?.toRealmList() ?: realmListOf()
                        items = this@Menu.items?.map {
                            it.toItemRealm()
                        }?.toRealmList() ?: realmListOf()
                    }
                }
            }
        }
    }
}
