/*
 * Serves the SDK-facing interactor through the same connector calls as the module's other
 * interactor. The nearby search additionally changes the radius into the connector's kilometres.
 */
package com.ralnotra.restaurant.datasource

import android.location.Location
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.helper.interfaces.RestaurantSDKDataSourceInteractor
import io.reactivex.Single

/**
 * The restaurants the other modules fetch from the SDK through DataSourceHelper.
 */
class RestaurantSDKDataSourceInteractorImpl : RestaurantSDKDataSourceInteractor {

    override fun getRestaurantsByIds(restaurantIds: LongArray, marginalDistance: Double): Single<List<Restaurant>> =
        RestaurantDataSourceConnector.getInstance().getRestaurantsByIds(restaurantIds)

    override fun getMarginalDistance(): Double = RestaurantDataSourceConnector.getInstance().getMarginalDistance()

    /**
     * The radius is divided by 1000 into the connector's km, so 5000.0 searches 5.0 km. A null
     * radius searches 0.0 km, and a null marginal distance uses the configured threshold.
     */
    override fun getNearByRestaurants(location: Location, storeTypes: Array<String?>?, radius: Double?,
                                      marginalDistance: Double?, pageSize: Int): Single<List<Restaurant>> =
        RestaurantDataSourceConnector.getInstance().getNearestRestaurants(location, storeTypes, (radius ?: 0.0) / 1000.0,
            marginalDistance ?: getMarginalDistance(), pageSize)

    override fun getRestaurantDetails(restaurantId: Long): Single<Restaurant> =
        RestaurantDataSourceConnector.getInstance().getRestaurant(restaurantId)
}
