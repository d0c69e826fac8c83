/*
 * A serializable cart entry holds a product ID with optional quantity, customization counts and
 * nested choice groups. collectLightProductIds gathers every ID in that tree, so a caller can load
 * those LightProducts into a map for toLightProduct, which rebuilds the tree from copies with
 * amounts set.
 */
package com.ralnotra.multiplatform.models

import java.util.LinkedHashMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class CartItem(
    val reference: CartReference? = null,
    @SerialName("ID") val id: Long,
    val quantity: Int? = null,
    val customizations: LinkedHashMap<String, Int>? = null,
    val choices: LinkedHashMap<String, LinkedHashMap<String, CartItem>>? = null,
    @Transient val mealOptions: List<Long>? = null,
) {
    internal fun collectLightProductIds(): Set<Long> = buildSet {
        add(this@CartItem.id)
        // Customization keys must be numeric strings, because toLong throws on any other key.
        customizations?.let { addAll(it.keys.map { key -> key.toLong() }) }
        // Recursion adds the IDs of nested choices at every depth.
        choices?.let { choices -> choices.values.forEach { itemList -> itemList.values.forEach { addAll(it.collectLightProductIds()) } } }
    }

    /**
     * Returns null when id is absent from the map. Absent choices or customizations are dropped
     * without error.
     */
    internal fun toLightProduct(lightProductMap: HashMap<Long, LightProduct>): LightProduct? =
        lightProductMap[id]?.copy()?.apply {
            this@CartItem.quantity?.let { amount = LightProductModifier.fromLightProductType(type, it) }
            // Null or empty choices set this.choices to null, and group keys go through toInt.
            this@CartItem.choices
                ?.takeIf { it.isNotEmpty() }?.entries
                ?.associateTo(LinkedHashMap()) { (k, v) ->
                    k.toInt() to
                        v.values.mapNotNull { v -> v.toLightProduct(lightProductMap) }.toMutableList()
                }.let { this.choices = it }

            this@CartItem.customizations
                ?.takeIf { it.isNotEmpty() }?.entries
                ?.mapNotNull { (k, v) ->
                    lightProductMap[k.toLong()]?.copy(
                        amount = LightProductModifier.CustomizationAmount(v)
                    )
                }?.toMutableList().let { this.customizations = it }
        }
}
