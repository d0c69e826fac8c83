package com.ralnotra.order

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.fragment.OrderBasketFragment
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The basket from the order screen: a signed-in customer's basket (filled through the ordering
 * manager with products of the chosen restaurant) is opened with the order screen's basket icon
 * and shows its products and the total that the server stand-in priced; its rows change the
 * products' quantities and remove them, the total priced again, until the bag is empty.
 */
@RunWith(RobolectricTestRunner::class)
class OrderBasketFromOrderScreenTest {

    private val start = StartState()
    private val ordering = OrderingManager.getInstance()

    @After
    fun restoreStartState() {
        onWorker { ordering.clearBasket().blockingGet() }
        CartViewModel.getInstance().cartInfo = null
        start.restore()
    }

    @Test
    fun theBasketIconShowsTheBasketsProductsAndTotal() {
        TestBackend.signIn("Basket")
        locationOn()
        onWorker {
            ordering.setCurrentRestaurant(1002).blockingGet()
            ordering.loadMenu(1002, true, null).blockingGet()
            ordering.clearBasket().blockingGet()
            add(100, 2)
            add(300, 1)
        }
        val home = UserDriver.startHome()
        AppConfigurationManager.getInstance().loadConfiguration("{\"user_interface\":{\"orderingEnabled\":true}}")
        UserDriver.tap(home.findViewById<View>(com.ralnotra.homedashboard.R.id.text_left_button))
        val order = UserDriver.nextActivity(home) as OrderActivity
        UserDriver.idle()
        UserDriver.tap(order.findViewById(com.ralnotra.mcdcoreapp.R.id.toolbarRightButton))
        val basket = waitFor { order.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<OrderBasketFragment>().firstOrNull()?.takeIf { it.getCurrentCart() != null } }
        val view = basket.requireView()
        val rows = view.findViewById<ViewGroup>(R.id.order_basket_products)
        assertEquals("a row per product", 2, rows.childCount)
        assertEquals("named from the restaurant's menu", "2 Classic Burger",
            rows.getChildAt(0).findViewById<TextView>(R.id.order_item_text).text.toString())
        assertEquals("2 x 4.49 + 2.79, with 8.875% tax", "$12.81", view.findViewById<TextView>(R.id.order_basket_total).text.toString())
    }

    /**
     * A row's one less, remove and one more change the basket, each priced again by the stand-in;
     * one less at one removes the product, and the last product removed leaves the empty bag.
     */
    @Test
    fun theBasketsRowsChangeQuantitiesAndRemoveProductsUntilTheBagIsEmpty() {
        TestBackend.signIn("Basket")
        locationOn()
        onWorker {
            ordering.setCurrentRestaurant(1002).blockingGet()
            ordering.loadMenu(1002, true, null).blockingGet()
            ordering.clearBasket().blockingGet()
            add(100, 2)
            add(300, 1)
        }
        val home = UserDriver.startHome()
        AppConfigurationManager.getInstance().loadConfiguration("{\"user_interface\":{\"orderingEnabled\":true}}")
        UserDriver.tap(home.findViewById<View>(com.ralnotra.homedashboard.R.id.text_left_button))
        val order = UserDriver.nextActivity(home) as OrderActivity
        UserDriver.idle()
        UserDriver.tap(order.findViewById(com.ralnotra.mcdcoreapp.R.id.toolbarRightButton))
        val view = waitFor { order.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<OrderBasketFragment>().firstOrNull()?.takeIf { it.getCurrentCart() != null } }.requireView()
        val rows = view.findViewById<ViewGroup>(R.id.order_basket_products)
        val total = view.findViewById<TextView>(R.id.order_basket_total)
        fun tapInRow(row: Int, control: Int, expectedTotal: String) {
            UserDriver.tap(rows.getChildAt(row).findViewById(control))
            waitFor { total.takeIf { it.isShown && it.text.toString() == expectedTotal } }
        }

        tapInRow(0, R.id.order_basket_item_minus, "$7.93") // (4.49 + 2.79), with 8.875% tax
        assertEquals("one burger left", "Classic Burger", rows.getChildAt(0).findViewById<TextView>(R.id.order_item_text).text.toString())
        tapInRow(0, R.id.order_basket_item_remove, "$3.04")
        assertEquals(1, rows.childCount)
        tapInRow(0, R.id.order_basket_item_plus, "$6.08")
        UserDriver.tap(rows.getChildAt(0).findViewById(R.id.order_basket_item_minus))
        waitFor { total.takeIf { it.text.toString() == "$3.04" } }
        UserDriver.tap(rows.getChildAt(0).findViewById(R.id.order_basket_item_minus))
        val message = waitFor { view.findViewById<TextView>(R.id.order_basket_message).takeIf { it.isShown } }
        assertEquals("Your bag is empty.", message.text.toString())
        assertFalse(view.findViewById<View>(R.id.order_basket_checkout).isEnabled)
        assertEquals("the SDK's basket", 0, onWorker { ordering.cartInfo.blockingGet() }.totalBagCount)
    }

    private fun add(code: Long, quantity: Int) {
        val product = CartProduct()
        product.setProductCode(code)
        product.setQuantity(quantity)
        ordering.addProduct(product).blockingGet()
    }

    private fun <T> waitFor(find: () -> T?): T {
        for (i in 0 until 100) {
            UserDriver.idle()
            find()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("not shown")
    }

    private fun locationOn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private fun <T> onWorker(call: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { call() }.get()
}
