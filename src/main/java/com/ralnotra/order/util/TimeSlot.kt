package com.ralnotra.order.util

/**
 * A pickup time slot of a restaurant: its start time in milliseconds.
 */
class TimeSlot(@JvmField var startTime: Long = 0, @JvmField var available: Boolean = true)
