package com.ralnotra.mcdcoreapp.common.util

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.location.McdLocationManager

/**
 * The stores whose check-in geofence the user stands in, and the screen that follows from them.
 *
 * The outer boundary is the check-in configuration's trackedStoresBoundaryRadius around the user;
 * the inner one keeps only the stores within its proximityDistance (the distance that counts as
 * arriving at a store).
 */
object OuterGeoFenceUtil {

    private const val NOT_HERE_YET = "NOT_HERE_YET"
    private const val POD_SELECTION = "POD_SELECTION"
    private const val ORDER_MULTI_STORE_SELECTION = "ORDER_MULTI_STORE_SELECTION"

    /**
     * Answers the listener with the stores around the user's last known location. Without a
     * location or a check-in boundary radius the listener gets a null list (nothing found).
     */
    @JvmStatic
    fun getRestaurantsInBoundary(isOnlyInnerRadius: Boolean, listener: McDListener<List<Restaurant>>) {
        val geofenceManager = GeofenceManager.getGeoFenceManagerSharedInstance()
        val configuration = geofenceManager.getCheckInGeoConfig()
        if (configuration?.trackedStoresBoundaryRadius == null) {
            listener.onResponse(null, null, null)
            return
        }
        McdLocationManager.getLastKnownLocationLatLng(ApplicationContext.getContext()) { location ->
            if (location == null) {
                listener.onResponse(null, null, null)
            } else {
                geofenceManager.fetchRestaurantsAtLocation(location) { restaurants, exception, errorInfo ->
                    val proximityDistance = configuration.proximityDistance
                    val inBoundary = if (isOnlyInnerRadius && restaurants != null && proximityDistance != null) {
                        restaurants.filter { it.distance <= proximityDistance }
                    } else {
                        restaurants
                    }
                    listener.onResponse(inBoundary, exception, errorInfo)
                }
            }
        }
    }

    /**
     * No store in the boundary: NOT_HERE_YET; one: POD_SELECTION (the pickup options of that store);
     * more: ORDER_MULTI_STORE_SELECTION (the user picks the store). isFromCheckIn does not change
     * the answer.
     */
    @JvmStatic
    fun getRestaurantNavigationType(restaurants: List<Restaurant>?, isFromCheckIn: Boolean): String {
        return when {
            restaurants.isNullOrEmpty() -> NOT_HERE_YET
            restaurants.size == 1 -> POD_SELECTION
            else -> ORDER_MULTI_STORE_SELECTION
        }
    }
}
