package com.ralnotra.orderv2.util

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The day part's "now serving until" text is shown while now lies in the menu's from-to window
 * (TimeUtils.isTimeBetweenInterval).
 */
class TimeUtilsTest {

    private fun inHours(hours: Long) = LocalTime.now().plusHours(hours).format(DateTimeFormatter.ofPattern("HH:mm:ss"))

    @Test
    fun aWindowHoldsNowOnlyBetweenItsStartAndEndAndMayRunOverMidnight() {
        assertTrue(TimeUtils.isTimeBetweenInterval(inHours(-1), inHours(1)))
        assertFalse(TimeUtils.isTimeBetweenInterval(inHours(1), inHours(2)))
        // Start after end: the window runs over midnight and leaves out only [end, start).
        assertTrue(TimeUtils.isTimeBetweenInterval(inHours(2), inHours(1)))
        assertFalse(TimeUtils.isTimeBetweenInterval("", inHours(1)))
    }
}
