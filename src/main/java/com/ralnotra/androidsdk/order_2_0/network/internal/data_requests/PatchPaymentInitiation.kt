/*
 * Builds the request that starts payment for an existing order from stored payment method device
 * and application data plus a preselected funding source, and checks the OrderUpdateResult it gets
 * back. createFetchRequest bundles the orders disk storage, a PatchPaymentInitiationRequest and
 * the optional correlation id, and buildRequest then adds validateResponse as the server result
 * mapper, so callers receive either the result or an McDException.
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
import com.ralnotra.androidsdk.order_2_0.network.model.PreselectedFundingSource
import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodApplication
import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodDevice
import com.ralnotra.androidsdk.order_2_0.network.request.PatchPaymentInitiationRequest

/**
 * Every payment input is non-null by type; only the correlation id may be null.
 */
class PatchPaymentInitiation(private val orderId: String, private val device: StoredPaymentMethodDevice, private val application: StoredPaymentMethodApplication,
                             private val fundingSource: PreselectedFundingSource, val mCorrelationId: String?) : DataRequest<OrderUpdateResult, OrderUpdateResult>() {
    override fun buildRequest(): FetchRequest<OrderUpdateResult, OrderUpdateResult> {
        return createFetchRequest().withServerResultMapper { orderUpdateResult -> validateResponse(orderUpdateResult) }
    }

    private fun createFetchRequest(): FetchRequest<OrderUpdateResult, OrderUpdateResult> {
        val storageManager: StorageManager = OrdersManager.getInstance().disk
        // orderId, device, application and fundingSource are forwarded in this order to
        // PatchPaymentInitiationRequest.
        val getOrderRequest = PatchPaymentInitiationRequest<OrderUpdateResult>(orderId, device, application, fundingSource)
        return FetchRequest<OrderUpdateResult, OrderUpdateResult>(storageManager, getOrderRequest, mCorrelationId)
    }

    companion object {

        private fun validateResponse(orderUpdateResult: OrderUpdateResult): OrderUpdateResult {
            // An empty string form is logged and causes an McDException, so no result is passed
            // on.
            if (EmptyChecker.isEmpty(orderUpdateResult.toString())) {
                McDLog.error("PatchPaymentInitiation", "Invalid response, throwing exception.")
                throw McDException(23456)
            }
            return orderUpdateResult
        }
    }
}
