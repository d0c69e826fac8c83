package com.ralnotra.restaurant

import android.location.Address
import android.location.Geocoder
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralnotra.androidsdk.favorite.FavoriteManager
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.mcduikit.widget.FavouritesButton
import com.ralnotra.restaurant.activity.RestaurantDetailsActivity
import com.ralnotra.restaurant.activity.RestaurantSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale
import java.util.concurrent.Executors

/**
 * The store list of the restaurant search, from the home dashboard's Restaurants tab against the
 * server stand-in: a searched place lists its stores (StoreListAdapter rows: address, city,
 * distance, "View details"), nearest first; "View details" opens the store's details; a guest's
 * tap on a row's favourite button is refused and asks to log in; a signed-in customer's tap keeps
 * the store as a favourite on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StoreListFromHomeTest.PlaceGeocoder::class])
class StoreListFromHomeTest {

    /** The device's geocoder (a platform service with no desktop counterpart): one known place. */
    @Implements(Geocoder::class)
    class PlaceGeocoder {
        @Implementation
        fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
            if (locationName.trim().lowercase(Locale.ROOT) != "harlem") emptyList()
            else listOf(Address(Locale.US).apply { latitude = 40.8116; longitude = -73.9465 })
    }

    private val start = StartState()

    @Before
    fun server() {
        TestBackend.start()
    }

    @After
    fun restoreStartState() = start.restore()

    private fun storeList(): Pair<RestaurantSearchActivity, RecyclerView> {
        val home = UserDriver.startHome()
        UserDriver.tap(home.findViewById<BottomNavigationView>(com.ralnotra.mcdcoreapp.R.id.navigation).findViewById<View>(4))
        val screen = UserDriver.nextActivity(home) as RestaurantSearchActivity
        UserDriver.type(screen.findViewById(R.id.restaurant_search_input), "Harlem")
        UserDriver.tap(screen.findViewById(R.id.storeSearchTextField))
        val list = screen.findViewById<RecyclerView>(R.id.location_list)
        for (i in 1..100) {
            UserDriver.idle()
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(50)
        }
        UserDriver.tap(screen.findViewById(com.ralnotra.mcdcoreapp.R.id.toolbarRightButton))
        return screen to list
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun aSearchedPlaceListsItsStoresAndViewDetailsOpensTheStore() {
        val (screen, list) = storeList()
        assertTrue(list.isShown)
        val first = list.getChildAt(0)
        assertEquals("300 Riverside Drive", text(first, R.id.storeAddressLabel))
        assertEquals("New York", text(first, R.id.storeCityLabel))
        assertTrue(text(first, R.id.storeDistanceLabel).isNotEmpty())

        UserDriver.tap(first.findViewById(R.id.storeViewDetailsButton))
        val details = UserDriver.nextActivity(screen)
        assertTrue(details is RestaurantDetailsActivity)
    }

    @Test
    fun aGuestsFavouriteTapIsRefusedWithALogInNotice() {
        val (screen, list) = storeList()
        UserDriver.tap(list.getChildAt(0).findViewById(R.id.storeFavouriteButton))
        assertEquals(screen.getString(R.string.restaurant_favorite_login),
            screen.findViewById<TextView>(com.ralnotra.mcdcoreapp.R.id.notification_text).text.toString())
    }

    @Test
    fun aSignedInCustomersFavouriteTapKeepsTheStoreAsAFavourite() {
        TestBackend.signIn("sal")
        val (_, list) = storeList()
        UserDriver.tap(list.getChildAt(0).findViewById(R.id.storeFavouriteButton))
        for (i in 1..100) {
            UserDriver.idle()
            if (list.getChildAt(0).findViewById<FavouritesButton>(R.id.storeFavouriteButton).isEnabled) break
            Thread.sleep(50)
        }
        val favorites = Executors.newSingleThreadExecutor().submit<Boolean> {
            FavoriteManager.createFavoriteRequest().isFavoritedRestaurant(1004).blockingGet() }.get()
        assertTrue("the stand-in keeps 300 Riverside Drive (1004) as the customer's favourite", favorites)
        assertTrue(list.getChildAt(0).findViewById<FavouritesButton>(R.id.storeFavouriteButton).isLiked())
    }
}
