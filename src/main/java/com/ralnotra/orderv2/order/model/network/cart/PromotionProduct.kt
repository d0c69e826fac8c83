/*
 * Groups a promotion product's id, integer base list, and SDK customizations and choices.
 */
package com.ralnotra.orderv2.order.model.network.cart
import com.ralnotra.androidsdk.channelmenu.network.model.cart.ProductChoice
import com.ralnotra.androidsdk.channelmenu.network.model.cart.ProductCustomizations

/**
 * Every property defaults to null, so the constructor can be called with no arguments.
 */
data class PromotionProduct(
    var iD: Long? = null,
    var base: ArrayList<Int>? = null,
    var customizations: ArrayList<ProductCustomizations>? = null,
    var choices: ArrayList<ProductChoice>? = null
)
