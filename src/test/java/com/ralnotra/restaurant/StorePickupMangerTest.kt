/*
 * Checks that StorePickupManger.fetchRestaurantInfo asks the installed
 * RestaurantSDKDataSourceInteractor for a store's details and reports the outcome to its
 * StorePickupListener. Each fetch first installs, through DataSourceHelper, an interactor whose
 * getRestaurantDetails returns a chosen Single. The Rx io and main-thread schedulers are swapped
 * for trampoline, so the listener's calls land in the shared events list before
 * fetchRestaurantInfo returns.
 */
package com.ralnotra.restaurant

import android.app.Application
import android.location.Location
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.helper.interfaces.RestaurantSDKDataSourceInteractor
import com.ralnotra.restaurant.helpers.StorePickupManger
import com.ralnotra.restaurant.listener.StorePickupListener
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The pickup store fetch behind RestaurantBaseActivity: the store's details go to
 * onStorePickupSelected, a failed fetch to onStorePickupError with its exception and a message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorePickupMangerTest {

    /**
     * Listener calls in order: the store on success, or the message then the exception on failure,
     * so one failure adds two entries.
     */
    private val events = mutableListOf<Any?>()

    private val listener = object : StorePickupListener {
        override fun onStorePickupSelected(restaurant: Restaurant) { events.add(restaurant) }
        override fun onStorePickupError(failedMessage: String?, mcDException: McDException?) {
            events.add(failedMessage); events.add(mcDException)
        }
    }

    /**
     * The other queries answer empty lists and a zero margin, and only getRestaurantDetails
     * reaches result, so a test picks the details answer per id.
     */
    private fun details(result: (Long) -> Single<Restaurant>) =
        DataSourceHelper.setRestaurantSDKDataSourceInteractor(object : RestaurantSDKDataSourceInteractor {
            override fun getRestaurantsByIds(restaurantIds: LongArray?, marginalDistance: Double) = Single.just(emptyList<Restaurant>())
            override fun getMarginalDistance() = 0.0
            override fun getNearByRestaurants(location: Location?, storeTypes: Array<String>?, radius: Double?,
                                              marginalDistance: Double?, pageSize: Int) = Single.just(emptyList<Restaurant>())
            override fun getRestaurantDetails(restaurantId: Long) = result(restaurantId)
        })

    @Before
    fun setUp() {
        // Trampoline runs scheduled work on the calling thread; tearDown resets both plugins so
        // other tests keep the real schedulers.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun fetchHandsTheStoreOrTheFailureToTheListener() {
        val store = Restaurant().apply { id = 42L }
        // The inner assertion also proves the id 42 reaches getRestaurantDetails unchanged.
        details { id -> Single.just(store).also { assertEquals(42L, id) } }
        StorePickupManger(listener).fetchRestaurantInfo(42L)
        assertEquals(listOf<Any?>(store), events)

        // On failure the message only has to exist, but the exception must be the very instance
        // the Single failed with.
        events.clear()
        val failure = McDException(-10019)
        details { Single.error(failure) }
        StorePickupManger(listener).fetchRestaurantInfo(7L)
        assertEquals(2, events.size)
        assertNotNull(events[0])
        assertSame(failure, events[1])
    }
}
