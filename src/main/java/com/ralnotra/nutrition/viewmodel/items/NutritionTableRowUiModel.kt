package com.ralnotra.nutrition.viewmodel.items

/**
 * One nutrient row of the nutrition table: its name, value and daily value percentage, with the
 * text read out for the row.
 */
data class NutritionTableRowUiModel(
    val isHeader: Boolean,
    val isPercentageVisible: Boolean,
    val contentDescription: String,
    val name: String?,
    val value: String,
    val percentage: String,
    val isHighlighted: Boolean,
    val perProductLabel: String
)
