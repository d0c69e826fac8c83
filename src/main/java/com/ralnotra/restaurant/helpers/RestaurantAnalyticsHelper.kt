package com.ralnotra.restaurant.helpers

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.restaurant.enums.Enums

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

    /** The words of the current restaurant search, or null when there is none. */
    fun getSearchKeywords(): List<String>? = AnalyticsHelper.getInstance().getSearchKeywords()

    /**
     * The store selection's filter button: a click on the favourites tab, the expanded list or the
     * map, as the sheet stood.
     */
    fun trackFilterClick(selectedTab: Enums.SelectedTabs?, bottomSheetState: Int) {
        val page = when {
            selectedTab == Enums.SelectedTabs.FAVORITES -> "Restaurant Locator > Favorite Restaurants List"
            bottomSheetState == BottomSheetBehavior.STATE_EXPANDED -> "Restaurant Locator > List"
            else -> "Restaurant Locator > Map"
        }
        AnalyticsHelper.getInstance().trackAction("Filter", "Restaurant Locator", page)
    }

    /** The store values sent with a store list's favourite change. */
    fun getStoreAnalyticsInfo(restaurant: Restaurant?): Map<String, Any> =
        AnalyticsHelper.getInstance().getStoreAnalyticsInfo(restaurant)

    fun trackAddToFavorites(storeInfo: Map<String, Any>) = AnalyticsHelper.getInstance().trackAddToFavorites(storeInfo)

    fun trackRemoveFromFavorites(storeInfo: Map<String, Any>) = AnalyticsHelper.getInstance().trackRemoveFromFavorites(storeInfo)

    fun trackViewDetailsFromList() = AnalyticsHelper.getInstance().trackViewDetailsFromList()

    fun trackViewDetailsFromMap() = AnalyticsHelper.getInstance().trackViewDetailsFromMap()

    fun trackViewDetailsFromFavorites() = AnalyticsHelper.getInstance().trackViewDetailsFromFavorites()

    fun trackOrderHereClick(eventLabel: String, beaconId: String) =
        AnalyticsHelper.getInstance().trackOrderHereClick(eventLabel, beaconId)

    fun trackFavoriteOrderHereClick() = AnalyticsHelper.getInstance().trackFavoriteOrderHereClick()

    companion object {
        private val instance = RestaurantAnalyticsHelper()

        @JvmStatic
        fun getInstance(): RestaurantAnalyticsHelper = instance
    }
}
