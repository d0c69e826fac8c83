/*
 * Turns the Realm-stored menu data of a ChannelMenusRealm into the Rich and Light models for one
 * channel and language. Callers first build the lookup helpers. LocalizationMapper indexes the
 * chosen language's lookup entries by id and holds the string table they point into, while
 * ProductLookupMapper and ProductChoiceMapper index one channel's products by lookup id, and the
 * latter its choice menus as well. The public functions walk menus, groups and items, decode the
 * JSON-encoded options, customizations and choices through JsonUtils.json, and resolve each
 * referenced id against those maps. Products and choice groups convert each other recursively, so
 * a product's choices pull in nested choice menus and their products.
 */
package com.ralnotra.multiplatform.data

import com.ralnotra.multiplatform.models.ChannelMenusRealm
import com.ralnotra.multiplatform.models.ChoiceMenuLookupRealm
import com.ralnotra.multiplatform.models.ChoiceMenuRealm
import com.ralnotra.multiplatform.models.ConfigurationRealm
import com.ralnotra.multiplatform.models.CustomizationRealm
import com.ralnotra.multiplatform.models.FeeRealm
import com.ralnotra.multiplatform.models.ItemOptionSerializable
import com.ralnotra.multiplatform.models.ItemRealm
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.LightProductType
import com.ralnotra.multiplatform.models.LookupItemRealm
import com.ralnotra.multiplatform.models.MenuGroupRealm
import com.ralnotra.multiplatform.models.OptionType
import com.ralnotra.multiplatform.models.PriceEnergyPair
import com.ralnotra.multiplatform.models.ProductChoiceRealm
import com.ralnotra.multiplatform.models.ProductLookupRealm
import com.ralnotra.multiplatform.models.RestaurantMenus
import com.ralnotra.multiplatform.models.RichCategory
import com.ralnotra.multiplatform.models.RichChoiceGroup
import com.ralnotra.multiplatform.models.RichConfiguration
import com.ralnotra.multiplatform.models.RichCustomization
import com.ralnotra.multiplatform.models.RichFee
import com.ralnotra.multiplatform.models.RichFeeLocalization
import com.ralnotra.multiplatform.models.RichGroup
import com.ralnotra.multiplatform.models.RichLocalization
import com.ralnotra.multiplatform.models.RichMenu
import com.ralnotra.multiplatform.models.RichOption
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.multiplatform.models.RichSchedule
import com.ralnotra.multiplatform.models.RichScheduleTime
import com.ralnotra.multiplatform.models.RichTimeZone
import com.ralnotra.multiplatform.models.TimeZoneRealm
import com.ralnotra.multiplatform.models.Type
import kotlinx.serialization.decodeFromString

@Suppress("LocalVariableName")
object RealmConverters {

    /**
     * Copies the four offset and daylight saving fields one to one, with no change of units.
     */
    private fun TimeZoneRealm.convertTimeZone(): RichTimeZone {
        return RichTimeZone(
            standardTimeOffsetInMinutesFromUTC = this.standardTimeOffsetInMinutesFromUTC,
            daylightSavingTimeOffsetInMinutesFromUTC = this.daylightSavingTimeOffsetInMinutesFromUTC,
            daylightSavingTimeBegins = this.daylightSavingTimeBegins,
            daylightSavingTimeEnds = this.daylightSavingTimeEnds
        )
    }
    /**
     * Built once per conversion and passed down, so every converter in a call shares the same
     * string table and id lookup.
     */
    class LocalizationMapper(channelMenusRealm: ChannelMenusRealm, language: String) {
        /**
         * String table that lookup entries index into by position.
         */
        val strings: List<String>
        /**
         * Lookup entries keyed by idLookup; a repeated idLookup keeps the last entry, since
         * associateByTo overwrites earlier keys.
         */
        val localizationMap: HashMap<Long, LookupItemRealm>

        init {
            // The first localization with this language is used; none leaves both strings and the
            // lookup empty, so every lookup gives RichLocalization.getEmpty().
            val localizationRealm = channelMenusRealm.localizations.find { it.language == language }
            strings = localizationRealm?.strings ?: listOf()
            localizationMap =
                HashMap<Long, LookupItemRealm>(localizationRealm?.lookup?.size ?: 0).also {
                    localizationRealm?.lookup?.associateByTo(
                        it,
                        { it.idLookup },
                        { it })
                }
        }

