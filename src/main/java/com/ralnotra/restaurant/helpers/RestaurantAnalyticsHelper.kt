package com.ralnotra.restaurant.helpers

/**
 * The analytics values of the restaurant screens. Nothing is sent from here: the values are kept
 * for the analytics layer that reads them with the next screen or event.
 */
class RestaurantAnalyticsHelper private constructor() {

    /** The summary of the stores that the last nearby search showed (their count as text). */
    var storesSummary: String? = null

    /** How many stores the last nearby search showed. */
    var numberOfResults: Int = 0

    companion object {
        private val instance = RestaurantAnalyticsHelper()

        @JvmStatic
        fun getInstance(): RestaurantAnalyticsHelper = instance
    }
}
