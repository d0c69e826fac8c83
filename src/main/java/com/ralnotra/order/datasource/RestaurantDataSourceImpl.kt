package com.ralnotra.order.datasource

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.order.util.MenuTypeCalendarHelper
import io.reactivex.Single

/**
 * The restaurants of the ordering flow and the day part (menu type calendar entry) picked for the
 * current one. The day part state is shared by every instance.
 */
open class RestaurantDataSourceImpl {

    fun getRestaurant(restaurantId: Int): Single<Restaurant> =
        DataSourceHelper.getRestaurantDataSourceInteractor().getRestaurant(restaurantId.toLong())

    fun getRestaurantById(restaurantId: Long): Single<Restaurant> =
        DataSourceHelper.getRestaurantDataSourceInteractor().getRestaurant(restaurantId)

    /**
     * The day part the guest picked when it is one of the restaurant's, otherwise the one served
     * now.
     */
    fun getCurrentMenuTypeCalendarItem(restaurant: Restaurant?): StoreMenuTypeCalendar? {
        val selected = selectedMenuTypeCalendar
        if (selected != null && restaurant != null) {
            getMenuTypeCalendar(restaurant, selected.menuTypeID)?.let { return it }
        }
        return MenuTypeCalendarHelper.getCurrentMenuTypeCalendarItem(restaurant)
    }

    /**
     * The day part served now at the restaurant, ignoring the guest's pick.
     */
    fun getCurrentDayPart(restaurant: Restaurant?): StoreMenuTypeCalendar? =
        MenuTypeCalendarHelper.getCurrentMenuTypeCalendarItem(restaurant)

    /**
     * The menu type ids of the restaurant's day parts for today, in time order.
     */
    fun resolveDayPartIds(restaurant: Restaurant?): List<Int> =
        MenuTypeCalendarHelper.getTodayDayParts(restaurant).map { it.menuTypeID }

    companion object {
        private var currentDayPart: StoreMenuTypeCalendar? = null
        private var selectedMenuTypeCalendar: StoreMenuTypeCalendar? = null
        private var storeMenuTypeCalendar: StoreMenuTypeCalendar? = null

        /**
         * The day part saved for the order wall, or null.
         */
        @JvmStatic
        fun getStoreMenuTypeCalendar(): StoreMenuTypeCalendar? = storeMenuTypeCalendar

        @JvmStatic
        fun saveMenuTypeCalendar(calendar: StoreMenuTypeCalendar?) {
            storeMenuTypeCalendar = calendar
        }

        @JvmStatic
        fun updateMenuTypeCalendar(calendar: StoreMenuTypeCalendar?) {
            storeMenuTypeCalendar = calendar
            selectedMenuTypeCalendar = calendar
        }

        /**
         * The day part the guest picked from the day part menu.
         */
        @JvmStatic
        fun setSelectedMenuCalendar(calendar: StoreMenuTypeCalendar?) {
            selectedMenuTypeCalendar = calendar
            if (calendar != null) {
                DataSourceHelper.getLocalCacheManagerDataSource().putInt("SELECTED_PICK_UP_MENU_ID", calendar.menuTypeID)
            }
        }

        @JvmStatic
        fun setCurrentDayPart(dayPart: StoreMenuTypeCalendar?) {
            currentDayPart = dayPart
        }

        @JvmStatic
        fun getCurrentDayPart(): StoreMenuTypeCalendar? = currentDayPart

        /**
         * The restaurant's day part with the menu type, on the restaurant's current week day.
         */
        @JvmStatic
        fun getMenuTypeCalendar(restaurant: Restaurant?, menuTypeId: Int): StoreMenuTypeCalendar? =
            MenuTypeCalendarHelper.getTodayDayParts(restaurant).firstOrNull { it.menuTypeID == menuTypeId }

        /**
         * Forgets the guest's pick, so the day part served now is used again.
         */
        @JvmStatic
        fun resetSelectedDayPart() {
            selectedMenuTypeCalendar = null
            DataSourceHelper.getLocalCacheManagerDataSource().putInt("SELECTED_PICK_UP_MENU_ID", -1)
        }

        @JvmStatic
        fun resetRestaurantData() {
            resetSelectedDayPart()
            currentDayPart = null
            storeMenuTypeCalendar = null
        }

        @JvmStatic
        fun reset() {
            resetRestaurantData()
        }
    }
}
