/*
 * Describes one side product row for display, with its texts, outage flag, options and the option
 * picked.
 */
package com.ralnotra.orderv2.evm.models

import com.ralnotra.multiplatform.models.RichProduct

/**
 * isOptionsGridExpandable defaults to true only when there are more than eight initial options,
 * and to false when options is null; reassigning options later does not update it.
 */
data class SideSelectionProductItem(
    val product: RichProduct,
    val title: String,
    val calories: String,
    val price: String,
    val imageRes: String,
    val sugarTax: String? = null,
    val isOutage: Boolean = false,
    var options: List<Int>? = null,
    var selectedOption: String? = null,
    val isOptionsGridExpandable: Boolean? = options?.size ?: 0 > 8,
    val bottleFee: String? = null
)
