package com.ralnotra.orderv2.pdpredesign.presentation.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.application.McDMarketApplication
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.order.activity.OrderProductDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The product page's quantity controls: BaseOrderPDPFragment.bindOutageViews finds the minus and
 * plus buttons by R.id.minus/plus inside the quantity container that OrderPDPFragment hands it
 * (to grey them out on an outage), and the view model tells plus from minus by the clicked id.
 * (The binding classes can't be built here until the data binding mapper lands.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderPDPQuantityControlsTest {

    @Test
    fun quantityContainerHoldsTheButtonsTheBaseLooksUp() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(R.layout.fragment_order_pdp_v2, null)
        val quantityContainer = root.findViewById<ViewGroup>(R.id.quantity_container)

        assertNotNull(quantityContainer.findViewById<ImageView>(R.id.minus))
        assertNotNull(quantityContainer.findViewById<ImageView>(R.id.plus))
    }

    /** The sugar levy disclaimer on, a burger (no sugar levy) opened on the product page. */
    @Test
    @Config(application = McDMarketApplication::class)
    fun aProductWithoutASugarLevyShowsNoSugarDisclaimer() {
        val start = StartState()
        try {
            TestBackend.start()
            UserDriver.onWorker { OrderingManager.getInstance().setCurrentRestaurant(4447).blockingGet() }
            AppConfigurationManager.getInstance().loadConfiguration(
                """{"user_interface": {"order": {"sugarTaxDisclaimers": {"isSugarDisclaimerEnabled": true}}}}""")
            val intent = Intent(RuntimeEnvironment.getApplication(), OrderProductDetailsActivity::class.java)
                .putExtra("key", "PDP").putExtra("mcd_product", "100")
            val details = Robolectric.buildActivity(OrderProductDetailsActivity::class.java, intent).setup().get()
            UserDriver.awaitTrue("the burger loaded") {
                details.supportFragmentManager.fragments.filterIsInstance<OrderPDPFragment>().any { it.productFacade != null }
            }
            assertEquals(View.GONE, details.findViewById<View>(R.id.sugar_disclaimer_textview).visibility)
        } finally {
            start.restore()
        }
    }
}
