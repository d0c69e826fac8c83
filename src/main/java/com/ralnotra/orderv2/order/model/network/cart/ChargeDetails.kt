/*
 * Pairs a quantity with an amount, both kept as nullable strings.
 */
package com.ralnotra.orderv2.order.model.network.cart

data class ChargeDetails(
    var quantity: String? = null,
    var amount: String? = null
)
