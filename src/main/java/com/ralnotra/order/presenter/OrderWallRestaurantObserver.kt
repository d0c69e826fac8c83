/*
 * Handles restaurant details fetched to check the daypart. The error path matches the store-change
 * observer's: breadcrumbs for the requested storeId, then the restaurant error. A success logs the
 * event and asks the presenter to update the daypart.
 */
package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.order.datasource.RestaurantDataSourceImpl

internal class OrderWallRestaurantObserver(
    private val presenter: OrderWallPresenterImpl, private val forceDaypart: Boolean, private val storeId: Long
) : McDObserver<Restaurant>() {
    override fun onError(ex: McDException) {
        BreadcrumbUtils.reportStoreEvent("getRestaurantInformationForMenuWall", this.storeId, ex)
        // The current restaurant from the store state must be non-null when no restaurant is
        // loaded.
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
        BreadcrumbUtils.reportStoreEvent("getRestaurantInformationForMenuWall", restaurant.id, null)
        // The argument is true when the daypart manager reports a change for this restaurant, or
        // when forceDaypart is set. For example, with forceDaypart true the argument is always
        // true.
        this.presenter.updateDaypart(DataSourceHelper.getDaypartManagerInteractor().hasDaypartChanged(restaurant) || this.forceDaypart)
    }
}
