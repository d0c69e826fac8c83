/*
 * Holds a countdown split into days, hours, minutes and seconds, and picks three value and label
 * pairs to display. With at least one day left it shows days, hours and minutes; otherwise it
 * shows hours, minutes and seconds.
 */
package com.ralnotra.app.campaigns.countdown

data class CountdownModel(

    var days: Long = 0,

    var hours: Long = 0,

    var minutes: Long = 0,

    var seconds: Long = 0,

    var labels: CountdownLabels = CountdownLabels()

) {

    /**
     * Every first/second/third getter uses the same days > 0 test, so values and labels stay
     * paired. For example, with days = 0 and hours = 5, this returns "5" and firstLabel returns
     * hourLabel.
     */
    fun firstValue(): String {
        return if (days > 0) days.toString() else hours.toString()
    }

    fun firstLabel(): String {
        return if (days > 0) labels.dayLabel else labels.hourLabel
    }

    fun secondValue(): String {
        return if (days > 0) hours.toString() else minutes.toString()
    }

    fun secondLabel(): String {
        return if (days > 0) labels.hourLabel else labels.minuteLabel
    }

    fun thirdValue(): String {
        return if (days > 0) minutes.toString() else seconds.toString()
    }

    fun thirdLabel(): String {
        return if (days > 0) labels.minuteLabel else labels.secondLabel
    }

    fun nullify() {
        // One negative part zeroes all four, so a passed deadline displays as all zeros.
        if (days < 0 || hours < 0 || minutes < 0 || seconds < 0) {
            days = 0
            hours = 0
            minutes = 0
            seconds = 0
        }
    }

    /**
     * Text labels for each timer value daysLabel, hours, minute, second label
     * @property dayLabel String
     * @property hourLabel String
     * @property minuteLabel String
     * @property secondLabel String
     */
    data class CountdownLabels(
        val dayLabel: String = "",
        val hourLabel: String = "",
        val minuteLabel: String = "",
        val secondLabel: String = ""
    )
}
