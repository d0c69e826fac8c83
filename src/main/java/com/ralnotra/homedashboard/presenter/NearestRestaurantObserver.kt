/*
 * Handles the result of a nearest-restaurant query by choosing which deals request to start on the
 * presenter. The current order restaurant id wins, then the first listed restaurant, then a plain
 * latitude and longitude request. location and presenter must both be set before any callback, or
 * the lateinit access throws. Failures still lead to a deals request by the same rules.
 */
package com.ralnotra.homedashboard.presenter

import android.location.Location
import androidx.annotation.NonNull
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.performanalytics.constants.PerfConstant

internal class NearestRestaurantObserver : McDObserver<List<Restaurant>>() {
    lateinit var location: Location
    lateinit var presenter: HomeDealSectionPresenterImpl

    override fun onResponse(@NonNull restaurantList: List<Restaurant>) {
        PerfConstant.PerformanceLog.log("nearestRestaurantObserver onResponse")
        if (DataSourceHelper.getOrderModuleInteractor().currentRestaurantId != null) {
            presenter.performGetDealsApiCallWithStoreID(arrayOf(DataSourceHelper.getOrderModuleInteractor().currentRestaurantId), location)
        } else if (AppCoreUtils.isNotEmpty(restaurantList)) {
            // A null first entry falls back to the current order restaurant, whose favourite name
            // is applied before use.
            var restaurant: Restaurant? = restaurantList[0]
            if (restaurant == null) {
                restaurant = DataSourceHelper.getOrderModuleInteractor().currentRestaurant
                DataSourceHelper.getOrderModuleInteractor().setFavNameIfInFavorites(restaurant)
            }
            if (restaurant != null) {
                presenter.performGetDealsApiCallWithStoreID(arrayOf(restaurant.id), location)
            } else {
                // With no restaurant from either source, deals are requested by coordinates
                // instead of by store id.
                presenter.performGetDealsApiCall(location.latitude, location.longitude, DataSourceHelper.getDealModuleInteractor())
            }
        } else {
            presenter.performGetDealsApiCall(location.latitude, location.longitude, DataSourceHelper.getDealModuleInteractor())
        }
    }

    override fun onError(@NonNull e: McDException) {
        // The deals are still requested when the nearest restaurant query fails
        if (DataSourceHelper.getOrderModuleInteractor().currentRestaurantId != null) {
            presenter.performGetDealsApiCallWithStoreID(arrayOf(DataSourceHelper.getOrderModuleInteractor().currentRestaurantId), location)
        } else {
            presenter.performGetDealsApiCall(location.latitude, location.longitude, DataSourceHelper.getDealModuleInteractor())
        }
        PerfConstant.PerformanceLog.log("nearestRestaurantObserver onError")
        // The error is recorded only after the fallback deals request has been started.
        PerfAnalyticsInteractor.getInstance().recordError(e, "")
    }
}
