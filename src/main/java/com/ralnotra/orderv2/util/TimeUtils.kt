package com.ralnotra.orderv2.util

import java.time.LocalTime
import java.time.format.DateTimeParseException

/**
 * Times of a menu's schedule ("HH:mm:ss" or "HH:mm", the forms DateUtil reads).
 */
object TimeUtils {

    /**
     * Whether the time of day now lies in [from, to). A window whose end is not after its start runs
     * over midnight. A time that does not parse counts as outside.
     */
    @JvmStatic
    fun isTimeBetweenInterval(from: String, to: String): Boolean {
        val start = parse(from) ?: return false
        val end = parse(to) ?: return false
        val now = LocalTime.now()
        return if (start < end) {
            !now.isBefore(start) && now.isBefore(end)
        } else {
            !now.isBefore(start) || now.isBefore(end)
        }
    }

    private fun parse(time: String): LocalTime? = try {
        LocalTime.parse(time)
    } catch (e: DateTimeParseException) {
        null
    }
}
