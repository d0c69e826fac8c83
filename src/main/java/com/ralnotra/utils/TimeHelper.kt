package com.ralnotra.utils

import java.time.LocalTime

/**
 * The current local time, behind an interface so it can be replaced.
 */
interface TimeHelper {
    fun getCurrentTime(): LocalTime
}
