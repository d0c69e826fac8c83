/*
 * Converts a product, with its localization, price and energy, customizations and choice groups,
 * into a LightProduct. One conversion works from the product alone with optional energy bounds.
 * The other rebuilds a LightProduct from a CartItem, resolving the cart's customization and choice
 * entries against this product's own lists, and returns null when the ids differ.
 */
package com.ralnotra.multiplatform.models

import kotlinx.serialization.Serializable

@Serializable
data class RichProduct(
    val id: Long,
    val localization: RichLocalization,
    val priceEnergyPair: PriceEnergyPair,
    val optionType: OptionType,
    val customizations: List<RichCustomization>,
    val choiceGroup: List<RichChoiceGroup>
) {
    /**
     * minEnergy falls back to the product's own energy, and maxEnergy stays null unless given; for
     * example, energy 300 with no arguments gives minEnergy 300.
     */
    fun toLightProduct(
        minEnergy: Int? = null,
        maxEnergy: Int? = null,
        source: LightProductSource = LightProductSource(LightProductSourceType.MENU)
    ) = LightProduct(
        id = id,
        localization = localization,
        type = optionType.toLightProductType(),
        price = priceEnergyPair.price,
        minEnergy = minEnergy ?: priceEnergyPair.energy,
        maxEnergy = maxEnergy,
        source = source
    )

    internal fun toLightProduct(cartItem: CartItem): LightProduct? {
        if (cartItem.id != id) return null

        val reference = cartItem.reference
        // A reference id equal to the item's own id carries no section information
        val sectionId = reference?.id?.toLongOrNull()?.takeIf { it != cartItem.id }
        // Cart entries whose key matches no customization id are dropped, and an empty result
        // becomes null rather than an empty list.
        val combos =
            cartItem.customizations?.mapNotNull { entry ->
                customizations
                    .firstOrNull { it.id == entry.key.toLong() }
                    ?.toLightProduct(entry.value.toInt())
            }?.takeIf { it.isNotEmpty() }

        val type = optionType.toLightProductType()
        val product = LightProduct(
            id = id,
            localization = localization,
            type = type,
            price = priceEnergyPair.price,
            minEnergy = priceEnergyPair.energy,
            maxEnergy = null,
            source = LightProductSource(reference?.source ?: LightProductSourceType.MENU, sectionId?.toString()),
            null,
            customizations = combos?.toMutableList(),
            amount = cartItem.quantity?.let { LightProductModifier.fromLightProductType(type, quantity = it.toInt()) }
        )

        // Each selected value is looked up across all choice groups, and the first group that
        // resolves it wins; unresolved values are skipped, and the new insertion-ordered map keeps
        // the cart's order.
        if (!cartItem.choices.isNullOrEmpty()) {
            product.choices = linkedMapOf()

            cartItem.choices.entries.forEach { entry ->
                entry.value.values.map { value ->
                    choiceGroup.firstNotNullOfOrNull { group -> group.getLightProduct(value) }?.let { choice ->
                        product.addChoice(entry.key.toInt(), choice)
                    }
                }
            }
        }

        return product
    }
}
