package com.ralnotra.nutrition.viewmodel.items

/**
 * What a screen reader announces for a view and the role it gives it.
 */
data class AccessibilityDelegateUiModel(
    val contentDescription: String?,
    val className: String?
)
