/*
 * Turns the compact menu data in RestaurantMenus into a nested RichProduct tree. The entry point
 * picks a channel by menu type and a localization by language, then builds the product.
 * Customizations and choice groups are built in turn, and choice groups pull their products and
 * subgroups from the channel's choice-menu lookup. Channel.getRichProductFromId and the two
 * toRichChoiceGroup functions call each other recursively, sharing one Localization and one
 * Channel throughout. Ids that are missing from a lookup give null products, which are dropped or
 * kept as nulls depending on the list. Missing text gives empty strings.
 */
package com.ralnotra.multiplatform.util

import com.ralnotra.multiplatform.models.PriceEnergyPair
import com.ralnotra.multiplatform.models.RestaurantMenus
import com.ralnotra.multiplatform.models.RestaurantMenus.ChannelMenus.Channel
import com.ralnotra.multiplatform.models.RestaurantMenus.ChannelMenus.Localization
import com.ralnotra.multiplatform.models.RichChoiceGroup
import com.ralnotra.multiplatform.models.RichCustomization
import com.ralnotra.multiplatform.models.RichLocalization
import com.ralnotra.multiplatform.models.RichProduct

object SerializedToRich {

    /**
     * Returns null when the menu type has no channel or the id is absent from that channel's
     * product lookup. An unknown language falls back to Localization.empty, so every text field
     * comes out as "".
     */
    internal fun RestaurantMenus.getRichProductFromId(
        id: Long,
        menuType: String,
        language: String,
    ): RichProduct? {
        val localization = channelMenus.localizations[language] ?: Localization.empty
        val channel = channelMenus.channels[menuType] ?: return null
        val lookup = channel.productLookup?.get(id) ?: return null

        // base must hold at least two numbers, price-energy order as passed to PriceEnergyPair, or
        // the indexing throws.
        return RichProduct(
            id = id,
            localization = localization.getRichLocalizationFromId(id),
            priceEnergyPair = PriceEnergyPair(lookup.base[0].toInt(), lookup.base[1].toInt()),
            optionType = lookup.type,
            customizations = lookup.customizations.map { it.toRichCustomization(localization) },
            choiceGroup = lookup.choices.map { it.toRichChoiceGroup(localization, channel) },
        )
    }

    /**
     * Text fields are indexes into the strings table. An index outside the table, or a null table,
     * yields "", so genericName 3 with two strings gives "". An id with no lookup entry gives all
     * five fields as "".
     */
    private fun Localization.getRichLocalizationFromId(id: Long): RichLocalization {
        val localizationItem = lookup[id]
            ?: return RichLocalization(
                genericName = "",
                sizeName = "",
                name = "",
                image = "",
                sizeSymbol = "",
            )
        return RichLocalization(
            genericName = strings?.getOrNull(localizationItem.genericName) ?: "",
            sizeName = strings?.getOrNull(localizationItem.sizeName) ?: "",
            name = strings?.getOrNull(localizationItem.name) ?: "",
            image = localizationItem.imageName ?: "",
            sizeSymbol = localizationItem.sizeSymbol ?: "",
        )
    }

    /**
     * The customization's own id is resolved in the same localization lookup used for products. A
     * null options list becomes an empty list.
     */
    private fun Channel.ProductLookup.Customization.toRichCustomization(
        localization: Localization
    ): RichCustomization {
        return RichCustomization(
            id = id,
            name = localization.getRichLocalizationFromId(id),
            type = type,
            default = default,
            options = options?.map {
                // Null options become PriceEnergyPair(0, 0) so the remaining options keep their positions. A missing
                // number inside an option becomes 0.
                if (it != null) {
                    PriceEnergyPair(it.getOrNull(0)?.toInt() ?: 0, it.getOrNull(1)?.toInt() ?: 0)
                } else {
                    PriceEnergyPair(0, 0)
                }
            } ?: emptyList(),
            unitEnergy = unitEnergy,
        )
    }

    /**
     * When id is null the label comes from the first default, else from id 0. For example, id null
     * with defaults [42, 7] uses the localization for 42. Unresolved menu items are dropped from
     * products.
     */
    private fun Channel.ProductLookup.ProductChoice.toRichChoiceGroup(
        localization: Localization,
        channel: Channel
    ): RichChoiceGroup {
        // The channel's choice menu is only consulted when the group has an id. Without one, items
        // and groups stay empty.
        val choiceMenu = id?.let {
            channel.choiceMenuLookup[it]
        }
        val items: List<RichProduct?> = if (choiceMenu != null && choiceMenu.items != null) {
            choiceMenu.items.map { channel.getRichProductFromId(it, localization) }
        } else {
            emptyList()
        }
        val groups: List<RichChoiceGroup> = if (choiceMenu != null && choiceMenu.groups != null) {
            // Nested groups recurse through ChoiceMenu.toRichChoiceGroup with the same
            // localization and channel.
            choiceMenu.groups.map { it.toRichChoiceGroup(localization, channel) }
        } else {
            emptyList()
        }
        return RichChoiceGroup(
            id = id,
            localization = localization.getRichLocalizationFromId(id ?: defaults?.firstOrNull() ?: 0),
            adjust = adjust ?: emptyList(),
            defaults = defaults?.map {
                if (it != null) {
                    channel.getRichProductFromId(it, localization)
                } else {
                    null
                }
            } ?: emptyList(),
            products = items.filterNotNull(),
            subChoiceGroup = groups,
        )
    }

    /**
     * Same construction as the entry point, but with the channel and localization already chosen.
     * This is what the choice-group builders recurse through. Returns null for an unknown id.
     */
    private fun Channel.getRichProductFromId(id: Long, localization: Localization): RichProduct? {
        val lookup = productLookup[id] ?: return null

        return RichProduct(
            id = id,
            localization = localization.getRichLocalizationFromId(id),
            priceEnergyPair = PriceEnergyPair(lookup.base[0].toInt(), lookup.base[1].toInt()),
            optionType = lookup.type,
            customizations = lookup.customizations.map { it.toRichCustomization(localization) },
            choiceGroup = lookup.choices.map { it.toRichChoiceGroup(localization, this) },
        )
    }

    /**
     * A choice menu carries no adjust or defaults of its own, so both are empty. Item ids are
     * widened with toLong before lookup, and ids the channel doesn't know are skipped.
     */
    private fun Channel.ChoiceMenu.toRichChoiceGroup(
        localization: Localization,
        channel: Channel
    ): RichChoiceGroup = RichChoiceGroup(
        id = id,
        localization = localization.getRichLocalizationFromId(id),
        adjust = emptyList(),
        defaults = emptyList(),
        products = items.mapNotNull { channel.getRichProductFromId(it.toLong(), localization) },
        subChoiceGroup = groups.map { it.toRichChoiceGroup(localization, channel) },
    )
}
