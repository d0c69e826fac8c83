package com.ralnotra.nutrition.viewmodel.items

import androidx.databinding.ObservableField

/**
 * The nutrition tab's content: the nutrient rows and the text above them.
 */
data class NutritionTabUIModel(
    val isVisible: Boolean = true,
    val text: String? = null,
    val nutrientRows: ObservableField<List<NutritionTableRowUiModel>> = ObservableField()
)
