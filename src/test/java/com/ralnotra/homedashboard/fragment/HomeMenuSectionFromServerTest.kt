package com.ralnotra.homedashboard.fragment

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.shown
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.homedashboard.R
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.activity.OrderProductDetailsActivity
import com.ralnotra.order.fragment.OrderPLPFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The home dashboard's menu section reads the menu's categories from the address that the
 * configuration names (user_interface_build.home_dashboard.homeMenuItem), served by the stand-in
 * from its seed: the app's start shows them, in the seed's order.
 */
@RunWith(RobolectricTestRunner::class)
class HomeMenuSectionFromServerTest {

    private val start = StartState()

    @Before
    fun setUp() {
        address("http://127.0.0.1:${TestBackend.start().port()}/content/home-menu")
    }

    @After
    fun tearDown() {
        UserDriver.onWorker { OrderingManager.getInstance().clearBasket().blockingGet() }
        CartViewModel.getInstance().cartInfo = null
        address("http://localhost:8080/content/home-menu")
        start.restore()
    }

    private fun address(url: String) = AppConfigurationManager.getInstance()
        .loadConfiguration("{\"user_interface_build\":{\"home_dashboard\":{\"homeMenuItem\":\"$url\"}}}")

    @Test
    fun theMenuSectionShowsTheCategoriesThatTheServerNames() {
        val home = UserDriver.startHome()
        // The seed's categories by rank (those of the current restaurant's day part, when one is
        // known); the row shows as many as fit, then "Full menu" past them.
        val categories = listOf("Burgers", "Breakfast", "Sides", "Drinks")
        for (i in 1..100) {
            if (shown(home.window.decorView).contains(categories[0])) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        val texts = shown(home.window.decorView)
        val cards = texts.filter { it in categories }
        assertTrue("the menu section shows $texts", cards.size >= 3)
        assertEquals(categories.filter { it in cards }, cards)
        assertFalse(texts.contains(home.getString(R.string.menu_logout_headertext)))
    }

    /**
     * A guest with no bag, the device near Lakeshore: the menu section's Full menu opens the order
     * screen on the restaurant home found (4447), whose Burgers list its burgers with their prices,
     * and a burger's Add to bag puts it in the bag.
     */
    @Test
    fun fullMenuOpensTheMenuOfTheRestaurantHomeFound() {
        UserDriver.locationOn()
        val locations = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.8930; longitude = -87.6100 })
        val home = UserDriver.startHome()
        UserDriver.tap(UserDriver.waitFor { UserDriver.textView(home.window.decorView, "Full menu") }!!)
        val order = UserDriver.nextActivity(home) as OrderActivity
        UserDriver.tap(UserDriver.waitFor { UserDriver.textView(order.window.decorView, "Burgers") }!!)
        val rows = order.supportFragmentManager.fragments.filterIsInstance<OrderPLPFragment>().single()
            .requireView().findViewById<RecyclerView>(com.ralnotra.order.R.id.plp_recycler_view)
        UserDriver.awaitTrue(shown(rows).toString()) { "Classic Burger" in shown(rows) && shown(rows).any { it.contains("4.49") } }
        UserDriver.tap(UserDriver.row(rows, "Classic Burger")!!)
        val details = UserDriver.nextActivity(order) as OrderProductDetailsActivity
        UserDriver.tap(details.findViewById(com.ralnotra.order.R.id.order_pdp_add))
        UserDriver.awaitTrue("the burger in the bag") { details.isFinishing }
        assertEquals(listOf(100L), UserDriver.onWorker { OrderingManager.getInstance().getCart().blockingGet() }.cartProducts.map { it.productCode })
    }
}
