package com.ralnotra.order.util

import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.google.gson.Gson

/**
 * An order that has been checked out and waits for its check-in, with the payment charged for it.
 */
class CheckedOutOrder(@JvmField val order: Order, @JvmField var paymentCardCharge: PaymentCardCharge? = null) {

    /**
     * The order as the server sent it (its JSON form).
     */
    fun getOriginalResponse(): String = Gson().toJson(order)
}
