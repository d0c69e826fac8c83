/*
 * Parses a small pickup menu JSON with MenuConverterV2 and checks the localized category, product,
 * option, product lookup and conditional modification it yields. It then builds an OutageManager
 * from the same JSON and checks its answer as the restaurant's outage codes change. setUp gives
 * the converter an application context and a local cache whose preferred language is en-US, the
 * only localization the JSON carries.
 */
package com.ralnotra.orderv2.model

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantCatalog
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl
import com.ralnotra.orderv2.RestaurantRepo
import com.ralnotra.orderv2.util.product.OutageManager
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The order menu document becomes categories of products with their options, lookup and
 * conditional modifications, in the user's language; outage codes mark products unavailable.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MenuConverterV2Test {
    /**
     * Lookup entries hold indices into strings as text: option 1001's "1", "2", "3" give Burger,
     * Small and Small Burger, and "S" is its size; group 10 takes "0", Breakfast.
     */
    private val menuJson = """
        {"restaurantID": 1, "channelMenus": {
          "localizations": {"en-US": {
            "strings": ["Breakfast", "Burger", "Small", "Small Burger"],
            "lookup": {"10": ["0", null, null, "b.png"], "100": ["1", null, null, "burger.png"],
                       "1001": ["1", "2", "3", "", "S"]}}},
          "channels": {"GMA_PICKUP": {
            "menus": [{"ID": 1, "groups": [{"ID": 10, "items": [{"ID": 100, "type": "ITEM",
              "options": [{"ID": 1001, "price": 199, "minEnergy": 300, "maxEnergy": 350, "preselect": true}]}]}]}],
            "productLookup": {"100": {"ID": 100, "type": "ITEM", "base": [199, 300]}},
            "conditionalMenuModificationsLookup": {"100": [{"isActive": "true",
              "additionalData": {"SUGAR_LEVY": {"AMOUNT": "10", "DISCLAIMER": "*"}}}]}}}}}
    """.trimIndent()

    @Before
    fun setUp() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        // A fresh LocalCacheManagerImpl, so the language written next is the value read back.
        DataSourceHelper.setLocalCacheManagerDataSource(LocalCacheManagerImpl())
        DataSourceHelper.getLocalCacheManagerDataSource().putString("PREF_PREFERRED_LANGUAGE", "en-US")
    }

    @Test
    fun menuBecomesCategoriesOfLocalizedProducts() {
        val converter = MenuConverterV2(menuJson)
        // Channel GMA_PICKUP and menu 1, with products and without subcategories; the !! and
        // single() require exactly one category.
        val category = converter.getCategoriesFromMenu(MenuConverterV2.GMA_PICKUP, 1, withProducts = true, withSubcategories = false)!!.single()
        assertEquals("Breakfast", category.name)

        val product = category.products.single()
        assertEquals("Burger", product.name)
        assertEquals("burger.png", product.image)
        val option = product.options.single()
        assertEquals(listOf("Burger", "Small", "Small Burger", "S"), listOf(option.name, option.shortName, option.longName, option.size))
        // The JSON price 199 comes back as 199.0; a delta of 0.0 asks for an exact match.
        assertEquals(199.0, option.price, 0.0)
        assertEquals(199.0, product.productLookup!!.base.price, 0.0)
        // SUGAR_LEVY's AMOUNT is kept as the string "10".
        assertEquals("10", product.conditionMenuModifications!!.single().additionalData!!.sugarLevy!!.amount)
        // The name is found by product id through the lookup's index into strings.
        assertEquals("Burger", converter.getProductNameFromLookup(100))
    }

    @Test
    fun outageCodeMarksTheProductOnOutage() {
        val product = MenuConverterV2(menuJson).getAllProductsForPickup().single()
        // The outage manager is built from the converter instance for the same JSON.
        val manager = OutageManager.init(MenuConverterV2.getInstance(menuJson))

        // Code 7 names no product in this menu, so product 100 is expected to stay off outage.
        RestaurantRepo.setRestaurant(Restaurant().apply { catalog = RestaurantCatalog().apply { outageProductCodes = RealmList("7") } })
        assertFalse(manager.getOutageInfo(product).isOnOutage)

        // Listing "100", the product's id as text, is expected to put it on outage.
        RestaurantRepo.setRestaurant(Restaurant().apply { catalog = RestaurantCatalog().apply { outageProductCodes = RealmList("100") } })
        assertTrue(manager.getOutageInfo(product).isOnOutage)
        // After getOutageInfo, the product object reports the outage as well.
        assertTrue(product.isOnOutage)
    }
}
