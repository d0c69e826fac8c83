/*
 * Launches the store selection through the restaurant module interactor with the new wall design
 * flag on, then drives the screen's list and filter. The flag is loaded into the shared
 * AppConfigurationManager, which is why the After method loads it back as off. Rows reach the
 * RecyclerView only after the main looper runs the view model's LiveData observers, so each change
 * is followed by idling that looper.
 */
package com.ralnotra.restaurant

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantAddress
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.restaurant.activity.FilterActivity
import com.ralnotra.restaurant.activity.StoreSelectionActivity
import com.ralnotra.restaurant.model.NearByStoresWithLocation
import com.ralnotra.restaurant.model.RestaurantFilterModel
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * With the store selection and new wall design configured, the restaurant module opens
 * "RESTAURANT_SEARCH" as the store selection: its list shows the nearby stores, and the "Open now"
 * filter chosen in FilterActivity keeps only the open ones.
 */
@RunWith(RobolectricTestRunner::class)
class StoreSelectionLaunchTest {

    /**
     * AppConfigurationManager is a singleton, so without this the flag would stay on for later
     * tests.
     */
    @After
    fun forgetConfiguration() {
        AppConfigurationManager.getInstance().loadConfiguration(
            """{"user_interface":{"order":{"storeSelectionAndNewWallDesignEnabled":false}}}""")
    }

    /**
     * A filter row around a store whose first address line is built from its id, with an empty
     * facilities list; open decides whether Open now keeps it.
     */
    private fun store(id: Long, open: Boolean) = RestaurantFilterModel(Restaurant().apply {
        setId(id)
        setOpen(open)
        setAddress(RestaurantAddress().apply { setAddressLine1("$id Main Street") })
        setFacilities(RealmList<String>())
    })

    @Test
    fun searchRouteOpensStoreSelectionAndOpenNowFilterKeepsOpenStores() {
        AppConfigurationManager.getInstance().loadConfiguration(
            """{"user_interface":{"order":{"storeSelectionAndNewWallDesignEnabled":true}}}""")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()

        DataSourceHelper.getRestaurantModuleInteractor().launch("RESTAURANT_SEARCH", Intent(), from, -1,
            AppCoreConstants.AnimationType.NONE)

        // launch only records the started intent; resolveActivity also proves the activity is
        // declared, and the same intent then builds the screen with the launch's extras.
        val started = shadowOf(from).nextStartedActivity
        assertEquals(StoreSelectionActivity::class.java.name, started.component!!.className)
        assertNotNull(from.packageManager.resolveActivity(started, 0))
        val screen = Robolectric.buildActivity(StoreSelectionActivity::class.java, started).setup().get()
        // Nearby stores are set directly on the view model: store 1 open, store 2 closed, and both
        // show before any filter.
        screen.storeSelectionViewModel.getNearByStores().value = NearByStoresWithLocation(null, listOf(store(1, true), store(2, false)))
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.findViewById<RecyclerView>(R.id.store_list_recycler)
        assertEquals(2, list.adapter!!.itemCount)

        screen.findViewById<View>(R.id.store_selection_filter).performClick()
        // The filter button starts FilterActivity for a result; receiveResult returns the
        // localized Open now label under filter_data.
        val filter = shadowOf(screen).nextStartedActivityForResult
        assertEquals(FilterActivity::class.java.name, filter.intent.component!!.className)
        val openNow = screen.getString(com.ralnotra.mcdcoreapp.R.string.store_locator_filter_opennow)
        shadowOf(screen).receiveResult(filter.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("filter_data", arrayListOf(openNow)))
        shadowOf(Looper.getMainLooper()).idle()

        // Only store 1 is open, so one row remains and the screen keeps the chosen list.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(arrayListOf(openNow), screen.filterData)
    }
}
