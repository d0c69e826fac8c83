package com.ralnotra.order.util

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.helper.interfaces.StoreHelperInteractor
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo
import io.reactivex.Single

/**
 * The restaurant of the ordering flow for the other modules: the selected (current) restaurant,
 * the nearest one, the day part picked and the opening state, kept by [StoreHelper].
 */
class StoreHelperImplementation : StoreHelperInteractor {

    override fun getCurrentRestaurant(): Restaurant? = StoreHelper.currentRestaurant

    override fun setCurrentRestaurant(restaurant: Restaurant?) {
        StoreHelper.currentRestaurant = restaurant
    }

    /**
     * The restaurant the restaurant screens loaded: it becomes the current one.
     */
    override fun setRestaurant(restaurant: Restaurant?) {
        StoreHelper.currentRestaurant = restaurant
    }

    override fun getRestaurantInformation(): Restaurant? = StoreHelper.currentRestaurant

    override fun getCurrentPickUpRestaurant(): Restaurant? = StoreHelper.currentRestaurant

    override fun getFulfillmentPickupRestaurantId(): Long = StoreHelper.getFulfillmentPickupRestaurantId()

    override fun getSelectedMenuTypeID(): Int = StoreHelperExtended.getSelectedMenuTypeID()

    override fun getMenuTypeName(menuTypeId: Int): String? = StoreHelper.getMenuTypeName(menuTypeId)

    override fun getSelectedRestaurantDayPart(): StoreMenuTypeCalendar? = StoreHelper.selectedRestaurantDayPart

    override fun setSelectedDayPart(dayPart: StoreMenuTypeCalendar?) {
        StoreHelper.selectedRestaurantDayPart = dayPart
    }

    override fun getNearestStoreId(): Long = StoreHelper.nearestStoreId

    override fun setNearestStoreId(storeId: Long) {
        StoreHelper.nearestStoreId = storeId
    }

    /**
     * Forgets the nearest restaurant, so the next location check looks for it again.
     */
    override fun removeClosedNearestStoreId() {
        StoreHelper.nearestStoreId = 0
    }

    override fun isManualSelectedStoreAvailable(): Boolean = StoreHelper.isManualSelectedStoreAvailable()

    override fun setStoreSelectedManually(isStoreManuallySelected: Boolean) {
        StoreHelper.setStoreSelectedManually(isStoreManuallySelected)
    }

    override fun getStoreId(): Long = StoreHelper.storeId

    override fun setFetchFavourite(fetchFavourite: Boolean) {
        StoreHelper.setFetchFavourite(fetchFavourite)
    }

    /**
     * True when the restaurant the guest has an order at is not the current one.
     */
    override fun isStoreChangeHappened(restaurantId: Long): Boolean {
        val current = StoreHelper.currentRestaurant
        return current != null && current.id != restaurantId
    }

    /**
     * True when an order was checked out at the restaurant the guest is at now (the nearest one).
     */
    override fun isOpenNowStoreCheckedOut(): Boolean {
        val checkedOut = DataSourceHelper.getLocalCacheManagerDataSource().getLong("CHECKED_OUT_STORE_ID", 0)
        return checkedOut != 0L && checkedOut == StoreHelper.nearestStoreId
    }

    override fun getRestaurantDetails(restaurantId: Int, listener: McDListener<Restaurant>) {
        StoreHelper.getRestaurantDetails(restaurantId, listener)
    }

    override fun fetchDayPartForRestaurant(restaurantId: Int, listener: McDListener<Restaurant>) {
        StoreHelper.fetchDayPartForRestaurant(restaurantId, listener)
    }

    override fun getNearestRestaurantDistance(listener: McDListener<Double>) {
        StoreHelper.getNearestRestaurantDistance(listener)
    }

    /**
     * The current restaurant, or else the restaurant kept as the last one ordered from.
     */
    override fun getSelectedOrNearbyRestaurant(): Single<Restaurant> {
        StoreHelper.currentRestaurant?.let { return Single.just(it) }
        val storeId = DataSourceHelper.getLocalCacheManagerDataSource().getLong("STORE_ID", 0)
        return if (storeId != 0L) {
            DataSourceHelper.getRestaurantDataSourceInteractor().getRestaurant(storeId)
                .doOnSuccess { StoreHelper.currentRestaurant = it }
        } else {
            Single.error(IllegalStateException("No restaurant is selected"))
        }
    }

    override fun getPodOpeningHours(podId: Int, weekOfDay: Int, restaurant: Restaurant): Array<String> =
        StoreHelperExtended.getPodOpeningHours(podId, weekOfDay, restaurant)

    override fun isRestaurantClosed(podId: Int, restaurant: Restaurant): Boolean = StoreStatusHelper.isRestaurantClosed(podId, restaurant)

    override fun isStoreClosedBasedOnInfo(podId: Int, restaurant: Restaurant?): StoreStatusInfo? =
        StoreStatusHelper.isStoreClosedBasedOnInfo(podId, restaurant)

    override fun getPodOrderCodeData(): String? = StoreHelperExtended.getPodOrderCodeData()
}
