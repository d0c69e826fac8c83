/*
 * Describes a discount by reference, b64SourceMetaData, priority and flags; only priority is
 * numeric, while every flag is a nullable string.
 */
package com.ralnotra.orderv2.order.model.network.cart

data class OrderRequestDiscount(
    var reference: Reference? = null,
    var b64SourceMetaData: String? = null,
    var priority: Long? = null,
    var isActive: String? = null,
    var isApplicable: String? = null,
    var isAutoApplied: String? = null,
    var calculateDiscount: String? = null
)
