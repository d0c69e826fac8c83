/*
 * Renders the services grid of RestaurantDetailsFragmentExtended with four configured finder
 * filters and a restaurant that has five facilities. The fragment is added headless to a bare
 * FragmentActivity. The grid is filled into a hand-built page that only needs a child with the
 * services_grid id. The rows are then read back as lists of tile texts. ServerConfig is a shared
 * instance, so @After reloads the bundled server configuration file.
 */
package com.ralnotra.restaurant

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.restaurant.fragment.RestaurantDetailsFragmentExtended
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The restaurant details' services grid: the restaurant finder's configured filters that the
 * restaurant's facilities name, in the restaurant's order, two tiles a row; with loyalty on
 * (config_build.json) the loyalty facility comes first.
 */
@RunWith(RobolectricTestRunner::class)
class RestaurantDetailsServicesTest {

    @After
    fun restoreServerConfig() {
        val context = RuntimeEnvironment.getApplication()
        // The file name comes from the core module's string resource; its JSON replaces this
        // test's filters.
        ServerConfig.getSharedInstance().update(AppCoreUtils.readJsonFromFile(context.getString(com.ralnotra.mcdcoreapp.R.string.config_server_file)))
    }

    @Test
    fun servicesGridFollowsTheRestaurantsFacilitiesTwoARow() {
        // Four filters are configured. PLAYPLACE, the restaurant's fifth facility, has none, so it
        // gets no tile.
        ServerConfig.getSharedInstance().update("""{"user_interface":{"restaurant_finder":{"filters":[
            {"value":"store_locator_filter_opennow"},{"value":"store_locator_filter_loyalty"},
            {"value":"store_locator_filter_wifi"},{"value":"store_locator_filter_drivethru"}]}}}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val details = RestaurantDetailsFragmentExtended()
        activity.supportFragmentManager.beginTransaction().add(details, "details").commitNow()
        // Expected tiles: Loyalty first, then DRIVETHRU, WIFI and OPENNOW in the restaurant's
        // order. That makes four tiles, which fill two rows of two.
        details.restaurant = Restaurant().apply {
            setFacilities(RealmList<String>().apply { addAll(listOf("DRIVETHRU", "LOYALTY", "WIFI", "OPENNOW", "PLAYPLACE")) })
        }
        val grid = LinearLayout(activity).apply { id = R.id.services_grid }
        val page = LinearLayout(activity).apply { addView(grid) }

        details.showServiceGridView(page)

        // Each child of the grid is a row layout whose children are the tile TextViews.
        val rows = grid.children.map { row -> (row as LinearLayout).children.map { (it as TextView).text.toString() }.toList() }.toList()
        assertEquals(listOf(listOf("Loyalty", "Drive-thru"), listOf("Wi-Fi", "Open now")), rows)
    }
}
