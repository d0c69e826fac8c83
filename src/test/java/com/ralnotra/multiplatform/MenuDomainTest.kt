/*
 * Stores a restaurant's menu JSON with insertMenu and reads it back by channel, locale and
 * restaurant id: menus with schedules and groups, products with price and energy, sugar levy,
 * currency and version. MockMenuDomain reads the same JSON directly. A menu that fails to parse
 * leaves no version. The repository saves a menu without channel menus. MenuDomainImpl and
 * MenuRepo are shared instances, so tests that need an empty store clear it first.
 */
package com.ralnotra.multiplatform

import com.ralnotra.multiplatform.data.MenuDomainImpl
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.data.MenuRepo
import com.ralnotra.multiplatform.data.mocks.MockMenuDomain
import com.ralnotra.multiplatform.models.ConfigurationRealm
import com.ralnotra.multiplatform.models.RestaurantMenuRealm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The menu job: a restaurant's menu JSON is stored (MenuDomain.insertMenu) and read back as menus
 * and products.
 */
class MenuDomainTest {

    /**
     * Test JSON shared by all tests; the same channel body is used for two channels.
     */
    companion object {
        /**
         * One menu, 48, open Monday 06:00 to 10:30, with group 5 holding item 100 at price 349. A
         * conditional modification on product 100 carries a sugar levy amount of "12". The base of
         * product 100 is [349, 550], read back as price and energy.
         */
        private val channel = """
        {"menus": [{"schedule": {"MONDAY": [{"from": "06:00", "to": "10:30"}]}, "id": 48,
            "groups": [{"ID": 5, "items": [{"ID": 100, "type": "ITEM", "options": [{"ID": 100, "price": 349}]}]}],
            "items": []}],
         "conditionalMenuModificationsLookup": {"100": [{"isActive": "(true)",
             "additionalData": {"SUGAR_LEVY": {"AMOUNT": "12"}}}]},
         "productLookup": {"100": {"ID": 100, "type": "ITEM", "base": [349, 550]}},
         "choiceMenuLookup": {}}
    """

        /** A stored menu of restaurant 7: product 100 ("Big Burger", 349) on menu 48. */
        val menuJson = """
        {"restaurantID": 7,
         "configuration": {"restaurantID": 7, "timeZone": {"standardTimeOffsetInMinutesFromUTC": -300,
             "daylightSavingTimeOffsetInMinutesFromUTC": -240}},
         "settings": {"restaurantId": 7, "tableService": {"operatingMode": "NONE", "minimumPurchaseAmount": 0.0}},
         "channelMenus": {"restaurantID": 7, "pricing": "GROSS", "currency": {"symbol": "$", "decimalDigits": 2},
             "localizations": {"en-US": {"strings": ["Burger", "Regular", "Big Burger", "Breakfast"],
                 "lookup": {"100": [0, 1, 2, "burger.png", ""], "48": [3, 3, 3, "", ""]}}},
             "channels": {"GMA_PICKUP": $channel, "GMAL_PICKUP": $channel}}}
    """
    }

    @Test
    fun storedMenuIsReadBackAsMenusAndProducts() = runBlocking {
        // Shared instance: whatever another test stored may still be there.
        val domain = MenuDomainImpl.getOrCreateInstance()
        // The JSON, its version 1234 and restaurant 7; findVersion reads the version back.
        domain.insertMenu(MenuQuery.InsertMenuQuery(menuJson, 1234L, 7L))

        val menus = domain.getMenus(MenuQuery.MenuCategoryQuery("GMA_PICKUP", "en-US", 7L))
        assertEquals(listOf(48L), menus.map { it.id })
        // Menu 48's lookup [3, 3, 3, ...] points into the strings list, and strings[3] is
        // "Breakfast". Likewise, index 2 of product 100's lookup gives "Big Burger", and its
        // fourth entry is the image.
        assertEquals("Breakfast", menus[0].localization.name)
        // startsWith allows the stored hour to carry more than hh:mm.
        assertTrue(menus[0].schedule[0].hours[0].start.startsWith("06:00"))
        val option = menus[0].groups[0].items[0].options[0]
        assertEquals(100L, option.id)
        assertEquals("Big Burger", option.localization.name)
        assertEquals("burger.png", option.localization.image)
        assertEquals(349, option.price)

        val product = domain.findProduct(MenuQuery.MenuProductQuery(100L, "GMA_PICKUP", "en-US", 7L))!!
        assertEquals(349, product.priceEnergyPair.price)
        assertEquals(550, product.priceEnergyPair.energy)
        // The levy amount is stored as text "12" in the JSON and comes back as the number 12.
        assertEquals(12, domain.findSugarLevy(MenuQuery.SugarLevyQuery(100L, "GMA_PICKUP", "en-US", 7L))?.amount)
        assertEquals("$", domain.findCurrency(7L)?.symbol)
        assertEquals(1234L, domain.findVersion(7L))
        // Channels whose name holds GMAL are not stored.
        assertTrue(domain.getMenus(MenuQuery.MenuCategoryQuery("GMAL_PICKUP", "en-US", 7L)).isEmpty())
        // An id missing from productLookup gives null, not an exception.
        assertNull(domain.findProduct(MenuQuery.MenuProductQuery(999L, "GMA_PICKUP", "en-US", 7L)))
    }

    @Test
    fun mockDomainReadsTheProductStraightFromTheJson() = runBlocking {
        // Needs no stored menu: the product is read from the inserted JSON.
        val domain = MockMenuDomain()
        domain.insertMenu(MenuQuery.InsertMenuQuery(menuJson, 1234L, 7L))
        val product = domain.findProduct(MenuQuery.MenuProductQuery(100L, "GMA_PICKUP", "en-US", 7L))!!
        assertEquals("Big Burger", product.localization.name)
        assertEquals(550, product.priceEnergyPair.energy)
    }

    @Test
    fun aMenuThatFailsToParseLeavesNoVersion() = runBlocking {
        val domain = MenuDomainImpl.getOrCreateInstance()
        // Clears the shared instance so nothing stored earlier answers for restaurant 8.
        domain.clear()
        // JSON holding only a restaurant id cannot be parsed as a menu; runCatching turns the
        // thrown error into a result to check.
        val stored = runCatching { domain.insertMenu(MenuQuery.InsertMenuQuery("""{"restaurantID": 8}""", 1234L, 8L)) }
        assertTrue(stored.isFailure)
        // No menu was stored, so no version is given and the next refresh fetches the menu again.
        assertNull(domain.findVersion(8L))
    }

    @Test
    fun aMenuWithoutChannelMenusIsStillSaved() = runBlocking {
        // The repository the domain stores into, also shared, so it is cleared first.
        val repo = MenuRepo.getRepo()
        repo.clear()
        repo.saveMenu(RestaurantMenuRealm().apply {
            configuration = ConfigurationRealm().apply { restaurantId = 9 }
            channelMenus = null
        })
        // Both the configuration and the menu are found even though channelMenus is null.
        assertNotNull(repo.getConfiguration(9L))
        assertNotNull(repo.getRestaurantMenu(9L))
    }
}
