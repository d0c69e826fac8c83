/*
 * Mutable holder for a bag limit: exceeded flag, remaining and maximum quantity.
 */
package com.ralnotra.orderv2.ui.model

data class BagLimit(
    var maxLimitExceeded: Boolean,
    var remainingQuantity: Int,
    var maxQuantity: Int
)
