/*
 * Checks two availability rules: which recipe ingredients a guest may customize, and where a
 * restaurant's outage product codes come from. The first test installs ProductHelperImplementation
 * in the shared DataSourceHelper before reading it back. The second caches codes for restaurant
 * 42, then gives the same restaurant catalog codes, so both sources are compared for one id.
 */
package com.ralnotra.order

import com.ralnotra.androidsdk.ordering.network.model.catalog.RecipeItem
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantCatalog
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.order.util.ProductHelperImplementation
import com.ralnotra.order.util.StoreOutageProductsHelper
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the menu offers: ingredients the guest may change, and products a restaurant has run out of.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderAvailabilityTest {

    @Test
    fun onlyIngredientsWithAQuantityRangeAreCustomizable() {
        // Set before the get on the next line, so the helper fetched is the one under test.
        DataSourceHelper.setProductHelper(ProductHelperImplementation())
        val helper = DataSourceHelper.getProductHelper()
        // A quantity range of 0 to 2 can be changed; a fixed 1 to 1 cannot, and null is answered
        // false rather than throwing.
        val pickle = RecipeItem().apply { minQuantity = 0; maxQuantity = 2 }
        val bun = RecipeItem().apply { minQuantity = 1; maxQuantity = 1 }

        assertTrue(helper.isCustomizableIngredient(pickle))
        assertFalse(helper.isCustomizableIngredient(bun))
        assertFalse(helper.isCustomizableIngredient(null))
    }

    @Test
    fun outageCodesComeFromTheCatalogElseFromTheCodesKeptForTheRestaurant() {
        val restaurant = Restaurant().apply { id = 42L; catalog = RestaurantCatalog() }
        // The new catalog has no outage codes, so the lookup falls back to the codes cached under
        // id 42, which matches the restaurant's id.
        StoreOutageProductsHelper.cacheStoreOutageProductCodes(42, listOf("100"))
        assertEquals(listOf("100"), StoreOutageProductsHelper.getOutageProductCodes(restaurant))

        // Once the catalog holds codes, they are returned instead of the cached "100".
        restaurant.catalog.outageProductCodes = RealmList("200", "300")
        assertEquals(listOf("200", "300"), StoreOutageProductsHelper.getOutageProductCodes(restaurant))

        // A null cache for 42 reads back as an empty list, not null, through the lookup by id.
        StoreOutageProductsHelper.cacheStoreOutageProductCodes(42, null)
        assertEquals(emptyList<String>(), StoreOutageProductsHelper.getOutageProductCodes(42L))
    }
}
