package com.ralnotra.utils

/**
 * The tick period of an ObservableTime, in milliseconds, for a tick every given number of seconds.
 */
fun createTickFrequency(seconds: Int): Long = seconds * 1000L

/**
 * The given number of minutes in milliseconds.
 */
fun toMillis(minutes: Int): Long = minutes * 60_000L
