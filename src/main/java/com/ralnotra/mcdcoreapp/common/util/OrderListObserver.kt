/*
 * Decides from an order list whether the geofence flow goes on: an empty list ends geofence
 * monitoring, and any non-empty list goes to the GeofenceManager for post-order notification
 * handling.
 */
package com.ralnotra.mcdcoreapp.common.util

import androidx.annotation.NonNull
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Order

/** Stops geofence monitoring when there are no orders, otherwise passes the orders on. */
internal class OrderListObserver(private val geofenceManager: GeofenceManager) : McDObserver<List<Order>>() {

    override fun onError(@NonNull ex: McDException) {
        // Errors are only logged; monitoring is neither stopped nor passed any orders.
        McDLog.d(ex)
    }

    override fun onResponse(@NonNull response: List<Order>) {
        if (AppCoreUtils.isEmpty(response)) {
            geofenceManager.stopGeoFenceMonitoring()
        } else {
            geofenceManager.handleOrderPostNotificationsResponse(response)
        }
    }
}
