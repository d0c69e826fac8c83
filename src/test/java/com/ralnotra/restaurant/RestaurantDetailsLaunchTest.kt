/*
 * Drives the restaurant module's "RESTAURANT_DETAIL" route with a bare activity as origin. The
 * picked restaurant is handed over through DataPassUtils, and the intent holds its id and index.
 * The details activity is then built from the recorded intent. Its details fragment must show the
 * address, and clicking "Order here" must leave id 7 under "STORE_ID" in the local cache.
 */
package com.ralnotra.restaurant

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantAddress
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.restaurant.activity.RestaurantDetailsActivity
import com.ralnotra.restaurant.fragment.RestaurantDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * In the running app, the restaurant module opens "RESTAURANT_DETAIL" as the search does for a
 * picked restaurant: the details screen shows that restaurant's address in its details page, and
 * its "Order here" picks that restaurant as the store.
 */
@RunWith(RobolectricTestRunner::class)
class RestaurantDetailsLaunchTest {

    @Test
    fun detailLaunchShowsThePickedRestaurant() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The id 7 set here matches the "RESTAURANT_ID" extra and the stored id checked at the
        // end.
        val store = Restaurant().apply {
            setId(7)
            setName("Elm")
            setAddress(RestaurantAddress().apply { setAddressLine1("1 Elm Street"); setCityTown("Springfield") })
        }
        // The restaurant object itself is not put in the intent; only the index that putData
        // returned is.
        val intent = Intent().putExtra("RESTAURANT_ID", 7L)
            .putExtra("RESTAURANT_INDEX", DataPassUtils.getInstance().putData(store))

        DataSourceHelper.getRestaurantModuleInteractor().launch("RESTAURANT_DETAIL", intent, from, -1,
            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)

        val started = shadowOf(from).nextStartedActivity
        assertEquals(RestaurantDetailsActivity::class.java.name, started.component!!.className)
        // A non-null resolve confirms that the manifest declares the details activity.
        assertNotNull(from.packageManager.resolveActivity(started, 0))
        val details = Robolectric.buildActivity(RestaurantDetailsActivity::class.java, started).setup().get()
        // Lets the fragment finish setting up its views before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the container holds any other fragment.
        val page = details.supportFragmentManager.findFragmentById(R.id.restaurantFragment) as RestaurantDetailsFragment
        assertEquals("1 Elm Street", page.requireView().findViewById<TextView>(R.id.restaurant_details_address_line_one).text.toString())

        // "Order here" goes back to the screen, which picks the restaurant.
        page.requireView().findViewById<TextView>(R.id.restaurant_details_order_here).performClick()
        // The default of 0 means an id that was never stored fails the check instead of matching.
        assertEquals(7L, DataSourceHelper.getLocalCacheManagerDataSource().getLong("STORE_ID", 0))
    }
}
