package com.ralnotra.delivery.util

import com.ralnotra.mcdcoreapp.model.DeliveryPlaceOrder
import io.reactivex.functions.Function

/**
 * Every throwable maps to null; the error's type and message are discarded.
 */
internal class DeliveryPlaceOrderFallback : Function<Throwable, DeliveryPlaceOrder> {
    override fun apply(t: Throwable): DeliveryPlaceOrder? {
        // returning null when placing the order fails
        return null
    }

}
