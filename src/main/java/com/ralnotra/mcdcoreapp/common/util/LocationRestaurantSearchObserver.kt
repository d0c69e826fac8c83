package com.ralnotra.mcdcoreapp.common.util

import android.location.Location
import androidx.annotation.NonNull
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.listeners.McDListener

internal class LocationRestaurantSearchObserver
/**
 * Creates a new [LocationRestaurantSearchObserver] with the given [radius], [filters] and [listener]
 */
(
        /**
         * The radius to search for nearby restaurants
         */
        val radius: Double?,

        /**
         * A list of filters for the restaurants
         */
        private val filters: List<*>?,

        /**
         * A listener to be called back with nearby restaurants data
         */
        private val listener: McDListener<List<Restaurant>>?
) : McDObserver<Location>() {
    // Searches around the reported position with the radius and filters fixed at construction; the
    // listener is passed on, not called here.
    override fun onResponse(@NonNull currentLocation: Location) {
        LocationHelper.getRestaurantNearLatLongWithinRadius(currentLocation.getLatitude(), currentLocation.getLongitude(), this.radius!!, (filters ?: emptyList<String>()) as List<String>, listener!!)
    }

    // A location failure becomes a null result carrying the exception; listener must be non-null
    // or this throws.
    override fun onError(@NonNull exception: McDException) {
        listener!!.onResponse(null, exception, null)
    }

}
