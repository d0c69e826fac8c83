/*
 * Pairs a day string with its list of schedule times.
 */
package com.ralnotra.multiplatform.models

data class RichSchedule(val day: String, val hours: List<RichScheduleTime>)
