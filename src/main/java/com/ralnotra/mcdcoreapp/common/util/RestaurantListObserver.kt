package com.ralnotra.mcdcoreapp.common.util

import androidx.annotation.NonNull
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.listeners.McDListener

/**
 * Both outcomes go through handleNearestRestaurants, with exactly one of list or exception
 * non-null per call.
 */
internal class RestaurantListObserver(private val listener: McDListener<List<Restaurant>>?) : McDObserver<List<Restaurant>>() {
    override fun onResponse(@NonNull restaurants: List<Restaurant>) {
        LocationHelper.handleNearestRestaurants(restaurants, null, listener)
    }

    override fun onError(@NonNull exception: McDException) {
        LocationHelper.handleNearestRestaurants(null, exception, listener)
    }

}
