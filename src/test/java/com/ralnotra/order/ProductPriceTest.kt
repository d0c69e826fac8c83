/*
 * Checks the price line built by ProductHelperExtended and the display price from
 * ProductPriceProvider, which setUp registers with DataSourceHelper before each test. The burger
 * carries price type 1 at 3.0 and type 2 at 3.5, and the cart's priceType picks between them.
 * tearDown clears the cart and removes the loaded config sections so later tests see defaults. The
 * locale is fixed to US so amounts format as dollars with a decimal point.
 */
package com.ralnotra.order

import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.catalog.Price
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.order.util.ProductHelperExtended
import com.ralnotra.order.util.ProductPriceProvider
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * A product's price line: the catalog price for the order's price type, in the market's currency,
 * with its energy where the market shows nutrition.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductPriceTest {

    private val burger = Product().apply {
        prices = RealmList(price(1, 3.0), price(2, 3.5))
    }

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        DataSourceHelper.setProductPriceInteractor(ProductPriceProvider())
    }

    @After
    fun tearDown() {
        CartViewModel.getInstance().cartInfo = null
        AppConfigurationManager.getInstance().getConfigMap().remove("user_interface")
        AppConfigurationManager.getInstance().getConfigMap().remove("loyalty")
    }

    @Test
    fun takeOutOrderShowsTheTakeOutPriceOfTheQuantityWithItsEnergy() {
        // Price type 2 at quantity 2: 3.5 × 2 gives $7.00, followed by two spaces and the energy
        // text.
        CartViewModel.getInstance().cartInfo = CartInfo().apply { priceType = 2 }

        val info = ProductHelperExtended.getProductDetails(PriceCalorieViewModel(burger, 2), "250 Cal", true)!!

        assertEquals("$7.00  250 Cal", info.priceCaloriesDisclaimerText)
    }

    @Test
    fun priceTypeAndDisplayRules() {
        val provider = DataSourceHelper.getProductPriceInteractor()
        // Without a cart the eat-in price is shown; a type the product lacks falls back to its first price.
        assertEquals(3.0, provider.getProductDisplayPrice(PriceCalorieViewModel(burger, 1)), 0.0)
        CartViewModel.getInstance().cartInfo = CartInfo().apply { priceType = 2 }
        val eatInOnly = Product().apply { prices = RealmList(price(1, 4.0)) }
        assertEquals(4.0, provider.getProductDisplayPrice(PriceCalorieViewModel(eatInOnly, 1)), 0.0)
        // For this input, text that is not a number comes back unchanged.
        assertEquals("Free", provider.getPriceWithCurrencyFormat("Free"))

        // Nutrition display off drops the energy from the price line; the loyalty setting hides
        // the discount price.
        AppConfigurationManager.getInstance().loadConfiguration(
            """{"user_interface":{"order":{"display_nutrition":false}},"loyalty":{"reward":{"hideLoyaltyDiscountPrice":true}}}""")
        // Quantity 1 under the cart's type 2, still set from above, gives 3.5, so $3.50 with no
        // 250 Cal.
        val info = ProductHelperExtended.getProductDetails(PriceCalorieViewModel(burger, 1), "250 Cal", true)!!
        // Set after building; the reward text for detail reads it back as $0.00.
        info.revisedPriceText = "$0.00"
        assertEquals("$3.50", info.priceCaloriesDisclaimerText)
        assertEquals("$0.00", info.rewardPriceCaloriesTextForDetail)
    }

    /**
     * Builds a Price with the given type id and amount.
     */
    private fun price(type: Int, amount: Double) = Price().apply { priceTypeId = type; productPrice = amount }
}
