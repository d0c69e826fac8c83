package com.ralnotra.restaurant

import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.view.ViewConfiguration
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralnotra.androidsdk.restaurant.RestaurantManager
import com.ralnotra.androidsdk.restaurant.network.mapper.RequestMapperRestaurant
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.restaurant.activity.FilterActivity
import com.ralnotra.restaurant.activity.RestaurantSearchActivity
import com.ralnotra.restaurant.adapter.StoreListAdapter
import com.ralnotra.restaurant.model.RestaurantFilterModel
import com.ralnotra.restaurant.util.RestaurantStatusUtil
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration
import java.util.Locale

/**
 * The restaurant search from the home dashboard's Restaurants tab: a place typed into the search
 * field and searched lists the stores near it, nearest first, with their distances, on the list and
 * on the map; the page's filter list (the configured restaurant finder filters) keeps the stores
 * with a chosen facility, shows each checked one as a chip and closes (Close, back), and the
 * toolbar's icon switches between map and list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RestaurantSearchFromHomeTest.PlaceGeocoder::class])
class RestaurantSearchFromHomeTest {

    /** The device's geocoder (a platform service with no desktop counterpart): two known places. */
    @Implements(Geocoder::class)
    class PlaceGeocoder {
        @Implementation
        fun getFromLocationName(locationName: String, maxResults: Int): List<Address> {
            val place = PLACES[locationName.substringBefore(',').trim().lowercase(Locale.ROOT)] ?: return emptyList()
            return listOf(Address(Locale.US).apply { latitude = place.first; longitude = place.second })
        }
    }

    /** The server stand-in answers the stores request; the device is online. */
    @Before
    fun startBackend() {
        TestBackend.start()
        // An earlier test's searches stay in the SDK's 300 s cache, with the distances that the last search stored.
        val storageManager = RestaurantManager.getInstance().getStorageManager()
        val storage = storageManager.getStorage()
        storage.delete(storage.query(RequestMapperRestaurant::class.java).findAll())
        storage.commit()
        storage.close()
        storageManager.close()
    }

    /** A tap on a list row: the list clicks it once the row's pressed state has shown. */
    private fun tapRow(row: View) {
        UserDriver.tap(row)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 10L))
    }

    private fun searchFromHome(): RestaurantSearchActivity {
        val home = UserDriver.startHome()
        val tab = home.findViewById<BottomNavigationView>(com.ralnotra.mcdcoreapp.R.id.navigation).findViewById<View>(4)
        UserDriver.tap(tab)
        return UserDriver.nextActivity(home) as RestaurantSearchActivity
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        for (i in 1..100) {
            UserDriver.idle()
            if (check()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun rows(screen: RestaurantSearchActivity): List<String> {
        // The list tab's StoreListAdapter holds the stores found; each row's address line.
        val adapter = screen.findViewById<RecyclerView>(R.id.location_list).adapter ?: return emptyList()
        val stores = StoreListAdapter::class.java.getDeclaredField("storeList").apply { isAccessible = true }.get(adapter) as List<*>
        return stores.map { RestaurantStatusUtil.getAddressLine((it as RestaurantFilterModel).restaurant) }
    }

    private fun search(screen: RestaurantSearchActivity, place: String) {
        UserDriver.type(screen.findViewById(R.id.restaurant_search_input), place)
        UserDriver.tap(screen.findViewById(R.id.storeSearchTextField))
    }

    private fun mapText(screen: RestaurantSearchActivity) = screen.findViewById<TextView>(R.id.store_map_center).text.toString()

    @Test
    fun aPlaceSearchedListsTheStoresNearItOnListAndMap() {
        val screen = searchFromHome()

        search(screen, "Harlem")
        waitFor("stores near Harlem") { rows(screen).firstOrNull() == "300 Riverside Drive" }
        assertTrue(mapText(screen), mapText(screen).startsWith("Map: 300 Riverside Drive ("))

        assertTrue(screen.listFragment.isHidden)
        UserDriver.tap(screen.findViewById(com.ralnotra.mcdcoreapp.R.id.toolbarRightButton))
        assertFalse(screen.listFragment.isHidden)
        assertTrue(screen.mapFragment.isHidden)
        assertTrue(screen.findViewById<View>(R.id.location_list).isShown)
        // The stand-in's distances (metres), shown in km: 300 Riverside Drive, then 89 East 42nd Street 7.0 km off.
        assertEquals(listOf("0.0 km", "7.0 km"), distances(screen).take(2))

        search(screen, "Battery Park")
        waitFor("stores near Battery Park") { rows(screen).firstOrNull() == "1 Harbor Plaza" }
        assertTrue(mapText(screen), mapText(screen).startsWith("Map: 1 Harbor Plaza ("))
        animations()
        assertEquals(listOf("0.0 km", "1.4 km"), distances(screen).take(2))
    }

    /** The distance labels of the list's shown rows. */
    private fun distances(screen: RestaurantSearchActivity): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.location_list)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.storeDistanceLabel) }
            .filter { it.isShown }.map { it.text.toString() }
    }

    @Test
    fun checkedFiltersShowAsChipsAndCloseAndBackCloseTheFilterList() {
        val screen = searchFromHome()
        windowVisible(screen)
        search(screen, "Harlem")
        waitFor("stores near Harlem") { rows(screen).isNotEmpty() }
        val button = screen.findViewById<TextView>(R.id.storeFilterButton)
        val chips = screen.findViewById<View>(R.id.filter_list_chips_holder)
        UserDriver.tap(button)
        val filters = screen.findViewById<ListView>(R.id.filter_list)
        assertTrue(filters.isShown)
        assertEquals(screen.getString(R.string.close), button.text.toString())
        val titles = (0 until filters.adapter.count).map { filters.adapter.getItem(it).toString() }

        tapRow(filters.getChildAt(titles.indexOf("Drive-thru")))
        tapRow(filters.getChildAt(titles.indexOf("Wi-Fi")))
        animations()
        assertEquals(listOf(screen.getString(R.string.filter), "Drive-thru", "Wi-Fi"), UserDriver.shown(chips))
        assertEquals(listOf("12 Main Street"), rows(screen))
        tapRow(filters.getChildAt(titles.indexOf("Drive-thru")))
        animations()
        assertEquals(listOf(screen.getString(R.string.filter), "Wi-Fi"), UserDriver.shown(chips))
        tapRow(filters.getChildAt(titles.indexOf("Wi-Fi")))
        animations()
        assertFalse(chips.isShown)

        // Close: the list slides up and is gone; opened again, back closes it, and back once more leaves.
        UserDriver.tap(button)
        animations()
        assertFalse(filters.isShown)
        assertEquals(screen.getString(R.string.filter), button.text.toString())
        UserDriver.tap(button)
        assertTrue(filters.isShown)
        UserDriver.pressBack(screen)
        animations()
        assertFalse(filters.isShown)
        assertFalse(screen.isFinishing)
        UserDriver.pressBack(screen)
        assertTrue(screen.isFinishing)
    }

    /**
     * The screen's window reported visible, as a device's window manager reports it while the user
     * taps the screen (Robolectric's never does); a layout transition runs only in a visible window.
     */
    private fun windowVisible(activity: android.app.Activity) {
        val info = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(activity.window.decorView)
        info.javaClass.getDeclaredField("mWindowVisibility").apply { isAccessible = true }.setInt(info, View.VISIBLE)
    }

    /** The main looper's clock runs on past the list's slide and the chips' transitions. */
    private fun animations() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
    }

    @Test
    fun theFilterListKeepsTheStoresWithTheChosenFacility() {
        val screen = searchFromHome()
        search(screen, "Harlem")
        waitFor("stores near Harlem") { rows(screen).isNotEmpty() }
        val found = rows(screen).size

        UserDriver.tap(screen.findViewById(R.id.storeFilterButton))
        val filters = screen.findViewById<ListView>(R.id.filter_list)
        val titles = (0 until filters.adapter.count).map { filters.adapter.getItem(it).toString() }
        assertEquals(listOf("Drive-thru", "Wi-Fi", "PlayPlace"), titles.take(3))
        tapRow(filters.getChildAt(titles.indexOf("PlayPlace")))
        assertEquals(listOf("89 East 42nd Street"), rows(screen))

        tapRow(filters.getChildAt(titles.indexOf("PlayPlace")))
        assertEquals(found, rows(screen).size)

        // The store selection's filter screen lists the same configured filters.
        val filterScreen = Robolectric.buildActivity(FilterActivity::class.java).setup().get()
        val list = filterScreen.findViewById<ListView>(R.id.store_filter_list)
        assertEquals(titles, (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
    }

    @Test
    fun aPlaceThatIsNotFoundSaysSoAndFiltersTheShownStoresByTheText() {
        val screen = searchFromHome()
        search(screen, "Harlem")
        waitFor("stores near Harlem") { rows(screen).isNotEmpty() }

        search(screen, "Riverside")
        waitFor("the not-found notice") { screen.findViewById<TextView?>(com.ralnotra.mcdcoreapp.R.id.notification_text) != null }

        assertEquals(screen.getString(R.string.error_no_restaurants_store_search),
            screen.findViewById<TextView>(com.ralnotra.mcdcoreapp.R.id.notification_text).text.toString())
        assertEquals(listOf("300 Riverside Drive"), rows(screen))
    }

    companion object {
        val PLACES = mapOf("harlem" to (40.8116 to -73.9465), "battery park" to (40.7033 to -74.0170))
    }
}
