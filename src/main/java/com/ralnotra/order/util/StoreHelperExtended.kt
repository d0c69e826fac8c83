package com.ralnotra.order.util

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantService
import com.ralnotra.androidsdk.restaurant.network.model.WeekOpeningHour
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import java.util.Calendar

/**
 * Restaurant time and opening-hour helpers of the ordering flow. The time arithmetic is the one of
 * the order 2.0 helper ([com.ralnotra.orderv2.util.StoreHelperExtended]); this class adds what the
 * order screens read on top of it: the selected menu type, the pod order sequence and the
 * previous weekday.
 */
open class StoreHelperExtended : com.ralnotra.orderv2.util.StoreHelperExtended() {

    companion object {
        private val base = com.ralnotra.orderv2.util.StoreHelperExtended.Companion

        @JvmStatic
        fun getCurrentRestaurantTime(restaurant: Restaurant): Calendar = base.getCurrentRestaurantTime(restaurant)

        /**
         * Sunday is 0 and Monday to Saturday are 1 to 6, the index of the day in weekOpeningHours.
         */
        @JvmStatic
        fun getDayOfWeek(date: Calendar): Int = base.getDayOfWeek(date)

        /**
         * The weekday before [dayOfWeek], in the same 0 (Sunday) to 6 (Saturday) numbering.
         */
        @JvmStatic
        fun getPreviousDayOfWeek(dayOfWeek: Int): Int = if (dayOfWeek == 0) 6 else dayOfWeek - 1

        @JvmStatic
        fun getTimeDifferenceInMilliSeconds(restaurant: Restaurant): Long = base.getTimeDifferenceInMilliSeconds(restaurant)

        @JvmStatic
        fun getPodOpeningHours(podId: Int, weekOfDay: Int, restaurant: Restaurant): Array<String> =
            base.getPodOpeningHours(podId, weekOfDay, restaurant)

        @JvmStatic
        fun getRestaurantService(podId: Int, weekOpeningHour: WeekOpeningHour): RestaurantService? =
            base.getRestaurantService(podId, weekOpeningHour)

        /**
         * The menu type the user picked for the pickup order, or -1 when none is picked.
         */
        @JvmStatic
        fun getSelectedMenuTypeID(): Int =
            DataSourceHelper.getLocalCacheManagerDataSource().getInt("SELECTED_PICK_UP_MENU_ID", -1)

        /**
         * The configured order in which the pods (pickup options) are listed, as a comma separated
         * list of pod codes; empty when the market keeps the default order.
         */
        @JvmStatic
        fun getPodOrderCodeData(): String? =
            AppConfigurationManager.getConfiguration().getValueForKey("user_interface.order.podOrderCodes") as String?

        /**
         * True when the restaurant states its own time zone offset, so its opening hours are read
         * in the restaurant's local time rather than the device's.
         */
        @JvmStatic
        fun isRestaurantOffsetEnabled(restaurant: Restaurant?): Boolean =
            restaurant != null && AppCoreUtils.isNotEmpty(restaurant.timeZone)
    }
}
