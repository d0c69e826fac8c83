/*
 * Builds a request for the offers of one restaurant, filtered by channel, country and language,
 * and checks the parsed reply before returning it. buildRequest first lets createFetchRequest pair
 * the orders module's disk storage with a GetOffersRequest and the optional correlation id, then
 * attaches validateResponse as the server result mapper.
 */
package com.ralnotra.androidsdk.order_2_0.network.internal.data_requests

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.internal.FetchRequest
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.factory.DataRequest
import com.ralnotra.androidsdk.core.util.EmptyChecker
import com.ralnotra.androidsdk.order_2_0.OrdersManager
import com.ralnotra.androidsdk.order_2_0.network.model.Offers
import com.ralnotra.androidsdk.order_2_0.network.request.GetOffersRequest

class GetOffers(private var channel: String, private var restaurantId: Long, private var countryCode: String,
                private var languageCode: String, var correlationId: String?) : DataRequest<Offers, Offers>() {

    override fun buildRequest(): FetchRequest<Offers, Offers> {
        // The mapper hands back the very Offers object it gets, so it adds a check but never
        // changes the data.
        return createFetchRequest().withServerResultMapper { Offers -> validateResponse(Offers) }
    }

    private fun createFetchRequest(): FetchRequest<Offers, Offers> {
        val storageManager = OrdersManager.getInstance().disk
        val getOffersRequest = GetOffersRequest<Offers>(channel, restaurantId, countryCode, languageCode)
        return FetchRequest<Offers, Offers>(storageManager, getOffersRequest, correlationId)
    }

    companion object {

        /**
         * Uses no instance state; only the string form of the reply is tested, and an empty one is
         * logged and turned into an McDException.
         */
        private fun validateResponse(offers: Offers): Offers {
            if (EmptyChecker.isEmpty(offers.toString())) {
                McDLog.error("GetOffers", "Invalid response, throwing exception.")
                throw McDException(12319)
            }
            return offers
        }
    }
}
