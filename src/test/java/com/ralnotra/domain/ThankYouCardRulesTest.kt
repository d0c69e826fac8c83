/*
 * Checks ThankYouCardDomainImpl.isOrderTimeWithinExpiry against creation times built relative to
 * now, so the result does not depend on when the test runs.
 */
package com.ralnotra.domain

import com.ralnotra.domain.orders.ThankYouCardDomainImpl
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The thank-you card shows only until the order's creation time plus the expiry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThankYouCardRulesTest {

    /**
     * Formats the time in UTC with seven fractional digits and a literal Z. For example, 5 minutes
     * before 12:00:00 UTC gives a time part of T11:55:00.0000000Z.
     */
    private fun createdMinutesAgo(minutes: Long): String =
        LocalDateTime.now(ZoneOffset.UTC).minusMinutes(minutes)
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'"))

    @Test
    fun cardExpiresAfterTheGivenMinutes() {
        val domain = ThankYouCardDomainImpl()
        // An order 5 minutes old is inside a 10-minute expiry, and one 15 minutes old is past it.
        // The 5-minute margins leave room for the test's own run time.
        assertTrue(domain.isOrderTimeWithinExpiry(createdMinutesAgo(5), 10))
        assertFalse(domain.isOrderTimeWithinExpiry(createdMinutesAgo(15), 10))
        // No order ("0") and an unreadable time never show the card.
        assertFalse(domain.isOrderTimeWithinExpiry("0", 10))
        assertFalse(domain.isOrderTimeWithinExpiry("yesterday", 10))
    }
}
