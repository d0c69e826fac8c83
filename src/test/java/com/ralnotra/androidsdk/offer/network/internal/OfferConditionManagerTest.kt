/*
 * Checks OfferConditionManager.isDetailAvailable when a detail's local bounds are written in the
 * device's default zone and that zone is not UTC. Each bound is now plus an offset, formatted with
 * no zone marker, so only a comparison in the same local zone gives the expected answers. The
 * default zone is restored in finally.
 */
package com.ralnotra.androidsdk.offer.network.internal

import com.ralnotra.androidsdk.offer.network.model.OfferDetail
import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class OfferConditionManagerTest {

    @Test
    fun aDetailIsAvailableOnlyWithinItsLocalPeriodOnADeviceOutsideUtc() {
        val zone = TimeZone.getDefault()
        // Nine hours ahead of UTC with no daylight saving, so a two-hour window read as UTC would
        // be off by nine hours.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            // The server's local bounds, as the stand-in sends them: "2026-01-01T00:00:00".
            val hour = 3_600_000L
            // Formats now plus the offset in the current default zone.
            val local = { offset: Long -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date(System.currentTimeMillis() + offset)) }
            val available = { from: Long, to: Long ->
                OfferConditionManager().isDetailAvailable(OfferDetail().apply {
                    localValidFrom = local(from); localValidTo = local(to)
                })
            }
            // A window around now is available, while a window entirely past or entirely future is
            // not.
            assertEquals(listOf(true, false, false), listOf(available(-hour, hour), available(-2 * hour, -hour), available(hour, 2 * hour)))
        } finally {
            // Restored so later tests in the same JVM see the original zone.
            TimeZone.setDefault(zone)
        }
    }
}
