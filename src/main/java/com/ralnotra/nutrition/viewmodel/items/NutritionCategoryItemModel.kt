package com.ralnotra.nutrition.viewmodel.items

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * One tile of the nutrition category list: the category's name and image on the configured
 * background; a tap hands the tile to onClick. The screen reader hears the name, the tile's place
 * in the list ("Breakfast, 1 of 8") and the double-tap hint.
 */
class NutritionCategoryItemModel(
    val name: String,
    val imageUrl: String?,
    @DrawableRes val placeholder: Int,
    @ColorInt val backgroundColor: Int,
    val categoryId: Int?,
    private val doubleTapLabel: String,
    private val ofTextLabel: String,
    val position: Int,
    val total: Int,
    private val onClick: (NutritionCategoryItemModel) -> Unit
) {

    val contentDescription: String
        get() = "$name, ${position + 1} $ofTextLabel $total, $doubleTapLabel"

    fun onItemClick() {
        onClick(this)
    }
}
