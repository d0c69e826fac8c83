/*
 * Builds a ProductListingViewModel on a ChannelMenuDomainImpl backed by the MenuDomainImpl
 * singleton, after inserting menuJson for restaurant 71. It then checks the text getAdditionalCost
 * gives for product 100. The menu refresh suspends once and reports no new menu, and the
 * restaurant repo answers only the channel and restaurant 71. The repo and basket proxies throw on
 * any other call, so an unlisted call fails the test.
 */
package com.ralnotra.orderv2.productListing

import android.content.Context
import com.ralnotra.androidsdk.channelmenu.kmm.RefreshChannelMenuUseCase
import com.ralnotra.androidsdk.channelmenu.network.model.ChannelMenu
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.domain.basket.BasketDomain
import com.ralnotra.domain.channelmenu.ChannelMenuDomainImpl
import com.ralnotra.domain.orders.OutageDomain
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel
import com.ralnotra.multiplatform.data.MenuDomainImpl
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.utils.OrderRestaurantRepo
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A listed product's additional cost names its priced default customizations. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductListingViewModelTest {

    /** Restaurant 71: product 100 with customization 501 ("Deposit"), whose default option costs 25. */
    private val menuJson = """
        {"restaurantID": 71,
         "configuration": {"restaurantID": 71, "timeZone": {"standardTimeOffsetInMinutesFromUTC": -300,
             "daylightSavingTimeOffsetInMinutesFromUTC": -240}},
         "settings": {"restaurantId": 71, "tableService": {"operatingMode": "NONE", "minimumPurchaseAmount": 0.0}},
         "channelMenus": {"restaurantID": 71, "pricing": "GROSS", "currency": {"symbol": "$", "decimalDigits": 2},
             "localizations": {"en-US": {"strings": ["Water", "Deposit", "Drinks"],
                 "lookup": {"100": [0, 0, 0, "", ""], "501": [1, 1, 1, "", ""], "48": [2, 2, 2, "", ""]}}},
             "channels": {"GMA_PICKUP": {"menus": [{"schedule": {}, "id": 48,
                 "groups": [{"ID": 50, "items": [{"ID": 100, "type": "ITEM", "options": [{"ID": 100, "price": 199}]}]}], "items": []}],
               "productLookup": {"100": {"ID": 100, "type": "ITEM", "base": [199, 0],
                 "customizations": [{"ID": 501, "default": 0, "options": [[25, 0]]}]}},
               "choiceMenuLookup": {}, "conditionalMenuModificationsLookup": {}}}}}
    """

    /**
     * The shared MenuDomainImpl instance; the view model's ChannelMenuDomainImpl reads the
     * inserted menu from it.
     */
    private val menus = MenuDomainImpl.getOrCreateInstance()

    /** The menu refresh answers later, as the server's does. */
    private val refresh = object : RefreshChannelMenuUseCase(domain = menus) {
        // yield suspends once before succeeding with null, so the refresh brings no menu of its
        // own and the inserted one is used.
        override suspend fun invoke(storeId: Long): Result<ChannelMenu?> = yield().let { Result.success(null) }
    }

    /**
     * Answers the pickup channel and restaurant 71, and throws UnsupportedOperationException for
     * anything else.
     */
    private val restaurantRepo = Proxy.newProxyInstance(
        OrderRestaurantRepo::class.java.classLoader, arrayOf(OrderRestaurantRepo::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "getSelectedChannel" -> Channel.PICKUP
            "getRestaurant" -> Restaurant().apply { id = 71L }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as OrderRestaurantRepo

    /**
     * Every OutageDomain call answers false, for both the view model and its comparator.
     */
    private val noOutage = Proxy.newProxyInstance(
        OutageDomain::class.java.classLoader, arrayOf(OutageDomain::class.java)
    ) { _, _, _ -> false } as OutageDomain

    /**
     * Any basket call throws, so the test also shows that getAdditionalCost never reaches the
     * basket.
     */
    private val basket = Proxy.newProxyInstance(
        BasketDomain::class.java.classLoader, arrayOf(BasketDomain::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as BasketDomain

    @Test
    fun additionalCostNamesThePricedDefaultCustomization() = runBlocking {
        // Stores menuJson with the current time under restaurant 71, the id the restaurant repo
        // returns.
        menus.insertMenu(MenuQuery.InsertMenuQuery(menuJson, System.currentTimeMillis(), 71L))
        // A private preferences file for the channel menu domain.
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("menu-test", Context.MODE_PRIVATE)
        // runBlocking lets the test call the suspending insertMenu above before building the view
        // model.
        val model = ProductListingViewModel(
            ChannelMenuDomainImpl(menus, refresh, preferences), noOutage, ProductListingComparator(noOutage), restaurantRepo, basket
        )

        // Customization 501 defaults to option 0, priced 25; with 2 decimal digits and the $
        // symbol that is $0.25, written after the customization's name, Deposit.
        assertEquals("Deposit $0.25", model.getAdditionalCost(100L))
    }
}
