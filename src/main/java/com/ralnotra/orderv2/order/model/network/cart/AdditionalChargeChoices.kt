/*
 * Pairs a reference with nullable option and custom integers, all defaulting to null.
 */
package com.ralnotra.orderv2.order.model.network.cart

data class AdditionalChargeChoices(
    var reference: Reference? = null,
    var option: Int? = null,
    var custom: Int? = null
)
