/*
 * Holds one time window for a weekday, with from and to as strings plus an optional menu type,
 * day-part name and image value.
 */
package com.ralnotra.orderv2.ui.model

data class Schedule(
    var day: WeekDayEnum,
    var from: String,
    var to: String,
    var menuTypeID: String?,
    var nameDayPart: String?,
    var getMenuDayPartImg: String?
)
{
    enum class WeekDayEnum(val weekDay: String)
    {
        SUNDAY("SUNDAY"),
        MONDAY("MONDAY"),
        TUESDAY("TUESDAY"),
        WEDNESDAY("WEDNESDAY"),
        THURSDAY("THURSDAY"),
        FRIDAY("FRIDAY"),
        SATURDAY("SATURDAY");
    }
}
