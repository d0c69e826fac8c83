/*
 * Builds the request that sets the store area, and optionally a location identifier, for an
 * existing order, and checks the OrderUpdateResult returned. createFetchRequest combines the
 * orders disk storage, a PatchFulfillmentAreaRequest and the optional correlation id, and
 * buildRequest then attaches validateResponse as the server result mapper, so the caller gets
 * either the result or an exception.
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
import com.ralnotra.androidsdk.order_2_0.network.request.PatchFulfillmentAreaRequest

class PatchFulfillmentArea(private val orderId: String, private val storeArea: String, private val locationIdentifier: String?, val mCorrelationId: String?) : DataRequest<OrderUpdateResult, OrderUpdateResult>() {
    override fun buildRequest(): FetchRequest<OrderUpdateResult, OrderUpdateResult> {
        return createFetchRequest().withServerResultMapper { orderUpdateResult -> validateResponse(orderUpdateResult) }
    }

    private fun createFetchRequest(): FetchRequest<OrderUpdateResult, OrderUpdateResult> {
        val storageManager: StorageManager = OrdersManager.getInstance().disk
        // locationIdentifier may be null and is forwarded unchanged, while orderId and storeArea
        // are non-null by their types.
        val getOrderRequest = PatchFulfillmentAreaRequest<OrderUpdateResult>(orderId, storeArea, locationIdentifier)
        return FetchRequest<OrderUpdateResult, OrderUpdateResult>(storageManager, getOrderRequest, mCorrelationId)
    }

    companion object {

        private fun validateResponse(orderUpdateResult: OrderUpdateResult): OrderUpdateResult {
            // The check reads only the string form; when it is empty the method logs and throws
            // before any result is returned.
            if (EmptyChecker.isEmpty(orderUpdateResult.toString())) {
                McDLog.error("GetSpecificOrder", "Invalid response, throwing exception.")
                throw McDException(23456)
            }
            return orderUpdateResult
        }
    }
}
