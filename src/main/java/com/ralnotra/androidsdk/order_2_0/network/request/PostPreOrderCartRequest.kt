/*
 * Builds the call that creates a pre-order cart. The body is produced by
 * PreOrderCartInitializationDataUtil, and the URL is the endpoint template filled with channel and
 * restaurant id and followed by the query string. An idempotency header is added when the base
 * headers lack one. Replies are parsed as CartUpdateResult through RequestMapperCart, and the
 * operation is named "preOrderCart".
 */
package com.ralnotra.androidsdk.order_2_0.network.request

import androidx.annotation.RestrictTo

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.factory.RequestMapper
import com.ralnotra.androidsdk.order_2_0.network.mapper.RequestMapperCart
import com.ralnotra.androidsdk.order_2_0.network.model.CartUpdateResult
import com.ralnotra.androidsdk.order_2_0.network.model.DeliveryInformation
import com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea
import com.ralnotra.androidsdk.order_2_0.network.model.OrderInitializationDataOrderRequest
import com.ralnotra.androidsdk.order_2_0.network.model.PreselectedFundingSource
import com.ralnotra.androidsdk.order_2_0.util.IdempotencyUtil
import com.ralnotra.androidsdk.order_2_0.util.PreOrderCartInitializationDataUtil

import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.util.Locale

/**
 * Request to post a new pre-order cart.
 */
@RestrictTo
class PostPreOrderCartRequest<T>(
        val channel: String,
        val deliveryInformation: DeliveryInformation?,
        val orderRequest: OrderInitializationDataOrderRequest,
        val orderFulfillmentArea: OrderFulfillmentArea,
        val preselectedFundingSource: PreselectedFundingSource,
        val restaurantId: Long
): OrdersBaseRequest<T>() {

    /**
     * The generator is held per request and is only called from getHeaders when no key is present
     * yet.
     */
    private val idempotencyUtil: IdempotencyUtil = IdempotencyUtil()

    override fun getBody(): ByteArray {
        // The argument order differs from the create-order util: fulfillment area comes before the
        // nullable delivery information. Swapping them would not compile only if their types
        // differ, so keep the order as shown.
        return PreOrderCartInitializationDataUtil.createPreOrderCart(
                preselectedFundingSource,
                orderRequest,
                orderFulfillmentArea,
                deliveryInformation
        ).toByteArray()
    }

    override fun getParams(): MutableMap<String, Any> {
        // Channel and restaurantID are written over whatever the base params hold for those keys.
        return super.getParams().apply {
            this["channel"] = channel
            this["restaurantID"] = restaurantId
        }
    }

    override fun getUrl(): String {
        // The template's two slots take channel and then restaurant id. The query string is
        // appended after formatting, so it is not treated as a format pattern.
        return String.format(
                Locale.ENGLISH,
                buildUrl(getEndpoint().path),
                channel,
                restaurantId
        ) + try {
            getQueryString()
        } catch (exception: UnsupportedEncodingException) {
            // An encoding error is converted into McDException code -10033, keeping the cause.
            throw McDException(-10033, exception)
        }
    }

    // Adds a freshly generated idempotency key unless one is already set
    override fun getHeaders(): MutableMap<String, String> {
        return super.getHeaders().apply {
            if (this["Idempotency-key"].isNullOrEmpty()) {
                // The value sent is the generated key wrapped in double quotes.
                this["Idempotency-key"] = "\"${idempotencyUtil.generateKey()}\""
            }
        }
    }

    override fun getOperationName() = "preOrderCart"

    /**
     * The cart mapper and CartUpdateResult are shared with PutPreOrderCartRequest.
     */
    override fun getMapperClass(): Class<out RequestMapper<*>> = RequestMapperCart::class.java

    override fun getResponseType(): Type  = CartUpdateResult::class.java
}
