package com.ralnotra.nutrition.viewmodel.items

import android.text.SpannableStringBuilder
import com.ralnotra.nutrition.viewmodel.LayoutMarginsHolderModel

/**
 * One component of an ordered product on its nutrition screen (product_component_inflater): its
 * name, its ingredient statement, and its allergen ("contains") and additional allergen ("may
 * contain") texts, each shown only when it has text. The allergen sections' colour, gravity and
 * margins are what the additional nutrition formatting sets.
 */
data class OrderNutritionProductComponentViewModel(
    val name: String?,
    val componentHeader: SpannableStringBuilder?,
    val productComponentDescription: SpannableStringBuilder?,
    val additionalProductComponentDescription: SpannableStringBuilder?,
    val isProductComponentDescriptionVisible: Boolean = false,
    val isAdditionalProductComponentDescriptionVisible: Boolean = false,
    val allergenSectionTextColor: Int? = null,
    val allergenSectionTextGravity: Int? = null,
    val allergenSectionMarginsHolderModel: LayoutMarginsHolderModel? = null,
    val mayContainGlutenTextColor: Int? = null,
    val mayContainGlutenTextGravity: Int? = null,
    val mayContainGlutenSectionMarginsHolderModel: LayoutMarginsHolderModel? = null
) {
    fun getComponentName(): String? = name

    fun getIngredients(): SpannableStringBuilder? = componentHeader

    fun getAllergens(): SpannableStringBuilder? = productComponentDescription

    fun getAdditionalAllergens(): SpannableStringBuilder? = additionalProductComponentDescription

    fun isAllergensVisible(): Boolean = isProductComponentDescriptionVisible

    fun isAdditionalAllergensVisible(): Boolean = isAdditionalProductComponentDescriptionVisible

    /** The name and the ingredient statement keep the layout's colour, style and margins. */
    fun getComponentNameTextColor(): Int? = null

    fun getComponentNameTextStyle(): Int? = null

    fun getComponentNameMargins(): LayoutMarginsHolderModel? = null

    fun getIngredientsTextColor(): Int? = null

    fun getIngredientsTextStyle(): Int? = null

    fun getIngredientsMargins(): LayoutMarginsHolderModel? = null
}
