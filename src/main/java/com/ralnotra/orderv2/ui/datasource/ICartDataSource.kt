package com.ralnotra.orderv2.ui.datasource

import com.ralnotra.androidsdk.channelmenu.network.model.cart.CartItem

/**
 * The bag of the order screens: adds and updates items and checks the bag and product limits.
 */
interface ICartDataSource {
    fun updateItem(cartItem: CartItem, basketIndex: Int)
    fun exceedsBagLimit(cartItem: CartItem, bagLimit: Int): Boolean
    fun getTotalQuantity(): Int
    fun addItem(cartItem: CartItem)
    fun exceedsProductLimit(cartItem: CartItem, productLimit: Int, isEditFlow: Boolean): Boolean
}