        /**
         * Ids without a localization give RichLocalization.getEmpty() instead of null.
         */
        fun getLocalization(id: Long): RichLocalization =
            localizationMap[id]?.convertLocalization(this) ?: RichLocalization.getEmpty()
    }

    /**
     * Indexes one channel's products by lookupId. The first channel with a matching name is used,
     * and an unknown name gives an empty map, so every lookup misses.
     */
    class ProductLookupMapper(channelMenusRealm: ChannelMenusRealm, channelName: String) {
        val productLookup: Map<Long, ProductLookupRealm>

        init {
            val channelRealm = channelMenusRealm.channels.find { it.channelName == channelName }
            productLookup = if (channelRealm != null) {
                HashMap<Long, ProductLookupRealm>(channelRealm.productLookup.size).apply {
                    // A repeated lookupId keeps the last product.
                    channelRealm.productLookup.associateByTo(this, { it.lookupId }, { it })
                }
            } else {
                HashMap()
            }
        }
    }

    /**
     * getProduct resolves each option's product override, so the caller decides which product map
     * applies.
     */
    fun FeeRealm.convertFee(getProduct: (Long) -> RichProduct?): RichFee {
        // A null type falls back to BAG_FEE; a name that is not a FeeType constant makes valueOf
        // throw IllegalArgumentException.
        val type = RestaurantMenus.ChannelMenus.Channel.Fees.FeeType.valueOf(this.type ?: "BAG_FEE")
        // Options keep their stored order; an option without productIDOverride, or whose id
        // getProduct cannot resolve, gets a null richProduct.
        val options = mutableListOf<RichOption>().apply {
            this@convertFee.options.forEach {
                add(
                    RichOption(
                        quantity = it.quantity,
                        amount = it.amount,
                        richProduct = it.productIDOverride?.let { getProduct(it.toLong()) }
                    )
                )
            }
        }
        // A null custom block leaves both bounds null.
        val max = custom?.max
        val min = custom?.min
        // Without localization or its option, the title is null and the alternative names are
        // empty.
        val name = localization?.option?.title
        val altNames =
            localization?.option?.names?.toList() ?: listOf<String>()

        val feeLocalization =
            RichFeeLocalization(
                title = name,
                names = altNames,
                custom = localization?.custom,
                info = localization?.info
            )
        return RichFee(
            id = this.id,
            type = type,
            isActive = isActive,
            isApplicable = isApplicable,
            default = default,
            options = options,
            maxCustomAmount = max,
            minCustomAmount = min,
            feeLocalization = feeLocalization
        )
    }

    /**
     * genericName, sizeName and name are positions in the language's string table, e.g. strings
     * ["Burger", "Large"] with genericName 0 and sizeName 1 give Burger and Large. Each position
     * must lie inside strings, or get throws IndexOutOfBoundsException. A missing image or size
     * symbol becomes an empty string.
     */
    private fun LookupItemRealm.convertLocalization(localizationMapper: LocalizationMapper): RichLocalization {
        return RichLocalization(
            genericName = localizationMapper.strings[this.genericName],
            sizeName = localizationMapper.strings[this.sizeName],
            name = localizationMapper.strings[this.name],
            image = imageName ?: "",
            sizeSymbol = sizeSymbol ?: ""
        )
    }


    /**
     * A null timeZone stays null in the result.
     */
    fun ConfigurationRealm.convertConfiguration(): RichConfiguration {
        return RichConfiguration(
            restaurantId,
            timeZone?.convertTimeZone()
        )
    }

    /**
     * Works like ProductLookupMapper, but also indexes the channel's choice menus by lookupId,
     * which product choices need for their items and nested groups.
     */
    class ProductChoiceMapper(channelMenusRealm: ChannelMenusRealm, channelName: String) {
        val productLookup: Map<Long, ProductLookupRealm>
        val choiceMenuLookup: HashMap<Long, ChoiceMenuLookupRealm>

