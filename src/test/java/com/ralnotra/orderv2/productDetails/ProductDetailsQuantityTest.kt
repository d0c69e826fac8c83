/*
 * Renders ProductDetailsScreen with every domain built by reflective proxies, taps the quantity
 * selector's increase control twice and then add to bag, and checks what reaches the basket. The
 * fake helper builds each proxy from a lambda keyed on method name. The basket's DB records every
 * LightProduct passed to addProduct, while the menu and restaurant proxies answer only the calls
 * listed in their when blocks. The view model loads rich group 7 before the screen is composed.
 */
package com.ralnotra.orderv2.productDetails

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.app.StartState
import com.ralnotra.common.Resource
import com.ralnotra.components.ComposeHost
import com.ralnotra.domain.CustomizationDomain
import com.ralnotra.domain.basket.BasketDomain
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.OptionType
import com.ralnotra.multiplatform.models.PriceEnergyPair
import com.ralnotra.multiplatform.models.RichGroup
import com.ralnotra.multiplatform.models.RichLocalization
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.orderv2.productDetails.components.ProductDetailsScreen
import com.ralnotra.utils.OrderRestaurantRepo
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The product details screen, drawn in an activity of the running app, adds what its selector shows. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsQuantityTest {
    /**
     * Made with the test instance, before the test changes any shared state, and restored after
     * it.
     */
    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    /**
     * Proxies any interface and hands the lambda the method name and arguments. Methods without
     * arguments get an empty array instead of the null that Proxy passes, so answer can index args
     * without a check; any call the lambda does not handle answers null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args -> answer(method.name, args ?: arrayOf()) } as T

    @Test
    fun theQuantityPickedOnTheSelectorGoesToTheBasket() {
        val added = mutableListOf<LightProduct>()
        // Each addProduct call appends its product to added; every DB call returns null.
        val db = fake(BasketDomain.DB::class.java) { name, args -> if (name == "addProduct") added += args[0] as LightProduct; null }
        // The basket hands out db from getDb and answers null otherwise.
        val basket = fake(BasketDomain::class.java) { name, _ -> if (name == "getDb") db else null }
        // Group 7 and product 7, priced 199 with energy 300; other menu calls answer null.
        val menu = fake(ChannelMenuDomain::class.java) { name, _ ->
            when (name) {
                "queryRichGroup" -> Resource.Success(RichGroup(7, RichLocalization.getEmpty(), OptionType.Item, listOf()))
                "queryMenuProduct" -> Resource.Success(
                    RichProduct(7, RichLocalization.getEmpty(), PriceEnergyPair(199, 300), OptionType.Item, listOf(), listOf())
                )
                else -> null
            }
        }
        val restaurant = Restaurant().apply { id = 1 }
        // The restaurant LiveData already holds restaurant 1, and the selected channel is pickup.
        val repo = fake(OrderRestaurantRepo::class.java) { name, _ ->
            when (name) {
                "getRestaurantLiveData" -> MutableLiveData(restaurant)
                "getSelectedChannel" -> Channel.PICKUP
                else -> null
            }
        }
        AppConfigurationManager.getInstance().loadConfiguration("""{"interface": {"nutritionalInfo": {"energyUnit": "Cal"}}}""")
        val model = ProductDetailsViewModel(menu, repo, basket, CustomizationDomain())
        model.loadRichGroup(7, -1, false)

        val host = ComposeHost {
            ProductDetailsScreen(model = model, onMealSelected = { _, _ -> }, onCancelClick = {}, onAddToBagClick = {}, onCustomizeClick = {})
        }
        // The increase control is taken as the last child of the quantity selector that has a
        // click action.
        val increase = host.tagged(ProductDetailsAccessibilityIds.PRODUCT_DETAIL_QUANTITY.id).children
            .last { it.config.getOrNull(SemanticsActions.OnClick) != null }
        host.click(increase)
        host.click(increase)
        host.click(host.tagged(ProductDetailsAccessibilityIds.PRODUCT_DETAIL_ADD_TO_BAG.id))

        // Exactly one product reaches the basket, with amount 2 after the two increases.
        assertEquals(listOf(2), added.map { it.amount?.number })
    }
}
