package com.ralnotra.delivery.util

import com.ralnotra.mcdcoreapp.model.DeliveryPlaceOrder
import io.reactivex.functions.Function

/**
 * Every throwable maps to an order with neither basket nor draft order id; the error's type and
 * message are discarded.
 */
internal class DeliveryPlaceOrderFallback : Function<Throwable, DeliveryPlaceOrder> {
    override fun apply(t: Throwable): DeliveryPlaceOrder? {
        // returning an empty order when placing the order fails
        return DeliveryPlaceOrder()
    }

}
