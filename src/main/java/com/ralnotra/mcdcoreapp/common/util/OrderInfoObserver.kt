/*
 * Handles the order-info response in the geofence flow: a checked-out order is stored on the
 * GeofenceManager before its check-in config is requested, and post-order notifications are then
 * managed in either case.
 */
package com.ralnotra.mcdcoreapp.common.util

import androidx.annotation.NonNull
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo

/** Keeps the order info when a checked-out order exists, then continues with the post-order notifications. */
internal class OrderInfoObserver(private val geofenceManager: GeofenceManager) : McDObserver<OrderInfo>() {

    override fun onError(@NonNull ex: McDException) {
        // Errors are only logged, so neither the stored order info nor the post-order
        // notifications are touched.
        McDLog.d(ex)
    }

    override fun onResponse(@NonNull response: OrderInfo) {
        if (response.hasCheckedOutOrder()) {
            geofenceManager.currentOrderInfo = response
            geofenceManager.getCheckInConfig()
        }
        // Also runs when no checked-out order exists.
        geofenceManager.manageOrderPostNotifications()
    }
}
