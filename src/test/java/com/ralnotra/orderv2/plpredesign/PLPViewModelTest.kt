/*
 * Builds a PLPViewModel over a two-level menu and checks the combined list it fills: a
 * MenuCategoryFacade header for each sub-group, followed by that sub-group's PDPDataFacade
 * products. It also checks how list positions map to sub-category tabs. initialize gets converters
 * made from menuJson, plus deposit and wrap-of-the-day managers that report nothing, and
 * loadProductCategories then starts the load. The list is filled on the main looper, so the test
 * polls, idling the looper, until four focus entries exist or ten seconds pass.
 */
package com.ralnotra.orderv2.plpredesign

import android.os.Looper
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl
import com.ralnotra.orderv2.RestaurantRepo
import com.ralnotra.orderv2.model.MenuConverterV2
import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade
import com.ralnotra.orderv2.plpredesign.adapters.MenuCategoryFacade
import com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel
import com.ralnotra.orderv2.util.ChannelMenuConverter
import com.ralnotra.orderv2.util.deposit.DepositManager
import com.ralnotra.orderv2.util.model.ReplacementItemOption
import com.ralnotra.orderv2.util.wotd.WrapOfTheDayManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The product list of a category: each sub-category header followed by its own products, and the
 * list positions mapped to the sub-category tabs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PLPViewModelTest {
    /**
     * Group 10 (Burgers) has no items of its own and two sub-groups: 11 Beef, with product 100 Big
     * Burger, and 12 Chicken, with product 200 Chicken Burger. Options 1001 and 2001 reuse those
     * names.
     */
    private val menuJson = """
        {"restaurantID": 1, "channelMenus": {
          "localizations": {"en-US": {
            "strings": ["Burgers", "Beef", "Chicken", "Big Burger", "Chicken Burger", "Small"],
            "lookup": {"10": ["0", null, null, "c.png"], "11": ["1", null, null, "b.png"], "12": ["2", null, null, "k.png"],
                       "100": ["3", null, null, "burger.png"], "200": ["4", null, null, "chicken.png"],
                       "1001": ["3", "5", "3", "", "S"], "2001": ["4", "5", "4", "", "S"]}}},
          "channels": {"GMA_PICKUP": {
            "menus": [{"ID": 1, "groups": [{"ID": 10, "items": [], "groups": [
              {"ID": 11, "items": [{"ID": 100, "type": "ITEM",
                "options": [{"ID": 1001, "price": 199, "minEnergy": 300, "maxEnergy": 350, "preselect": true}]}]},
              {"ID": 12, "items": [{"ID": 200, "type": "ITEM",
                "options": [{"ID": 2001, "price": 299, "minEnergy": 400, "maxEnergy": 450, "preselect": true}]}]}]}]}],
            "productLookup": {"100": {"ID": 100, "type": "ITEM", "base": [199, 300]},
                              "200": {"ID": 200, "type": "ITEM", "base": [299, 400]}},
            "conditionalMenuModificationsLookup": {}}}}}
    """.trimIndent()

    @Test
    fun categoryShowsEachSubCategoryWithItsProducts() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        DataSourceHelper.setLocalCacheManagerDataSource(LocalCacheManagerImpl())
        DataSourceHelper.getLocalCacheManagerDataSource().putString("PREF_PREFERRED_LANGUAGE", "en-US")
        // The view model runs against an empty configuration and a stored restaurant with no
        // fields set.
        AppConfigurationManager.getInstance().loadConfiguration("{}")
        RestaurantRepo.setRestaurant(Restaurant())
        // Not the DepositManagerImp / WrapOfTheDayManagerImpl singletons, which would keep this
        // test's script evaluator for later tests.
        val noDeposit = object : DepositManager {
            override fun getDepositNameAndPrice(product: PDPDataFacade?): String = ""
            override suspend fun isActive(product: PDPDataFacade?): Boolean = false
            override fun shouldDisplayDeposit(product: PDPDataFacade?): Boolean = false
        }
        val noWrapOfTheDay = object : WrapOfTheDayManager {
            override fun getReplacementItemOption(product: PDPDataFacade?): ReplacementItemOption? = null
            override suspend fun isActive(product: PDPDataFacade?): Boolean = false
        }
        val viewModel = PLPViewModel()
        // The "1" and "10" match menu ID 1 and group ID 10 in menuJson.
        viewModel.initialize(ChannelMenuConverter(menuJson), MenuConverterV2(menuJson), MenuConverterV2.GMA_PICKUP, "1", "10",
            noDeposit, noWrapOfTheDay)

        viewModel.loadProductCategories()
        // Bounds the wait at ten seconds; if it runs out, the assertions below check whatever was
        // filled by then.
        val deadline = System.currentTimeMillis() + 10_000
        // The list is filled on the main thread.
        while (viewModel.mItemFocusedStatusList.size < 4 && System.currentTimeMillis() < deadline) {
            // The sleep lets the load progress, and each idle runs what it has posted to the main
            // looper.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Headers are prefixed with # so the expected list tells them apart from product names.
        val shown = viewModel.mProductCategoryCombinedList.map {
            if (it is MenuCategoryFacade) "#" + it.title else (it as PDPDataFacade).getProductName()
        }
        assertEquals(listOf("#Beef", "Big Burger", "#Chicken", "Chicken Burger"), shown)
        // List position 3, Chicken Burger, belongs to tab 1 (Chicken), with tabs counted from 0.
        assertEquals(1, viewModel.mapToSubCategoryPosition(3))
        // Tab 1 starts at list position 2, the #Chicken header.
        assertEquals(2, viewModel.findSubCategoryIndex(1))
    }
}