        init {
            val channelRealm = channelMenusRealm.channels.find { channelRealm ->
                channelRealm.channelName == channelName
            }
            productLookup = if (channelRealm != null) {
                HashMap<Long, ProductLookupRealm>(channelRealm.productLookup.size).apply {
                    channelRealm.productLookup.associateByTo(
                        this,
                        { it.lookupId },
                        { it })
                }
            } else {
                emptyMap()
            }

            this.choiceMenuLookup = if (channelRealm != null) {
                HashMap<Long, ChoiceMenuLookupRealm>(channelRealm.choiceMenuLookup.size).apply {
                    channelRealm.choiceMenuLookup.associateByTo(this, { it.lookupId }, { it })
                }
            } else {
                HashMap()
            }
        }
    }

    /**
     * Localization is looked up by the product's own id, not its lookupId. customizations and
     * choices are JSON strings decoded on every call, and each choice can convert further products
     * through the same mapper, so conversion recurses as deep as the choice menus nest.
     */
    private fun ProductLookupRealm.convertProduct(
        converter: ProductChoiceMapper,
        localizationMapper: LocalizationMapper
    ): RichProduct =

        RichProduct(
            id = this.id,
            localization = localizationMapper.localizationMap[this.id]?.convertLocalization(
                localizationMapper
            ) ?: RichLocalization.getEmpty(),
            priceEnergyPair = PriceEnergyPair(this.basePrice, this.baseEnergy),
            optionType = OptionType.fromString(this.type),
            customizations = JsonUtils.json.decodeFromString<List<CustomizationRealm>>(this.customizations)
                .map { it.convertCustomization(converter, localizationMapper) },
            choiceGroup = JsonUtils.json.decodeFromString<List<ProductChoiceRealm>>(this.choices)
                .map { it.convertProductChoice(converter, localizationMapper) }
        )

    /**
     * A null id gives id -1, an empty localization and type ITEM. An option with id 12 that the
     * product lookup lacks still gets its localization but falls back to ITEM. price, minEnergy
     * and maxEnergy pass through unchanged.
     */
    private fun ItemOptionSerializable.convertItemOption(
        localizationMapper: LocalizationMapper,
        productLookupMapper: ProductLookupMapper
    ): LightProduct =
        LightProduct(
            id ?: -1L,
            id?.let { id -> localizationMapper.getLocalization(id) }
                ?: RichLocalization.getEmpty(),
            id?.let { id ->
                productLookupMapper.productLookup[id]?.type?.let {
                    OptionType.fromString(
                        it
                    ).toLightProductType()
                }
            } ?: LightProductType.ITEM,
            price,
            minEnergy,
            maxEnergy,
            isPreselected = preselect
        )

    fun ItemRealm.convertItem(localizationMapper: LocalizationMapper,
                              productLookupMapper: ProductLookupMapper
    ): RichGroup {
        // An empty or blank options string yields no options without decoding.
        val option = if (options.isEmpty() || options.isBlank()) {
            emptyList()
        } else {
            JsonUtils.json.decodeFromString<List<ItemOptionSerializable>>(options)
        }
        // A null id gives an empty localization, but the null id is still passed on to RichGroup.
        val localization = id?.let { id -> localizationMapper.getLocalization(id) }
            ?: RichLocalization.getEmpty()

        val options = option.map { it.convertItemOption(localizationMapper,productLookupMapper) }
        return RichGroup(id, localization, OptionType.fromString(type), options)

    }

    /**
     * Light variant of getMenus: only id, schedule and localization are filled, groups and items
     * stay empty, and no product lookup is built. An unknown channel returns an empty list.
     */
    fun ChannelMenusRealm.getMenuSummaries(channelName: String, language: String): List<RichMenu> {
        val localizationMapper = LocalizationMapper(this, language)
        val channel =
            this.channels.find { it.channelName == channelName } ?: return listOf()
        return channel.menus.map {
            RichMenu(
                id = it.id,
                schedule = it.schedule.map {
                    // Each schedule day keeps its hours in order, with from and to copied to start
                    // and end unchanged.
                    RichSchedule(
                        day = it.day,
                        hours = it.hours.map {
                            RichScheduleTime(
                                start = it.from,
                                end = it.to
                            )
                        }
                    )
                },
                groups = listOf(),
                items = listOf(),
                localization = localizationMapper.getLocalization(it.id)
            )
        }
    }

