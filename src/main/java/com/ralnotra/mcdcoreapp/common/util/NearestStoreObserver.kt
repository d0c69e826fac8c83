package com.ralnotra.mcdcoreapp.common.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

class NearestStoreObserver(private val geofenceManager: GeofenceManager,
                              private val pendingOrder: OrderInfo?,
                               private val nearestStore: Restaurant): McDObserver<Restaurant>() {

    /**
     * On failure the boundary is never handled. The error is only logged and reported, keyed by
     * the id of the store passed in.
     */
    override fun onError(ex: McDException) {
        McDLog.d(ex)
        BreadcrumbUtils.reportRestaurantInfoResponse(nearestStore.id, ex.errorCode)
        PerfAnalyticsInteractor.getInstance().trackException(ex, "")
    }

    override fun onResponse(response: Restaurant?) {
        // The response may be null and is passed on unchecked.
        geofenceManager.handleNearestStoreBoundary(pendingOrder, response)
    }
}
