package com.ralnotra.restaurant.services

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.restaurant.model.RestaurantFilterModel

/**
 * The guest's favourite restaurants, as the store selection screens load them.
 */
interface LocationFavouriteInteractor {

    /** Loads the guest's favourite restaurants into the observer. */
    fun fetchFavouriteRestaurants(observer: McDObserver<Array<Restaurant>>)

    /** Who is told the favourite stores, or why they could not be loaded. */
    interface OnLocationFavouriteResponse {
        fun onResponse(storeFilterListData: MutableList<out RestaurantFilterModel>?)

        fun onException(exception: McDException, message: String)
    }
}
