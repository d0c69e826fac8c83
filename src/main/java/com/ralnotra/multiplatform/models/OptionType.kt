/*
 * Defines option kinds that serialize under upper-case names and maps each one to a
 * LightProductType.
 */
package com.ralnotra.multiplatform.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class OptionType {
    @SerialName("ITEM")
    Item,
    @SerialName("ITEM_AND_MEALS")
    ItemAndMeals,
    @SerialName("ITEM_SIZES")
    ItemSizes,
    @SerialName("MEALS")
    Meals,
    @SerialName("MEAL")
    Meal;

    fun toLightProductType(): LightProductType = when (this) {
        Item -> LightProductType.ITEM
        ItemAndMeals -> LightProductType.MEAL
        // ItemSizes is the only kind that maps to MENU; ItemAndMeals, Meals and Meal all map to
        // MEAL.
        ItemSizes -> LightProductType.MENU
        Meals -> LightProductType.MEAL
        Meal -> LightProductType.MEAL
    }

    /**
     * fromString matches constant names case-sensitively, not SerialName values, so "Meals" gives
     * Meals but "MEALS" gives Item.
     */
    companion object {
        // Unknown names fall back to Item
        fun fromString(type: String): OptionType =
            OptionType.values().firstOrNull { it.name == type } ?: Item
    }
}
