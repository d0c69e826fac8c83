/*
 * Declares the cart repository: reading, replacing and clearing the stored cart, sending a cart
 * for totalization, and LiveData for cart, totalization and errors.
 */
package com.ralnotra.domain.basket

import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResult
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCart
import java.util.Locale

interface BasketRepositoryV2 {
    fun clearCart()

    /**
     * May return null, as may getTotals and updateCart, so callers must handle a missing cart.
     */
    fun getCart(): OrderRequestCart?

    fun getTotals(): CartTotalizationResult?

    fun getErrorLiveData(): MutableLiveData<McDException>

    fun getCartLiveData(): MutableLiveData<OrderRequestCart>

    fun getTotalizationLiveData(): MutableLiveData<CartTotalizationResult>

    fun updateCart(orderRequestCart: OrderRequestCart): OrderRequestCart?

    fun submitCart(orderRequest: OrderRequestCart, channel: String, locale: Locale, restaurantId: Long)

    companion object
}
