/*
 * Registers the app context, the ordering helper and ProductPriceProvider in DataSourceHelper,
 * then builds LoyaltyBonusDetailViewModel. A LoyaltyBonusDetailResponseListener wrapping a bare
 * Product receives an answer whose three arguments are all null. The view model's price-calorie
 * text must then equal the price formatted from "0.0", so a missing energy answer still leaves the
 * price line.
 */
package com.ralnotra.loyalty

import android.app.Application
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyBonusDetailResponseListener
import com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyBonusDetailViewModel
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel
import com.ralnotra.order.util.OrderingManagerHelperImplementation
import com.ralnotra.order.util.ProductPriceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The bonus detail screen's view model: the price and energy line of a bonus product. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyBonusDetailTest {

    @Test
    fun anEnergyAnswerWithoutTextStillShowsThePrice() {
        // The context and both providers are registered before the view model is constructed.
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        DataSourceHelper.setOrderingManagerHelper(OrderingManagerHelperImplementation())
        DataSourceHelper.setProductPriceInteractor(ProductPriceProvider())
        val viewModel = LoyaltyBonusDetailViewModel(RuntimeEnvironment.getApplication())

        // The energy lookup answers with no energy text.
        LoyaltyBonusDetailResponseListener(viewModel, PriceCalorieViewModel(Product(), 1)).onResponse(null, null, null)

        // The expected text is built by the same provider instead of being hard-coded, so the
        // currency symbol and format of the test locale do not matter.
        assertEquals(ProductPriceProvider().getPriceWithCurrencyFormat("0.0"), viewModel.getPriceCalorieText().value?.toString())
    }
}
