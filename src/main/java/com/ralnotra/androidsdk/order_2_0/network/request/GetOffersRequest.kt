/*
 * Describes the offer-detail call. It adds the channel, restaurant, market and offer proposition
 * IDs to the inherited parameters and builds its URL from the endpoint path. For whoever runs the
 * request, it picks RequestMapperOffers as the mapper and Offers as the response type.
 */
package com.ralnotra.androidsdk.order_2_0.network.request

import androidx.annotation.RestrictTo

import com.ralnotra.androidsdk.core.network.factory.RequestMapper
import com.ralnotra.androidsdk.order_2_0.network.mapper.RequestMapperOffers
import com.ralnotra.androidsdk.order_2_0.network.model.Offers

import java.lang.reflect.Type
import java.util.Locale

@RestrictTo
class GetOffersRequest<T : Any>(
        private val channel: String,
        private val restaurantId: Long,
        private val marketID: String,
        private val offerPropositionID: String) : OrdersBaseRequest<T>() {

    override fun getOperationName(): String = "offerDetailV2"

    override fun getParams(): MutableMap<String, Any> {
        return super.getParams().apply {
            put("channel", channel)
            put("restaurantID", restaurantId)
            put("marketID", marketID)
            put("offerPropositionID", offerPropositionID)
        }
    }

    /**
     * No format arguments are passed, so format only rewrites escapes such as %% before the path
     * reaches buildUrl.
     */
    override fun getUrl(): String = String.format(Locale.ENGLISH, endpoint.path).run { buildUrl(this) }

    override fun getRequestMapperClass(): Class<out RequestMapper<*>> = RequestMapperOffers::class.java

    override fun getResponseType(): Type = Offers::class.java

}
