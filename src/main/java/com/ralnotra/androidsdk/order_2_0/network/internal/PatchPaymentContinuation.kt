/*
 * Builds the network fetch for an order's payment continuation patch, combining the order id,
 * device, application and continuation data into a PatchPaymentContinuationRequest that runs
 * through the orders module's disk storage. buildRequest wraps buildFetchRequest with a mapper
 * that rejects empty responses, so all four lateinit fields must be set before either method is
 * called.
 */
package com.ralnotra.androidsdk.order_2_0.network.internal

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.internal.FetchRequest
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.factory.DataRequest
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager
import com.ralnotra.androidsdk.core.util.EmptyChecker
import com.ralnotra.androidsdk.order_2_0.OrdersManager
import com.ralnotra.androidsdk.order_2_0.network.model.OrderUpdateResult
import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodApplication
import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodContinuationData
import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodDevice
import com.ralnotra.androidsdk.order_2_0.network.request.PatchPaymentContinuationRequest

class PatchPaymentContinuation : DataRequest<OrderUpdateResult, OrderUpdateResult>() {

    /**
     * Reading this or any of the other lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException when the request is built.
     */
    lateinit var orderId: String

    lateinit var device: StoredPaymentMethodDevice

    lateinit var application: StoredPaymentMethodApplication

    lateinit var continuationData: StoredPaymentMethodContinuationData

    /**
     * Passed unchanged to FetchRequest; null is allowed.
     */
    var cacheKey: String? = null

    override fun buildRequest(): FetchRequest<OrderUpdateResult, OrderUpdateResult> {
        return buildFetchRequest().withServerResultMapper { response ->
            // An empty response body is treated as a failed continuation
            if(EmptyChecker.isEmpty(response.toString())) {
                McDLog.b("PatchPaymentContinuation", "Invalid response, throwing exception.")
                throw McDException(23456)
            }
            // A non-empty response passes through unchanged.
            response
        }
    }

    /**
     * Public, so calling it directly yields a request without the empty-response check that
     * buildRequest adds.
     */
    fun buildFetchRequest() : FetchRequest<OrderUpdateResult, OrderUpdateResult> {
        // Storage is fetched from the OrdersManager singleton on every build rather than held in a
        // field.
        val storageManager: StorageManager = OrdersManager.getInstance().disk
        val networkRequest = PatchPaymentContinuationRequest<OrderUpdateResult>(orderId, device, application, continuationData)
        return FetchRequest(storageManager, networkRequest, cacheKey)
    }

    companion object
}
