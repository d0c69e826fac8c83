/*
 * Describes a cart line; quantity defaults to 1, and choices map names to maps of CartProduct
 * entries.
 */
package com.ralnotra.orderv2.order.model.network.cart

data class CartItem(
    var reference: Reference? = null,
    var quantity: Int? = 1,
    var id: Long? = null,
    var customizations: LinkedHashMap<String, Int>? = null,
    var choices: LinkedHashMap<String, LinkedHashMap<String, CartProduct>>? = null,
    var isCustomized: Boolean? = false
)
