/*
 * Describes the order-summary call for one order. The id fills the endpoint path, the operation is
 * named getOrderSummary, and the response goes through RequestMapperOrder into OrderUpdateResult.
 * This is the same mapper and type that GetOrderRequest uses, so in this code the two differ only
 * in operation name.
 */
package com.ralnotra.androidsdk.order_2_0.network.request

import androidx.annotation.RestrictTo

import com.ralnotra.androidsdk.core.network.factory.RequestMapper
import com.ralnotra.androidsdk.order_2_0.network.mapper.RequestMapperOrder
import com.ralnotra.androidsdk.order_2_0.network.model.OrderUpdateResult

import java.lang.reflect.Type
import java.util.Locale

@RestrictTo
class GetOrdersSummaryRequest<T : Any> constructor(private val orderId: String): OrdersBaseRequest<T>() {

    /**
     * The order id fills the path's format placeholder before buildUrl resolves the full
     * URL.
     */
    override fun getUrl(): String = String.format(Locale.ENGLISH, endpoint.path, orderId).run {
        buildUrl(this)
    }

    override fun getOperationName(): String = "getOrderSummary"

    override fun getRequestMapperClass(): Class<out RequestMapper<*>> = RequestMapperOrder::class.java

    override fun getResponseType(): Type = OrderUpdateResult::class.java

}
