package com.ralnotra.restaurant.helpers

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper

/**
 * The analytics values of the restaurant screens. Nothing is sent from here: the values are kept
 * for the analytics layer that reads them with the next screen or event.
 */
class RestaurantAnalyticsHelper private constructor() {

    /** The summary of the stores that the last nearby search showed (their count as text). */
    var storesSummary: String? = null

    /** How many stores the last nearby search showed. */
    var numberOfResults: Int = 0

    /** The restaurant values that the analytics layer keeps for the next screen or event. */
    fun getRestaurantAnalyticsData(restaurant: Restaurant?): Map<String, Any> =
        AnalyticsHelper.getInstance().getRestaurantAnalyticsData(restaurant)

    companion object {
        private val instance = RestaurantAnalyticsHelper()

        @JvmStatic
        fun getInstance(): RestaurantAnalyticsHelper = instance
    }
}
