/*
 * Holds min and max bounds as nullable strings rather than numbers.
 */
package com.ralnotra.orderv2.order.model.network.cart

data class Limits(
    var min: String? = null,
    var max: String? = null
)
