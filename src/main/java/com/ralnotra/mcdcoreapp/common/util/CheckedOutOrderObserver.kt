/*
 * Saves a checked-out order into the shared cart model and then hands control to the geofence
 * manager, passing along the optional restaurant listener. Errors are only logged, so the manager
 * is not called on failure.
 */
package com.ralnotra.mcdcoreapp.common.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.listeners.McDListener

class CheckedOutOrderObserver(private val geofenceManager: GeofenceManager, private val listener: McDListener<Restaurant>?): McDObserver<OrderInfo>() {

    override fun onError(ex: McDException) {
        McDLog.d(ex)
    }

    override fun onResponse(response: OrderInfo?) {
        // The order is assigned before the manager is notified. A null response is stored as null
        // and overwrites any earlier order.
        CartViewModel.getInstance().orderInfo = response
        geofenceManager.onResponseOfCheckedOutOrder(listener)
    }
}
