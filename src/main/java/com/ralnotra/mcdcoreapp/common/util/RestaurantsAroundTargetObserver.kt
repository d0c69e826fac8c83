/*
 * Passes restaurants found around a target location to the geofence manager, together with that
 * location and the pending order. All activity indicators are stopped first on both outcomes.
 * Errors are only logged, and the manager is not called.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.location.Location
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant

class RestaurantsAroundTargetObserver(private val geofenceManager: GeofenceManager, private val location: Location,
                                      private val pendingOrder: OrderInfo?): McDObserver<List<Restaurant>>() {

    override fun onError(ex: McDException) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        McDLog.d(ex)
    }

    override fun onResponse(response: List<Restaurant>?) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        // A null response is passed on as is.
        geofenceManager.handleRestaurantsAroundTargetResponse(response, location, pendingOrder)
    }
}
