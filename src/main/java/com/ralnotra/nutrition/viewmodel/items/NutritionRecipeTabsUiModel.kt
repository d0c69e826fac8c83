package com.ralnotra.nutrition.viewmodel.items

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

/**
 * The tabs of the nutrition details (nutrition, allergens, ingredients): their labels, what a tap
 * on each does and which one is selected.
 */
data class NutritionRecipeTabsUiModel(
    val loadingFlagsListener: () -> Unit,
    val secondaryFlagsListener: () -> Unit,
    val refreshFlagsListener: () -> Unit,
    val cacheKey: String?,
    val caloriesTabLabel: String?,
    val nutrientsTabLabel: String?,
    val servingTabLabel: String?
) {
    val showAllergenTab = ObservableBoolean()
    val nutritionTabSelected = ObservableBoolean()
    val allergenTabSelected = ObservableBoolean()
    val tabBackground = ObservableInt()
    val allergensTabLabel = ObservableField<String>()
    val ingredientsTabLabel = ObservableField<String>()
}
