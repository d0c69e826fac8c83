package com.ralnotra.offer

import android.view.View
import android.widget.TextView
import com.ralnotra.app.StartState
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.waitFor
import com.ralnotra.loyalty.dashboard.activity.QRCodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The stand-in refuses a deal's redemption at the restaurant (the deal was redeemed already): the
 * detail screen shows the app's own error and opens no code screen.
 */
@RunWith(RobolectricTestRunner::class)
class DealRedemptionRefusedTest {

    private val start = StartState()

    @After
    fun tearDown() = start.restore()

    @Test
    fun aDealRedeemedTwiceIsRefusedWithTheAppsMessage() {
        val detail = DealSteps.coffeeDealDetail("Rowan")
        val scan = detail.findViewById<View>(R.id.offerRewardBonusDetailScanAtRestaurantLayout)

        UserDriver.tap(scan)
        val qr = waitFor { UserDriver.nextActivity(detail) } as QRCodeActivity
        UserDriver.pressBack(qr)

        // Again: the stand-in answers that the deal has been redeemed already.
        UserDriver.tap(scan)
        val banner = waitFor { detail.findViewById<TextView>(com.ralnotra.mcdcoreapp.R.id.notification_text) }
        assertEquals(detail.getString(R.string.generic_error_message), banner?.text.toString())
        val started = generateSequence { shadowOf(detail).nextStartedActivity }.toList()
        assertTrue(started.none { it.component?.className == QRCodeActivity::class.java.name })
    }
}
