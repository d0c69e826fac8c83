package com.ralnotra.order.util

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import java.util.Calendar

/**
 * Finds the day part (menu type calendar entry) that a restaurant serves at its current local
 * time. Day part times are "HH:mm" (seconds, when present, are ignored); an end time at or before
 * the start time runs past midnight.
 */
object MenuTypeCalendarHelper {

    /**
     * The day parts of the restaurant for today, in the restaurant's local week day.
     */
    @JvmStatic
    fun getTodayDayParts(restaurant: Restaurant?): List<StoreMenuTypeCalendar> {
        val calendars = restaurant?.orderInformation?.storeMenuTypeCalendar
        if (restaurant == null || AppCoreUtils.isEmpty(calendars)) return emptyList()
        val weekDay = StoreHelperExtended.getDayOfWeek(StoreHelperExtended.getCurrentRestaurantTime(restaurant))
        return calendars!!.filter { it != null && it.weekDay == weekDay }.sortedBy { it.startTime }
    }

    /**
     * The day part served now. Outside every day part of the day, the next one to start (or the
     * first of the day after the last has ended) is returned, so a menu can still be shown.
     */
    @JvmStatic
    fun getCurrentMenuTypeCalendarItem(restaurant: Restaurant?): StoreMenuTypeCalendar? {
        val dayParts = getTodayDayParts(restaurant)
        if (dayParts.isEmpty()) return null
        val now = minutesOfDay(StoreHelperExtended.getCurrentRestaurantTime(restaurant!!))
        dayParts.firstOrNull { isWithin(it, now) }?.let { return it }
        return dayParts.firstOrNull { toMinutes(it.startTime) > now } ?: dayParts.first()
    }

    /**
     * True when the restaurant has day parts today but none of them is served at this moment (the
     * gap between two menus).
     */
    @JvmStatic
    fun isInOffsetTime(restaurant: Restaurant?): Boolean {
        val dayParts = getTodayDayParts(restaurant)
        if (dayParts.isEmpty()) return false
        val now = minutesOfDay(StoreHelperExtended.getCurrentRestaurantTime(restaurant!!))
        return dayParts.none { isWithin(it, now) }
    }

    @JvmStatic
    fun isWithin(dayPart: StoreMenuTypeCalendar, minutesOfDay: Int): Boolean {
        val start = toMinutes(dayPart.startTime)
        val end = toMinutes(dayPart.endTime)
        if (start < 0 || end < 0) return false
        return if (end > start) minutesOfDay in start until end else minutesOfDay >= start || minutesOfDay < end
    }

    private fun minutesOfDay(calendar: Calendar): Int =
        calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)

    /**
     * "HH:mm" or "HH:mm:ss" as minutes after midnight, -1 when unreadable.
     */
    @JvmStatic
    fun toMinutes(time: String?): Int {
        if (time == null) return -1
        val parts = time.trim().split(":")
        if (parts.size < 2) return -1
        val hours = parts[0].toIntOrNull() ?: return -1
        val minutes = parts[1].toIntOrNull() ?: return -1
        return hours * 60 + minutes
    }
}
