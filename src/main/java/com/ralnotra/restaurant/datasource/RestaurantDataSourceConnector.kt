package com.ralnotra.restaurant.datasource

import android.location.Location
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.restaurant.RestaurantManager
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The restaurant module's access to the SDK's restaurant requests, shared by the data source
 * interactors and the restaurant screens.
 */
class RestaurantDataSourceConnector private constructor() {

    /**
     * One restaurant with its details, by its national store number.
     */
    fun getRestaurant(restaurantId: Long): Single<Restaurant> =
        RestaurantManager.getRequest().getRestaurantDetails(restaurantId, "NSN", false, null)

    /**
     * The restaurants with these ids, fetched one after the other, in the order of the ids.
     */
    fun getRestaurantsByIds(restaurantIds: LongArray): Single<List<Restaurant>> =
        Observable.fromIterable(restaurantIds.toList())
            .concatMapSingle { getRestaurant(it) }
            .toList()
            .map { it as List<Restaurant> }

    /**
     * Restaurants of the store types (all when empty) within distance km of the location, at most
     * pageSize.
     */
    fun getNearestRestaurants(location: Location, storeTypes: Array<String?>?, distance: Double,
                              marginalDistance: Double, pageSize: Int): Single<List<Restaurant>> =
        RestaurantManager.getRequest().getRestaurants(location, storeTypes?.filterNotNull()?.toTypedArray() ?: arrayOf(),
            distance, marginalDistance, pageSize)

    /**
     * The restaurants near the place that the address text names (the first place the platform's
     * geocoder finds), as getNearestRestaurants; an empty list when no place is found.
     */
    @Suppress("DEPRECATION")
    fun getRestaurantsByAddress(address: String?, storeTypes: Array<String?>?, distance: Double,
                                marginalDistance: Double, pageSize: Int): Single<List<Restaurant>> =
        Single.fromCallable {
            android.location.Geocoder(ApplicationContext.getAppContext()).getFromLocationName(address.orEmpty(), 1).orEmpty()
        }.flatMap { places ->
            if (places.isEmpty()) {
                Single.just(emptyList())
            } else {
                val location = Location("")
                location.latitude = places[0].latitude
                location.longitude = places[0].longitude
                getNearestRestaurants(location, storeTypes, distance, marginalDistance, pageSize)
            }
        }

    /**
     * How far (km) a search may be from a cached one and still be answered from it: the
     * configured threshold distance, 0 (always ask the server) when none is set.
     */
    fun getMarginalDistance(): Double =
        (AppConfigurationManager.getConfiguration().getValueForKey("modules.storeLocator.thresholdDistance") as? Number)?.toDouble()
            ?: 0.0

    /**
     * The message shown for an error of the restaurant requests.
     */
    fun getErrorMessage(exception: McDException): String = McDMiddlewareError.getLocalizedMessage(exception)

    /**
     * True when the restaurant lists mobile ordering among its facilities.
     */
    fun isMobileOrderingSupported(restaurant: Restaurant?): Boolean =
        restaurant?.facilities?.contains("MOBILEORDERS") == true

    companion object {
        private val instance = RestaurantDataSourceConnector()

        @JvmStatic
        fun getInstance(): RestaurantDataSourceConnector = instance
    }
}
