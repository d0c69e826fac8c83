/*
 * Builds a Restaurant whose address holds only a city, a state and a postal code, formats it with
 * the formatter that AddressFormatterHelper returns, and checks the resulting line for a full
 * address and for addresses without a state, or without a state and a postal code.
 */
package com.ralnotra.app.formatter

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The store address line under the built-in format "[city], [state]-[postalCode]": a missing part
 * drops its delimiter with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddressFormatterTest {

    /**
     * Only these three address fields are set, and a null argument is written as null, so each
     * case differs from the others only in the parts it leaves out.
     */
    private fun format(city: String?, state: String?, postalCode: String?): String {
        val address = RestaurantAddress()
        address.cityTown = city
        address.stateProvince = state
        address.postalZip = postalCode
        val restaurant = Restaurant()
        restaurant.address = address
        return AddressFormatterHelper.getAddressFormatter().formatAddressWithZipCode(restaurant)
    }

    @Test
    fun cityStateAndPostalCodeFillTheBuiltInFormat() {
        assertEquals("Paris, IDF-75001", format("Paris", "IDF", "75001"))
        // With no state, the "-" goes along with it while the ", " before the postal code stays;
        // with neither state nor postal code, the comma goes too.
        assertEquals("Paris, 75001", format("Paris", null, "75001"))
        assertEquals("Paris", format("Paris", null, null))
    }
}
