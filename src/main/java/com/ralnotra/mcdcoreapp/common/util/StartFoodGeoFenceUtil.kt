package com.ralnotra.mcdcoreapp.common.util

import android.location.Location
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.location.McdLocationManager

/**
 * Whether the user stands in the restaurant's start-food geofence: within the check-in
 * configuration's proximityDistance (the distance that counts as arriving at a store) of it, so
 * the kitchen can start the order.
 */
object StartFoodGeoFenceUtil {

    /**
     * Answers the listener with true inside the geofence; false outside it, and without a
     * restaurant, a proximity distance or the user's location.
     */
    @JvmStatic
    fun verifyStartFoodGeoFence(restaurant: Restaurant?, listener: McDListener<Boolean>) {
        val proximityDistance = GeofenceManager.getGeoFenceManagerSharedInstance().getCheckInGeoConfig()?.proximityDistance
        val storeLocation = restaurant?.location
        if (proximityDistance == null || storeLocation == null) {
            listener.onResponse(false, null, null)
            return
        }
        McdLocationManager.getLastKnownLocationLatLng(ApplicationContext.getContext()) { location ->
            if (location == null) {
                listener.onResponse(false, null, null)
            } else {
                val distance = FloatArray(1)
                Location.distanceBetween(location.latitude, location.longitude, storeLocation.latitude,
                    storeLocation.longitude, distance)
                listener.onResponse(distance[0] <= proximityDistance, null, null)
            }
        }
    }
}
