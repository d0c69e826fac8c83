/*
 * Handles a store lookup that may switch the presenter to a different restaurant. A non-empty
 * result can replace and persist the restaurant, then dayparts are loaded for whichever restaurant
 * the presenter now holds. An empty result or an error shows the restaurant error.
 */
package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

internal class OrderWallStoreChangeObserver(private val presenter: OrderWallPresenterImpl) :
    McDObserver<List<Restaurant>>() {
    override fun onError(ex: McDException) {
        OrderWallPresenterImpl.showRestaurantError(this.presenter, ex)
    }

    override fun onResponse(restaurant: List<Restaurant>) {
        if (AppCoreUtils.isNotEmpty(restaurant)) {
            var changedStore = false
            // The switch happens only when the first result differs from the current restaurant
            // and no order is in progress. For example, with current 10, first result 20 and an
            // order open, the presenter keeps 10 and changedStore stays false.
            if (OrderWallPresenterImpl.getRestaurant(this.presenter)!!.id != restaurant[0].id && !DataSourceHelper.getOrderModuleInteractor().isOrderInProgress()) {
                OrderWallPresenterImpl.setRestaurant(this.presenter, restaurant[0])
                // The new id is stored under STORE_ID only when the restaurant actually changes.
                DataSourceHelper.getLocalCacheManagerDataSource().putLong(
                    "STORE_ID",
                    OrderWallPresenterImpl.getRestaurant(this.presenter)!!.id
                )
                changedStore = true
            }
            // The daypart is resolved with changedStore, so a switched store and the same store
            // can resolve to different dayparts.
            DataSourceHelper.getDaypartManagerInteractor().loadDayparts(
                OrderWallPresenterImpl.getRestaurant(this.presenter)!!.id,
                OrderWallPresenterImpl.resolveDaypart(this.presenter, OrderWallPresenterImpl.getRestaurant(this.presenter)!!.id, changedStore)
            )
            return
        }
        OrderWallPresenterImpl.showRestaurantError(this.presenter, null)
    }
}
