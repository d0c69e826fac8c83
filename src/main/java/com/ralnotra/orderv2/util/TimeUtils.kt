package com.ralnotra.orderv2.util

import java.time.LocalTime
import java.time.format.DateTimeParseException
import java.util.Calendar

/**
 * Times of a menu's schedule ("HH:mm:ss" or "HH:mm", the forms DateUtil reads).
 */
object TimeUtils {

    /** Today's index in a menu's schedule list, which runs SUNDAY (0) to SATURDAY (6). */
    @JvmStatic
    val dayOfWeek: Int
        get() = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY

    /**
     * Whether the time of day now lies in [from, to). A window whose end is not after its start runs
     * over midnight. A time that does not parse counts as outside.
     */
    @JvmStatic
    fun isTimeBetweenInterval(from: String, to: String): Boolean = isTimeBetweenInterval(from, to, LocalTime.now())

    /** As above, for the time of day [now]. */
    @JvmStatic
    fun isTimeBetweenInterval(from: String, to: String, now: LocalTime): Boolean {
        val start = parse(from) ?: return false
        val end = parse(to) ?: return false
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
