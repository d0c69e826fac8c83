/*
 * Packages the inputs for a new pre-order cart into one fetch request and checks the server's
 * result before it reaches the caller. buildFetchRequest puts every stored value except the
 * correlation id into a PostPreOrderCartRequest, then pairs it with the disk from the
 * OrdersManager singleton and the correlation id. buildRequest then adds a mapper that rejects an
 * empty response and passes any other response through unchanged.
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
import com.ralnotra.androidsdk.order_2_0.network.request.PostPreOrderCartRequest

class PostPreOrderCart(channel: String, deliveryInformation: DeliveryInformation?, mCorrelationId: String?, orderRequest: OrderInitializationDataOrderRequest, orderFulfillmentArea: OrderFulfillmentArea, preselectedFundingSource: PreselectedFundingSource, restaurantId: Long) : DataRequest<CartUpdateResult, CartUpdateResult>() {

    private val channel: String = channel
    private val deliveryInformation: DeliveryInformation? = deliveryInformation
    /**
     * Renamed from its parameter. It goes to FetchRequest rather than into the request body, and
     * it may be null.
     */
    private val correlationId: String? = mCorrelationId
    private val orderRequest: OrderInitializationDataOrderRequest = orderRequest
    private val orderFulfillmentArea: OrderFulfillmentArea = orderFulfillmentArea
    private val preselectedFundingSource: PreselectedFundingSource = preselectedFundingSource
    private val restaurantId: Long = restaurantId

    override fun buildRequest(): FetchRequest<CartUpdateResult, CartUpdateResult> = buildFetchRequest()
            .withServerResultMapper { response ->
                if (EmptyChecker.isEmpty(response.toString())) {
                    McDLog.error("PostPreOrderCart", "Invalid response, throwing exception.")
                    throw McDException(45678)
                }

                response
            }

    private fun buildFetchRequest(): FetchRequest<CartUpdateResult, CartUpdateResult> {
        return FetchRequest(OrdersManager.getInstance().disk,
                PostPreOrderCartRequest<CartUpdateResult>(channel, deliveryInformation, orderRequest, orderFulfillmentArea, preselectedFundingSource, restaurantId), correlationId)
    }

    companion object

}
