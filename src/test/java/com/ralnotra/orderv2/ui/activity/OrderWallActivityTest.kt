/*
 * Runs the order wall activity against a local HTTP server that answers channel-menu paths with a
 * fixed menu and every other path with an empty success body. setUp points the SDK's baseUrl
 * configuration at that server's port, then sets the preferred language and current restaurant and
 * loads an app configuration. The tests build the wall, wait on the main looper until the category
 * list fills, lay it out and read its texts. The second test opens the product list, saves state,
 * destroys the wall and rebuilds it from the bundle, expecting the categories and no product list.
 */
package com.ralnotra.orderv2.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnotra.androidsdk.configuration.ConfigurationManager
import com.ralnotra.androidsdk.configuration.persistence.model.Configuration
import com.ralnotra.androidsdk.core.internal.CoreManager
import com.ralnotra.androidsdk.core.param.SDKParams
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.app.StartState
import com.ralnotra.app.UserDriver
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.plpredesign.ui.fragments.OrderPLPFragment
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The order wall with the app's own Application: the wall loads the restaurant's channel menu (served
 * by a server on this machine), on the main thread as the wall asks for it, and lists its categories.
 */
@RunWith(RobolectricTestRunner::class)
class OrderWallActivityTest {

    private val start = StartState()

    /**
     * Localization lookup "10" points to strings index 0, "Burgers", for top group 10 that holds
     * groups 11 and 12, which matches the single category the tests expect; every weekday carries
     * the same from-to pair.
     */
    private val menuJson = """
        {"status": {"code": 20000}, "restaurantID": 1, "channelMenus": {
          "localizations": {"en-US": {
            "strings": ["Burgers", "Beef", "Chicken", "Big Burger", "Chicken Burger", "Small", "All day"],
            "lookup": {"1": ["6", null, null, "m.png"], "10": ["0", null, null, "c.png"], "11": ["1", null, null, "b.png"],
                       "12": ["2", null, null, "k.png"], "100": ["3", null, null, "burger.png"], "200": ["4", null, null, "chicken.png"],
                       "1001": ["3", "5", "3", "", "S"], "2001": ["4", "5", "4", "", "S"]}}},
          "channels": {"GMA_PICKUP": {
            "menus": [{"ID": 1, "schedule": {"SUNDAY": [{"from": "00:00", "to": "00:00"}], "MONDAY": [{"from": "00:00", "to": "00:00"}],
                "TUESDAY": [{"from": "00:00", "to": "00:00"}], "WEDNESDAY": [{"from": "00:00", "to": "00:00"}],
                "THURSDAY": [{"from": "00:00", "to": "00:00"}], "FRIDAY": [{"from": "00:00", "to": "00:00"}],
                "SATURDAY": [{"from": "00:00", "to": "00:00"}]},
              "groups": [{"ID": 10, "items": [], "groups": [
              {"ID": 11, "items": [{"ID": 100, "type": "ITEM",
                "options": [{"ID": 1001, "price": 199, "minEnergy": 300, "maxEnergy": 350, "preselect": true}]}]},
              {"ID": 12, "items": [{"ID": 200, "type": "ITEM",
                "options": [{"ID": 2001, "price": 299, "minEnergy": 400, "maxEnergy": 450, "preselect": true}]}]}]}]}],
            "productLookup": {"100": {"ID": 100, "type": "ITEM", "base": [199, 300]},
                              "200": {"ID": 200, "type": "ITEM", "base": [299, 400]}},
            "conditionalMenuModificationsLookup": {}}}}}
    """.trimIndent()

