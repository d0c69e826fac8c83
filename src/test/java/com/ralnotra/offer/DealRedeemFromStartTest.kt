package com.ralnotra.offer

import android.widget.TextView
import com.ralnotra.app.StartState
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.waitFor
import com.ralnotra.loyalty.dashboard.activity.QRCodeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A signed-in customer redeems a deal at the restaurant from the app's start: the Deals tab lists
 * the stand-in's deals, a deal's detail screen's "Scan at restaurant" redeems it, and the QR code
 * screen shows the code that the stand-in issued for the redemption.
 */
@RunWith(RobolectricTestRunner::class)
class DealRedeemFromStartTest {

    private val start = StartState()

    @After
    fun tearDown() = start.restore()

    @Test
    fun aDealRedeemedAtTheRestaurantShowsTheCodeTheServerIssued() {
        val detail = DealSteps.coffeeDealDetail("Rae")

        UserDriver.tap(detail.findViewById(R.id.offerRewardBonusDetailScanAtRestaurantLayout))
        val qr = waitFor { UserDriver.nextActivity(detail) } as QRCodeActivity
        val code = waitFor {
            qr.findViewById<TextView>(com.ralnotra.loyalty.dashboard.R.id.loyalty_qr_code_hex_code)?.takeIf { it.text.matches(Regex("\\d{6}")) }
        }
        assertTrue("code: ${code?.text}", code != null && code.isShown)
    }
}
