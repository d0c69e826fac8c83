/*
 * Builds the request that loads the summary of one order by id and checks the OrderUpdateResult it
 * parses. buildRequest gets its FetchRequest from createFetchRequest, which binds the orders disk
 * storage, a GetOrdersSummaryRequest and the optional correlation id, then adds validateResponse
 * as the server result mapper.
 */
package com.ralnotra.androidsdk.order_2_0.network.internal.data_requests

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.internal.FetchRequest
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.factory.DataRequest
import com.ralnotra.androidsdk.core.util.EmptyChecker
import com.ralnotra.androidsdk.order_2_0.OrdersManager
import com.ralnotra.androidsdk.order_2_0.network.model.OrderUpdateResult
import com.ralnotra.androidsdk.order_2_0.network.request.GetOrdersSummaryRequest

class GetOrderSummary(private val orderId: String, val mCorrelationId: String?) : DataRequest<OrderUpdateResult, OrderUpdateResult>() {
    override fun buildRequest(): FetchRequest<OrderUpdateResult, OrderUpdateResult> {
        // The mapper is attached to the request createFetchRequest has just built, so each
        // buildRequest call yields a new FetchRequest.
        return createFetchRequest().withServerResultMapper { orderUpdateResult -> validateResponse(orderUpdateResult) }
    }

    private fun createFetchRequest(): FetchRequest<OrderUpdateResult, OrderUpdateResult> {
        val storageManager = OrdersManager.getInstance().disk
        val getOrdersSummaryRequest = GetOrdersSummaryRequest<OrderUpdateResult>(orderId)
        return FetchRequest<OrderUpdateResult, OrderUpdateResult>(storageManager, getOrdersSummaryRequest, mCorrelationId)
    }

    companion object {

        private fun validateResponse(orderUpdateResult: OrderUpdateResult): OrderUpdateResult {
            // An empty string form raises an McDException with code -19029; any other result
            // passes through unchanged.
            if (EmptyChecker.isEmpty(orderUpdateResult.toString())) {
                McDLog.error("GetOrderSummary", "Invalid response throwing exception.")
                throw McDException(-19029)
            }
            return orderUpdateResult
        }
    }

}
