package com.ralnotra.restaurant.util

import android.content.Intent
import android.location.Location
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.favorite.network.model.FavoriteRestaurant
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.restaurant.datasource.RestaurantDataSourceConnector
import com.ralnotra.restaurant.model.RestaurantFilterModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The restaurant searches of the store selection screens (radius, threshold distance, the stores
 * near a place) and the conversions of their results into the lists that the screens show.
 */
class RestaurantHelper {

    /**
     * The radius (km) of a nearby search: the configured one (metres), DEFAULT_RADIUS_KM when none is set.
     */
    fun getDefaultRadiusInKm(): Double =
        (AppConfigurationManager.getInstance().getValueForKey(KEY_DEFAULT_RADIUS) as? Number)?.toDouble()?.div(1000.0)
            ?: DEFAULT_RADIUS_KM

    /**
     * How far (km) a search may be from a cached one and still be answered from it.
     */
    fun getThreasholdDistance(): Double = RestaurantDataSourceConnector.getInstance().getMarginalDistance()

    /**
     * A deal that runs in every restaurant of the country holds in this one when the restaurant
     * takes mobile offers.
     */
    fun isNationalWideDeal(isNationalWideOn: Boolean, restaurant: Restaurant?): Boolean =
        isNationalWideOn && RestaurantStatusUtil.hasMobileOffers(restaurant)

    /**
     * The restaurants with the given facilities (all when empty) within radiusInKm of the location,
     * handed to the listener on the main thread: the stores, or null with the error and its code.
     */
    fun getStoresNearLatLongWithinCustomRadius(
        location: Location,
        radiusInKm: Double,
        listener: (List<Restaurant>?, McDException?, Int) -> Unit,
        filters: List<String>?
    ) {
        RestaurantDataSourceConnector.getInstance()
            .getNearestRestaurants(location, filters?.toTypedArray<String?>(), radiusInKm, getThreasholdDistance(), PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ stores -> listener(stores, null, 0) }, { error ->
                val exception = error as? McDException ?: McDMiddlewareError.getRequestFailedException()
                listener(null, exception, exception.errorCode)
            })
    }

    companion object {
        const val DEFAULT_RADIUS_KM = 25.0
        const val PAGE_SIZE = 25
        private const val KEY_DEFAULT_RADIUS = "modules.storeLocator.defaultSearchRadius"
        private const val LOYALTY_FACILITY = "LOYALTY"

        /** Set once a store picked with "Order here" has had its details fetched. */
        private var isOrderHereAndRestaurantFetched = false

        @JvmStatic
        fun setIsOrderHereAndRestaurantFetched(fetched: Boolean) {
            isOrderHereAndRestaurantFetched = fetched
        }

        /**
         * The restaurant that a launch of the details screen carries as the DataPassUtils key
         * "RESTAURANT_INDEX"; null when the key is missing or names no restaurant.
         */
        @JvmStatic
        fun getRestaurantFromIntent(intent: Intent?): Restaurant? {
            val key = intent?.getIntExtra("RESTAURANT_INDEX", 0) ?: 0
            return if (key != 0) DataPassUtils.getInstance().getData(key) as? Restaurant else null
        }

        /**
         * Keeps the restaurant's analytics values for the next screen or event; without the
         * restaurant only its id.
         */
        @JvmStatic
        fun setRestaurantForAnalytics(restaurantId: Long, restaurant: Restaurant?) {
            if (restaurant != null) {
                AnalyticsHelper.getInstance().setRestaurantInfo(restaurant)
            } else {
                AnalyticsHelper.getInstance().setRestaurantId(restaurantId.toString())
            }
        }

        /** Each restaurant as an entry of a store list; an empty list for none. */
        @JvmStatic
        fun convertToRestaurantFilterModelList(stores: List<Restaurant>?): MutableList<RestaurantFilterModel> =
            stores.orEmpty().map { RestaurantFilterModel(it) }.toMutableList()

        /** The guest's favourite restaurants as store list entries that carry their favourite. */
        @JvmStatic
        fun convertToRestaurantFilterModelListForFav(stores: List<Restaurant>?): MutableList<RestaurantFilterModel> =
            stores.orEmpty().map { restaurant ->
                val model = RestaurantFilterModel(restaurant)
                val favorite = FavoriteRestaurant()
                favorite.setItem(restaurant)
                model.restaurantFavoriteModel = favorite
                model
            }.toMutableList()

        /**
         * The line under a restaurant's name on the map: its status, and with showDistance its
         * distance (given in metres; shown in km, one decimal).
         */
        @JvmStatic
        fun getSnippet(restaurant: Restaurant?, showDistance: Boolean): String {
            if (restaurant == null) {
                return ""
            }
            val status = RestaurantStatusUtil.getRestaurantStatusForMultipleStoreSelectionScreen(restaurant)
            return if (showDistance) String.format(java.util.Locale.getDefault(), "%s %.1f km", status, restaurant.distance / 1000).trim() else status
        }

        /** A restaurant's loyalty facility is shown while the loyalty programme is on. */
        @JvmStatic
        fun shouldShowLoyaltyFacility(): Boolean = DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()

        /** The facilities with the loyalty facility first, the others in their order. */
        @JvmStatic
        fun sortFacilities(facilities: MutableList<String>?): MutableList<String>? =
            facilities?.sortedBy { if (it == LOYALTY_FACILITY) 0 else 1 }?.toMutableList()

        /**
         * The rewards filter (the one that names the loyalty facility) is hidden while the loyalty
         * programme is off.
         */
        @JvmStatic
        fun shouldHideRewardsFilter(filter: Map<String, Any?>?): Boolean =
            LOYALTY_FACILITY == RestaurantTimeUtil.getRestaurantFacility(filter?.get("value") as String?)
                && !DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()
    }
}
