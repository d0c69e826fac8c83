/*
 * Sends a cart for totalization as a fetch request. buildFetchRequest wraps the channel,
 * restaurant id and cart in a PutCartTotalizationRequest, bound to the OrdersManager disk and the
 * correlation id. buildRequest then maps the server result through an emptiness check, so callers
 * either get the same CartTotalizationResult back or an exception.
 */
package com.ralnotra.androidsdk.order_2_0.network.internal.data_requests

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.internal.FetchRequest
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.factory.DataRequest
import com.ralnotra.androidsdk.core.util.EmptyChecker
import com.ralnotra.androidsdk.order_2_0.OrdersManager
import com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResult
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCart
import com.ralnotra.androidsdk.order_2_0.network.request.PutCartTotalizationRequest

class PutCartTotalization(channel: String, restaurantId: Long, orderRequestCart: OrderRequestCart, mCorrelationId: String?) : DataRequest<CartTotalizationResult, CartTotalizationResult>() {

    private val channel: String = channel
    private val restaurantId: Long = restaurantId
    private val orderRequestCart: OrderRequestCart = orderRequestCart
    private val correlationId: String? = mCorrelationId

    override fun buildRequest(): FetchRequest<CartTotalizationResult, CartTotalizationResult> {
        // withServerResultMapper is chained onto a new FetchRequest on every call. When the
        // result's toString text is empty, it logs and throws McDException 45678; otherwise the
        // result passes through unchanged.
        return buildFetchRequest().withServerResultMapper { response ->
            if (EmptyChecker.isEmpty(response.toString())) {
                McDLog.error("PutCartTotalization", "Invalid response, throwing exception.")
                throw McDException(45678)
            }

            response
        }
    }

    private fun buildFetchRequest(): FetchRequest<CartTotalizationResult, CartTotalizationResult> {
        return FetchRequest(OrdersManager.getInstance().disk,
                PutCartTotalizationRequest<CartTotalizationResult>(channel, restaurantId, orderRequestCart), correlationId)
    }

    companion object

}
