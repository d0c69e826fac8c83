/*
 * Builds the request that loads one order by its id and returns an OrderUpdateResult after a check
 * on the parsed reply. createFetchRequest joins the disk storage of the OrdersManager singleton, a
 * GetOrderRequest for orderId and the optional correlation id, and buildRequest then adds
 * validateResponse as the server result mapper.
 */
package com.ralnotra.androidsdk.order_2_0.network.internal.data_requests

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.internal.FetchRequest
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.factory.DataRequest
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager
import com.ralnotra.androidsdk.core.util.EmptyChecker
import com.ralnotra.androidsdk.order_2_0.OrdersManager
import com.ralnotra.androidsdk.order_2_0.network.model.OrderUpdateResult
import com.ralnotra.androidsdk.order_2_0.network.request.GetOrderRequest

class GetOrder(private val orderId: String, val mCorrelationId: String?) : DataRequest<OrderUpdateResult, OrderUpdateResult>() {
    override fun buildRequest(): FetchRequest<OrderUpdateResult, OrderUpdateResult> {
        return createFetchRequest().withServerResultMapper { orderUpdateResult -> validateResponse(orderUpdateResult) }
    }

    private fun createFetchRequest(): FetchRequest<OrderUpdateResult, OrderUpdateResult> {
        val storageManager: StorageManager = OrdersManager.getInstance().disk
        val getOrderRequest = GetOrderRequest<OrderUpdateResult>(orderId)
        // A null mCorrelationId is passed on as is, next to the storage and the request.
        return FetchRequest<OrderUpdateResult, OrderUpdateResult>(storageManager, getOrderRequest, mCorrelationId)
    }

    companion object {

        private fun validateResponse(orderUpdateResult: OrderUpdateResult): OrderUpdateResult {
            // If the string form of the result is empty, the error is logged under the tag
            // GetSpecificOrder and an McDException is thrown, so no result reaches the caller.
            if (EmptyChecker.isEmpty(orderUpdateResult.toString())) {
                McDLog.error("GetSpecificOrder", "Invalid response, throwing exception.")
                throw McDException(23456)
            }
            return orderUpdateResult
        }
    }
}
