/*
 * Builds a newline-separated cost text for priced default customizations, and builds a menu
 * product query. appendCustomizationCost appends "name price" only when index equals the
 * customization's default, that default option's price is above zero, and both the name and the
 * formatted price are non-blank.
 */
package com.ralnotra.orderv2.bottleFee

import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.RichCurrency
import com.ralnotra.multiplatform.models.RichCustomization
import com.ralnotra.utils.formatPrice

fun appendCustomizationCost(
    costBuilder: StringBuilder,
    customization: RichCustomization,
    currency: RichCurrency,
    index: Int
) {
    if (isDefaultIndex(customization.default, index) &&
        isDefaultPriced(customization) &&
        hasNameAndPrice(customization, currency)
    ) {
        // A newline goes only between entries, so the first entry has no leading separator.
        if (isBuilderNotEmpty(costBuilder)) {
            costBuilder.append("\n")
        }
        costBuilder.append(customization.name.name + " " + formatDefaultPrice(customization, currency))
    }
}

fun buildProductQuery(productId: Long, restaurantId: Long, channelName: String): MenuQuery.MenuProductQuery {
    // The locale is fixed to en-US whatever the channel or restaurant.
    return MenuQuery.MenuProductQuery(productId, channelName, "en-US", restaurantId)
}
fun isBuilderNotEmpty(costBuilder: StringBuilder) = costBuilder.isNotBlank()
fun isDefaultIndex(defaultCustomization: Int, index: Int) = defaultCustomization == index

/**
 * A default index outside options counts as price 0, so it is not treated as priced.
 */
fun isDefaultPriced(customization: RichCustomization) =
    (customization.options.getOrNull(customization.default)?.price ?: 0) > 0

fun formatDefaultPrice(customization: RichCustomization, currency: RichCurrency) =
    (customization.options.getOrNull(customization.default)?.price ?: 0).formatPrice(currency)

fun hasNameAndPrice(customization: RichCustomization, currency: RichCurrency) =
    customization.name.name.isNotBlank() &&
            formatDefaultPrice(customization, currency).isNotBlank()
