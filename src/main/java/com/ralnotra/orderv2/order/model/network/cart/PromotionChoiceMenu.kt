/*
 * Carries a promotion choice: its id, request mode, adjust strings and default ids.
 */
package com.ralnotra.orderv2.order.model.network.cart

data class PromotionChoiceMenu(
    var iD: Long? = null,
    var mode: OrderRequestMode? = null,
    var adjust: ArrayList<String>? = null,
    var defaults: ArrayList<Long>? = null
)
