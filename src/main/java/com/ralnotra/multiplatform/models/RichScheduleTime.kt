/*
 * Pairs a start and an end value, both kept as plain strings.
 */
package com.ralnotra.multiplatform.models

data class RichScheduleTime(val start: String, val end: String)
