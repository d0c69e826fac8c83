package com.ralnotra.order

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.onWorker
import com.ralnotra.homedashboard.activity.HomeDashboardActivity
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.activity.OrderProductDetailsActivity
import com.ralnotra.order.fragment.OrderBasketFragment
import com.ralnotra.order.fragment.OrderFragment
import com.ralnotra.order.fragment.OrderPLPFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The basket from the order screen: a signed-in customer fills the basket on the order screen
 * (Burgers, a product, its quantity, Add to bag), opens it with the basket icon and sees its
 * products and the total that the server stand-in priced; its rows change the products'
 * quantities and remove them, the total priced again, until the bag is empty.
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
        val order = orderScreenWithTwoBurgersAdded()
        UserDriver.tap(order.findViewById(com.ralnotra.mcdcoreapp.R.id.toolbarRightButton))
        val basket = waitFor { order.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<OrderBasketFragment>().firstOrNull()?.takeIf { it.getCurrentCart() != null } }
        val view = basket.requireView()
        val rows = view.findViewById<ViewGroup>(R.id.order_basket_products)
        assertEquals("a row per product", 2, rows.childCount)
        assertEquals("named from the restaurant's menu", "2 Classic Burger",
            rows.getChildAt(0).findViewById<TextView>(R.id.order_item_text).text.toString())
        assertEquals("Double Cheese Burger", rows.getChildAt(1).findViewById<TextView>(R.id.order_item_text).text.toString())
        assertEquals("2 x 4.49 + 5.99, with 8.875% tax", "$16.30", view.findViewById<TextView>(R.id.order_basket_total).text.toString())
    }

    /**
     * A row's one less, remove and one more change the basket, each priced again by the stand-in;
     * one less at one removes the product, and the last product removed leaves the empty bag.
     */
    @Test
    fun theBasketsRowsChangeQuantitiesAndRemoveProductsUntilTheBagIsEmpty() {
        val order = orderScreenWithTwoBurgersAdded()
        UserDriver.tap(order.findViewById(com.ralnotra.mcdcoreapp.R.id.toolbarRightButton))
        val view = waitFor { order.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<OrderBasketFragment>().firstOrNull()?.takeIf { it.getCurrentCart() != null } }.requireView()
        val rows = view.findViewById<ViewGroup>(R.id.order_basket_products)
        val total = view.findViewById<TextView>(R.id.order_basket_total)
        fun tapInRow(row: Int, control: Int, expectedTotal: String) {
            UserDriver.tap(rows.getChildAt(row).findViewById(control))
            waitFor { total.takeIf { it.isShown && it.text.toString() == expectedTotal } }
        }

        tapInRow(0, R.id.order_basket_item_minus, "$11.41") // (4.49 + 5.99), with 8.875% tax
        assertEquals("one burger left", "Classic Burger", rows.getChildAt(0).findViewById<TextView>(R.id.order_item_text).text.toString())
        tapInRow(0, R.id.order_basket_item_remove, "$6.52")
        assertEquals(1, rows.childCount)
        tapInRow(0, R.id.order_basket_item_plus, "$13.04")
        UserDriver.tap(rows.getChildAt(0).findViewById(R.id.order_basket_item_minus))
        waitFor { total.takeIf { it.text.toString() == "$6.52" } }
        UserDriver.tap(rows.getChildAt(0).findViewById(R.id.order_basket_item_minus))
        val message = waitFor { view.findViewById<TextView>(R.id.order_basket_message).takeIf { it.isShown } }
        assertEquals("Your bag is empty.", message.text.toString())
        assertFalse(view.findViewById<View>(R.id.order_basket_checkout).isEnabled)
        assertEquals("the SDK's basket", 0, onWorker { ordering.cartInfo.blockingGet() }.totalBagCount)
    }

    /**
     * Back with the bag open, then the toolbar's arrow with it open again: each closes the bag and the
     * order screen stays (the arrow hidden with the bag); the next back leaves the order screen.
     */
    @Test
    fun backAndTheArrowCloseTheOpenBagBeforeTheOrderScreen() {
        val order = orderScreenWithTwoBurgersAdded()
        val arrow = order.findViewById<View>(com.ralnotra.mcdcoreapp.R.id.mcdBackNavigationButton)
        for (back in listOf({ UserDriver.pressBack(order) }, { UserDriver.tap(arrow) })) {
            UserDriver.tap(order.findViewById(com.ralnotra.mcdcoreapp.R.id.toolbarRightButton))
            waitFor { order.takeIf { "Check out now" in UserDriver.shownTexts(it.window.decorView) } }
            back()
            waitFor { order.takeIf { it.supportFragmentManager.findFragmentById(com.ralnotra.mcdcoreapp.R.id.basket_holder) == null } }
            assertFalse("the order screen stays", order.isFinishing)
            assertFalse("My bag" in UserDriver.shownTexts(order.window.decorView))
        }
        assertFalse("the arrow goes with the bag", arrow.isShown)
        UserDriver.pressBack(order)
        assertTrue(order.isFinishing)
    }

    /**
     * Back on home (the order screen left) with the bag opened from its icon: back closes the bag
     * and home stays; the next back leaves home.
     */
    @Test
    fun backClosesTheOpenBagBeforeHome() {
        UserDriver.pressBack(orderScreenWithTwoBurgersAdded())
        val home = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<HomeDashboardActivity>().single()
        UserDriver.tap(home.findViewById(com.ralnotra.mcdcoreapp.R.id.toolbarRightButton))
        waitFor { home.takeIf { "Check out now" in UserDriver.shownTexts(it.window.decorView) } }
        UserDriver.pressBack(home)
        waitFor { home.takeIf { it.supportFragmentManager.findFragmentById(com.ralnotra.mcdcoreapp.R.id.basket_holder) == null } }
        assertFalse("home stays", home.isFinishing)
        assertFalse("My bag" in UserDriver.shownTexts(home.window.decorView))
        UserDriver.pressBack(home)
        assertTrue(home.isFinishing)
    }

    /**
     * Home > Order > Burgers: Classic Burger, one less (stays at one), one more, Add to bag; then
     * Double Cheese Burger, Add to bag; back. Each product details screen closes once the product
     * is in the SDK's basket.
     */
    private fun orderScreenWithTwoBurgersAdded(): OrderActivity {
        TestBackend.signIn("Basket")
        val order = OrderSteps.orderScreenFromHome(emptyList())
        val wall = order.supportFragmentManager.findFragmentByTag(OrderFragment::class.java.simpleName) as OrderFragment
        UserDriver.tap(waitFor { clickable(wall.categoriesLayout, "Burgers") })
        val products = order.supportFragmentManager.fragments.filterIsInstance<OrderPLPFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.plp_recycler_view)
        for ((name, quantity) in listOf("Classic Burger" to "2", "Double Cheese Burger" to "1")) {
            // Tapped once its row shows its price (the row is put in again when the price is loaded).
            UserDriver.tap(waitFor { clickable(products, name)?.takeIf { it.findViewById<TextView>(R.id.plp_item_price).text.isNotEmpty() } })
            val details = UserDriver.nextActivity(order) as OrderProductDetailsActivity
            assertEquals(name, details.findViewById<TextView>(R.id.order_pdp_name).text.toString())
            val shown = details.findViewById<TextView>(R.id.quantity)
            UserDriver.tap(details.findViewById(R.id.minus))
            assertEquals("no less than one", "1", shown.text.toString())
            if (quantity == "2") UserDriver.tap(details.findViewById(R.id.plus))
            assertEquals(quantity, shown.text.toString())
            UserDriver.tap(details.findViewById(R.id.order_pdp_add))
            waitFor { details.isFinishing.takeIf { it } }
        }
        UserDriver.pressBack(order) // the product list closes: the order screen with its basket icon
        waitFor { order.findViewById<View>(com.ralnotra.mcdcoreapp.R.id.toolbarRightButton).takeIf { it.isShown } }
        return order
    }

    private fun clickable(group: ViewGroup, text: String): View? {
        var view: View = find(group, text)?.takeIf { it.isShown } ?: return null
        while (!view.isClickable && view.parent is View) view = view.parent as View
        return view
    }

    private fun find(group: ViewGroup, text: String): View? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is TextView && child.text.toString() == text) return child
            if (child is ViewGroup) find(child, text)?.let { return it }
        }
        return null
    }

    private fun <T> waitFor(find: () -> T?): T {
        for (i in 0 until 100) {
            UserDriver.idle()
            find()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("not shown")
    }
}
