package com.ralnotra.nutrition.viewmodel.items

/**
 * The related items' drop-down: their labels, what choosing one does, and what a screen reader is
 * told of the list (a label with its accessibility event type).
 */
data class NutritionDropdownPopupUIModel(
    val labels: List<String>,
    val onItemSelected: (Int) -> Unit,
    val onAccessibilityEvent: (String, Int) -> Unit
)
