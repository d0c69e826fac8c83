/*
 * Defines the contract for a basket feature. It has a local cart store (DB) that adds products,
 * changes quantities, removes items and exposes the item count, totals and current cart. It has a
 * remote API that submits a cart for a channel, locale and restaurant. It also exposes LiveData
 * handles for basket, cart, error and totalization updates.
 */
package com.ralnotra.domain.basket

import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResult
import com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea
import com.ralnotra.androidsdk.order_2_0.network.model.OrderInitializationDataOrderRequest
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCart
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.RichCurrency
import java.util.Locale

interface BasketDomain {

    /**
     * Quantity changes and removals are suspend functions while addProduct is not, so only the
     * first two must be called from a coroutine.
     */
    interface DB {
        fun addProduct(lightProduct: LightProduct)
        suspend fun updateItemQuantity(basketItem: BasketItem, quantity: Int)
        suspend fun removeItem(basketItem: BasketItem)
        val itemCount: Int
        val totals: CartTotalizationResult?
        val cart: OrderRequestCart
        fun clearCart()
    }

    interface API {
        suspend fun submitCart(orderRequest: OrderRequestCart, channel: String, locale: Locale, restaurantId: Long)
    }

    val fulfillmentArea: OrderFulfillmentArea
    val channel: String
    fun setShouldShow(shouldShow: Boolean)
    val initializationData: OrderInitializationDataOrderRequest
    val db: DB
    val api: API
    val locale: Locale
    val isEnabled: Boolean
    suspend fun fetchChannelId(): String?
    fun getBasketLiveData(): MutableLiveData<BasketModel>
    fun getCartLiveData(): MutableLiveData<OrderRequestCart>
    fun getErrorLiveData(): MutableLiveData<McDException>
    fun getTotalizationLiveData(): MutableLiveData<CartTotalizationResult>
    fun getCurrency(): RichCurrency?

    companion object {
        // Exposes BasketDomainImpl's companion object through the interface as impl.
        val impl: BasketDomainImpl.Companion = BasketDomainImpl
    }
}
