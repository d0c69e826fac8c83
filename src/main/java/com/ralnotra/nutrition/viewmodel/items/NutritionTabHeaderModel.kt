package com.ralnotra.nutrition.viewmodel.items

/**
 * One highlighted nutrient above the nutrition table. Each text is the nutrient's value with the
 * string resources that name it ("540kcal" with "Calories").
 */
data class NutritionTabHeaderModel(
    val nutritionTabHeaderText: Pair<String, IntArray>,
    val nutritionTabHeaderTextVisible: Boolean,
    val nutritionTabHeaderAccessibilityText: Pair<String, IntArray>
)
