/*
 * Holds store-selection state and date helpers in a companion object, building on
 * StoreHelperExtended for restaurant-local time. A manual store choice is stored as a cached
 * boolean written with an expiry, and setDaypartManually sets it together with the cached menu
 * type id. Open status combines the repository restaurant's own flag with StoreStatusHelper's
 * judgement. The remaining helpers adjust Calendar values, parse close times and pick the time
 * format for menu times.
 */
package com.ralnotra.orderv2.util

import android.text.TextUtils
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.order.util.StoreStatusHelper
import com.ralnotra.orderv2.RestaurantRepo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class StoreHelper : StoreHelperExtended() {

    companion object {
        private const val DEFAULT_MANUAL_SELECTED_STORE_EXPIRY_TIME_MINUTES = 15L
        /**
         * Reads the flag written by setStoreSelectedManually, false when nothing is cached.
         */
        fun isStoreSelectedManually(): Boolean {
            return DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("isManualSelectedStoreAvailable", false)
        }

        fun setStoreSelectedManually() {
            var selectedManualStoreExpirationTime = AppConfigurationManager.getInstance().getLongForKey("user_interface.order.selectedManualStoreExpiryTimeInMins")
            if (selectedManualStoreExpirationTime == 0L) selectedManualStoreExpirationTime = DEFAULT_MANUAL_SELECTED_STORE_EXPIRY_TIME_MINUTES
            val expiryTimeInMillis = TimeUnit.MINUTES.toMillis(selectedManualStoreExpirationTime)
            DataSourceHelper.getLocalCacheManagerDataSource().putBooleanWithExpiry("isManualSelectedStoreAvailable", true, expiryTimeInMillis)
        }

        /**
         * True when the repository holds a restaurant whose isOpen is set, or when
         * StoreStatusHelper.isRestaurantOpen accepts the closed-by-info result.
         */
        fun isStoreOpen(): Boolean {
            val storeClosedBasedOnInfo = StoreStatusHelper.isStoreClosedBasedOnInfo(Int.MIN_VALUE, RestaurantRepo.getRestaurant())
            val currentStore: Restaurant? = RestaurantRepo.getRestaurant()
            return (currentStore != null && currentStore.isOpen) || StoreStatusHelper.isRestaurantOpen(storeClosedBasedOnInfo)
        }

        /**
         * Changes and returns the same Calendar instance; milliseconds are left as they were.
         */
        fun getBaseDate(c: Calendar): Calendar {
            c[Calendar.HOUR_OF_DAY] = 0
            c[Calendar.MINUTE] = 0
            c[Calendar.SECOND] = 0
            return c
        }

        /**
         * Fetches the cached menuTypeId
         * @return returns the menuTypeId
         */
        fun getCachedMenuTypeId(): String {
            // Returns an empty string when no menu type id has been cached.
            return DataSourceHelper.getLocalCacheManagerDataSource().getString("menu_type_id", "")
        }

        /**
         * Sets the menuTypeId
         * @param menuTypeId
         */
        fun setCachedMenuTypeId(menuTypeId: String) {
            DataSourceHelper.getLocalCacheManagerDataSource().putString("menu_type_id", menuTypeId)
        }

        /**
         *  Utility method to set Daypart manually
         */
        fun setDaypartManually(menuTypeId: String) {
            // Marks the store as chosen manually, with the same expiry, before caching the menu
            // type id.
            setStoreSelectedManually()
            setCachedMenuTypeId(menuTypeId)
        }

        /**
         * A close time earlier than the open time is read as past midnight and moved one day
         * later, so an open time of 22:00 and a close time of 02:00 give 02:00 on the next day.
         */
        fun getCloseTempTime(simpleDateFormat: SimpleDateFormat, endTimeTemp: String, openTimeTemp: Date): Date? {
            var closeTimeTemp: Date = simpleDateFormat.parse(endTimeTemp)
            if (closeTimeTemp.before(openTimeTemp)) {
                val endTime: Calendar = Calendar.getInstance()
                endTime.time = closeTimeTemp
                endTime.add(Calendar.DATE, 1)
                closeTimeTemp = endTime.time
            }
            return closeTimeTemp
        }

        /**
         * Shifts the current instant by the restaurant offset, then maps it to 0 for Sunday
         * through 6 for Saturday.
         */
        fun getDayOfWeek(restaurant: Restaurant): Int {
            val milliSeconds = StoreHelperExtended.getTimeDifferenceInMilliSeconds(restaurant)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = calendar.timeInMillis + milliSeconds
            return StoreHelperExtended.getDayOfWeek(calendar)
        }


        fun getMenuTime(timeString: String): String? {
            // Uses "hh:mm a" when no store-status time format is configured, and passes it with
            // "HH:mm" to DateUtil.convertDateToOtherFormat.
            var format: String? = ServerConfig.getInstance().getValueForKey("user_interface.store_status.timeFormat") as String?
            if (TextUtils.isEmpty(format)) format = "hh:mm a"
            return DateUtil.convertDateToOtherFormat(timeString, format, "HH:mm")
        }
    }
}
