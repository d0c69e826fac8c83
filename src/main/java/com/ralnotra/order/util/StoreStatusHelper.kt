package com.ralnotra.order.util

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * Whether a restaurant, or one of its pods, is open now. Integer.MIN_VALUE as the pod id stands for
 * the restaurant's own opening hours.
 */
object StoreStatusHelper {

    /**
     * The opening and closing time ("HH:mm:ss") of the pod on the week day, or empty strings when
     * it does not open that day.
     */
    @JvmStatic
    fun getRestaurantLongestWorkingHours(podId: Int, weekOfDay: Int, simpleDateFormat: SimpleDateFormat,
                                         restaurant: Restaurant): Array<String?> {
        val hours: Array<String> = if (podId == Integer.MIN_VALUE) {
            DataSourceHelper.getRestaurantDataSourceInteractor().getRestaurantOpeningHours(restaurant, weekOfDay)
        } else {
            StoreHelperExtended.getPodOpeningHours(podId, weekOfDay, restaurant)
        }
        return if (hours.size < 2) arrayOf("", "") else arrayOf(hours[0], hours[1])
    }

    @JvmStatic
    fun isRestaurantClosed(podId: Int, restaurant: Restaurant?): Boolean =
        restaurant == null || StoreHelper.isStoreClosed(podId, restaurant)

    @JvmStatic
    fun isRestaurantOpen(storeStatusInfo: StoreStatusInfo?): Boolean =
        storeStatusInfo != null && storeStatusInfo.status == StoreStatusInfo.StoreCurrentStatus.OPEN

    /**
     * True when the sale type ("EatIn", "TakeOut") of the pod has no hours today or the time now is
     * outside them.
     */
    @JvmStatic
    fun isRestaurantPodTypeClosed(podId: Int, restaurant: Restaurant?, saleType: String): Boolean {
        if (restaurant == null) return true
        val calendar = StoreHelperExtended.getCurrentRestaurantTime(restaurant)
        val weekOfDay = StoreHelperExtended.getDayOfWeek(calendar)
        val hours = StoreHelper.getSaleTypeOpeningHours(podId, weekOfDay, restaurant, saleType)
        if (StoreHelper.isNotValidTimeArray(hours)) return true
        return try {
            val format = utcTimeFormat()
            StoreHelper.checkStoreDates(format.parse(hours[0]!!)!!.time, format.parse(hours[1]!!)!!.time, calendar)
        } catch (exception: ParseException) {
            true
        }
    }

    /**
     * The opening state of the restaurant (or pod) now, with today's hours and, when closed, the
     * time it opens again; null without a restaurant.
     */
    @JvmStatic
    fun isStoreClosedBasedOnInfo(podId: Int, restaurant: Restaurant?): StoreStatusInfo? {
        if (restaurant == null) return null
        val info = StoreStatusInfo()
        val calendar = StoreHelperExtended.getCurrentRestaurantTime(restaurant)
        val weekOfDay = StoreHelperExtended.getDayOfWeek(calendar)
        val format = utcTimeFormat()
        val today = getRestaurantLongestWorkingHours(podId, weekOfDay, format, restaurant)
        val is24Hours = DataSourceHelper.getRestaurantModuleInteractor().isOpen24Hours(restaurant, weekOfDay)
        info.set24HrsOpen(is24Hours)
        if (!StoreHelper.isNotValidTimeArray(today)) {
            info.currentDayStartTime = DateUtil.getRestaurantFormattedTimeString(today[0])
            info.currentDayEndTime = DateUtil.getRestaurantFormattedTimeString(today[1])
            info.currentDayStoreHours = info.currentDayStartTime + " - " + info.currentDayEndTime
        }
        val closed = !is24Hours && StoreHelper.isStoreClosed(podId, restaurant)
        info.status = if (closed) StoreStatusInfo.StoreCurrentStatus.CLOSED else StoreStatusInfo.StoreCurrentStatus.OPEN
        if (closed) {
            val nowMillis = (calendar.get(Calendar.HOUR_OF_DAY) * 3600L + calendar.get(Calendar.MINUTE) * 60L +
                    calendar.get(Calendar.SECOND)) * 1000L
            val opensLaterToday = try {
                !StoreHelper.isNotValidTimeArray(today) && format.parse(today[0]!!)!!.time > nowMillis
            } catch (exception: ParseException) {
                false
            }
            if (opensLaterToday) {
                info.closeOpenTime = info.currentDayStartTime
            } else {
                val tomorrow = getRestaurantLongestWorkingHours(podId, (weekOfDay + 1) % 7, format, restaurant)
                if (!StoreHelper.isNotValidTimeArray(tomorrow)) {
                    info.closeOpenTime = DateUtil.getRestaurantFormattedTimeString(tomorrow[0])
                    info.isShowTomorrow = true
                }
            }
        }
        return info
    }

    private fun utcTimeFormat(): SimpleDateFormat =
        SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
}
