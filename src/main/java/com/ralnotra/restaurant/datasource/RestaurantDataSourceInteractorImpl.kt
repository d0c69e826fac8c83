/*
 * Answers the interactor calls by passing each fetch to the shared RestaurantDataSourceConnector
 * and settling the facility and hours checks from the Restaurant's own fields. Null arguments of
 * the nearby search are replaced here before the connector sees them, and a null restaurant makes
 * every check false or empty.
 */
package com.ralnotra.restaurant.datasource

import android.location.Location
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.helper.interfaces.RestaurantDataSourceInteractor
import io.reactivex.Single

/**
 * The restaurants the other modules ask for through DataSourceHelper.
 */
class RestaurantDataSourceInteractorImpl : RestaurantDataSourceInteractor {

    /**
     * Read through getInstance on every access, so each call reaches the connector's single
     * instance and this object holds no reference of its own.
     */
    private val connector: RestaurantDataSourceConnector
        get() = RestaurantDataSourceConnector.getInstance()

    override fun getRestaurant(restaurantId: Long): Single<Restaurant> = connector.getRestaurant(restaurantId)

    override fun getRestaurantsByIds(restaurantIds: LongArray, marginalDistance: Double): Single<List<Restaurant>> =
        connector.getRestaurantsByIds(restaurantIds)

    /**
     * Null arguments fall back to a distance of 0.0, a pageSize of 0 and the configured threshold
     * from getMarginalDistance. For example, a call with only a location searches with 0.0 km, the
     * threshold and 0.
     */
    override fun getNearestRestaurants(location: Location, storeTypes: Array<String?>?, distance: Double?,
                                       marginalDistance: Double?, pageSize: Int?): Single<List<Restaurant>> =
        connector.getNearestRestaurants(location, storeTypes, distance ?: 0.0, marginalDistance ?: getMarginalDistance(),
            pageSize ?: 0)

    override fun getMarginalDistance(): Double = connector.getMarginalDistance()

    override fun isMobileOrderingSupported(restaurant: Restaurant?): Boolean = connector.isMobileOrderingSupported(restaurant)

    override fun isRestaurantEligible(restaurant: Restaurant?): Boolean = connector.isMobileOrderingSupported(restaurant)

    /**
     * The restaurant must be non-null, open and list MOBILEORDERS. A null restaurant is
     * unavailable without the connector being asked.
     */
    override fun isStoreAvailable(restaurant: Restaurant?): Boolean =
        restaurant != null && restaurant.isOpen && connector.isMobileOrderingSupported(restaurant)

    override fun isRestaurantSupported(restaurant: Restaurant?): Boolean = connector.isMobileOrderingSupported(restaurant)

    override fun getRestaurantOpeningHours(restaurant: Restaurant?, dayOfWeek: Int): Array<String> {
        // Takes the first entry whose dayOfWeekId matches. The result is an empty array when the
        // restaurant, its hours or a matching day is missing.
        val hours = restaurant?.weekOpeningHours?.firstOrNull { it.dayOfWeekId == dayOfWeek } ?: return arrayOf()
        // The array always has two elements, start then end, and an empty string stands in for
        // either time that is null.
        return arrayOf(hours.openHourStartTime ?: "", hours.openHourEndTime ?: "")
    }

    override fun isLoyaltySupported(restaurant: Restaurant?): Boolean = restaurant?.orderInformation?.isLoyaltyEnabled == true

    override fun h(restaurant: Restaurant?): Boolean = restaurant?.facilities?.contains("VOICE_CODE") == true

    override fun isLinkedPaymentEnabled(restaurant: Restaurant?): Boolean =
        restaurant?.facilities?.contains("LINKED_PAYMENT") == true

    override fun i(restaurant: Restaurant?): Restaurant? = restaurant

    override fun getLocalizedMessage(exception: McDException): String = connector.getErrorMessage(exception)
}
