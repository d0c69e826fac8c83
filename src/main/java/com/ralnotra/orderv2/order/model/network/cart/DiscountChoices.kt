/*
 * Wraps a single nullable Reference, which stays null unless it is set.
 */
package com.ralnotra.orderv2.order.model.network.cart

data class DiscountChoices(
    var reference: Reference? = null
)