    /**
     * Converts subgroups recursively, then the group's items; the depth follows the stored nesting
     * with no limit.
     */
    fun MenuGroupRealm.convertMenuGroup(
        localizationMapper: LocalizationMapper,
        productLookupMapper: ProductLookupMapper
    ): RichCategory {
        return RichCategory(
            id,
            localizationMapper.getLocalization(id),
            emptyList(),
            groups.map {
                it.convertMenuGroup(
                    localizationMapper,
                    productLookupMapper
                )
            },
            items.map { it.convertItem(localizationMapper, productLookupMapper ) }
        )
    }

    /**
     * Both mappers are built once here and shared by every menu, group and item below. They are
     * built before the channel check, so an unknown channel still costs that work and then returns
     * an empty list.
     */
    fun ChannelMenusRealm.getMenus(channelName: String, language: String): List<RichMenu> {
        val localizationMapper = LocalizationMapper(this, language)
        val productLookupMapper = ProductLookupMapper(this, channelName)
        val channel =
            this.channels.find { it.channelName == channelName } ?: return listOf()
        return channel.menus.map {
            RichMenu(
                id = it.id,
                schedule = it.schedule.map {
                    RichSchedule(
                        day = it.day,
                        hours = it.hours.map {
                            RichScheduleTime(
                                start = it.from,
                                end = it.to
                            )
                        }
                    )
                },
                groups = it.groups.map {
                    // Top-level groups become categories; items directly on the menu are converted
                    // alongside them.
                    it.convertMenuGroup(
                        localizationMapper,
                        productLookupMapper
                    )
                },
                items = it.items.map { it.convertItem(localizationMapper, productLookupMapper) },
                localization = localizationMapper.getLocalization(it.id )
            )
        }

    }

    /**
     * Items missing from the product lookup are silently left out. adjust and defaults are
     * always empty for these nested groups.
     */
    private fun ChoiceMenuRealm.convertChoiceMenu(
        converter: ProductChoiceMapper,
        localizationMapper: LocalizationMapper
    ): RichChoiceGroup {
        // The choice menu's own id keys its localization.
        val localization = localizationMapper.localizationMap[this.id]?.convertLocalization(localizationMapper)
            ?: RichLocalization.getEmpty()
        return RichChoiceGroup(
            id = id,
            localization = localization,
            adjust = emptyList(),
            defaults = emptyList(),
            products = items.mapNotNull {
                // Item ids go through toLong before lookup, because the product map is keyed by
                // lookupId as a Long.
                converter.productLookup[it.toLong()]?.convertProduct(
                    converter,
                    localizationMapper
                )
            },
            subChoiceGroup = groups.map { it.convertChoiceMenu(converter, localizationMapper) }
        )
    }

    /**
     * The choice's id keys into the channel's choice menus. Their groups become the sub-choice
     * groups and their items the products, while default ids are looked up directly in the product
     * map.
     */
    private fun ProductChoiceRealm.convertProductChoice(
        converter: ProductChoiceMapper,
        localizationMapper: LocalizationMapper
    ): RichChoiceGroup {
        val nextLevelGroups =
            converter.choiceMenuLookup[id]?.groups?.map { it.convertChoiceMenu(converter, localizationMapper) }
                ?: emptyList()
        // defaults keeps a null wherever a default id is missing from the product lookup, so it
        // stays aligned with default; items drop missing products instead. A null id finds no
        // choice menu and leaves items empty.
        return RichChoiceGroup(
            id = this.id,
            // Without an own id the first default product names the group
            localization = localizationMapper.localizationMap[this.id ?: this.default.firstOrNull()]
                ?.convertLocalization(localizationMapper)
                ?: RichLocalization.getEmpty(),
            adjust = this.adjust,
            defaults = this.default.map { converter.productLookup[it]?.convertProduct(converter, localizationMapper) },
            products = converter.choiceMenuLookup[this.id]?.items?.mapNotNull { converter.productLookup[it.toLong()]?.convertProduct(converter, localizationMapper) } ?: emptyList(),
            subChoiceGroup = nextLevelGroups
        )
    }

