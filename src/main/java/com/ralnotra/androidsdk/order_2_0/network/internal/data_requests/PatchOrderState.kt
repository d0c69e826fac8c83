/*
 * Builds the request that asks for an order to move to desiredState and checks the
 * OrderUpdateResult in the reply. buildRequest takes the FetchRequest from createFetchRequest,
 * which binds the orders disk storage, a PatchOrdersStateRequest and the optional correlation id,
 * and then attaches validateResponse as the server result mapper.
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
import com.ralnotra.androidsdk.order_2_0.network.request.PatchOrdersStateRequest

class PatchOrderState(private val orderId: String, private val desiredState: String, val mCorrelationId: String?) : DataRequest<OrderUpdateResult, OrderUpdateResult>() {
    override fun buildRequest(): FetchRequest<OrderUpdateResult, OrderUpdateResult> {
        return createFetchRequest().withServerResultMapper { orderUpdateResult -> validateResponse(orderUpdateResult) }
    }

    private fun createFetchRequest(): FetchRequest<OrderUpdateResult, OrderUpdateResult> {
        val storageManager: StorageManager = OrdersManager.getInstance().disk
        // desiredState is passed as a raw string; no check against known states is made here.
        val patchOrdersStateRequest = PatchOrdersStateRequest<OrderUpdateResult>(orderId, desiredState)
        return FetchRequest<OrderUpdateResult, OrderUpdateResult>(storageManager, patchOrdersStateRequest, mCorrelationId)
    }

    companion object {

        private fun validateResponse(orderUpdateResult: OrderUpdateResult): OrderUpdateResult {
            // Only an empty string form fails: it is logged under PatchOrderState and turned into
            // an McDException, and otherwise the same object is returned.
            if (EmptyChecker.isEmpty(orderUpdateResult.toString())) {
                McDLog.error("PatchOrderState", "Invalid response throwing exception.")
                throw McDException(-19029)
            }
            return orderUpdateResult
        }
    }
}
