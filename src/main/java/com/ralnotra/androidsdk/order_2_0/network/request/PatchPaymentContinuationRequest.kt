/*
 * Describes the payment continuation step of an order. The order id fills the endpoint path, and
 * OrderPaymentPatchUtil builds the body from the stored payment method's device, application and
 * continuation data. Results are read as OrderUpdateResult via RequestMapperOrder.
 * PatchPaymentInitiationRequest is built the same way and differs only in operation name and in
 * sending a preselected funding source instead of continuation data.
 */
package com.ralnotra.androidsdk.order_2_0.network.request

import androidx.annotation.RestrictTo

import com.ralnotra.androidsdk.core.network.factory.RequestMapper
import com.ralnotra.androidsdk.order_2_0.network.mapper.RequestMapperOrder
import com.ralnotra.androidsdk.order_2_0.network.model.OrderUpdateResult
import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodApplication
import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodContinuationData
import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodDevice
import com.ralnotra.androidsdk.order_2_0.util.OrderPaymentPatchUtil

import java.lang.reflect.Type
import java.util.Locale

@RestrictTo
class PatchPaymentContinuationRequest<T: Any> constructor(private val orderId: String,
                                                          private val device: StoredPaymentMethodDevice,
                                                          private val application: StoredPaymentMethodApplication,
                                                          private val continuationData: StoredPaymentMethodContinuationData): OrdersBaseRequest<T>() {

    override fun getOperationName(): String = "paymentContinuation"

    override fun getUrl(): String {
        // The order id is formatted into the path first, and buildUrl then resolves the result.
        return String.format(Locale.ENGLISH, endpoint.path, orderId).run {
            buildUrl(this)
        }
    }

    override fun getRequestMapperClass(): Class<out RequestMapper<*>> = RequestMapperOrder::class.java

    override fun getResponseType(): Type = OrderUpdateResult::class.java

    override fun getBody(): ByteArray {
        // The three constructor values pass straight to the util, and this class does no checks on
        // them.
        return OrderPaymentPatchUtil.createContinuationBody(
                device, application, continuationData).toByteArray()
    }
}
