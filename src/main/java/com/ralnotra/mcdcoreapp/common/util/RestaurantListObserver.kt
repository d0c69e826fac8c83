/*
 * Hands a restaurant list request's outcome, together with the consumer's listener, to
 * LocationHelper.handleNearestRestaurant, so the handling of both outcomes lives in that helper.
 */
package com.ralnotra.mcdcoreapp.common.util

import androidx.annotation.NonNull
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.listeners.McDListener

/**
 * Both outcomes go through handleNearestRestaurant, with exactly one of list or exception
 * non-null per call.
 */
internal class RestaurantListObserver(private val listener: McDListener<List<Restaurant>>?) : McDObserver<List<Restaurant>>() {
    override fun onResponse(@NonNull restaurants: List<Restaurant>) {
        // The listener must be non-null here; a null listener throws NullPointerException before
        // the helper is called.
        LocationHelper.handleNearestRestaurant(restaurants, null, listener!!)
    }

    override fun onError(@NonNull exception: McDException) {
        LocationHelper.handleNearestRestaurant(null, exception, listener!!)
    }

}
