/*
 * Runs the real OrderBasketFragment against the test backend. setUp signs in, selects restaurant
 * 1002, loads its menu and empties the basket, blocking on each step so the next starts from that
 * state. add puts products straight into the SDK basket through OrderingManager, open attaches the
 * fragment to a bare AppCompatActivity, and waitFor polls the UI until the server-priced result
 * shows. After each test the basket is emptied, the cart info cleared and start.restore() run.
 */
package com.ralnotra.order

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.onWorker
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.order.datasource.OrderDataSourceConnector
import com.ralnotra.order.fragment.OrderBasketFragment
import com.ralnotra.pdpredesign.data.repository.BasketDataRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * What the basket rests on: the cart is priced by the server, so a product the restaurant does not
 * sell leaves the basket with its error and checkout off; an order change while the basket is open
 * (the app's order-changed notification) prices the cart again.
 */
@RunWith(RobolectricTestRunner::class)
class OrderBasketRulesTest {

    /**
     * Created with the test instance, before setUp signs in.
     */
    private val start = StartState()
    private val ordering = OrderingManager.getInstance()

    @Before
    fun setUp() {
        TestBackend.signIn("Rules")
        // blockingGet makes each call finish before the next starts, so the menu is loaded for the
        // restaurant just selected.
        onWorker {
            ordering.setCurrentRestaurant(1002).blockingGet()
            ordering.loadMenu(1002, true, null).blockingGet()
            // Emptied so products from an earlier run do not join this test's cart.
            ordering.clearBasket().blockingGet()
        }
    }

    @After
    fun restoreStartState() {
        onWorker { ordering.clearBasket().blockingGet() }
        CartViewModel.getInstance().cartInfo = null
        start.restore()
    }

    @Test
    fun aProductTheRestaurantDoesNotSellLeavesTheBasketWithItsErrorAndNoCheckout() {
        // Code 201 is not sold by restaurant 1002, so pricing fails and the basket shows the load
        // error instead of a total.
        add(201, 1)
        val basket = open()
        val message = waitFor { basket.requireView().findViewById<TextView>(R.id.order_basket_message).takeIf { it.isShown } }
        assertEquals("Your bag could not be loaded.", message.text.toString())
        assertFalse(basket.requireView().findViewById<TextView>(R.id.order_basket_checkout).isEnabled)
    }

    @Test
    fun anOrderChangeWhileTheBasketIsOpenPricesTheCartAgain() {
        // One of product 300 is priced "$3.04". A second one added later makes the quantity 2 and
        // the total 3.04 × 2 = "$6.08".
        add(300, 1)
        val basket = open()
        val view = basket.requireView()
        val total = view.findViewById<TextView>(R.id.order_basket_total)
        val loading = view.findViewById<View>(R.id.order_basket_progress)
        // Replaces the empty default so a timeout reports the total, the spinner and the message
        // shown at that moment.
        shows = { "total ${total.text}, loading ${loading.isShown}, message ${view.findViewById<TextView>(R.id.order_basket_message).text}" }
        // The basket takes an order change only while no load of its own runs (OrderChangedReceiver).
        waitFor { total.takeIf { it.text.toString() == "$3.04" && !loading.isShown } }
        // The fragment is not told of this add. Only the notification posted next makes it price
        // the cart again.
        add(300, 1)
        NotificationCenter.getSharedInstance().postNotification("com.ralnotra.apps.notification.ORDER_CHANGED_NOTIFICATION")
        waitFor { total.takeIf { it.text.toString() == "$6.08" && !loading.isShown } }
        assertTrue(view.findViewById<TextView>(R.id.order_basket_checkout).isEnabled)
    }

    /**
     * The update carries the same code 300 with quantity 2. The cart ends with one entry of 2, not
     * two entries, which listOf(2) proves.
     */
    @Test
    fun aPromotionProductUpdatedInTheCartStaysWithItsNewQuantity() {
        add(300, 1)
        val updated = CartProduct()
        updated.setProductCode(300)
        updated.setQuantity(2)
        onWorker { BasketDataRepository(OrderDataSourceConnector()).updatePromotionCartProductInCart(updated).blockingGet() }
        assertEquals(listOf(2), onWorker { ordering.cart.blockingGet().cartProducts.map { it.quantity } })
    }

    private fun open(): OrderBasketFragment {
        // setup() takes the activity through create, start and resume, so a fragment added to it
        // gets a view.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val basket = OrderBasketFragment()
        // commitNow attaches the fragment at once, so requireView works as soon as open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, basket).commitNow()
        return basket
    }

    private fun add(code: Long, quantity: Int) {
        val product = CartProduct()
        product.setProductCode(code)
        product.setQuantity(quantity)
        onWorker { ordering.addProduct(product).blockingGet() }
    }

    /**
     * Empty until a test sets what a timeout should report.
     */
    private var shows: () -> String = { "" }

    /** Until the basket shows it: the stand-in's answers come on other threads, slower on a loaded machine. */
    private fun <T> waitFor(find: () -> T?): T {
        // The deadline is 60 seconds ahead: 60_000_000_000 ns. nanoTime is used only to measure
        // elapsed time.
        val end = System.nanoTime() + 60_000_000_000L
        while (System.nanoTime() < end) {
            // Runs pending UI work before each check, and the 50 ms sleep gives the backend's
            // threads time to answer.
            UserDriver.idle()
            find()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("not shown in 60 s; the basket shows ${shows()}")
    }
}
