/*
 * Describes the recent-orders list call. Its five constructor values are added to the inherited
 * parameters under their own names, and the URL is the endpoint path passed through buildUrl.
 * Results go through RequestMapperRecentOrders into RecentOrders.
 */
package com.ralnotra.androidsdk.order_2_0.network.request

import androidx.annotation.RestrictTo

import com.ralnotra.androidsdk.core.network.factory.RequestMapper
import com.ralnotra.androidsdk.order_2_0.network.mapper.RequestMapperRecentOrders
import com.ralnotra.androidsdk.order_2_0.network.model.RecentOrders

import java.lang.reflect.Type
import java.util.Locale

@RestrictTo
class GetRecentOrdersRequest<T: Any> constructor(private val newerThanOrderIDOnly: String?,
                                                 private val startAtOrderID: String?,
                                                 private val maxOrdersToReturn: Int,
                                                 private val filterMethod: String?,
                                                 private val states: String?): OrdersBaseRequest<T>() {

    override fun getOperationName(): String = "getOrderList"

    /**
     * The map is typed Any? because four of the values may be null. A null is still put under its
     * key, so each of the five keys is present in the map either way.
     */
    override fun getParams(): MutableMap<String, Any?> {
        return super.getParams().apply {
            put("newerThanOrderIDOnly", newerThanOrderIDOnly)
            put("startAtOrderID", startAtOrderID)
            // Unlike the other four values, maxOrdersToReturn is an Int and can never be null.
            put("maxOrdersToReturn", maxOrdersToReturn)
            put("filterMethod", filterMethod)
            put("states", states)
        }
    }

    override fun getUrl(): String = String.format(Locale.ENGLISH, endpoint.path).run { buildUrl(this) }

    override fun getRequestMapperClass(): Class<out RequestMapper<*>> = RequestMapperRecentOrders::class.java

    override fun getResponseType(): Type = RecentOrders::class.java

}
