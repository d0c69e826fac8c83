/*
 * Formats the no-bag option's price with a fresh price provider and a US default locale, and
 * expects a zero amount with a leading plus.
 */
package com.ralnotra.readyonarrival

import android.app.Application
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.order.util.ProductPriceProvider
import com.ralnotra.readyonarrival.viewmodel.ROABagFeeSelectionVM
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** The bag fee choice: the no-bag option shows a zero price in the market's currency, with a "+". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BagFeeSelectionTest {

    @Test
    fun noBagOptionShowsAZeroPriceInTheMarketsCurrency() {
        // Sets the JVM-wide default locale so the currency comes out as "$" with two decimals; the
        // setting stays in effect for the rest of the run.
        Locale.setDefault(Locale.US)
        // The price interactor is installed before the view model is built and initialised.
        DataSourceHelper.setProductPriceInteractor(ProductPriceProvider())

        val viewModel = ROABagFeeSelectionVM()
        viewModel.init()

        assertEquals("+$0.00", viewModel.getBagFeeNoPrice().value)
    }
}
