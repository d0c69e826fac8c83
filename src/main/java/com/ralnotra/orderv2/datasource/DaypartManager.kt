package com.ralnotra.orderv2.datasource

import com.ralnotra.orderv2.model.backend.TimeZone
import com.ralnotra.orderv2.ui.model.Menu
import com.ralnotra.orderv2.util.TimeUtils
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException

/**
 * Picks the menu whose day part is served now: the menu with a schedule for the restaurant's day of
 * the week whose window [from, to) holds the restaurant's time of day (the restaurant's offset from
 * UTC, daylight-saving when now lies between its bounds; the device's time while no time zone is set).
 */
object DaypartManager {

    private var restaurantTimeZone: TimeZone? = null

    fun setRestaurantTimeZone(timeZone: TimeZone) {
        restaurantTimeZone = timeZone
    }

    fun getCurrentMenu(menus: List<Menu>): Menu? = getCurrentScheduledMenu(menus)

    fun getCurrentScheduledMenu(menus: List<Menu>): Menu? {
        val now = restaurantNow()
        val day = now.dayOfWeek.name
        return menus.firstOrNull { menu ->
            menu.schedule.any { it.day.name == day && TimeUtils.isTimeBetweenInterval(it.from, it.to, now.toLocalTime()) }
        }
    }

    private fun restaurantNow(): LocalDateTime {
        val timeZone = restaurantTimeZone
        val utcNow = Instant.now()
        val offset = (if (timeZone != null && isDaylightSavingTime(timeZone, utcNow))
            timeZone.daylightSavingTimeOffsetInMinutesFromUTC
        else
            timeZone?.standardTimeOffsetInMinutesFromUTC) ?: return LocalDateTime.now()
        return LocalDateTime.ofInstant(utcNow, ZoneOffset.ofTotalSeconds(offset * 60))
    }

    private fun isDaylightSavingTime(timeZone: TimeZone, now: Instant): Boolean {
        val begins = timeZone.daylightSavingTimeBegins ?: return false
        val ends = timeZone.daylightSavingTimeEnds ?: return false
        return try {
            now in Instant.parse(begins)..Instant.parse(ends)
        } catch (e: DateTimeParseException) {
            false
        }
    }
}
