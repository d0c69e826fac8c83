/*
 * Persists a time zone as Realm data: standard and daylight-saving offsets from UTC in minutes,
 * plus optional daylight-saving start and end strings.
 */
package com.ralnotra.multiplatform.models

import io.realm.kotlin.types.RealmObject

open class TimeZoneRealm : RealmObject {
    var standardTimeOffsetInMinutesFromUTC: Int = 0
    var daylightSavingTimeOffsetInMinutesFromUTC: Int = 0
    /**
     * Both bounds default to null, and the offsets default to zero.
     */
    var daylightSavingTimeBegins: String? = null
    var daylightSavingTimeEnds: String? = null
}
