/*
 * Queries TestBackend, started in @Before, through RestaurantManager, OrderingManager and
 * NutritionManager, blocking each call on a worker via onWorker. The restaurant test checks which
 * restaurants a search returns, their order by distance, one restaurant's details and the error
 * for an unknown ID. The menu test checks that a restaurant's products and their nutrition agree
 * on energy. StartState is captured with each test instance and restored after the test.
 */
package com.ralnotra.app.backend

import android.location.Location
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.nutrition.NutritionManager
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.restaurant.RestaurantManager
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ExecutionException

/** Restaurants, menu and nutrition through the SDK's managers against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendCatalogTest {

    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    @Before
    fun setUp() {
        TestBackend.start()
    }

    @Test
    fun aSearchFindsTheRestaurantsWithinTheRadiusNearestFirstAndOneOpens() {
        val here = Location("test")
        here.latitude = 40.7100
        here.longitude = -74.0100
        // The first search returns only 1001 and 1002, nearest first; the second, from another
        // point with larger radius values, returns four, with 1003 nearest.
        val near = onWorker { RestaurantManager.getRequest().getRestaurants(here, arrayOf(), 3.0, 3.0, 10).blockingGet() }
        assertEquals(listOf(1001L, 1002L), near.map { it.id })
        assertTrue(near[0].distance < near[1].distance)
        here.latitude = 40.7500
        here.longitude = -73.9800
        val wider = onWorker { RestaurantManager.getRequest().getRestaurants(here, arrayOf(), 8.0, 8.0, 10).blockingGet() }
        assertEquals(listOf(1003L, 1001L, 1002L, 1004L), wider.map { it.id })

        val harbor = onWorker { RestaurantManager.getRequest().getRestaurantDetails(1002, "NSN", true, null).blockingGet() }
        assertEquals("Harbor Plaza", harbor.name)
        assertTrue(harbor.facilities.contains("TABLESERVICE"))
        assertEquals("07:00:00", harbor.weekOpeningHours[0]!!.openHourStartTime)
        // An unknown restaurant ID: the catch checks the code and returns, so reaching the throw
        // below means no error was raised.
        try {
            onWorker { RestaurantManager.getRequest().getRestaurantDetails(9, "NSN", true, null).blockingGet() }
        } catch (e: ExecutionException) {
            // Here the McDException must be the direct cause of the ExecutionException, with no
            // further wrapping.
            assertEquals("an unknown restaurant", 40400, (e.cause as McDException).errorCode)
            return
        }
        throw AssertionError("an unknown restaurant was found")
    }

    @Test
    fun aRestaurantsMenuAndItsProductsNutritionAgree() {
        val ordering = OrderingManager.getInstance()
        assertTrue(onWorker { ordering.loadMenu(1002, true, null).blockingGet() })
        // findProductById below reads from the ordering manager after this call has run for
        // restaurant 1002.
        ordering.populateProducts(null, 1002)
        // Three IDs are asked for and only 100 and 300 come back; the result is sorted because its
        // order is not part of the check.
        val menu = onWorker { ordering.getProductsByIds(intArrayOf(100, 201, 300)).blockingGet() }
        assertEquals("pancakes are not sold at Harbor Plaza", listOf(100L, 300L), menu.map { it.id.toLong() }.sorted())

        val fries = onWorker { NutritionManager.createApiManager().getItemDetail(300, null, null).blockingGet() }
        val energy = fries.nutrients.first { it.name == "Energy" }
        // A delta of 0.0 demands exact equality between the price's energy and the nutrient value.
        assertEquals(ordering.findProductById(300)!!.prices[0]!!.energy, energy.value.toDouble(), 0.0)
        // The nutrient names must come back in exactly this order.
        assertEquals(listOf("Energy", "Fat", "Carbohydrates", "Sugars", "Protein", "Salt"), fries.nutrients.map { it.name })
    }
}
