/*
 * Replaces the geofence manager's cached cluster of restaurants around the user, then lets the
 * manager continue with the pending order. An error skips the cache update but still calls the
 * manager, so processing continues either way.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.location.Location
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant

class RestaurantsAroundUserObserver(private val geofenceManager: GeofenceManager,
                                       private val pendingOrder: OrderInfo?): McDObserver<List<Restaurant>>() {

    override fun onError(ex: McDException) {
        geofenceManager.handleRestaurantsAroundUserResponse(pendingOrder)
        AppDialogUtilsExtended.stopActivityIndicator()
        McDLog.d(ex)
    }

    override fun onResponse(response: List<Restaurant>?) {
        AppDialogUtilsExtended.stopActivityIndicator()
        geofenceManager.mCustomerClusterRestaurant = response
        // Copies the current service location as the point where the cluster was last refreshed,
        // paired with the new restaurant list.
        geofenceManager.mLastClusterUpdatedUserLocation = Location(GeofenceManager.getServiceLocation())
        geofenceManager.handleRestaurantsAroundUserResponse(pendingOrder)
    }
}
