/*
 * Immutable UI state for one customization row: display strings, its option list and the selected
 * option. The expandability default is computed from options only at construction, so copy() with
 * new options keeps the old flag unless it is passed.
 */
package com.ralnotra.orderv2.customization.models

import com.ralnotra.multiplatform.models.RichCustomization

data class ProductCustomizationBreakdownState(
    val customization: RichCustomization,
    val name: String,
    val calories: String,
    val imageRes: String,
    val customizationOption: String? = null,
    val customizationOptionPrice: String? = null,
    val isItemExcludedByChoice: Boolean = false,
    val options: List<Values>,
    val selectedOption: String,
    // Expandable by default only when there are more than eight options
    val isOptionsGridExpandable: Boolean? = options.size > 8
) {
    /**
     * Pairs an option label with an optional price string.
     */
    data class Values(
        val optionType: String,
        val optionPrice: String?
    )
}
