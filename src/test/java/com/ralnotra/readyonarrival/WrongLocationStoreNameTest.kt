/*
 * Checks that the order tracker opens the wrong-location screen and names the order's store there
 * when the list of nearby stores lacks that store. The test fetches store 1004 and sets it both as
 * StoreHelper's current restaurant and as the cached fulfilment store id. It then opens the
 * confirmation screen through the order module from home, and hands the fragment a nearby list
 * that holds only store 1002. The teardown resets both pieces of shared state.
 */
package com.ralnotra.readyonarrival

import android.content.Intent
import android.widget.TextView
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.order.R
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity
import com.ralnotra.readyonarrival.view.activity.WrongLocationActivity
import com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment
import com.ralnotra.restaurant.datasource.RestaurantDataSourceConnector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/**
 * The order tracker of an order at a stand-in store: when the stores around the device do not
 * hold the order's store, the wrong-location screen names the order's store.
 */
@RunWith(RobolectricTestRunner::class)
class WrongLocationStoreNameTest {

    @After
    fun forgetStore() {
        // The current restaurant and the cached id are written outside any one activity, so both
        // are cleared here and the next test does not start with store 1004.
        StoreHelper.setCurrentRestaurant(null)
        DataSourceHelper.getLocalCacheManagerDataSource().putLong("ORDER_FULFILLMENT_STORE_ID", 0)
    }

    /**
     * Runs the blocking fetch on its own single-thread executor and waits on get(). The call runs
     * off the test thread, and any failure reaches the test as an ExecutionException.
     */
    private fun store(id: Long): Restaurant = Executors.newSingleThreadExecutor()
        .submit<Restaurant> { RestaurantDataSourceConnector.getInstance().getRestaurant(id).blockingGet() }.get()

    @Test
    fun theWrongLocationScreenNamesTheOrdersStore() {
        // Started before any store is fetched or any screen is opened.
        TestBackend.start()
        StoreHelper.setCurrentRestaurant(store(1004))
        // Uses the same id as the current restaurant, so both sources name one order store.
        DataSourceHelper.getLocalCacheManagerDataSource().putLong("ORDER_FULFILLMENT_STORE_ID", 1004)
        val home = UserDriver.startHome()
        // The confirmation screen is reached through the order module's route name, with home as
        // the activity it starts from.
        DataSourceHelper.getOrderModuleInteractor().launch("ROA_ORDER_CONFIRMATION", Intent(), home, -1, false)
        val tracker = UserDriver.nextActivity(home) as OrderConfirmationActivity
        // single() fails the test if the tracker holds no confirmation fragment or more than one.
        val fragment = tracker.supportFragmentManager.fragments.filterIsInstance<OrderConfirmationFragment>().single()
        // Lets the fragment's pending main-looper work finish before a response is injected.
        UserDriver.idle()

        // The stores around the device: another one than the order's.
        fragment.onOrderResponse(listOf(store(1002)), null, null)

        // The cast fails unless the tracker's next started activity is the wrong-location screen.
        val screen = UserDriver.nextActivity(tracker) as WrongLocationActivity
        // The expected text is formatted from the same string resource, so only the inserted
        // address is under test.
        assertEquals(screen.getString(R.string.roa_wrong_location_description, "300 Riverside Drive"),
            screen.findViewById<TextView>(R.id.wrong_location_description).text.toString())
    }
}
