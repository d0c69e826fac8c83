/*
 * Describes setting an order's fulfillment area. The order id goes into the endpoint path, and the
 * body is a JSON object holding storeArea and locationIdentifier. Results are read as
 * OrderUpdateResult via RequestMapperOrder. The New Relic agent's JSONObjectInstrumentation
 * serialises the body, and @Instrumented marks the class for that agent. Because the constructor
 * is internal, only this module can build the request.
 */
package com.ralnotra.androidsdk.order_2_0.network.request

import androidx.annotation.RestrictTo

import com.ralnotra.androidsdk.core.network.factory.RequestMapper
import com.ralnotra.androidsdk.order_2_0.network.mapper.RequestMapperOrder
import com.ralnotra.androidsdk.order_2_0.network.model.OrderUpdateResult
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation

import java.lang.reflect.Type
import java.util.Locale

import org.json.JSONObject

@RestrictTo
@Instrumented
class PatchFulfillmentAreaRequest<T: Any> internal constructor(private val orderId: String,
                                                               private val storeArea: String,
                                                               private val locationIdentifier: String?): OrdersBaseRequest<T>() {

    override fun getOperationName(): String = "fulfillmentArea"

    /**
     * The order id is formatted into the path before buildUrl resolves it.
     */
    override fun getUrl(): String {
        return String.format(Locale.ENGLISH, endpoint.path, orderId).run {
            buildUrl(this)
        }
    }

    override fun getRequestMapperClass(): Class<out RequestMapper<*>> = RequestMapperOrder::class.java

    override fun getResponseType(): Type = OrderUpdateResult::class.java

    /**
     * The two values are wrapped in a JSONObject, turned into text by the instrumentation helper,
     * and then encoded with Kotlin's default UTF-8 by toByteArray.
     */
    override fun getBody(): ByteArray {
        return JSONObjectInstrumentation.toString(JSONObject(hashMapOf(
                "storeArea" to storeArea,
                "locationIdentifier" to locationIdentifier
        )))
                .toByteArray()
    }
}
