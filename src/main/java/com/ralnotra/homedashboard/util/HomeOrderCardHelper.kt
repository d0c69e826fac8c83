package com.ralnotra.homedashboard.util

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.util.GeofenceManager

/**
 * The order card's store lookups.
 */
object HomeOrderCardHelper {

    /**
     * The store with this id among the stores the geofence tracks, or null.
     */
    @JvmStatic
    fun geStoreFromTrackedList(storeId: Long): Restaurant? {
        return GeofenceManager.getGeoFenceManagerSharedInstance().getTrackedRestaurantList().firstOrNull { it.id == storeId }
    }
}