    private lateinit var server: HttpServer
    /**
     * Handlers run on the server's own thread while waitFor reads this from the test thread, hence
     * the synchronized list; it only feeds the timeout message.
     */
    private val received = java.util.Collections.synchronizedList(ArrayList<String>())

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, read back below through server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            received.add(exchange.requestURI.toString())
            // Only paths under /v1/channelmenu/ get the menu; any other request gets a status
            // 20000 body with an empty response.
            val answer = if (exchange.requestURI.path.startsWith("/v1/channelmenu/")) menuJson
            else """{"status":{"code":20000},"response":{}}"""
            val bytes = answer.toByteArray()
            // The content length is the byte count, not the character count, so the whole body is
            // declared.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        server.start()
        CoreManager.init(RuntimeEnvironment.getApplication())
        ConfigurationManager.initialize(SDKParams.Builder().put("market", "US").build()).blockingGet()
        val baseUrl = Configuration()
        baseUrl.name = "baseUrl"
        // The value is stored as a JSON string, quotes included.
        baseUrl.config = "\"http://127.0.0.1:${server.address.port}/\""
        ConfigurationManager.saveConfigurations(listOf(baseUrl))
        // Matches the en-US key under the menu's localizations, which holds the category names.
        DataSourceHelper.getLocalCacheManagerDataSource().putString("PREF_PREFERRED_LANGUAGE", "en-US")
        // The app configuration the splash loads, with no bottom navigation entries.
        AppConfigurationManager.getInstance().loadConfiguration("""{"user_interface": {"applicationmenu": []}}""")
        // The restaurant the guest ordered from last, as the store selection leaves it.
        OrderingManager.getInstance().setCurrentRestaurant(1).blockingGet()
        // The analytics the splash starts.
        AnalyticsHelper.ensureInitialized()
    }

    @After
    fun tearDown() {
        // A zero delay stops the server at once, without waiting for open exchanges.
        server.stop(0)
        start.restore()
    }

    @Test
    fun theWallListsTheMenuCategories() {
        val wall = Robolectric.buildActivity(OrderWallActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OrderWallActivity::class.java)).setup().get()

        val categories = wall.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.orderwall_category_list)
        // The adapter fills from the server's reply asynchronously, so the count is polled rather
        // than read right after setup.
        waitFor { categories.adapter?.itemCount == 1 }
        categories.measure(0, 0)
        // Rows only become child views once the list is measured and laid out; texts walks
        // children, so without this it would find nothing.
        categories.layout(0, 0, 1000, 2000)
        assertEquals(listOf("Burgers"), texts(categories))
    }

    @Test
    fun aWallRebuiltAfterProcessDeathWithItsProductListOpenListsTheCategoriesAgain() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderWallActivity::class.java)
        val screen = Robolectric.buildActivity(OrderWallActivity::class.java, intent).setup()
        val categories = screen.get().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.orderwall_category_list)
        // childCount is also awaited because the tap below needs the first row as a view.
        waitFor { categories.adapter?.itemCount == 1 && categories.childCount == 1 }
        UserDriver.tap(categories.getChildAt(0))
        waitFor { screen.get().supportFragmentManager.fragments.any { it is OrderPLPFragment } }

        // The process dies with the product list open: a new wall is built from the saved state.
        val state = Bundle()
        // The bundle is filled before the old wall is torn down, as the system does before killing
        // the process.
        screen.saveInstanceState(state).pause().stop().destroy()
        // setup(state) runs create with the bundle and the rest of the lifecycle, so fragments
        // saved in it come back with the new wall.
        val wall = Robolectric.buildActivity(OrderWallActivity::class.java, intent).setup(state).get()

        val again = wall.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.orderwall_category_list)
        waitFor { again.adapter?.itemCount == 1 }
        again.measure(0, 0)
        again.layout(0, 0, 1000, 2000)
        assertEquals(listOf("Burgers"), texts(again))
        assertTrue(wall.supportFragmentManager.fragments.none { it is OrderPLPFragment })
    }

    /**
     * Reads only the view's own visibility, not its parents', and skips empty text so blank labels
     * in the rows do not count.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls up to 100 times: each round advances the main looper clock by 100 ms and sleeps 50 ms
     * of real time for the server thread, so the wait tops out near 5 s real and 10 s of looper
     * time before the final assertion, whose message lists the requests received.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue("timed out; requests: $received", condition())
    }
}
