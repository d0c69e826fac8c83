/*
 * Mutable holder of standard and daylight-saving offsets from UTC in minutes, plus optional
 * boundary strings that default to null.
 */
package com.ralnotra.multiplatform.models

data class RichTimeZone(
    var standardTimeOffsetInMinutesFromUTC: Int = 0,
    var daylightSavingTimeOffsetInMinutesFromUTC: Int = 0,
    var daylightSavingTimeBegins: String? = null,
    var daylightSavingTimeEnds: String? = null
)
