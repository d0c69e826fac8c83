package com.ralnotra.orderv2.recentAndFav.presenter

import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderModuleInteractor

/**
 * Loads what the recent and favourites screen needs: the restaurant of the checked-out order, its
 * catalog and outage codes.
 */
interface RecentAndFavPresenter {
    fun updateOutageCodes(restaurantId: Long, list: List<String>?)
    fun dispose()
    fun resetFulfillment()
    fun loadData()
    fun fetchCatalog(restaurant: Restaurant)
    fun fetchCheckedOutOrder(orderModuleInteractor: OrderModuleInteractor?)
    fun parseStoreId(order: Order): Long?
    fun fetchRestaurant(restaurantId: Long)
    fun hasPendingCart(): Boolean
    fun isCurrentRestaurant(orderModuleInteractor: OrderModuleInteractor, restaurantId: Long): Boolean
}
