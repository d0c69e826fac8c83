package com.ralnotra.orderv2.pdpredesign.presentation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.ralnotra.orderv2.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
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
}
