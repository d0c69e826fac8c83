package com.ralnotra.order.datasource

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar
import com.ralnotra.mcdcoreapp.helper.interfaces.DaypartManagerInteractor
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.order.util.MenuTypeCalendarHelper
import com.ralnotra.order.util.StoreHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The day parts (breakfast, regular menu, ...) of the restaurants for the other modules: which one
 * is served now, which one the order wall shows and when that changes.
 */
class DaypartManagerDataSourceInteractorImpl : DaypartManagerInteractor {

    private val restaurantDataSource = RestaurantDataSourceImpl()

    /**
     * A restaurant supports day parts when its order information lists day parts for today.
     */
    override fun isDaypartSupported(restaurant: Restaurant?): Boolean =
        MenuTypeCalendarHelper.getTodayDayParts(restaurant).isNotEmpty()

    override fun getDaypartCalendar(restaurant: Restaurant?): StoreMenuTypeCalendar? =
        restaurantDataSource.getCurrentMenuTypeCalendarItem(restaurant)

    override fun getCurrentMenuTypeCalendar(restaurant: Restaurant?): StoreMenuTypeCalendar? =
        restaurantDataSource.getCurrentMenuTypeCalendarItem(restaurant)

    /**
     * True when the day part to serve differs from the one the order wall shows.
     */
    override fun isDaypartChanged(restaurant: Restaurant?): Boolean {
        val shown = RestaurantDataSourceImpl.getStoreMenuTypeCalendar() ?: return false
        val now = getCurrentMenuTypeCalendar(restaurant) ?: return false
        return shown.menuTypeID != now.menuTypeID
    }

    override fun hasDaypartChanged(restaurant: Restaurant?): Boolean = isDaypartChanged(restaurant)

    /**
     * Reads the restaurant with its day parts and hands it to the observer on the main thread.
     */
    override fun fetchDaypartCalendar(restaurantId: Long, observer: McDObserver<Restaurant>) {
        restaurantDataSource.getRestaurantById(restaurantId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Loads the day parts of the restaurant and makes the one with the menu type the one shown;
     * without a matching day part the one served now is shown.
     */
    override fun loadDayparts(restaurantId: Long, menuTypeId: Int) {
        StoreHelper.fetchDayPartForRestaurant(restaurantId.toInt(), object : McDListener<Restaurant> {
            override fun onResponse(response: Restaurant?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
                if (response == null) return
                val calendar = RestaurantDataSourceImpl.getMenuTypeCalendar(response, menuTypeId)
                    ?: restaurantDataSource.getCurrentMenuTypeCalendarItem(response)
                RestaurantDataSourceImpl.saveMenuTypeCalendar(calendar)
            }
        })
    }
}
