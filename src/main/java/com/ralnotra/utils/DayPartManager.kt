/*
 * Works out which menu's schedule covers the current time of day and reports its day, start and
 * end strings. filterSchedulesByDay first reduces each menu's schedule list to the entry for one
 * day name, today's by default. findCurrentDayPart or buildDayParts then read the first hours
 * entry of each schedule. End times are shifted by the gap between the device clock and the
 * restaurant's UTC offset, using the daylight-saving offset while the current UTC instant lies
 * inside the zone's window.
 */
package com.ralnotra.utils

import com.ralnotra.multiplatform.models.RichSchedule
import com.ralnotra.multiplatform.models.RichTimeZone
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeParseException
import javax.inject.Inject

class DayPartManager @Inject constructor(
        private val localTimeHelper: TimeHelper,
        private val localDateTimeHelper: DateTimeHelper
) {
    /**
     * Bounds of a day, used by isTimeInRange when a range wraps past midnight.
     */
    private val maxTime = LocalTime.MAX
    private val minTime = LocalTime.MIN

    // Shifts the end time by the device's UTC offset minus the restaurant's UTC offset
    private fun applyTimeZoneOffset(endTime: String?, timeZone: RichTimeZone): String {

        val localTime = localDateTimeHelper.now()

        val gmtTime = localDateTimeHelper.getNowIn(ZoneId.of("UTC"))

        // Device offset from UTC, rounded to whole minutes so the small drift between the two
        // now() reads is absorbed; a device at UTC+2 gives 120.
        val differenceInMinutes = Math.round(Duration.between(gmtTime, localTime).seconds / 60.0)

        // The daylight-saving window is checked against the current UTC instant.
        // Without both bounds there is no daylight-saving window.
        val begins = timeZone.daylightSavingTimeBegins
        val ends = timeZone.daylightSavingTimeEnds
        val minutesFromUTC: Int = if (begins != null && ends != null && isDaylightSavingTime(begins, ends, gmtTime))
            timeZone.daylightSavingTimeOffsetInMinutesFromUTC
        else
            timeZone.standardTimeOffsetInMinutesFromUTC

        val endTimeLocalTime = LocalTime.parse(endTime)
        // With a device at UTC+2 and a restaurant at UTC+1, the shift is 120 - 60 = 60, so "23:30"
        // becomes "00:30", because LocalTime wraps around midnight.
        val endTimePlusOffset = endTimeLocalTime.plusMinutes(differenceInMinutes - minutesFromUTC)

        // LocalTime prints "HH:mm" when seconds are zero, and adds seconds otherwise.
        return endTimePlusOffset.toString()

    }

    /**
     * Gives one DayPartObject per map entry; a null schedule yields an object with only the menu
     * id set.
     */
    fun buildDayParts(scheduleMap: HashMap<Long, RichSchedule?>, richTimeZone: RichTimeZone): MutableList<DayPartObject> {
        return scheduleMap.mapToDayPartObjects(richTimeZone)
    }

    fun filterSchedulesByDay(
            scheduleMap: HashMap<Long, List<RichSchedule>>,
            day: String? = null
    ): HashMap<Long, RichSchedule?> {

        // dayOfWeek.name is upper case, such as "MONDAY", so schedule.day must match that exact
        // form.
        val dayToFilter = day ?: getCurrentTimeWithDay().dayOfWeek.name

        // Every menu id is kept; it maps to null when no schedule matches the day.
        return scheduleMap.entries.fold(HashMap<Long, RichSchedule?>()) { acc, (menuId, schedules) ->
            acc[menuId] = findScheduleForDay(schedules, dayToFilter)
            acc
        }
    }

    private fun findScheduleForDay(
            schedules: List<RichSchedule>,
            day: String
    ): RichSchedule? {
        // If several schedules share the day, only the first in list order is used.
        return schedules.find { schedule -> schedule.day == day }
    }

    private fun isTimeInRange(
            startTime: LocalTime,
            endTime: LocalTime,
            time: TimeWithDay
    ): Boolean {
        val currentTime = time.currentTime

        // Range wraps past midnight
        if (endTime < startTime) {
            if (currentTime >= startTime && currentTime <= maxTime) {
                return true
            }
            if (currentTime >= minTime && currentTime <= endTime) {
                return true
            }
        }

        // Bounds are inclusive, so a time equal to the start or end counts as inside.
        return !(currentTime < startTime || currentTime > endTime)

    }

    fun findCurrentDayPart(
            scheduleMap: HashMap<Long, RichSchedule?>,
            richTimeZone: RichTimeZone): DayPartObject? {

        // The time is read once, so every schedule is compared against the same moment.
        val currentTime = getCurrentTimeWithDay()

        try {
            // HashMap order is unspecified, so when ranges overlap, which menu wins is not
            // defined.
            scheduleMap.forEach { (menuId, schedule) ->
                if (schedule == null) return@forEach
                val startTime = LocalTime.parse(schedule?.hours?.first()?.start)
                val endTime = LocalTime.parse(schedule?.hours?.first()?.end)

                if (isTimeInRange(startTime, endTime, currentTime)) {
                    // The start time is returned as stored, while only the end time is shifted to
                    // the device's zone.
                    return DayPartObject(menuId, schedule?.day, schedule?.hours?.first()?.start,
                            applyTimeZoneOffset(schedule?.hours?.first()?.end, richTimeZone))
                }
            }
        } catch (e: DateTimeParseException) {
            // A malformed time, or a malformed daylight-saving instant parsed inside
            // applyTimeZoneOffset, aborts the whole search with an IllegalStateException instead
            // of skipping that entry.
            error("TIME PARSE ERROR:$e")
        }

        return null
    }

    private fun getCurrentTimeWithDay(): TimeWithDay {
        // The time of day comes from localTimeHelper, while the weekday comes from the
        // default-zone date-time.
        return TimeWithDay(localTimeHelper.getCurrentTime(), localDateTimeHelper.now().dayOfWeek)
    }

    private fun isDaylightSavingTime(
            daylightSavingTimeBegins: String,
            daylightSavingTimeEnds: String,
            utcTime: LocalDateTime
    ): Boolean {
        val start = Instant.parse(daylightSavingTimeBegins)
        val end = Instant.parse(daylightSavingTimeEnds)
        val now = utcTime.toInstant(ZoneOffset.UTC)
        // Both ends of the window are inclusive, and both bounds must be ISO-8601 UTC instant
        // strings, or Instant.parse throws.
        return now in start..end
    }

    fun HashMap<Long, RichSchedule?>.mapToDayPartObjects(
            richTimeZone: RichTimeZone
    ): MutableList<DayPartObject> {
        val result = mutableListOf<DayPartObject>()
        forEach { (menuId, schedule) ->
            result.add(DayPartObject(menuId, schedule?.day, schedule?.hours?.first()?.start, schedule?.hours?.first()?.end?.let { applyTimeZoneOffset(it, richTimeZone) }))
        }
        return result
    }

    data class TimeWithDay(val currentTime: LocalTime, val dayOfWeek: DayOfWeek)

    /**
     * endTime holds the end time after the zone shift.
     */
    data class DayPartObject(
            val menuId: Long,
            val day: String?,
            val startTime: String?,
            val endTime: String?
    )
}
