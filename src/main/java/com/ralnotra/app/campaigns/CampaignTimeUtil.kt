/*
 * Supplies the current moment and can overwrite calendar fields with debug values. nowDate reads a
 * Calendar in the Europe/Berlin zone and returns its Date. setDebugTime reads a date string and a
 * time string from a shared preferences file, parses each with a fixed format, and copies the
 * parsed date fields, time fields or both into the given calendar. A value that cannot be parsed
 * only logs a message and leaves its fields untouched.
 */
package com.ralnotra.app.campaigns

import android.content.Context
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CampaignTimeUtil {
    companion object {
        const val DEBUG_SHARED_PREFERENCES = "bonus_debug"
        const val DEBUG_SHARED_PREFERENCES_KEY_DATE = "DEBUG_SHARED_PREFERENCES_KEY_DATE"
        const val DEBUG_SHARED_PREFERENCES_KEY_TIME = "DEBUG_SHARED_PREFERENCES_KEY_TIME"
        /**
         * Day.month.year with two-digit day and month; TIME_FORMAT is 24-hour hours and minutes.
         */
        private var DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.US)
        private var TIME_FORMAT: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.US)

        @JvmStatic
        fun nowDate(): Date {
            // A Date is a plain instant, so the zone does not change the returned value, only the
            // calendar's fields.
            return Calendar.getInstance(TimeZone.getTimeZone("Europe/Berlin")).time
        }

        // Overwrites the date and/or time fields of the calendar with debug values stored in preferences
        @JvmStatic
        private fun setDebugTime(c: Calendar) {
            val debugDate = ApplicationContext.getContext().getSharedPreferences(DEBUG_SHARED_PREFERENCES, Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS).getString(DEBUG_SHARED_PREFERENCES_KEY_DATE, "")
            val debugTime = ApplicationContext.getContext().getSharedPreferences(DEBUG_SHARED_PREFERENCES, Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS).getString(DEBUG_SHARED_PREFERENCES_KEY_TIME, "")
            var date: Date?
            var time: Date?
            date = try {
                DATE_FORMAT.parse(debugDate)
            } catch (e: ParseException) {
                McDLog.debug("Unable to parse date and time: $debugDate. Using system date instead")
                null
            }
            time = try {
                // Parsing a time alone gives a Date on the epoch day; only its hour and minute are
                // read below.
                TIME_FORMAT.parse(debugTime)
            } catch (e: ParseException) {
                McDLog.debug("Unable to parse date and time: $debugTime. Using system time instead")
                null
            }

            // Exactly one of the three branches runs, or none when both parses failed. Example:
            // only time "14:30" keeps the calendar's day and sets 14:30:00.
            if (date == null && time != null) {
                // The formats and this Calendar both use the default zone, so the hour read back
                // matches the stored string.
                val timeC = Calendar.getInstance()
                timeC.time = time
                c[Calendar.HOUR_OF_DAY] = timeC[Calendar.HOUR_OF_DAY]
                c[Calendar.MINUTE] = timeC[Calendar.MINUTE]
                c[Calendar.SECOND] = 0
            }

            // Only the day changes; the time of day in c is kept.
            if (date != null && time == null) {
                val dateC = Calendar.getInstance()
                dateC.time = date
                c[Calendar.YEAR] = dateC[Calendar.YEAR]
                c[Calendar.MONTH] = dateC[Calendar.MONTH]
                c[Calendar.DAY_OF_MONTH] = dateC[Calendar.DAY_OF_MONTH]
            }

            if (date != null && time != null) {
                val timeC = Calendar.getInstance()
                timeC.time = time
                val dateC = Calendar.getInstance()
                dateC.time = date
                c[Calendar.YEAR] = dateC[Calendar.YEAR]
                c[Calendar.MONTH] = dateC[Calendar.MONTH]
                c[Calendar.DAY_OF_MONTH] = dateC[Calendar.DAY_OF_MONTH]
                c[Calendar.HOUR_OF_DAY] = timeC[Calendar.HOUR_OF_DAY]
                c[Calendar.MINUTE] = timeC[Calendar.MINUTE]
                c[Calendar.SECOND] = 0
            }
        }
    }
}