    /**
     * Looks up productId as a lookupId in the given mapper and returns null when it is absent.
     * Localization uses the product's own id. basePrice and baseEnergy fill the slots that
     * convertItemOption fills with price and minEnergy, and the next slot, maxEnergy there, is
     * null.
     */
    fun ChannelMenusRealm.findLightProduct(productId: Long, converterHelper: RealmConverters.ProductLookupMapper, localizationMapper: RealmConverters.LocalizationMapper): LightProduct? {
        val product = converterHelper.productLookup[productId]?.let {
            LightProduct(
                it.id,
                localizationMapper.getLocalization(it.id),
                OptionType.fromString(it.type).toLightProductType(),
                it.basePrice,
                it.baseEnergy,
                null
            )
        }
        return product
    }

    /**
     * Gives the same result as convertProduct on the entry for productId, using the mapper the
     * caller supplies; null when productId is not a lookupId in that channel.
     */
    fun ChannelMenusRealm.findProduct(productId: Long, converterHelper: RealmConverters.ProductChoiceMapper, localizationMapper: RealmConverters.LocalizationMapper): RichProduct? {
        return converterHelper.productLookup[productId]?.let {
            RichProduct(
                id = it.id,
                localization = localizationMapper.localizationMap[it.id]?.convertLocalization(localizationMapper) ?: RichLocalization.getEmpty(),
                priceEnergyPair = PriceEnergyPair(it.basePrice, it.baseEnergy),
                optionType = OptionType.fromString(it.type),
                customizations = JsonUtils.json.decodeFromString<List<CustomizationRealm>>(it.customizations).map { it.convertCustomization(converterHelper, localizationMapper) },
                choiceGroup = JsonUtils.json.decodeFromString<List<ProductChoiceRealm>>(it.choices).map { it.convertProductChoice(converterHelper, localizationMapper) })
        }
    }

    /**
     * A ProductLookupMapper is built for every channel on each call, and each id takes the first
     * channel, in channel order, whose lookup holds it. Ids found in no channel are dropped, e.g.
     * ids [5, 9] with only 9 known give one product. The remaining ids keep their order and any
     * repeats.
     */
    fun ChannelMenusRealm.findLightProducts(productIds: List<Long>, localizationMapper: LocalizationMapper ): List<LightProduct> {
        val converters = this.channels.map { ProductLookupMapper(this, it.channelName)}
        return productIds.mapNotNull { productId ->
            val converter = converters.find { it.productLookup[productId] != null }
            converter?.let { findLightProduct(productId, it, localizationMapper) }
        }

    }

    /**
     * Builds both mappers on each call, so repeated lookups index the whole channel and
     * localization each time. An unknown channel or id gives null.
     */
    fun ChannelMenusRealm.findProductForChannel(productId: Long, channelName: String, language: String): RichProduct? {
        val productChoiceMapper = ProductChoiceMapper(this, channelName)
        val localizationMapper = LocalizationMapper(this, language)
        return productChoiceMapper.productLookup[productId]?.convertProduct(converter = productChoiceMapper, localizationMapper = localizationMapper)
    }

    /**
     * Localization is keyed by the customization id. Each options holder becomes one
     * PriceEnergyPair at the same position, so options line up with the stored holders.
     */
    private fun CustomizationRealm.convertCustomization(
        converter: ProductChoiceMapper,
        localizationMapper: LocalizationMapper
    ): RichCustomization {
        val localization = localizationMapper.localizationMap[id]?.convertLocalization(localizationMapper)
            ?: RichLocalization.getEmpty()
        return RichCustomization(
            id = this.id,
            name = localization,
            type = Type.fromString(this.type),
            default = this.default,
            options = this.optionsHolder.map {
                it?.options?.let {
                    // Index 0 is the price and index 1 the energy, each 0 when absent, so [250]
                    // gives PriceEnergyPair(250, 0). A null holder or null options yields
                    // PriceEnergyPair(0, 0), keeping positions.
                    PriceEnergyPair(it.getOrElse(0) { 0 }, it.getOrElse(1) { 0 })
                } ?: PriceEnergyPair(0, 0)
            },
            unitEnergy = this.unitEnergy
        )
    }
}
