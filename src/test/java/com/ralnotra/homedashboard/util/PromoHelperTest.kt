/*
 * Builds Promo objects that each hold one date window through promo() and passes them to
 * PromoHelper.isValidPromo. date() places every window relative to the current clock, so the cases
 * stay around today whenever the test runs: yesterday to tomorrow, a window that ended five days
 * ago, today alone in slash format with no times, and an open window marked with the applepay
 * event.
 */
package com.ralnotra.homedashboard.util

import com.ralnotra.mcdcoreapp.common.model.Criteria
import com.ralnotra.mcdcoreapp.common.model.DateFormat
import com.ralnotra.mcdcoreapp.common.model.Promo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A promo shows only inside one of its date windows, written either as yyyy-MM-dd with times or
 * as MM/dd/yyyy; an "applepay" promo never shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PromoHelperTest {

    /**
     * One day in milliseconds is 24 × 60 × 60 × 1000 = 86,400,000. Because it is a Long,
     * offsetDays * day in date() is computed as a Long.
     */
    private val day = 24L * 60 * 60 * 1000

    /**
     * Sets only the fields isValidPromo is exercised on: one DateFormat window in the criteria
     * and, optionally, the events string.
     */
    private fun promo(start: String, end: String, startTime: String?, endTime: String?, events: String? = null): Promo {
        val window = DateFormat()
        window.startDate = start
        window.endDate = end
        window.startTime = startTime
        window.endTime = endTime
        val criteria = Criteria()
        criteria.dates = listOf(window)
        criteria.events = events
        val promo = Promo()
        promo.criteria = criteria
        return promo
    }

    private fun date(pattern: String, offsetDays: Int): String {
        // For example, date("yyyy-MM-dd", -1) formats now minus 86,400,000 ms, which is
        // yesterday's date in the default time zone. Locale.US keeps the digits and separators as
        // written.
        return SimpleDateFormat(pattern, Locale.US).format(Date(System.currentTimeMillis() + offsetDays * day))
    }

    @Test
    fun promoShowsOnlyInsideItsDateWindow() {
        val iso = "yyyy-MM-dd"
        assertTrue(PromoHelper.isValidPromo(promo(date(iso, -1), date(iso, 1), "00:00:00", "23:59:59")))
        assertFalse(PromoHelper.isValidPromo(promo(date(iso, -10), date(iso, -5), "00:00:00", "23:59:59")))
        // Both start and end are today and no times are given, yet the promo must count as valid,
        // so a date-only window covers the current moment.
        assertTrue(PromoHelper.isValidPromo(promo(date("MM/dd/yyyy", 0), date("MM/dd/yyyy", 0), null, null)))
        assertFalse(PromoHelper.isValidPromo(promo(date(iso, -1), date(iso, 1), "00:00:00", "23:59:59", "applepay")))
    }
}
