/*
 * Handles the outcome of the order wall's catalog download. On failure it shows the presenter's
 * restaurant error and logs two breadcrumbs keyed by a restaurant id. On success it first
 * refreshes the carousel data when that data is stale or missing, then tells the presenter the
 * catalog is loaded and logs a success event.
 */
package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.order.datasource.RestaurantDataSourceImpl
import com.ralnotra.order.util.OrderHelper

internal class OrderWallCatalogObserver(private val presenter: OrderWallPresenterImpl) :
    McDObserver<Boolean>() {
    override fun onError(ex: McDException) {
        OrderWallPresenterImpl.showRestaurantError(this.presenter, ex)
        // The id falls back from the loaded restaurant to the store state's current restaurant,
        // and then to 0. For example, with no restaurant loaded and no current restaurant, the
        // breadcrumbs report id 0.
        val id: Long = if (OrderWallPresenterImpl.getRestaurant(this.presenter) != null) {
            OrderWallPresenterImpl.getRestaurant(this.presenter)!!.id
        } else {
            OrderWallPresenterImpl.getStoreState(this.presenter).currentRestaurant ?: 0
        }
        BreadcrumbUtils.reportMissingCategories(
            id,
            RestaurantDataSourceImpl.getStoreMenuTypeCalendar(),
            "catalogNotDownloaded"
        )
        BreadcrumbUtils.reportStoreEvent(
            "getRestaurantCatalogForMenuWall",
            id,
            ex
        )
    }

    override fun onResponse(response: Boolean) {
        // Either condition alone triggers a fetch. For example, an expiry of 1000 with a current
        // time of 1500 refetches even when cached data exists.
        if (System.currentTimeMillis() >= LocalCacheManager.getSharedInstance()
                .getExpiryTime("MENUWALL_CAROUSEL_MARKET_JSON_DATA") || OrderHelper.getCachedMarketCarouselData() == null
        ) {
            OrderHelper.fetchCarouselData()
        }
        this.presenter.onCatalogLoaded()
        // The restaurant is read with !!, so a restaurant must already be set on the presenter by
        // the time a catalog response arrives.
        BreadcrumbUtils.reportStoreEvent(
            "getRestaurantCatalogForMenuWall",
            OrderWallPresenterImpl.getRestaurant(this.presenter)!!.id,
            null
        )
    }
}
