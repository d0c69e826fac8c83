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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * the store as a favourite on the stand-in, whose stored favourites mark the hearts of a later
 * search, and a second tap removes it there (the heart stays off when searched again).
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
    fun aScrollStartedOnViewDetailsOpensNothing() {
        val (screen, list) = storeList()
        val details = list.getChildAt(0).findViewById<View>(R.id.storeViewDetailsButton)
        UserDriver.touch(details, details.width / 2f to details.height / 2f,
            details.width / 2f to details.height / 2f - 150f, details.width / 2f to details.height / 2f - 300f)
        assertNull(UserDriver.nextActivity(screen))
    }

    @Test
    fun aGuestsFavouriteTapIsRefusedWithALogInNotice() {
        val (screen, list) = storeList()
        UserDriver.tap(list.getChildAt(0).findViewById(R.id.storeFavouriteButton))
        assertEquals(screen.getString(R.string.restaurant_favorite_login),
            screen.findViewById<TextView>(com.ralnotra.mcdcoreapp.R.id.notification_text).text.toString())
    }

    @Test
    fun aSignedInCustomersFavouriteTapKeepsTheStoreAsAFavouriteAndASecondRemovesIt() {
        TestBackend.signIn("sal")
        val (_, list) = storeList()
        tapHeart(list)
        assertTrue("the stand-in keeps 300 Riverside Drive (1004) as the customer's favourite", isFavorite(1004))
        assertTrue(heart(list).isLiked())

        // The Restaurants tab again: the search's rows read the stored favourites; the heart tapped off.
        val (screen, again) = storeList()
        UserDriver.waitUntil { again.childCount > 0 && heart(again).isLiked() }
        assertTrue(heart(again).isLiked())
        tapHeart(again)
        assertFalse("the stand-in no longer keeps 1004", isFavorite(1004))
        assertFalse(heart(again).isLiked())
        val shown = again.adapter
        UserDriver.type(screen.findViewById(R.id.restaurant_search_input), "Harlem")
        UserDriver.tap(screen.findViewById(R.id.storeSearchTextField))
        UserDriver.waitUntil { again.adapter !== shown && again.childCount > 0 }
        assertTrue(again.adapter !== shown)
        assertFalse(heart(again).isLiked())
    }

    private fun heart(list: RecyclerView) = list.getChildAt(0).findViewById<FavouritesButton>(R.id.storeFavouriteButton)

    /** A tap on the first row's heart, and the wait for the stand-in's answer (the heart enabled again). */
    private fun tapHeart(list: RecyclerView) {
        UserDriver.tap(heart(list))
        for (i in 1..100) {
            UserDriver.idle()
            if (heart(list).isEnabled) break
            Thread.sleep(50)
        }
    }

    private fun isFavorite(restaurant: Long) = Executors.newSingleThreadExecutor().submit<Boolean> {
        FavoriteManager.createFavoriteRequest().isFavoritedRestaurant(restaurant).blockingGet() }.get()
}
