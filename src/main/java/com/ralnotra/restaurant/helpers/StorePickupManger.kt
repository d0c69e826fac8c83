package com.ralnotra.restaurant.helpers

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.restaurant.listener.StorePickupListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Fetches the details of the store picked for pickup and hands them to the listener on the main
 * thread: onStorePickupSelected with the restaurant, or onStorePickupError with the error's
 * message.
 */
class StorePickupManger(private val listener: StorePickupListener) {

    fun fetchRestaurantInfo(restaurantId: Long) {
        DataSourceHelper.getRestaurantSDKDataSourceInteractor().getRestaurantDetails(restaurantId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : McDObserver<Restaurant>() {
                override fun onResponse(response: Restaurant) {
                    listener.onStorePickupSelected(response)
                }

                override fun onError(exception: McDException) {
                    listener.onStorePickupError(McDMiddlewareError.getLocalizedMessage(exception), exception)
                }
            })
    }
}
