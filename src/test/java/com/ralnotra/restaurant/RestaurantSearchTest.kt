/*
 * Checks two things. RestaurantModuleImplementation must map route names to activities.
 * RestaurantPresenterImpl.applyFilters must mark stores by amenity and text. applyFilters writes
 * its result into each RestaurantFilterModel's isMatched and sets isFilterApplied, so the test
 * reads the outcome from the models it passed in.
 */
package com.ralnotra.restaurant

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantAddress
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.restaurant.activity.RestaurantSearchActivity
import com.ralnotra.restaurant.helpers.RestaurantModuleImplementation
import com.ralnotra.restaurant.model.RestaurantFilterModel
import com.ralnotra.restaurant.presenter.RestaurantPresenterImpl
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The restaurant search: the module routes "RESTAURANT_SEARCH" to the search screen, whose filter
 * keeps the stores with every chosen amenity whose name or address holds the search text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestaurantSearchTest {

    /**
     * Returns null when the launch starts nothing, as expected for an unknown route name.
     */
    private fun routeTo(name: String): String? {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        RestaurantModuleImplementation().launch(name, Intent(), from, -1, AppCoreConstants.AnimationType.NONE)
        return shadowOf(from).nextStartedActivity?.component?.className
    }

    /**
     * Wraps a restaurant built from name, first address line and facilities, the fields the filter
     * reads.
     */
    private fun store(name: String, street: String, vararg facilities: String) = RestaurantFilterModel(Restaurant().apply {
        setName(name)
        setAddress(RestaurantAddress().apply { setAddressLine1(street) })
        setFacilities(RealmList<String>().apply { addAll(facilities) })
    })

    @Test
    fun routeOpensTheSearchAndFiltersMatchAmenitiesAndText() {
        assertEquals(RestaurantSearchActivity::class.java.name, routeTo("RESTAURANT_SEARCH"))
        assertNull(routeTo("SOMETHING_ELSE"))

        val stores = listOf(store("Main St", "1 Main Street", "WIFI", "DRIVETHRU"), store("Harbour", "2 Quay Road", "WIFI"))
        val presenter = RestaurantPresenterImpl()
        // Only "Main St" has DRIVETHRU, so the result is [true, false].
        presenter.applyFilters(listOf("DRIVETHRU"), stores, null)
        assertTrue(presenter.isFilterApplied)
        assertEquals(listOf(true, false), stores.map { it.isMatched })

        // The lowercase "quay" matches "2 Quay Road", so text matching ignores case.
        presenter.applyFilters(emptyList(), stores, "quay")
        assertEquals(listOf(false, true), stores.map { it.isMatched })

        // A blank text with no amenities counts as no filter: every store matches and
        // isFilterApplied turns false.
        presenter.applyFilters(emptyList(), stores, " ")
        assertFalse(presenter.isFilterApplied)
        assertEquals(listOf(true, true), stores.map { it.isMatched })
    }
}
