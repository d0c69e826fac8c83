/*
 * Builds the request that creates a new order at one restaurant on a channel, carrying the order
 * body, fulfillment area, funding source and optional delivery details, and checks the
 * OrderUpdateResult returned. createFetchRequest joins the orders disk storage, a PostOrderRequest
 * and the optional correlation id, and buildRequest then attaches validateResponse as the server
 * result mapper, which lets a non-empty result through untouched and throws otherwise.
 */
package com.ralnotra.androidsdk.order_2_0.network.internal.data_requests

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.internal.FetchRequest
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.factory.DataRequest
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager
import com.ralnotra.androidsdk.core.util.EmptyChecker
import com.ralnotra.androidsdk.order_2_0.OrdersManager
import com.ralnotra.androidsdk.order_2_0.network.model.DeliveryInformation
import com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea
import com.ralnotra.androidsdk.order_2_0.network.model.OrderInitializationDataOrderRequest
import com.ralnotra.androidsdk.order_2_0.network.model.OrderUpdateResult
import com.ralnotra.androidsdk.order_2_0.network.model.PreselectedFundingSource
import com.ralnotra.androidsdk.order_2_0.network.request.PostOrderRequest

/**
 * deliveryInformation is the only nullable order input; mCorrelationId is also nullable and
 * public.
 */
class PostOrder(private val channel: String, private val restaurantId: Long, private val preselectedFundingSource: PreselectedFundingSource,
                private val orderRequest: OrderInitializationDataOrderRequest, private val orderFulfillmentArea: OrderFulfillmentArea,
                private val deliveryInformation: DeliveryInformation?, val mCorrelationId: String?) : DataRequest<OrderUpdateResult, OrderUpdateResult>() {

    override fun buildRequest(): FetchRequest<OrderUpdateResult, OrderUpdateResult> {
        return createFetchRequest().withServerResultMapper { orderUpdateResult -> validateResponse(orderUpdateResult) }
    }

    private fun createFetchRequest(): FetchRequest<OrderUpdateResult, OrderUpdateResult> {
        val storageManager: StorageManager = OrdersManager.getInstance().disk
        // The argument order differs from the constructor: deliveryInformation goes before
        // orderRequest and orderFulfillmentArea.
        val postOrderRequest = PostOrderRequest<OrderUpdateResult>(channel, restaurantId, preselectedFundingSource, deliveryInformation, orderRequest, orderFulfillmentArea)
        return FetchRequest<OrderUpdateResult, OrderUpdateResult>(storageManager, postOrderRequest, mCorrelationId)
    }

    companion object {

        /**
         * Uses no instance state; the test is on the string form of the result only.
         */
        private fun validateResponse(orderUpdateResult: OrderUpdateResult): OrderUpdateResult {
            if (EmptyChecker.isEmpty(orderUpdateResult.toString())) {
                McDLog.error("PostOrder", "Invalid response, throwing exception.")
                throw McDException(45678)
            }
            return orderUpdateResult
        }
    }
}
