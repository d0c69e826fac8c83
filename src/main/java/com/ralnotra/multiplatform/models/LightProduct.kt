/*
 * A serializable, mutable product tree in which each product holds choice groups keyed by group
 * index and a flat list of customizations, all themselves LightProducts. The mutators build and
 * edit this tree in place. calculatePrice totals it recursively. toCartItem converts it to the
 * CartItem shape, using string keys and turning empty maps into null.
 */
package com.ralnotra.multiplatform.models

import kotlinx.serialization.Serializable

@Serializable
data class LightProduct(
    var id: Long,
    val localization: RichLocalization,
    val type: LightProductType,
    var price: Int?,
    var minEnergy: Int?,
    var maxEnergy: Int?,
    var source: LightProductSource = LightProductSource(sourceType = LightProductSourceType.MENU),
    var choices: LinkedHashMap<Int, MutableList<LightProduct>>? = null,
    var customizations: MutableList<LightProduct>? = null,
    var amount: LightProductModifier? = null,
    var groupOptions: List<Long>? = null,
    val isPreselected: Boolean? = null
) {
    /**
     * Keys each group by its index and each entry by its position in the list. For example, {2:
     * [a, b]} becomes {"2": {"0": a, "1": b}}. Empty groups are skipped, and an empty result
     * becomes null.
     */
    private fun LinkedHashMap<Int, MutableList<LightProduct>>.toChoices(): LinkedHashMap<String, LinkedHashMap<String, CartItem>>? =
        linkedMapOf<String, LinkedHashMap<String, CartItem>>().apply {
            this@toChoices.forEach { (choiceGroupSelectedIndex, choiceCartItems) ->
                linkedMapOf<String, CartItem>().apply {
                    choiceCartItems.forEachIndexed { i: Int, it: LightProduct ->
                        this[i.toString()] = it.toCartItem()
                    }
                }.let {
                    if (it.isNotEmpty()) this[choiceGroupSelectedIndex.toString()] = it
                }
            }
        }.let {
            if (it.isEmpty()) null else it
        }

    /**
     * Only customizations that have an amount are kept, keyed by id with the modifier's number as
     * the value, so an unset amount drops the customization from the cart.
     */
    private fun MutableList<LightProduct>.toCustomizations(): LinkedHashMap<String, Int>? =
        linkedMapOf<String, Int>().apply {
            this@toCustomizations.forEach { customization ->
                customization.amount?.let { modifier ->
                    this[customization.id.toString()] = modifier.number
                }
            }
        }.let {
            if (it.isEmpty()) null else it
        }

    /**
     * Creates the map on first use, then appends to the group's existing list or starts a new one
     * for an unseen index.
     */
    fun addChoice(choiceGroupIndex: Int, lightProduct: LightProduct) {
        if (choices == null) choices = linkedMapOf()
        choices?.get(choiceGroupIndex)?.let {
            it.add(lightProduct)
        } ?: choices?.put(choiceGroupIndex, mutableListOf(lightProduct))
    }

    // No-op; the choice group index is required to add a choice.
    @Deprecated("")
    fun addChoice(lightProduct: LightProduct) {
    }

    fun updateChoice(index: Int, toReplace: LightProduct, newProduct: LightProduct) {
        choices?.get(index)?.let {
            it[it.indexOf(toReplace)] = newProduct
        }
    }

    /**
     * Replaces by position within the group; when the group is missing, nothing happens.
     */
    fun updateChoice(index: Int, toReplace: Int, newProduct: LightProduct) {
        choices?.get(index)?.let {
            it[toReplace] = newProduct
        }
    }

    fun addCustomization(lightProduct: LightProduct) {
        if (customizations == null) customizations = mutableListOf()
        customizations?.add(lightProduct) ?: run { customizations = mutableListOf(lightProduct) }
    }

    fun calculatePrice(): Int {
        val choicePrice = choices?.values?.sumOf { choiceMap ->
            choiceMap.sumOf { choice ->
                choice.calculatePrice()
            }
        } ?: 0

        val customizationsPrice = customizations?.sumOf { customization ->
            customization.calculatePrice()
        } ?: 0

        val productPrice = price ?: 0

        // A customization's own amount does not scale its price. Other types multiply their whole
        // subtree total by the amount, or by 1 when it is unset. For example, price 300 plus a 50
        // choice with amount 2 gives 700.
        return if (type == LightProductType.CUSTOMIZATION) {
            productPrice + choicePrice + customizationsPrice
        } else {
            (productPrice + choicePrice + customizationsPrice) * (amount?.number ?: 1)
        }
    }

    fun clearAmount() {
        amount = null
    }

    fun clearChoices() {
        // Clears the map in place instead of setting it to null, so later toChoices calls return
        // null because the map is empty.
        choices?.clear()
    }

    fun clearChoicesAtIndex(index: Int) {
        choices?.remove(index)
    }

    fun clearCustomizations() {
        customizations?.clear()
    }

    fun setCustomizationIndex(index: Int) {
        amount = LightProductModifier.fromLightProductType(type, index)
    }

    fun clearCustomizationIndex() {
        amount = null
    }

    /**
     * Both this method and setCustomizationIndex overwrite the same amount field, so the last call
     * wins.
     */
    fun setQuantity(quantity: Int) {
        amount = LightProductModifier.fromLightProductType(type, quantity)
    }

    /**
     * Only top-level items get a reference, which falls back to the id as text when sourceId is
     * null. The quantity comes only from product or meal amounts, because a customization's amount
     * goes into its parent's customizations map instead.
     */
    fun toCartItem(isTopLevel: Boolean = false): CartItem =
        CartItem(
            reference = if (isTopLevel) CartReference(
                source.sourceType,
                source.sourceId ?: id.toString()
            ) else null,
            id = id,
            quantity = amount.let {
                when (it) {
                    is LightProductModifier.CustomizationAmount -> null
                    is LightProductModifier.ProductAmount -> it.quantity
                    is LightProductModifier.MealAmount -> it.quantity
                    null -> null
                }
            },
            customizations = customizations?.toCustomizations(),
            choices = choices?.toChoices(),
            mealOptions = groupOptions
        )
}
