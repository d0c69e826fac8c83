/*
 * Pairs a source string with an id string, both nullable.
 */
package com.ralnotra.orderv2.order.model.network.cart

data class Reference(
    var source: String? = null,
    var id: String? = null
)
