package com.ralnotra.order.util

import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct

/**
 * A menu item of a combo or meal being built: its product, the quantity picked and its sub items.
 */
class FoodMenuItem(@JvmField var cartProduct: CartProduct? = null) {

    @JvmField
    var quantity: Int = 0

    @JvmField
    var subItems: MutableList<FoodMenuItem> = ArrayList()

    fun addQuantity(count: Int) {
        quantity += count
    }
}
