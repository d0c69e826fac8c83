/*
 * Handles restaurant details fetched after a store change. A failure sends store and
 * restaurant-info breadcrumbs for the requested storeId and shows the restaurant error. A success
 * may update the presenter's store-changed flag, then passes the restaurant to the presenter's
 * onRestaurantLoaded.
 */
package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.order.datasource.RestaurantDataSourceImpl

internal class OrderWallRestaurantChangeObserver(private val presenter: OrderWallPresenterImpl, private val storeId: Long) :
    McDObserver<Restaurant>() {
    override fun onError(ex: McDException) {
        BreadcrumbUtils.reportStoreEvent("getRestaurantInformationForMenuWall", this.storeId, ex)
        // The id comes from the store state's current restaurant, which must be non-null, when no
        // restaurant is loaded; otherwise it is the loaded restaurant's id.
        BreadcrumbUtils.reportMissingCategories(
            if (OrderWallPresenterImpl.getRestaurant(this.presenter) == null) OrderWallPresenterImpl.getStoreState(this.presenter).currentRestaurant!! else OrderWallPresenterImpl.getRestaurant(
                this.presenter
            )!!.id,
            RestaurantDataSourceImpl.getStoreMenuTypeCalendar(),
            "restaurantInfoApiFailed"
        )
        OrderWallPresenterImpl.showRestaurantError(this.presenter, ex)
        BreadcrumbUtils.reportRestaurantInfoResponse(this.storeId, ex.errorCode)
    }

    override fun onResponse(restaurant: Restaurant) {
        // The success event uses the id from the response, while the error path uses the requested
        // storeId.
        BreadcrumbUtils.reportStoreEvent("getRestaurantInformationForMenuWall", restaurant.id, null)
        // The flag is set only when the restaurant is not locked and a current restaurant exists.
        // For example, a current id of 12 and a storeId of 34 set it to true, and 34 and 34 set it
        // to false.
        if (!OrderWallPresenterImpl.isRestaurantLocked(this.presenter) && OrderWallPresenterImpl.getStoreState(this.presenter).currentRestaurant != null) {
            OrderWallPresenterImpl.setStoreChanged(
                this.presenter,
                OrderWallPresenterImpl.getStoreState(this.presenter).currentRestaurant != this.storeId
            )
        }
        // This call runs in every successful case, whether or not the store-changed flag was
        // updated.
        OrderWallPresenterImpl.onRestaurantLoaded(this.presenter, restaurant)
    }
}
