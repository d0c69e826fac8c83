/*
 * Holds one result of an order or cart operation together with its errors. The getters read the
 * order first and fall back to the cart. OrderFlow.dispatch routes on cartUpdateResult and
 * orderState.
 */
package com.ralnotra.domain.flows

import com.ralnotra.androidsdk.order_2_0.network.model.CartUpdateResult
import com.ralnotra.androidsdk.order_2_0.network.model.CartValidationResult
import com.ralnotra.androidsdk.order_2_0.network.model.Order
import com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea
import com.ralnotra.androidsdk.order_2_0.network.model.OrderSummary
import com.ralnotra.androidsdk.order_2_0.util.CartError
import com.ralnotra.androidsdk.order_2_0.util.OrderError

data class OrderFlowState(
    val order: Order? = null,
    val cartUpdateResult: CartUpdateResult? = null,
    var orderSummary: OrderSummary? = null,
    val orderError: OrderError? = null,
    val cartError: CartError? = null,
    val exception: Exception? = null,
    val cartValidationFailureResult: CartValidationResult? = null
    ) {
    /**
        Helpers
     */
    fun isCartOnly(): Boolean {
        // True only for a cart that has not yet become an order.
        return cartUpdateResult != null && order == null
    }
    val fulfillmentArea: OrderFulfillmentArea? get() {
        return this.cartUpdateResult?.cart?.orderInitializationData?.fulfillmentArea
    }
    val cartId: String? get() {
        return this.cartUpdateResult?.cart?.id
    }
    val restaurantId: Long? get() {
        // The order's value wins when present. With both an order and a cart, the order's
        // restaurant ID is returned.
        return this.order?.restaurantID ?: this.cartUpdateResult?.cart?.restaurantID
    }
    val shortCode: String? get() {
        return this.order?.shortCode ?: this.cartUpdateResult?.cart?.shortCode
    }
    val orderState: OrderState? get() {
        val state = this.order?.state
        if (state != null) {
            // valueOf needs the exact enum name and throws IllegalArgumentException for any other
            // text. An unrecognised state string fails here instead of returning null.
            return OrderState.valueOf(state)
        }
        return null
    }
    val summaryOrderState: OrderState? get() {
        val state = this.orderSummary?.orderState
        if (state != null) {
            return OrderState.valueOf(state)
        }
        return null
    }
    val creationTime: String get() {
        if (this.order!= null) {
            return this.order.creationTime
        }
        // Without an order, the creation time is the text "0", never null.
        return "0"
    }
}
