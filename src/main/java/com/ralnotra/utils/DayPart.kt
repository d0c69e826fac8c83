/*
 * Holds one menu's day name, start and end time strings, and its localization.
 */
package com.ralnotra.utils

import com.ralnotra.multiplatform.models.RichLocalization

data class DayPart(val menuId: Long, val day: String, val startTime: String, val endTime: String, val localization: RichLocalization)
