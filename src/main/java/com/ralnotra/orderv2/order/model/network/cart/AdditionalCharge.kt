/*
 * Describes an additional charge; isActive and isApplicable are held as strings, and every field
 * defaults to null.
 */
package com.ralnotra.orderv2.order.model.network.cart

data class AdditionalCharge(
    var reference: Reference? = null,
    var iD: Long? = null,
    var isActive: String? = null,
    var isApplicable: String? = null,
    var default: Int? = null,
    var options: ArrayList<ChargeDetails>? = null,
    var custom: Limits? = null
)
