/*
 * Supplies the current date-time, either in the default zone or in a given zone.
 */
package com.ralnotra.utils

import java.time.LocalDateTime
import java.time.ZoneId

interface DateTimeHelper {
    fun now(): LocalDateTime
    fun getNowIn(zoneId: ZoneId): LocalDateTime
}
