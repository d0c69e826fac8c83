package com.ralnotra.homedashboard

import android.view.View
import android.widget.TextView
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.homedashboard.activity.HomeDashboardActivity
import com.ralnotra.homedashboard.fragment.HomeDashboardFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executors

/**
 * The home dashboard's delivery status tile for a signed-in customer: with a delivery under way
 * the tile takes the top of home in the hero's place and shows the delivery's status and arrival
 * time as the server stand-in reports them; without one home opens with its hero.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDeliveryTileFromStartTest {

    private val start = StartState()

    @After
    fun restoreStartState() {
        DataSourceHelper.getOneApDeliveryModuleInteractor().deleteRecentCachedOneAppDeliveryOrder()
        start.restore()
    }

    private fun sections(home: HomeDashboardActivity): List<String?> =
        (home.supportFragmentManager.findFragmentByTag(HomeDashboardFragment::class.java.simpleName) as HomeDashboardFragment)
            .childFragmentManager.fragments.map { it.tag }

    @Test
    fun aDeliveryUnderWayShowsItsStatusAndArrivalTimeAtTheTopOfHome() {
        val email = TestBackend.signIn("tile")
        val arrival = SimpleDateFormat("h:mma")
        val earliest = arrival.format(Date(System.currentTimeMillis() + 10 * 60_000L))
        // The app pays a delivery by card, which the stand-in declines: the delivery is placed on the
        // stand-in for the customer (Midtown Station to its own corner: the seed's 10 kitchen minutes).
        val delivery = TestBackend.start().placeDelivery(email, "1003", "stand-in", 40.7527, -73.9772)
        val latest = arrival.format(Date(System.currentTimeMillis() + 10 * 60_000L))
        // What the placing screen keeps of a placed delivery (OneAppDeliveryCheckoutVM.fetchOrderStatus):
        // its status read from the server.
        val interactor = DataSourceHelper.getOneApDeliveryModuleInteractor()
        Executors.newSingleThreadExecutor().submit {
            interactor.processDeliveryOrderStatusResponse(interactor.fetchDeliveryOrderStatus("stand-in", delivery).blockingGet(), null)
        }.get()

        val home = UserDriver.startHome()
        var tile: View? = null
        for (i in 1..100) {
            UserDriver.idle()
            tile = home.findViewById<View>(118)?.findViewById(R.id.tv_order_status)
            if (tile != null) break
            Thread.sleep(50)
        }
        assertEquals("oneAppDeliveryOrderSection", sections(home).first())
        assertFalse(sections(home).contains("HERO"))
        assertEquals("Confirming your order", (tile as TextView).text.toString())
        val eta = home.findViewById<View>(118).findViewById<TextView>(R.id.tv_eta_value).text.toString()
        assertTrue(eta, eta == earliest || eta == latest)
    }

    @Test
    fun withoutADeliveryHomeOpensWithItsHero() {
        TestBackend.signIn("no-tile")
        val home = UserDriver.startHome()
        assertEquals("HERO", sections(home).first())
        assertFalse(sections(home).contains("oneAppDeliveryOrderSection"))
    }
}
