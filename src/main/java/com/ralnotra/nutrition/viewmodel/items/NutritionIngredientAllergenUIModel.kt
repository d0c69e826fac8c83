package com.ralnotra.nutrition.viewmodel.items

/**
 * The allergens of an ingredient ("contains") and its additional allergens ("may contain"), each
 * shown only when it has a text.
 */
data class NutritionIngredientAllergenUIModel(
    val allergensText: String? = null,
    val isAllergensVisible: Boolean = false,
    val mayContainText: String? = null,
    val isMayContainVisible: Boolean = false
)
