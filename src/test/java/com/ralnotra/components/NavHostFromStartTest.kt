/*
 * Drives the app from the launcher intent: starts SplashActivity, waits for the activity it
 * launches, and builds that activity as HomeDashboardActivity. It then asks CheckInFlowHelper for
 * the bag fee screen and checks the intent started for a result: its request code, its
 * NavHostActivity target and its ROUTE extra. Last, it builds NavHostActivity from that intent,
 * reads its Compose texts through ComposeHost, taps "No thanks" and expects a toast.
 */
package com.ralnotra.components

import android.content.Intent
import android.os.Looper
import com.ralnotra.homedashboard.activity.HomeDashboardActivity
import com.ralnotra.mcdcoreapp.common.activity.SplashActivity
import com.ralnotra.order.util.CheckInFlowHelper
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.navigation.entry_points.NavHostActivity
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * The kit drawn on a screen the app routes to: launcher -> splash -> home dashboard, whose check-in
 * route opens the orders navigation host on the bag fee question (through its redirect route).
 */
@RunWith(RobolectricTestRunner::class)
class NavHostFromStartTest {

    @Test
    fun homeDashboardOpensTheBagFeeQuestionBuiltFromTheKit() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // The splash moves on asynchronously, so each of up to 60 rounds sleeps 100 ms of real
        // time and advances the main looper by one second, stopping at the first started activity;
        // if none starts, next stays null.
        for (second in 1..60) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            next = app.nextStartedActivity
            if (next != null) break
        }
        val home = Robolectric.buildActivity(HomeDashboardActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        CheckInFlowHelper.launchBagFeeScreen(home, 4447L, 1)
        val bagFee = shadowOf(home).nextStartedActivityForResult
        // The request code is the 1 passed to launchBagFeeScreen above.
        assertEquals(1, bagFee.requestCode)
        assertEquals(NavHostActivity::class.java.name, bagFee.intent.component?.className)
        assertEquals(OrdersV2Screens.BagFeeYesNo.route, bagFee.intent.getStringExtra("ROUTE"))

        val host = ComposeHost(Robolectric.buildActivity(NavHostActivity::class.java, bagFee.intent).setup().get())
        val texts = host.texts()
        listOf("Would you like a bag?", "I need a bag", "No thanks").forEach { assertTrue("$it in $texts", it in texts) }
        // The tagged node holds exactly this one text, not the answer labels.
        assertEquals(listOf("Would you like a bag?"), host.tagged("text_bag_fee").config[SemanticsProperties.Text].map { it.text })

        // The kit's card hands its tap to the route's handler.
        host.click(host.withText("No thanks"))
        // The toast is the only trace that the route's handler ran, so its text is the assertion.
        assertEquals("Add default Bag Fee to bag and call PUT", ShadowToast.getTextOfLatestToast())
    }
}
