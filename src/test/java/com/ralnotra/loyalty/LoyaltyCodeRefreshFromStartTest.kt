package com.ralnotra.loyalty

import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuView
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.views
import com.ralnotra.app.UserDriver.waitFor
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity
import com.ralnotra.loyalty.dashboard.activity.QRCodeActivity
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A signed-in customer's code at the counter from the Rewards & Deals tab's code button (ID at the
 * counter off): the code screen shows the code that the stand-in issued and, each time the
 * barcode timeout passes (one second here), asks the stand-in for a new code and shows it.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyCodeRefreshFromStartTest {

    private val start = StartState()

    @After
    fun tearDown() = start.restore()

    @Test
    fun theCodeButtonShowsTheCustomersCodeAndANewOneWhenItTimesOut() {
        AppConfigurationManager.getInstance().loadConfiguration(
            """{"idAtCOD":{"barcodeTimeoutEnabled":true,"barcodeTimeoutInMillis":1000}}"""
        )
        TestBackend.signIn("Ivy")
        val home = UserDriver.startHome()
        UserDriver.tap(views(home.window.decorView).first { it is MenuView.ItemView && it.itemData?.itemId == REWARDS_AND_DEALS_TAB })
        val dashboard = UserDriver.nextActivity(home) as DealsLoyaltyDashboardActivity
        UserDriver.tap(dashboard.findViewById(R.id.loyaltyDashboardQRCode))
        val screen = waitFor { UserDriver.nextActivity(dashboard) } as QRCodeActivity

        val code = screen.findViewById<TextView>(R.id.loyalty_qr_code_hex_code)
        val first = waitFor { code.text.toString().takeIf { it.matches(SIX_DIGITS) } }
        assertTrue("code: ${code.text}", first != null && code.isShown)
        val next = waitFor { code.text.toString().takeIf { it.matches(SIX_DIGITS) && it != first } }
        assertNotEquals("no new code: ${code.text}", null, next)
    }

    private companion object {
        const val REWARDS_AND_DEALS_TAB = 9
        val SIX_DIGITS = Regex("\\d{6}")
    }
}
