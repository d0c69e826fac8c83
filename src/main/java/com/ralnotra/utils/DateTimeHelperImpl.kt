/*
 * Reads the system clock directly: now() uses the default time zone, and getNowIn uses the zone
 * passed in.
 */
package com.ralnotra.utils

import java.time.LocalDateTime
import java.time.ZoneId

class DateTimeHelperImpl : DateTimeHelper {
    override fun now(): LocalDateTime = LocalDateTime.now()

    override fun getNowIn(zoneId: ZoneId): LocalDateTime = LocalDateTime.now(zoneId)
}
