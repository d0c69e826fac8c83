/*
 * Handles the restaurant-info step of the geofence flow: the loaded restaurant is saved on both
 * the GeofenceManager and the order module interactor, then the pending order info is requested
 * with the observer the GeofenceManager provides.
 */
package com.ralnotra.mcdcoreapp.common.util

import androidx.annotation.NonNull
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

/** Stores the loaded restaurant and then requests the pending order info. */
internal class RestaurantInfoObserver(private val geofenceManager: GeofenceManager) : McDObserver<Restaurant>() {

    override fun onError(@NonNull ex: McDException) {
        McDLog.d(ex)
        // On failure the chain stops here; the error code is reported with the order module's
        // current restaurant id, and the exception is recorded in performance analytics.
        BreadcrumbUtils.reportRestaurantInfoResponse(DataSourceHelper.getOrderModuleInteractor().getCurrentRestaurantId(), ex.errorCode)
        PerfAnalyticsInteractor.getInstance().recordError(ex, "")
    }

    override fun onResponse(@NonNull response: Restaurant) {
        geofenceManager.currentRestaurant = response
        DataSourceHelper.getOrderModuleInteractor().currentRestaurant = response
        // Both stores hold the restaurant before this next request starts.
        geofenceManager.getPendingOrderInfo(geofenceManager.observeOrderInfoAndGetGeoFenceConfig())
    }
}
