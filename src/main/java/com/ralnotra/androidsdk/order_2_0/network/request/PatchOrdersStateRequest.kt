/*
 * Describes a change of order state. desiredState is added to the inherited parameters under
 * stateKey. The URL is the built path with the order id formatted in, followed by the query
 * string. Responses go through RequestMapperOrderState into OrderUpdateResult.
 */
package com.ralnotra.androidsdk.order_2_0.network.request

import androidx.annotation.RestrictTo

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.factory.RequestMapper
import com.ralnotra.androidsdk.order_2_0.network.mapper.RequestMapperOrderState
import com.ralnotra.androidsdk.order_2_0.network.model.OrderUpdateResult

import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.util.Locale

@RestrictTo
class PatchOrdersStateRequest<T: Any>(private val orderId: String,
                                   private val desiredState: String): OrdersBaseRequest<T>() {
    /**
     * Parameter key for the requested state, and the only entry this class adds to the parameters.
     */
    private val stateKey = "desiredState"

    override fun getOperationName(): String = "orderStateUpdate"

    override fun getParams(): MutableMap<String, Any> = super.getParams().apply {
        put(stateKey, desiredState)
    }

    /**
     * The order here is reversed: buildUrl resolves the path first, then the order id is
     * formatted in and the query string, which carries desiredState, is appended.
     */
    override fun getUrl(): String {
        return buildUrl(endpoint.path).run {
            String.format(Locale.ENGLISH, this, orderId).plus(
                    try {
                        // If building queryString raises UnsupportedEncodingException, it is
                        // wrapped in an McDException built from -10033 and the caught exception.
                        queryString
                    } catch (e: UnsupportedEncodingException) {
                        throw McDException(-10033, e)
                    })
        }
    }

    override fun getRequestMapperClass(): Class<out RequestMapper<*>> = RequestMapperOrderState::class.java

    override fun getResponseType(): Type = OrderUpdateResult::class.java

}
