/*
 * Finds restaurants near the device, or one restaurant's details, and delivers results to
 * caller-supplied OfferObserver instances on the Android main thread. A nearby search first
 * subscribes to the current-location stream. A location error goes straight to the caller's
 * observer. A location result instead builds search filters and queries the restaurant data source
 * interactor.
 */
package com.ralnotra.offer.restaurantpicker.service

import android.location.Location
import androidx.annotation.VisibleForTesting
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.LocationHelper
import com.ralnotra.mcdcoreapp.geofence.GeofenceUtil
import com.ralnotra.mcdcoreapp.helper.interfaces.RestaurantDataSourceInteractor
import com.ralnotra.offer.idcod.component.IDAtCoDUtil
import com.ralnotra.offer.observer.OfferObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RestaurantAPIService {

    /**
     * Captured once per instance and used only by the nearby query; the details lookup fetches its
     * own interactor on each call.
     */
    private var restaurantDataSourceInteractor: RestaurantDataSourceInteractor = DataSourceHelper.getRestaurantDataSourceInteractor()

    fun getNearByRestaurantInfo(getNearestRestaurantObserver: OfferObserver<List<Restaurant>>) {

        // Without a restaurant module there is nothing to search, so report an error right away
        if (DataSourceHelper.getRestaurantFactory().getRestaurantModule() != null) {
            // The location result goes to the nearby query, and any location error goes to the
            // caller's observer.
            val observer = OfferObserver<Location>({
                onLocationFetchResponse(it, getNearestRestaurantObserver)
            }, {
                onLocationFetchError(it, getNearestRestaurantObserver)
            })
            // When this returns null, nothing is subscribed and the caller's observer gets an error
            // right away.
            val location = IDAtCoDUtil.getCurrentLocation()
            if (location == null) {
                getNearestRestaurantObserver.onError(RuntimeException())
                return
            }
            location?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(observer)
        }
        else{
            getNearestRestaurantObserver.onError(RuntimeException())
        }
    }

    /**
     * The store id is passed unchanged to the data source, and both the result and any error reach
     * the observer on the main thread.
     */
    fun getRestaurantDetailsInfo(selectedStoreId: Long, observer: OfferObserver<Restaurant>) {
        DataSourceHelper.getRestaurantDataSourceInteractor().getRestaurantDetails(selectedStoreId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Kept internal so tests can drive the error path directly; the exception reaches the caller
     * unchanged.
     */
    @VisibleForTesting
    internal fun onLocationFetchError(ex: RuntimeException, getNearestRestaurantObserver: OfferObserver<List<Restaurant>>) {
        getNearestRestaurantObserver.onError(ex)
    }

    private fun onLocationFetchResponse(location: Location, getNearestRestaurantObserver: OfferObserver<List<Restaurant>>) {
        val params = arrayOf<String>()
        // The default radius is divided by 1000; for example, a default of 5000 gives 5.
        val radius = LocationHelper.defaultRadius / 1000
        val brand = restaurantDataSourceInteractor.getBrandFilter()
        val city = GeofenceUtil.getCityFilter()
        // If this returns null, nothing is subscribed and the caller's observer receives neither a
        // result nor an error.
        val restaurantInfo = restaurantDataSourceInteractor.getNearByRestaurants(location, params, radius, brand, city)
        restaurantInfo?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(getNearestRestaurantObserver)
    }
}
