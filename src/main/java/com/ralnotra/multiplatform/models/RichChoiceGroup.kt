/*
 * Models a serializable choice group whose defaults, products and nested subgroups are searched
 * recursively to resolve cart items and detect unmade choices.
 */
package com.ralnotra.multiplatform.models

import kotlinx.serialization.Serializable

@Serializable
data class RichChoiceGroup(
    val id: Long? = null,
    val localization: RichLocalization,
    val adjust: List<String>,
    val defaults: List<RichProduct?> = emptyList(),
    val products: List<RichProduct> = emptyList(),
    val subChoiceGroup: List<RichChoiceGroup> = emptyList(),
) {
    // A missing default product counts as a choice still to be made.
    fun anyChoicesToMake(): Boolean = defaults.any { product ->
        product == null || product.choiceGroup.any { it.anyChoicesToMake() }
    }

    internal fun getLightProduct(cartItem: CartItem): LightProduct? {
        // Searches defaults, then products, then subgroups depth-first; the first id match wins,
        // so duplicates found later are skipped.
        return defaults.firstOrNull { item -> item?.id == cartItem.id }?.toLightProduct(cartItem)
            ?: products.firstOrNull { item -> item.id == cartItem.id }?.toLightProduct(cartItem)
            ?: subChoiceGroup.firstNotNullOfOrNull { it.getLightProduct(cartItem) }
    }

    fun isOnlyDefault(): Boolean {
        // Null slots or products without an id yield false; an empty defaults list yields true.
        return defaults.all { it?.id != null }
    }

    fun totalChoicesNeeded(): Int {
        val defaultsSize = defaults.size

        return defaultsSize
    }

}
