/*
 * Starts the app from a launcher intent and waits until the splash screen starts the home
 * dashboard. It then has the check-in helper open NavHostActivity and adds a NavHostFragment for
 * the bag bar route. The activity is recreated, and the test checks that the rebuilt fragment
 * keeps its route and its redirect flag.
 */
package com.ralnotra.orderv2.navigation.entry_points

import android.content.Intent
import android.os.Looper
import com.ralnotra.homedashboard.activity.HomeDashboardActivity
import com.ralnotra.mcdcoreapp.common.activity.SplashActivity
import com.ralnotra.order.util.CheckInFlowHelper
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The orders navigation fragment comes back on its route when its screen is recreated (launcher ->
 * splash -> home dashboard, whose check-in route opens the orders navigation host).
 */
@RunWith(RobolectricTestRunner::class)
class NavHostFragmentTest {

    @Test
    fun aRecreatedScreenRestoresTheHostOnItsRoute() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // Polls up to 60 times, each a real 100 ms sleep plus one second of main-looper time,
        // until the splash starts its next activity.
        for (second in 1..60) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            next = app.nextStartedActivity
            if (next != null) break
        }
        val home = Robolectric.buildActivity(HomeDashboardActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Store 4447 and 1 go to the check-in helper; the activity it starts for a result supplies
        // the intent NavHostActivity is built with.
        CheckInFlowHelper.launchBagFeeScreen(home, 4447L, 1)
        val screen = Robolectric.buildActivity(NavHostActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup()
        // commitNow adds the fragment at once, so it is in the fragment manager's saved state when
        // the activity is recreated.
        screen.get().supportFragmentManager.beginTransaction()
            .add(NavHostFragment(OrdersV2Screens.BagBar.route, false), "orders").commitNow()

        // A configuration change: the fragment manager builds the fragment again from its saved state.
        screen.recreate()

        // The "orders" tag finds the fragment again after the manager has rebuilt it.
        val restored = screen.get().supportFragmentManager.findFragmentByTag("orders") as NavHostFragment
        assertEquals(OrdersV2Screens.BagBar.route, restored.route)
        assertEquals(false, restored.useRedirect)
    }
}
