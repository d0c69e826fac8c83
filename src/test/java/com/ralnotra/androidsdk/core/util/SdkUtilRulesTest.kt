/*
 * Checks small helpers: McDHelper.switchThreadOnDemand, EmptyChecker, the require checks and
 * DateUtils. Under Robolectric the test runs on the main looper's thread, and tasks posted to that
 * looper run only when the test idles it. A blocking caller on the main thread gets a value
 * computed elsewhere, while a subscriber that observes on the main scheduler is still called on
 * the test thread.
 */
package com.ralnotra.androidsdk.core.util

import android.os.Looper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SdkUtilRulesTest {

    @Test
    fun aRequestAskedForOnTheMainThreadRunsOffItForBlockingAndSubscribingCallers() {
        val main = Thread.currentThread()
        // Builds a new Single on each call; its value is the thread that ran the callable.
        val request = { McDHelper.switchThreadOnDemand(Single.fromCallable { Thread.currentThread() }) }

        // A caller blocking on the main thread gets the value, worked out off the main thread.
        assertNotSame(main, request().blockingGet())

        // A subscriber observing on the main thread, as the app's subscribers do, is called there.
        var calledOn: Thread? = null
        // observeOn posts delivery to the main looper, so calledOn stays null until the looper is
        // idled.
        request().observeOn(AndroidSchedulers.mainThread()).subscribe { _ -> calledOn = Thread.currentThread() }
        // Up to 100 rounds of 20 ms, about two seconds: the sleep lets the worker post its result,
        // and idle runs what was posted on the test thread.
        for (i in 1..100) {
            if (calledOn != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertSame(main, calledOn)
    }

    @Test
    fun nullAndEmptyValuesAreEmpty() {
        // The cast picks the String overload for a null argument.
        assertTrue(EmptyChecker.isEmpty(null as String?))
        assertTrue(EmptyChecker.isEmpty(""))
        assertTrue(EmptyChecker.isEmpty(emptyList<String>()))
        assertTrue(EmptyChecker.isEmpty(emptyMap<String, String>()))
        assertTrue(EmptyChecker.isEmpty(arrayOf<String>()))
        // A single space counts as not empty, so no trimming takes place.
        assertFalse(EmptyChecker.isEmpty(" "))
        assertTrue(EmptyChecker.isNotEmpty(listOf(1)))
        assertTrue(EmptyChecker.isNotEmpty(mapOf(1 to 2)))
        assertTrue(EmptyChecker.isNull(null))
        // isNull checks only for null, so 0 is not null.
        assertFalse(EmptyChecker.isNull(0))
    }

    @Test
    fun requireChecksFailWithTheCallersMessage() {
        // A non-null value comes back as it is and the message is not used.
        assertEquals("x", McDHelper.requireNonNull("x", "unused"))
        try {
            McDHelper.requireNonNull(null, "Cart cannot be null")
            fail()
        } catch (e: NullPointerException) {
            // Null fails with NullPointerException and an empty string with
            // IllegalArgumentException, each carrying the caller's message.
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
        // The 123 in the last digits gives a millisecond part, which the stamp keeps as ".123" in
        // UTC with a Z suffix, so parsing it gives back an equal Date.
        val now = Date(1_700_000_000_123L)
        val stamp = DateUtils.formatDateWithUTCTimeZone(now)
        assertEquals("2023-11-14T22:13:20.123Z", stamp)
        assertEquals(now, DateUtils.parseDate(stamp))
        // Unparseable text and null both give Date(0), the epoch, so they sort before any real
        // stamp.
        assertEquals(Date(0), DateUtils.parseDate("yesterday"))
        assertEquals(Date(0), DateUtils.parseDate(null))
    }
}
