/*
 * Updates an existing pre-order cart, identified by its cart id, through a fetch request. The
 * constructor values sit in read-only fields. buildFetchRequest moves all of them except the
 * correlation id into a PutPreOrderCartRequest, bound to the OrdersManager singleton's disk and
 * the correlation id. buildRequest adds a result mapper that throws on an empty response and
 * otherwise returns the CartUpdateResult unchanged.
 */
package com.ralnotra.androidsdk.order_2_0.network.internal.data_requests

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.internal.FetchRequest
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.factory.DataRequest
import com.ralnotra.androidsdk.core.util.EmptyChecker
import com.ralnotra.androidsdk.order_2_0.OrdersManager
import com.ralnotra.androidsdk.order_2_0.network.model.CartUpdateResult
import com.ralnotra.androidsdk.order_2_0.network.model.DeliveryInformation
import com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea
import com.ralnotra.androidsdk.order_2_0.network.model.OrderInitializationDataOrderRequest
import com.ralnotra.androidsdk.order_2_0.network.model.PreselectedFundingSource
import com.ralnotra.androidsdk.order_2_0.network.request.PutPreOrderCartRequest

class PutPreOrderCart(channel: String, cartId: String, deliveryInformation: DeliveryInformation?, mCorrelationId: String?, orderRequest: OrderInitializationDataOrderRequest, orderFulfillmentArea: OrderFulfillmentArea, preselectedFundingSource: PreselectedFundingSource, restaurantId: Long) : DataRequest<CartUpdateResult, CartUpdateResult>() {

    private val channel: String = channel
    /**
     * Identifies which cart is updated and is passed second to PutPreOrderCartRequest, right after
     * the channel.
     */
    private val cartId: String = cartId
    private val deliveryInformation: DeliveryInformation? = deliveryInformation
    /**
     * Nullable, and handed to FetchRequest instead of the request body, so it travels separately
     * from the cart data.
     */
    private val correlationId: String? = mCorrelationId
    private val orderRequest: OrderInitializationDataOrderRequest = orderRequest
    private val orderFulfillmentArea: OrderFulfillmentArea = orderFulfillmentArea
    private val preselectedFundingSource: PreselectedFundingSource = preselectedFundingSource
    private val restaurantId: Long = restaurantId

    override fun buildRequest(): FetchRequest<CartUpdateResult, CartUpdateResult> {
        return buildFetchRequest().withServerResultMapper { response ->
            if (EmptyChecker.isEmpty(response.toString())) {
                McDLog.error("PutPreOrderCart", "Invalid response, throwing exception.")
                throw McDException(45678)
            }

            response
        }
    }

    private fun buildFetchRequest(): FetchRequest<CartUpdateResult, CartUpdateResult> {
        return FetchRequest(OrdersManager.getInstance().disk,
                PutPreOrderCartRequest<CartUpdateResult>(channel, cartId, deliveryInformation, orderRequest, orderFulfillmentArea, preselectedFundingSource, restaurantId), correlationId)
    }

    companion object

}
