/*
 * Holds a chosen product whose choices map back to CartProduct, so selections can nest to any
 * depth.
 */
package com.ralnotra.orderv2.order.model.network.cart

data class CartProduct(
    var id: Long? = null,
    var customizations: LinkedHashMap<String, Int>? = null,
    var choices: LinkedHashMap<String, LinkedHashMap<String, CartProduct>>? = null
)
