package com.ralnotra.nutrition.viewmodel.items

import android.text.SpannableStringBuilder

/**
 * One ingredient row of the nutrition details: its heading (with the text read out for it), the
 * ingredient statement (with its read-out text) and the allergens it contains.
 */
data class NutritionIngredientUIModel(
    val heading: String,
    val headingContentDescription: String,
    val isHeadingVisible: Boolean,
    val description: SpannableStringBuilder,
    val descriptionContentDescription: String,
    val isDescriptionVisible: Boolean,
    val allergens: NutritionIngredientAllergenUIModel?
)
