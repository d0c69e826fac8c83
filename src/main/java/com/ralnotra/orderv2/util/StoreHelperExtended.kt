/*
 * Computes restaurant-local times and opening hours. getTimeDiff turns a restaurant "±HH:MM"
 * offset into its gap in milliseconds from the device zone's current offset;
 * getTimeDifferenceInMilliSeconds guards it and getCurrentRestaurantTime adds it to now. Opening
 * hours come from the restaurant's weekOpeningHours entry at a day index, taking the first service
 * whose podType equals the pod id. The variant that takes a date format also appends the parsed
 * start and end as epoch-millisecond strings.
 */
package com.ralnotra.orderv2.util

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantService
import com.ralnotra.androidsdk.restaurant.network.model.WeekOpeningHour
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

open class StoreHelperExtended {

    companion object {
        private const val ZERO: Long = 0
        private const val ONE_SECOND_IN_MILLIS = 1000
        private const val HOURSE_TO_SECONDS = 3600
        private const val MINUTES_TO_SECONDS = 60
        /**
         * Offset used by getTimeDiff when the restaurant offset does not parse as numbers.
         */
        private const val TEMP_TIME = "-06:00"


        fun getCurrentRestaurantTime(restaurant: Restaurant): Calendar {
            val milliSeconds = getTimeDifferenceInMilliSeconds(restaurant)
            // The Calendar stays in the device zone, but its instant is shifted so its fields read
            // as the restaurant's wall-clock time.
            val calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.timeInMillis = calendar.timeInMillis + milliSeconds
            return calendar
        }

        /**
         * Sunday maps to 0 and Monday to Saturday to 1 through 6; any other value also gives 0.
         */
        fun getDayOfWeek(date: Calendar): Int {
            return when (date[Calendar.DAY_OF_WEEK]) {
                Calendar.MONDAY -> 1
                Calendar.TUESDAY -> 2
                Calendar.WEDNESDAY -> 3
                Calendar.THURSDAY -> 4
                Calendar.FRIDAY -> 5
                Calendar.SATURDAY -> 6
                Calendar.SUNDAY -> 0
                else -> 0
            }
        }

        fun getONE_SECOND_IN_MILLIS(): Int {
            return ONE_SECOND_IN_MILLIS
        }

        /**
         * Returns four strings: start, end, then start and end in epoch milliseconds. If the start
         * fails to parse, the end is not parsed and both stay at the current time; an empty string
         * from a missing service fails this way too.
         */
        fun getPodOpeningHours(podId: Int, weekOfDay: Int, restaurant: Restaurant, dateFormat: SimpleDateFormat): Array<String> {
            val podOpeningHours: MutableList<String> = getPodOpeningHours(podId, weekOfDay, restaurant).toMutableList()
            var sTime: Date = Date()
            var eTime: Date = Date()
            try {
                sTime = dateFormat.parse(podOpeningHours[0])
                try {
                    eTime = dateFormat.parse(podOpeningHours[1])
                } catch (e: ParseException) {
                    e.message!!
                }
            } catch (e: ParseException) {
                e.message!!
            }
            podOpeningHours.add(sTime.time.toString())
            podOpeningHours.add(eTime.time.toString())

            return podOpeningHours.toTypedArray()
        }

        /**
         * @param mRestaurant restaurant
         * @return Current time diff in milliseconds
         */
        @kotlin.jvm.JvmName("getTimeDifferenceInMilliSeconds")
        fun getTimeDifferenceInMilliSeconds(mRestaurant: Restaurant): Long {
            val tz = mRestaurant.timeZone
            // A null or empty time zone string means no shift, 0 ms.
            return if (AppCoreUtils.isNotEmpty(tz)) getTimeDiff(tz) else ZERO
        }

        /**
         * weekOfDay is used directly as an index into weekOpeningHours, so it must be within that
         * list's range.
         */
        fun getPodOpeningHours(podId: Int, weekOfDay: Int, restaurant: Restaurant): Array<String> {
            return getHours(podId, restaurant, weekOfDay)
        }

        /**
         * Returns the service of [weekOpeningHour] whose pod type matches [podId], or null.
         */
        fun getRestaurantService(podId: Int, weekOpeningHour: WeekOpeningHour): RestaurantService? {
            var restaurantService: RestaurantService? = null
            if (AppCoreUtils.isNotEmpty(weekOpeningHour.services)) {
                // The first service whose podType matches wins; later matches are ignored.
                for (restaurantService1 in weekOpeningHour.services) {
                    if (restaurantService1.podType == podId) {
                        restaurantService = restaurantService1
                        break
                    }
                }
            }
            return restaurantService
        }

        /**
         * For "+05:30" the offset is 5*3600+30*60 = 19800 s, or 19800000 ms; on a device at UTC+1
         * (3600000 ms) the result is 16200000. For "-00:30" the sign check on the string still
         * makes the minutes -30, giving -1800 s.
         */
        private fun getTimeDiff(timeZones: String): Long {
            return try {
                var tz = timeZones
                val split: Array<String> = tz.split(":").toTypedArray()
                val hours = split[0].toInt()
                var min = split[1].toInt()
                // Minutes carry the sign of the offset, as in "-03:30"
                if (split[0].startsWith("-")) min = -min
                val len = hours * HOURSE_TO_SECONDS + min * MINUTES_TO_SECONDS
                val lenght = len.toLong()
                val timeDifference = TimeUnit.MILLISECONDS.convert(lenght, TimeUnit.SECONDS)
                val time = Calendar.getInstance().timeInMillis
                tz = Calendar.getInstance().timeZone.id
                val targetZone: TimeZone = TimeZone.getTimeZone(tz)
                val timeConvertion = targetZone.getOffset(time).toLong()
                timeDifference - timeConvertion
            } catch (e: NumberFormatException) {
                // Retries with the fixed offset; this recursion ends because that offset parses.
                getTimeDiff(TEMP_TIME)
            }
        }

        private fun getHours(podId: Int, restaurant: Restaurant, weekOfDay: Int): Array<String> {
            var startTime = ""
            var endTime = ""
            val weekOpening: WeekOpeningHour = restaurant.weekOpeningHours[weekOfDay]
            val restaurantService: RestaurantService? = getRestaurantService(podId, weekOpening)
            // With no matching service, both times stay empty strings.
            restaurantService?.let {
                startTime = restaurantService.startTime
                endTime = restaurantService.endTime
            }
            return arrayOf(startTime, endTime)
        }
    }
}
