/*
 * Handles a store lookup during the first load. The first restaurant in the result becomes the
 * presenter's restaurant, its id is stored under STORE_ID, and the catalog is fetched for it. An
 * empty result or an error shows the restaurant error.
 */
package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

internal class OrderWallStoreObserver(private val presenter: OrderWallPresenterImpl) :
    McDObserver<List<Restaurant>>() {
    override fun onError(ex: McDException) {
        OrderWallPresenterImpl.showRestaurantError(this.presenter, ex)
    }

    override fun onResponse(restaurant: List<Restaurant>) {
        if (AppCoreUtils.isNotEmpty(restaurant)) {
            // Unlike the store-change observer, this takes the first entry without comparing ids
            // or checking for an order in progress.
            OrderWallPresenterImpl.setRestaurant(this.presenter, restaurant[0])
            DataSourceHelper.getLocalCacheManagerDataSource().putLong(
                "STORE_ID",
                OrderWallPresenterImpl.getRestaurant(this.presenter)!!.id
            )
            OrderWallPresenterImpl.fetchCatalog(this.presenter, OrderWallPresenterImpl.getRestaurant(this.presenter)!!.id)
            return
        }
        // An empty list reaches here and shows the restaurant error with no exception.
        OrderWallPresenterImpl.showRestaurantError(this.presenter, null)
    }
}
