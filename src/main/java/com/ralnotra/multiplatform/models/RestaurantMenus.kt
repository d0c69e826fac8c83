/*
 * Decodes a restaurant's menu document from JSON into nested serializable data classes, then turns
 * that tree into unmanaged Realm objects. fromJsonString builds a lenient Json instance and
 * decodes the root. toRealm then walks configuration, settings and channel menus, and each nested
 * class converts itself and hands its children to their own converters. ChannelMenus does most of
 * the work: it flattens JSON maps keyed by language, channel or lookup id into RealmLists whose
 * entries keep the map key in a field. Some nested lists (item options, product customizations and
 * choices, replacement options) are stored as JSON strings through JsonUtils.json rather than as
 * Realm objects.
 */
package com.ralnotra.multiplatform.models

import com.ralnotra.multiplatform.data.JsonUtils
import com.ralnotra.multiplatform.data.LocalizationLookupSerializer
import com.ralnotra.multiplatform.util.TimeSerializer
import io.islandtime.Time
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmList
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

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
// Restaurant menus by channel, with the conversion of menu groups and items to Realm objects
// and the parsing of menus from JSON.
@Serializable
data class RestaurantMenus(
    @SerialName("restaurantID")
    val restaurantId: Int,
    val configuration: Configuration,
    val settings: Settings,
    val channelMenus: ChannelMenus,
    val merchantID: Long = 0,
    @SerialName("menu") val menus : Map<String, ChannelMenus> = emptyMap()
) {

    // App Channel only
    var APP: ChannelMenus? = null

    // Samsung Channel only
    var SAMSUNG2: ChannelMenus? = null

    // Service Channel only
    var SERVICE_DRIVETHRU: ChannelMenus? = null

    companion object {
        /**
         * Builds a new Json instance on every call. A malformed document, a missing required key
         * or an enum value outside the declared constants makes decodeFromString throw; no partial
         * result is returned.
         */
        fun fromJsonString(json: String): RestaurantMenus {
            return Json { configureJson() }.decodeFromString(serializer(), json)
        }

        private fun JsonBuilder.configureJson() {
            // Keys that the classes don't declare are skipped instead of failing, so the document
            // can carry more fields than are modelled here.
            ignoreUnknownKeys = true
            // With explicitNulls off, a nullable property that has no default and is absent from
            // the JSON decodes as null instead of failing. For example, a TimeZone without
            // daylightSavingTimeBegins still decodes.
            explicitNulls = false
        }
    }

    /**
     * Builds the unmanaged Realm graph of the whole menu: configuration, settings and channel
     * menus. Nothing is persisted until a caller copies it into a realm.
     */
    internal fun toRealm(): RestaurantMenuRealm {
        // Only configuration, settings and channelMenus are copied. restaurantId, merchantID,
        // menus and the three channel properties declared in the class body are not carried into
        // the Realm object.
        return RestaurantMenuRealm().apply {
            this.configuration = this@RestaurantMenus.configuration.toConfigurationRealm()
            this.settings = this@RestaurantMenus.settings.toSettingsRealm()
            this.channelMenus = this@RestaurantMenus.channelMenus.toChannelMenusRealm()
        }
    }

    /**
     * Holds the restaurant id and its time zone; the converter builds a ConfigurationRealm with a
     * nested TimeZoneRealm.
     */
    @Serializable
    data class Configuration(
        @SerialName("restaurantID")
        val restaurantId: Int,
        val timeZone: TimeZone
    ) {
        internal fun toConfigurationRealm(): ConfigurationRealm {
            return ConfigurationRealm().apply {
                this.restaurantId = this@Configuration.restaurantId
                this.timeZone = this@Configuration.timeZone.toTimeZoneRealm()
            }
        }

        /**
         * Offsets are counted in minutes from UTC. The daylight saving bounds stay as the raw
         * strings from JSON, or null, and are copied without parsing.
         */
        @Serializable
        data class TimeZone(
            val standardTimeOffsetInMinutesFromUTC: Int,
            val daylightSavingTimeOffsetInMinutesFromUTC: Int,
            val daylightSavingTimeBegins: String?,
            val daylightSavingTimeEnds: String?
        ) {
            internal fun toTimeZoneRealm(): TimeZoneRealm {
                return TimeZoneRealm().apply {
                    this.standardTimeOffsetInMinutesFromUTC = this@TimeZone.standardTimeOffsetInMinutesFromUTC
                    this.daylightSavingTimeOffsetInMinutesFromUTC = this@TimeZone.daylightSavingTimeOffsetInMinutesFromUTC
                    this.daylightSavingTimeBegins = this@TimeZone.daylightSavingTimeBegins
                    this.daylightSavingTimeEnds = this@TimeZone.daylightSavingTimeEnds
                }
            }
        }
    }

    /**
     * readyOnArrival defaults to false when the key is absent. An explicit null in the JSON still
     * decodes as null, and that null is copied as is.
     */
    @Serializable
    data class Settings(
        val restaurantId: Int,
        val tableService: TableService,
        val defaultEnergyDisplayUnit: String? = null,
        val readyOnArrival: Boolean? = false
    ) {
        internal fun toSettingsRealm(): SettingsRealm {
            return SettingsRealm().apply {
                this.restaurantId = this@Settings.restaurantId
                this.tableService = this@Settings.tableService.toTableServiceRealm()
                this.defaultEnergyDisplayUnit = this@Settings.defaultEnergyDisplayUnit
                this.readyOnArrival = this@Settings.readyOnArrival
            }
        }

        /**
         * tableNumber is optional. When it is absent, the realm object gets a null tableNumber
         * rather than an empty one.
         */
        @Serializable
        data class TableService(
            val operatingMode: String,
            val minimumPurchaseAmount: Double,
            val tableNumber: TableNumber? = null
        ) {
        internal fun toTableServiceRealm(): TableServiceRealm {
            val tableServiceRealm = TableServiceRealm()
            tableServiceRealm.operatingMode = operatingMode
            tableServiceRealm.minimumPurchaseAmount = minimumPurchaseAmount
            tableServiceRealm.tableNumber = tableNumber?.toTableNumberRealm()
            return tableServiceRealm
        }

            /**
             * Bounds of the table numbers, copied unchanged; nothing here checks that the minimum
             * is at most the maximum.
             */
            @Serializable
            data class TableNumber(
                val minimumNumberValue: Int,
                val maximumNumberValue: Int
            ) {
        internal fun toTableNumberRealm(): TableNumberRealm {
            val tableNumberRealm = TableNumberRealm()
            tableNumberRealm.minimumNumberValue = minimumNumberValue
            tableNumberRealm.maximumNumberValue = maximumNumberValue
            return tableNumberRealm
        }
    }
        }
    }

    /**
     * Holds JSON maps keyed by language and by channel name. The private helpers below each turn
     * one map into a RealmList whose entries keep the map key as a field, because the Realm
     * objects store lists rather than maps.
     */
    @Serializable
    data class ChannelMenus(
        @SerialName("restaurantID")
        val restaurantId: Int,
        val pricing: PricingType,
        val currency: Currency,
        val localizations: Map<String, Localization>,
        val channels: Map<String, Channel>
    ) {

        private fun toLocalizationRealm(
            localizations: Map<String, Localization>
        ): RealmList<LocalizationRealm> {
            // The resulting list follows the decoded map's entry order, with one LocalizationRealm
            // per language key.
            return localizations.entries.map {
                LocalizationRealm().apply {
                    //Language Name
                    this.language = it.key
                    // A null strings list becomes an empty RealmList, so readers of the realm
                    // object never see a null list.
                    this.strings = it.value.strings?.toRealmList() ?: realmListOf()
                    // The lookup map was already parsed by LocalizationLookupSerializer when
                    // decoding; here each of its entries becomes one LookupItemRealm.
                    this.lookup = toLookupRealm(it.value.lookup)
                }

            }.toRealmList()

        }
        private fun toLookupRealm(
            lookup: Map<Long, Localization.LookupItem>
        ): RealmList<LookupItemRealm> {
            return lookup.entries.map {
                LookupItemRealm().apply {
                    // The Long map key is kept as idLookup because the list loses keyed access.
                    // Finding an entry later means scanning for this field.
                    this.idLookup = it.key
                    this.genericName = it.value.genericName
                    this.sizeName = it.value.sizeName
                    this.name = it.value.name
                    this.imageName = it.value.imageName
                    this.sizeSymbol = it.value.sizeSymbol
                }
            }.toRealmList()
        }

        /**
         * Product entries keyed by lookup id. base is copied as a plain list, while customizations
         * and choices are serialized to JSON text.
         */
        private fun toProductLookupRealm(productLookup: Map<Long, Channel.ProductLookup>): RealmList<ProductLookupRealm> {
            return productLookup.entries.map {
                ProductLookupRealm().apply {
                    this.lookupId = it.key
                    this.id = it.value.id
                    this.type = it.value.type.name
                    this.base = it.value.base.toRealmList()
                    // Customizations are first converted to CustomizationRealm and then encoded
                    // into a single JSON string. A product without customizations stores an
                    // encoded empty array, "[]".
                    this.customizations = JsonUtils.json.encodeToString(
                        it.value.customizations.map { custom ->
                            custom.toCustomizationRealm()
                        }
                    )
                    // Choices follow the same path as customizations: convert each one, then
                    // encode the whole list as one string.
                    this.choices = JsonUtils.json.encodeToString(
                        it.value.choices.map { choice ->
                            choice.toChoiceRealm()
                        }
                    )
                    // basePrice and baseEnergy read base[0] and base[1]. A product whose base list
                    // has fewer than two numbers therefore throws IndexOutOfBoundsException here,
                    // during conversion, even though it decoded without error.
                    this.basePrice = it.value.basePrice
                    this.baseEnergy = it.value.baseEnergy
                }
            }.toRealmList()
        }

        /**
         * Each choice menu keeps its lookup key next to its own id, so two different keys may
         * point to menus with the same id.
         */
        private fun toChoiceMenuLookupRealm(choiceMenuLookup: Map<Long, Channel.ChoiceMenu>): RealmList<ChoiceMenuLookupRealm> {
            return choiceMenuLookup.entries.map {
                ChoiceMenuLookupRealm().apply {
                    this.lookupId = it.key
                    this.id = it.value.id
                    // items and groups come from getters that turn a missing or null JSON array
                    // into an empty list.
                    this.items = it.value.items.toRealmList()
                    // Nested groups go through toChoiceMenuRealm, which recurses through every
                    // level of nesting.
                    this.groups = it.value.groups.map { group ->
                        group.toChoiceMenuRealm()
                    }.toRealmList()
                    // The quantities are body properties of ChoiceMenu and stay 0 unless the JSON
                    // sets them.
                    this.minQuantity = it.value.minQuantity
                    this.maxQuantity = it.value.maxQuantity
                    this.defaultQuantity = it.value.defaultQuantity
                }
            }.toRealmList()
        }

        /**
         * Each lookup id maps to a list of modifications that may be null. A null list and an
         * empty list both become an empty RealmList.
         */
        private fun toCMMLRealm(conditionalMenuModificationsLookup: Map<Long, List<Channel.ConditionalMenuModification>?>): RealmList<ConditionalMenuModificationLookupRealm> {
            return conditionalMenuModificationsLookup.entries.map {
                ConditionalMenuModificationLookupRealm().apply {
                    this.lookupId = it.key
                    this.conditionalMenuModification = it.value?.map { cmm ->
                        AdditionalDataHolderRealm().apply {
                            // isActive stays the string from the JSON; it is not turned into a
                            // Boolean.
                            this.isActive = cmm.isActive
                            // Stored as a JSON string, which getAllWrapOfTheDay decodes again.
                            this.replacementItemOption = cmm.replacementItemOption?.let { option -> JsonUtils.json.encodeToString(option.toItemOptionRealm()) }
                            // A missing additionalData map is stored as an empty list, not null.
                            this.additionalData = cmm.additionalData?.let { ad -> toAdditionalDataRealm(ad) } ?: realmListOf()
                        }
                    }?.toRealmList() ?: realmListOf()
                    this.lookupId
                }
            }.toRealmList()
        }

        /**
         * Builds one ChannelRealm per channel name. For example, an APP key yields channelName
         * "APP", with that channel's menus converted through Menu.toMenuRealm.
         */
        private fun toChannelRealm(channels: Map<String, Channel>): RealmList<ChannelRealm> {
            return channels.entries.map {
                ChannelRealm().apply {
                   this.channelName = it.key
                   // menus defaults to an empty list when absent, and an explicit null also ends
                   // here as an empty RealmList.
                   this.menus = it.value.menus?.map { menu ->
                       menu.toMenuRealm()
                   }?.toRealmList<MenuRealm>() ?: realmListOf()
                   // Channel requires all three lookup maps, so they are converted without null
                   // checks.
                   this.conditionalMenuModificationsLookup = toCMMLRealm(it.value.conditionalMenuModificationsLookup)
                   this.productLookup = toProductLookupRealm(it.value.productLookup)
                   this.choiceMenuLookup = toChoiceMenuLookupRealm(it.value.choiceMenuLookup)
                   this.fees = it.value.fees?.map{ fees ->
                       fees.toFeeRealm()
                   }?.toRealmList() ?: realmListOf()
                   this.deposits = it.value.deposits?.map { deposits ->
                       deposits.toDepositRealm()
                   }?.toRealmList() ?: realmListOf()
                   // Donations share the Deposits shape and therefore use the same converter as
                   // deposits.
                   this.donations = it.value.donations?.map { donations ->
                       donations.toDepositRealm()
                   }?.toRealmList() ?: realmListOf()
                }

            }.toRealmList()

        }

        /**
         * Each key/value pair of the innermost map becomes one AdditionalDataInnerRealm.
         */
        private fun toAdditionalDataInnerRealm(additionalData: Map<String, String>): RealmList<AdditionalDataInnerRealm> {
            return additionalData.entries.map {
                AdditionalDataInnerRealm().apply {
                    this.stringLookup = it.key
                    this.data = it.value
                }
            }.toRealmList()
        }

        /**
         * Flattens a two-level map. For {"SUGAR_LEVY": {"AMOUNT": "a", "DISCLAIMER": "d"}} it
         * yields one AdditionalDataRealm with stringLookup SUGAR_LEVY and two inner entries,
         * AMOUNT and DISCLAIMER.
         */
        private fun toAdditionalDataRealm(additionalData: Map<String, Map<String, String>>): RealmList<AdditionalDataRealm> {
            return additionalData.entries.map {
                AdditionalDataRealm().apply {
                    this.stringLookup = it.key
                    this.innerData = toAdditionalDataInnerRealm(it.value)
                }
            }.toRealmList()

        }

        /**
         * Entry point called from RestaurantMenus.toRealm. It fills the scalar fields directly and
         * delegates the localization and channel maps to the list helpers above.
         */
        internal fun toChannelMenusRealm(): ChannelMenusRealm {
            return ChannelMenusRealm().apply {
                this.restaurantId = this@ChannelMenus.restaurantId
                // Stores the Kotlin constant name, not the serial name: NET in JSON is stored as
                // "Net" and GROSS as "Gross". Anything that compares this field must use those
                // spellings.
                this.pricing = this@ChannelMenus.pricing.name
                this.currency = this@ChannelMenus.currency.toCurrencyRealm()
                this.localizations = toLocalizationRealm(this@ChannelMenus.localizations)
                this.channels = toChannelRealm(this@ChannelMenus.channels)

            }
        }

        /**
         * Only NET and GROSS decode. Any other pricing string makes decoding fail, because
         * fromJsonString does not coerce unknown enum values.
         */
        @Serializable
        enum class PricingType {
            @SerialName("NET")
            Net,

            @SerialName("GROSS")
            Gross
        }

        /**
         * decimalSeparator falls back to "." when absent; symbol may be null and is copied as
         * null.
         */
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

        /**
         * lookup is read through LocalizationLookupSerializer instead of the default map
         * serializer; strings may be null.
         */
        @Serializable
        data class Localization(
            val strings: List<String>?,
            @Serializable(with = LocalizationLookupSerializer::class)
            val lookup: Map<Long, LookupItem>
        ) {
            @Serializable
            data class LookupItem(
                val genericName: Int,
                val sizeName: Int,
                val name: Int,
                val imageName: String?,
                val sizeSymbol: String?
            )

            companion object {
                /**
                 * This is a getter, so each access builds a new empty Localization rather than
                 * sharing one instance.
                 */
                val empty: Localization
                    get() = Localization(listOf(), mapOf())
            }
        }

        /**
         * A missing menus key decodes to an empty list and missing fees, deposits or donations to
         * null. The three lookup maps have no default, so leaving one out fails decoding. JSON
         * object keys are strings and are parsed as Long.
         */
        @Serializable
        data class Channel(
            val menus: List<Menu>? = listOf(),
            val conditionalMenuModificationsLookup: Map<Long, List<ConditionalMenuModification>?>, // Verify for empty json string
            val productLookup: Map<Long, ProductLookup>,
            val choiceMenuLookup: Map<Long, ChoiceMenu>,
            val fees: List<Fees>? = null,
            val deposits: List<Deposits>? = null,
            val donations : List<Deposits>? = null

        ) {

            /**
             * One conditional change of a menu entry: whether it is active, the option that
             * replaces the entry (e.g. the wrap of the day) and extra data by key (e.g.
             * SUGAR_LEVY with its AMOUNT and DISCLAIMER).
             */
            @Serializable
            data class ConditionalMenuModification(
                val isActive: String? = null,
                val replacementItemOption: Menu.Item.Options? = null,
                val additionalData: Map<String, Map<String, String>>? = null
            )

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
                 * Turns the day-keyed schedule into one ScheduleRealm per key. A day whose value
                 * is null gets an empty hours list.
                 */
                private fun Map<String, List<WeekDayHours>?>.toScheduleRealm(): RealmList<ScheduleRealm> =
                    this.map { schedule ->
                        ScheduleRealm().apply {
                            day = schedule.key
                            hours = schedule.value?.map {
                                WeekDayHoursRealm().apply {

                                    // Times are stored as the text of Time.toString(), not through
                                    // TimeSerializer, so readers must parse that text back into a
                                    // time.
                                    from = it.from.toString()
                                    to = it.to.toString()
                                }
                            }?.toRealmList() ?: realmListOf()
                        }
                    }.toRealmList()

                /**
                 * Null groups or items become empty RealmLists. Groups convert recursively through
                 * MenuGroup.toMenuGroupRealm.
                 */
                internal fun toMenuRealm(): MenuRealm {
                    return MenuRealm().apply {
                        id = this@Menu.id
                        schedule = this@Menu.schedule.toScheduleRealm() ?: realmListOf()
                        groups = this@Menu.groups?.map { menuGroup ->
                            menuGroup.toMenuGroupRealm()
                        }?.toRealmList() ?: realmListOf()
                        items = this@Menu.items?.map {
                            it.toItemRealm()
                        }?.toRealmList() ?: realmListOf()
                    }
                }

                /**
                 * from and to are parsed by TimeSerializer when decoding; nothing here checks that
                 * from comes before to.
                 */
                @Serializable
                data class WeekDayHours constructor(
                    @Serializable(with = TimeSerializer::class)
                    val from: Time,
                    @Serializable(with = TimeSerializer::class)
                    val to: Time
                )

                /**
                 * If "ID" or "type" is missing, they default to null and OptionType.Item.
                 */
                @Serializable
                data class Item constructor(
                    @SerialName("ID") val id: Long? = null,
                    val type: OptionType = OptionType.Item,
                    val options: List<Options>?,
                ) {
                    // The options are stored in the Realm object as a JSON string.
                    internal fun toItemRealm() =
                        ItemRealm()
                            .also {
                                it.id = id
                                it.type = type.name
                                // Null options are encoded as an empty list, so the stored string
                                // is "[]" rather than null.
                                it.options = JsonUtils.json.encodeToString<List<ItemOptionSerializable>>(
                                    options?.map { options -> options.toItemOptionRealm() }.orEmpty()
                                )
                        }

                    /**
                     * Every field is optional and nullable. The price and the energy values are
                     * whole numbers, copied unchanged.
                     */
                    @Serializable
                    data class Options(
                        @SerialName("ID") val id: Long? = null,
                        val price: Int? = null,
                        val minEnergy: Int? = null,
                        val maxEnergy: Int? = null,
                        val preselect: Boolean? = null
                    ) {
                        /**
                         * Builds the serializable copy that is used both for item options and for
                         * a modification's replacementItemOption.
                         */
                        internal fun toItemOptionRealm(): ItemOptionSerializable {
                            return ItemOptionSerializable().apply {
                                this.id = this@Options.id
                                this.price =this@Options.price
                                this.minEnergy = this@Options.minEnergy
                                this.maxEnergy= this@Options.maxEnergy
                                this.preselect = this@Options.preselect
                            }
                        }
                    }
                }

                /**
                 * Groups can nest groups to any depth, each level carrying its own items.
                 */
                @Serializable
                data class MenuGroup(
                    @SerialName("ID")
                    val id: Long,
                    val groups: List<MenuGroup>?,
                    val items: List<Item>?
                ) {
                    /**
                     * The recursion depth follows the nesting of groups in the JSON. At each
                     * level, null groups or items become empty lists.
                     */
                    internal fun toMenuGroupRealm(): MenuGroupRealm {
                        return MenuGroupRealm().also {
                            it.id = id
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

            /**
             * id and type are required; customizations and choices are read through the nullable
             * properties and exposed through the getters below.
             */
            @Serializable
            data class ProductLookup(
                @SerialName("ID")
                val id: Long,
                val type: OptionType,
                val base: List<Int>,
                @SerialName("customizations")
                val customizationsOrNull: List<Customization>? = null,
                @SerialName("choices")
                val choicesOrNull: List<ProductChoice>? = null,
            ) {
                /**
                 * A missing or null key reads as an empty list; base holds the price, then the
                 * energy.
                 */
                val customizations: List<Customization> get() = customizationsOrNull ?: emptyList()
                val choices: List<ProductChoice> get() = choicesOrNull ?: emptyList()
                /**
                 * For base [350, 420], basePrice is 350 and baseEnergy is 420; any further entries
                 * are ignored.
                 */
                val basePrice: Int get() = base[0]
                val baseEnergy: Int get() = base[1]

                /**
                 * When absent, type defaults to Quantity and both default and unitEnergy default
                 * to 0.
                 */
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
                        it.type = type.name
                        it.default = default
                        // Null inner lists stay null at their position, so indexes into
                        // optionsHolder match the JSON array. For example, [[1,2], null] gives a
                        // holder for [1,2] followed by null.
                        it.optionsHolder = options?.map {
                            if (it != null) CustomizationRealmHolder(it) else null
                        } ?: emptyList()
                        it.unitEnergy = unitEnergy
                    }
                }

                /**
                 * adjust and defaults default to empty lists when absent. An explicit null is
                 * replaced by an empty list in toChoiceRealm.
                 */
                @Serializable
                data class ProductChoice(
                    @SerialName("ID")
                    val id: Long? = null,
                    val adjust: List<String>? = listOf(),
                    val defaults: List<Long?>? = listOf(),
                ){
                    /**
                     * Built through the ProductChoiceRealm constructor, so the lists passed in are
                     * never null.
                     */
                    internal fun toChoiceRealm(): ProductChoiceRealm {
                        return ProductChoiceRealm(id, adjust ?: listOf(), defaults ?: listOf())
                    }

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

            /**
             * items and groups may be missing in JSON; the getters below expose them as empty
             * lists instead.
             */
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
                 * These are declared in the class body, so they take no part in equals, hashCode
                 * or copy. kotlinx.serialization still reads them from JSON when present.
                 */
                var minQuantity: Int = 0
                var maxQuantity: Int = 0
                var defaultQuantity: Int = 0

                val groups: List<ChoiceMenu> get() = groupsOrNull ?: emptyList()
                val items: List<Long> get() = itemsOrNull ?: emptyList()

                /**
                 * Recurses into nested groups and copies the quantities of each level.
                 */
                internal fun toChoiceMenuRealm(): ChoiceMenuRealm = ChoiceMenuRealm().apply {
                    this.id = this@ChoiceMenu.id
                    this.items = this@ChoiceMenu.items.toRealmList()
                    this.groups = this@ChoiceMenu.groups.map { it.toChoiceMenuRealm() }.toRealmList()
                    this.minQuantity = this@ChoiceMenu.minQuantity
                    this.maxQuantity = this@ChoiceMenu.maxQuantity
                    this.defaultQuantity = this@ChoiceMenu.defaultQuantity
                }
            }

            /**
             * localizations is a single object here, unlike Deposits, where it is a map by key.
             * isActive and isApplicable remain strings.
             */
            @Serializable
            data class Fees(
                @SerialName("ID")
                val id: Long,
                val isActive: String?,
                val isApplicable: String?,
                val default: Int?,
                val options: List<Option>?,
                val custom: CustomAmountLimits?,
                val localizations: FeesLocalizations?,
                val type: FeeType?
            ) {
                /**
                 * BAG_FEE is the only accepted type. Any other type string fails decoding, while
                 * an absent type decodes as null because explicitNulls is off.
                 */
                @Serializable
                enum class FeeType {
                    BAG_FEE
                }

                internal fun toFeeRealm(): FeeRealm {
                    return FeeRealm().apply {
                        this.id = this@Fees.id
                        this.isActive = this@Fees.isActive
                        this.isApplicable = this@Fees.isApplicable
                        this.default = this@Fees.default
                        // Null options become an empty RealmList.
                        this.options = this@Fees.options?.map { it.toOptionRealm() }?.toRealmList() ?: realmListOf()
                        // custom and localization stay null when absent; they are not replaced by
                        // empty objects.
                        this.custom = this@Fees.custom?.toCustomAmountLimitsRealm()
                        this.localization = this@Fees.localizations?.toFeeLocalizationRealm()
                        // The enum's constant name is stored as text, so BAG_FEE is stored as
                        // "BAG_FEE".
                        this.type = this@Fees.type?.name
                    }
                }
            }

            /**
             * Also used for donations. Its localizations are a map from a lookup key to
             * FeesLocalizations.
             */
            @Serializable data class Deposits(
                @SerialName("ID") val id: Long,
                val isActive: String?,
                val isApplicable: String?,
                val default: Int?,
                val options: List<Option>?,
                val custom: CustomAmountLimits?,
                val localizations: Map<String, FeesLocalizations>?
            ) {
                // One holder per map entry, keyed by the entry's lookup id.
                private fun Map<String, FeesLocalizations>.toFeeLocalizationsHolderRealm() : RealmList<FeeLocalizationsHolderRealm> {
                    return map { entry ->
                        FeeLocalizationsHolderRealm().apply {
                            this.lookupId = entry.key
                            this.feeLocalization = entry.value.toFeeLocalizationRealm()
                        }
                    }.toRealmList()
                }

                internal fun toDepositRealm() : DepositRealm {
                    return DepositRealm().apply {
                        this.id = this@Deposits.id
                        this.isActive = this@Deposits.isActive
                        this.isApplicable = this@Deposits.isApplicable
                        this.default = this@Deposits.default

                        // Null options and an empty array both end up as an empty RealmList.
                        this.options = this@Deposits.options?.map {
                            it.toOptionRealm()
                        }.orEmpty().toRealmList()

                        this.custom = this@Deposits.custom?.toCustomAmountLimitsRealm()

                        // Absent localizations become an empty list of holders, not null.
                        this.localizations = this@Deposits.localizations?.toFeeLocalizationsHolderRealm()
                            ?: realmListOf()
                    }
                }
            }
        }

        /**
         * quantity and amount are kept as strings as in the JSON; productIDOverride stays null
         * when absent.
         */
        @Serializable
        data class Option(
            val quantity: String? = null,
            val amount: String? = null,
            val productIDOverride: Long? = null
        ) {
            internal fun toOptionRealm(): OptionRealm = OptionRealm().apply {
                this.quantity = this@Option.quantity
                this.amount = this@Option.amount
                this.productIDOverride = this@Option.productIDOverride
            }
        }

        /**
         * Limits for a custom amount, kept as strings; null means the JSON gave no value for that
         * side.
         */
        @Serializable
        data class CustomAmountLimits(
            val min: String?,
            val max: String?
        ) {
            internal fun toCustomAmountLimitsRealm(): CustomAmountLimitsRealm {
                return CustomAmountLimitsRealm().apply {
                    this.min = this@CustomAmountLimits.min
                    this.max = this@CustomAmountLimits.max
                }
            }
        }

        /**
         * options is required and non-null, so fee localizations without an options object fail
         * decoding; custom and info may be null.
         */
        @Serializable
        data class FeesLocalizations(
            val options: Options,
            val custom: String?,
            val info: String?
        ) {

            /**
             * Builds the nested options realm first, then copies the two optional texts.
             */
            internal fun toFeeLocalizationRealm(): FeeLocalizationsRealm {
                return FeeLocalizationsRealm().apply {
                    this.option = options.toFeeLocalizationOptionsRealm()
                    this.custom = this@FeesLocalizations.custom
                    this.info = this@FeesLocalizations.info
                }
            }

            @Serializable
            data class Options(
                val title: String?,
                val names: List<String>?
            ) {
                /**
                 * A null title is copied as null.
                 */
                internal fun toFeeLocalizationOptionsRealm(): FeeLocalizationOptionsRealm {
                    return FeeLocalizationOptionsRealm().apply {
                        this.title = this@Options.title
                        // Missing names are stored as an empty list
                        this.names = this@Options.names?.toRealmList() ?: realmListOf()
                    }
                }
            }
        }
    }
}
