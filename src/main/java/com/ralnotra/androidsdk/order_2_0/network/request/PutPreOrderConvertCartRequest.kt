/*
 * Builds the request that turns a cart into a pre-order. The cart id, restaurant id and channel
 * fill the endpoint path template. Channel and restaurantID are also added to the parameters
 * inherited from OrdersBaseRequest. The response is read as OrderUpdateResult through
 * RequestMapperOrder.
 */
package com.ralnotra.androidsdk.order_2_0.network.request

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.factory.RequestMapper
import com.ralnotra.androidsdk.order_2_0.network.mapper.RequestMapperOrder
import com.ralnotra.androidsdk.order_2_0.network.model.OrderUpdateResult
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.util.Locale

class PutPreOrderConvertCartRequest<T : Any>(
    private val cartId: String,
    private val channel: String,
    private val restaurantId: Long,
) : OrdersBaseRequest<T>() {

    override fun getParams(): MutableMap<String, Any> {
        return super.getParams().apply {
            put("channel", channel)
            put("restaurantID", restaurantId)
        }
    }

    override fun getUrl(): String {
        val url = buildUrl(getEndpoint().path)
        // Placeholders are filled by position as cartId, restaurantId, channel, so the path
        // template must list them in that order; the fixed locale keeps the formatting the same on
        // every device.
        val urlFormatted = String.format(Locale.ENGLISH, url, cartId, restaurantId, channel)
        // An encoding failure while building the query string is rethrown as McDException, with
        // the original exception kept as its cause.
        val query = try {
            queryString
        } catch (e: UnsupportedEncodingException) {
            throw McDException(-10033, e)
        }
        return urlFormatted + query
    }

    override fun getOperationName(): String {
        return OPERATION_NAME
    }

    override fun getMapperClass(): Class<out RequestMapper<*>> {
        return RequestMapperOrder::class.java
    }

    override fun getResponseType(): Type {
        return OrderUpdateResult::class.java
    }

    companion object {
        private const val OPERATION_NAME = "preOrderCartConversion"
    }
}
