/*
 * Describes the payment initiation step of an order. The order id goes into the endpoint path, and
 * OrderPaymentPatchUtil builds the body from the device, application and preselected funding
 * source. Responses are read as OrderUpdateResult through RequestMapperOrder. Its operation name,
 * paymentInitiation, is also the request name in OrdersBaseRequest and is what sets it apart from
 * the continuation request built the same way.
 */
package com.ralnotra.androidsdk.order_2_0.network.request

import androidx.annotation.RestrictTo

import com.ralnotra.androidsdk.core.network.factory.RequestMapper
import com.ralnotra.androidsdk.order_2_0.network.mapper.RequestMapperOrder
import com.ralnotra.androidsdk.order_2_0.network.model.OrderUpdateResult
import com.ralnotra.androidsdk.order_2_0.network.model.PreselectedFundingSource
import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodApplication
import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodDevice
import com.ralnotra.androidsdk.order_2_0.util.OrderPaymentPatchUtil

import java.lang.reflect.Type
import java.util.Locale

@RestrictTo
class PatchPaymentInitiationRequest<T: Any> constructor(private val orderId: String,
                                                          private val device: StoredPaymentMethodDevice,
                                                          private val application: StoredPaymentMethodApplication,
                                                          private val fundingSource: PreselectedFundingSource): OrdersBaseRequest<T>() {

    override fun getOperationName(): String = "paymentInitiation"

    override fun getUrl(): String {
        return String.format(Locale.ENGLISH, endpoint.path, orderId).run {
            buildUrl(this)
        }
    }

    override fun getRequestMapperClass(): Class<out RequestMapper<*>> = RequestMapperOrder::class.java

    override fun getResponseType(): Type = OrderUpdateResult::class.java

    override fun getBody(): ByteArray {
        // Nothing is cached, so the util builds the body afresh each time getBody runs.
        return OrderPaymentPatchUtil.createInitiationBody(
                device, application, fundingSource).toByteArray()
    }
}
