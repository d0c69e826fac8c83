package com.ralnotra.loyalty

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.MenuView
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity
import com.ralnotra.loyalty.dashboard.activity.QRCodeActivity
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A signed-in customer's code at the counter from the Rewards & Deals tab's code button (loyalty on,
 * ID at the counter off): the code screen shows the code that the stand-in issued and, each time the
 * barcode timeout passes (one second here), asks the stand-in for a new code and shows it.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyCodeRefreshFromStartTest {

    private val start = StartState()

    /**
     * Put back through the dashboard's helper: its first-launch flag and the cached balance (in the local
     * cache, which outlives a test). Left false, the flag made LoyaltyPointsFromStartTest's dashboard take
     * its visit as a later one (its balance never reached the points); the balance left (0) was read by
     * LoyaltyDashboardRulesTest, which expects none cached.
     */
    private val firstDashboard = LoyaltyDashboardHelper.isFirstTimeDashboardLaunch()
    private val points = LoyaltyDashboardHelper.getUserCurrentPoint()

    @After
    fun tearDown() {
        start.restore()
        LoyaltyDashboardHelper.updateFistTimeDashboardLaunch(firstDashboard)
        if (points == -1) LoyaltyDashboardHelper.removeUserCurrentPoint() else LoyaltyDashboardHelper.updateUserCurrentPoint(points)
    }

    @Test
    fun theCodeButtonShowsTheCustomersCodeAndANewOneWhenItTimesOut() {
        AppConfigurationManager.getInstance().loadConfiguration(
            """{"loyalty":{"isLoyaltyEnabled":true},"idAtCOD":{"barcodeTimeoutEnabled":true,"barcodeTimeoutInMillis":1000}}"""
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

    /** Runs the main looper until [found] gives a value (the server and the timer answer off it), up to ten seconds. */
    private fun <T> waitFor(found: () -> T?): T? {
        for (i in 1..100) {
            found()?.let { return it }
            Thread.sleep(100)
            UserDriver.idle()
        }
        return found()
    }

    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    private companion object {
        const val REWARDS_AND_DEALS_TAB = 9
        val SIX_DIGITS = Regex("\\d{6}")
    }
}
