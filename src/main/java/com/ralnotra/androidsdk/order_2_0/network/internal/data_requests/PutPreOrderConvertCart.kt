/*
 * Converts a pre-order cart into an order with a fetch request built from the cart id, channel and
 * restaurant id. The request is bound to the OrdersManager disk and the correlation id.
 * buildRequest checks the OrderUpdateResult and either returns it as is or throws.
 */
package com.ralnotra.androidsdk.order_2_0.network.internal.data_requests

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.internal.FetchRequest
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.factory.DataRequest
import com.ralnotra.androidsdk.core.util.EmptyChecker
import com.ralnotra.androidsdk.order_2_0.OrdersManager
import com.ralnotra.androidsdk.order_2_0.network.model.OrderUpdateResult
import com.ralnotra.androidsdk.order_2_0.network.request.PutPreOrderConvertCartRequest

class PutPreOrderConvertCart(cartId: String, channel: String, restaurantId: Long, mCorrelationId: String) : DataRequest<OrderUpdateResult, OrderUpdateResult>() {

    private val cartId: String = cartId
    private val channel: String = channel
    private val restaurantId: Long = restaurantId
    /**
     * Unlike the cart requests' correlation ids, this one is non-nullable.
     */
    private val correlationId: String = mCorrelationId

    override fun buildRequest(): FetchRequest<OrderUpdateResult, OrderUpdateResult> {
        return buildFetchRequest().withServerResultMapper { response ->
            if (EmptyChecker.isEmpty(response.toString())) {
                McDLog.error("PutPreOrderConvertCart", "Invalid response, throwing exception.")
                // This path throws code 46789, not the 45678 used by the cart requests, after
                // logging the empty response.
                throw McDException(46789)
            }

            response
        }
    }

    private fun buildFetchRequest(): FetchRequest<OrderUpdateResult, OrderUpdateResult> {
        return FetchRequest(OrdersManager.getInstance().disk,
                PutPreOrderConvertCartRequest<OrderUpdateResult>(cartId, channel, restaurantId), correlationId)
    }

    companion object

}
