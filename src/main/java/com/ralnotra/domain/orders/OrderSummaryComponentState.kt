/*
 * Holds the order summary's display strings; every field is mutable.
 */
package com.ralnotra.domain.orders

data class OrderSummaryComponentState(
    var subtotal: String,
    var salesTax: String,
    var total: String,

    // Pickup Address Section
    var pickupAddress: String
)
