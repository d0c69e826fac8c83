/*
 * Returns the current local time from the system clock through the TimeHelper interface.
 */
package com.ralnotra.utils

import java.time.LocalTime

class TimeHelperImpl : TimeHelper {
  override fun getCurrentTime(): LocalTime {
    return LocalTime.now()
  }
}
