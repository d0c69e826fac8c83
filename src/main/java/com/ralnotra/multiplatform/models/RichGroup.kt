/*
 * Groups menu options under one localization and type, and links each option to the ids of its
 * sibling options.
 */
package com.ralnotra.multiplatform.models

/**
 * Menu item/group structure
 */
data class RichGroup(
        val id: Long?,
        val localization: RichLocalization,
        val type: OptionType,
        val options: List<LightProduct>
) {

    fun getAllItemsForGroup(): List<LightProduct> {
        val list: ArrayList<LightProduct> = ArrayList()
        options.forEach {
            val product = it
            val newInnerArray = options.filter { it.id != product.id }

            // Each product is changed in place; a lone option gets null rather than an empty list.
            product.groupOptions = newInnerArray.map { it.id }.ifEmpty { null }
            list.add(product)
        }
        return list
    }

    fun getMealsForGroup(): List<LightProduct> {
        return getAllItemsForGroup().filter { it.type == LightProductType.MEAL }
    }

}
