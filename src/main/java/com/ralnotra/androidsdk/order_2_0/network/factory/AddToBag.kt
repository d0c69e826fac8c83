/*
 * Declares the operations for reading, replacing and clearing a stored OrderRequestCart.
 */
package com.ralnotra.androidsdk.order_2_0.network.factory

import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCart

interface AddToBag {
    fun getCart(): OrderRequestCart
    fun replaceCart(orderRequestCart: OrderRequestCart) : OrderRequestCart
    fun clearCart()
}
