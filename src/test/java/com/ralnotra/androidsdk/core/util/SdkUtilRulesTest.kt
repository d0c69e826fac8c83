package com.ralnotra.androidsdk.core.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.util.Date

class SdkUtilRulesTest {

    @Test
    fun nullAndEmptyValuesAreEmpty() {
        assertTrue(EmptyChecker.isEmpty(null as String?))
        assertTrue(EmptyChecker.isEmpty(""))
        assertTrue(EmptyChecker.isEmpty(emptyList<String>()))
        assertTrue(EmptyChecker.isEmpty(emptyMap<String, String>()))
        assertTrue(EmptyChecker.isEmpty(arrayOf<String>()))
        assertFalse(EmptyChecker.isEmpty(" "))
        assertTrue(EmptyChecker.isNotEmpty(listOf(1)))
        assertTrue(EmptyChecker.isNotEmpty(mapOf(1 to 2)))
        assertTrue(EmptyChecker.isNull(null))
        assertFalse(EmptyChecker.isNull(0))
    }

    @Test
    fun requireChecksFailWithTheCallersMessage() {
        assertEquals("x", McDHelper.requireNonNull("x", "unused"))
        try {
            McDHelper.requireNonNull(null, "Cart cannot be null")
            fail()
        } catch (e: NullPointerException) {
            assertEquals("Cart cannot be null", e.message)
        }
        try {
            McDHelper.requireNonEmpty("", "orderId cannot be null or empty")
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("orderId cannot be null or empty", e.message)
        }
    }

    @Test
    fun stampsReadBackAndUnreadableOnesCountAsOldest() {
        val now = Date(1_700_000_000_123L)
        val stamp = DateUtils.formatDateWithUTCTimeZone(now)
        assertEquals("2023-11-14T22:13:20.123Z", stamp)
        assertEquals(now, DateUtils.parseDate(stamp))
        assertEquals(Date(0), DateUtils.parseDate("yesterday"))
        assertEquals(Date(0), DateUtils.parseDate(null))
    }
}
