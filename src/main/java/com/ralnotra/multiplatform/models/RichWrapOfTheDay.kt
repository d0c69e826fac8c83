/*
 * Immutable record in which isActive is a nullable String defaulting to "(false)", while the
 * nullable id, price and energy values have no defaults and must be passed.
 */
package com.ralnotra.multiplatform.models

data class RichWrapOfTheDay(
    val isActive: String? = "(false)",
    val replacementOptionId: Long?,
    val price: Int?,
    val minEnergy: Int?,
    val maxEnergy: Int?,
    val preselected: Boolean = false
)
