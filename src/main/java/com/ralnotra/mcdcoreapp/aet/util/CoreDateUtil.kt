package com.ralnotra.mcdcoreapp.aet.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The dates of the AET campaigns: a day is "yyyy-MM-dd", a start or end "yyyy-MM-dd HH:mm", read
 * in the device's time zone.
 */
object CoreDateUtil {

    private const val DAY = "yyyy-MM-dd"
    private const val MOMENT = "yyyy-MM-dd HH:mm"
    private const val TIME = "HH:mm"

    /** Today, as the campaigns write a day. */
    @JvmStatic
    fun getCurrentDate(): String = SimpleDateFormat(DAY, Locale.US).format(Date())

    /** Whether today lies between the days of start and end (both included); null when one is unreadable. */
    @JvmStatic
    fun isWithinDate(start: String?, end: String?): Boolean? {
        val from = day(start) ?: return null
        val to = day(end) ?: return null
        val today = getCurrentDate()
        return today >= from && today <= to
    }

    /**
     * Whether the time of day now lies between the times of day of start and end (the daily hours);
     * null when one is unreadable.
     */
    @JvmStatic
    fun isWithinTime(start: String?, end: String?): Boolean? {
        val from = time(start) ?: return null
        val to = time(end) ?: return null
        val now = SimpleDateFormat(TIME, Locale.US).format(Date())
        return now >= from && now <= to
    }

    /** Whether today is before the day of end, so there is another day to come; false when unreadable. */
    @JvmStatic
    fun isBeforeEndDate(end: String?): Boolean {
        val to = day(end) ?: return false
        return getCurrentDate() < to
    }

    private fun parse(moment: String?): Date? = try {
        moment?.let { SimpleDateFormat(MOMENT, Locale.US).parse(it) }
    } catch (e: ParseException) {
        null
    }

    private fun day(moment: String?): String? = parse(moment)?.let { SimpleDateFormat(DAY, Locale.US).format(it) }

    private fun time(moment: String?): String? = parse(moment)?.let { SimpleDateFormat(TIME, Locale.US).format(it) }
}
