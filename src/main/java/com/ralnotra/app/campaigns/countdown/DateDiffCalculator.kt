/*
 * Splits the time from now until the base date into whole days, hours, minutes and seconds, and
 * stores them in a new CountdownModel or in one the caller passes in for reuse.
 */
package com.ralnotra.app.campaigns.countdown

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DateDiffCalculator(val base: Date) {

    val cal: Calendar = Calendar.getInstance(TimeZone.getDefault())

    fun calculateDiffToNow(): CountdownModel {
        val countdownModel = CountdownModel()
        calculateDiffToNow(countdownModel)
        return countdownModel
    }

    fun calculateDiffToNow(model: CountdownModel) {
        // Positive while base lies ahead; once it has passed, division truncates toward zero, so
        // every field is zero or negative.
        val milliseconds = this.base.time - Date().time

        // Each unit is the quotient of what remains after removing the larger ones, e.g. 90061000
        // ms gives 1 day, 1 hour, 1 minute, 1 second.
        val days = milliseconds / MILLISECONDS_IN_DAY
        val daysInMilliseconds = days * MILLISECONDS_IN_DAY
        val millisecondsMinusDays = milliseconds - daysInMilliseconds

        val hours = millisecondsMinusDays / MILLISECONDS_IN_HOUR
        val hoursInMilliseconds = hours * MILLISECONDS_IN_HOUR
        val millisecondsMinusDaysAndHours = millisecondsMinusDays - hoursInMilliseconds

        val minutes = millisecondsMinusDaysAndHours / MILLISECONDS_IN_MINUTE
        val minutesInMilliseconds = minutes * MILLISECONDS_IN_MINUTE
        val millisecondsMinusDaysHoursAndMinutes = millisecondsMinusDaysAndHours - minutesInMilliseconds

        // Any remainder below one second is dropped.
        val seconds = millisecondsMinusDaysHoursAndMinutes / MILLISECONDS_IN_SECOND
        model.days = days
        model.hours = hours
        model.minutes = minutes
        model.seconds = seconds
    }

    companion object {
        const val MILLISECONDS_IN_SECOND = 1000
        const val MILLISECONDS_IN_MINUTE = 60 * MILLISECONDS_IN_SECOND
        const val MILLISECONDS_IN_HOUR = 60 * MILLISECONDS_IN_MINUTE
        /**
         * 86400000 fits in Int, and dividing the Long milliseconds by it runs in Long.
         */
        const val MILLISECONDS_IN_DAY = 24 * MILLISECONDS_IN_HOUR
    }
}
