/*
 * Continues checkout once an order response arrives: any payments on its base cart are converted
 * into order payments on the fulfilment info, then the captured cart is placed with that info.
 * Errors are handed to the shared order-error handler.
 */
package com.ralnotra.order.util

import android.app.Activity

import androidx.annotation.NonNull

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.request.OrderFulfilmentInfo
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.listeners.McDListener

class OrderPaymentObserver(val manager: FoundationalOrderManager,val orderFulfilmentInfo: OrderFulfilmentInfo, val podType: Int,val cvv: String?, val cart: Cart,val responseCallback: McDListener<*>, val activity: Activity): McDObserver<Order>() {


    override fun onError(@NonNull ex: McDException) {
        FoundationalOrderManager.handleOrderError(manager, ex, responseCallback)
    }

    override fun onResponse(@NonNull response: Order) {
        // Payments are replaced only when the response has a base cart with a non-empty payment
        // list; otherwise the fulfilment info keeps whatever payments it already held.
        if (response.baseCart != null && AppCoreUtils.isNotEmpty(response.baseCart.payments)) {
            orderFulfilmentInfo.orderPayments = FoundationalOrderManager.getOrderPayments(manager, podType, response.baseCart.payments, cvv)
        }
        FoundationalOrderManager.placeOrder(manager, cart, responseCallback, orderFulfilmentInfo, null, null, null, activity)
    }


}
