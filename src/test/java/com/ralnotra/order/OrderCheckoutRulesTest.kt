package com.ralnotra.order

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.onWorker
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.datasource.OrderDataSourceConnector
import com.ralnotra.order.fragment.OrderBasketFragment
import com.ralnotra.order.fragment.OrderSummaryFragment
import com.ralnotra.readyonarrival.view.activity.ROAIntermediateAnimationActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * What checkout rests on: an order paid with a stored card is declined by the payment stand-in
 * (the summary tells it and no order is placed); an empty bag offers no basket to check out.
 */
@RunWith(RobolectricTestRunner::class)
class OrderCheckoutRulesTest {

    private val start = StartState()
    private val ordering = OrderingManager.getInstance()

    @After
    fun restoreStartState() {
        onWorker { ordering.clearBasket().blockingGet() }
        CartViewModel.getInstance().cartInfo = null
        CartViewModel.getInstance().checkedOutOrder = null
        start.restore()
    }

    @Test
    fun aStoredCardIsDeclinedAndNoOrderIsPlaced() {
        val email = TestBackend.signIn("Declined")
        TestBackend.start().storePaymentCard(email, "Visa 1111", "VISA")
        val order = openBasket(listOf(100L to 1))
        UserDriver.tap(order.findViewById(R.id.order_basket_checkout))
        val summary = waitFor { order.supportFragmentManager.findFragmentById(com.ralnotra.mcdcoreapp.R.id.basket_holder) as? OrderSummaryFragment }
        val placeOrder = summary.requireView().findViewById<View>(R.id.order_summary_place_order)
        waitFor { placeOrder.takeIf { it.isEnabled } }

        UserDriver.tap(placeOrder)
        val placing = UserDriver.nextActivity(order) as ROAIntermediateAnimationActivity
        waitFor { placing.takeIf { it.isFinishing } }
        shadowOf(order).receiveResult(placing.intent, shadowOf(placing).resultCode, shadowOf(placing).resultIntent)
        UserDriver.idle()

        val declined = OrderDataSourceConnector().getThreeDSLocalizedMessageAndShowDialog(McDException(50064)).first!!
        assertTrue("the decline told: $declined", texts(order.window.decorView).any { it.contains(declined) })
        assertNull(CartViewModel.getInstance().checkedOutOrder)
    }

    /**
     * A user has no way into an empty basket: the order screen shows the basket icon only while the
     * bag count is above 0 (McDBaseActivity), and the basket's rows offer no control to remove a product.
     */
    @Test
    fun anEmptyBagOffersNoBasketToCheckOut() {
        TestBackend.signIn("Empty")
        val order = openOrder(emptyList())
        assertFalse(order.findViewById<View>(com.ralnotra.mcdcoreapp.R.id.toolbarRightButton).isShown)
    }

    /** Home, Order, the order screen's basket icon, with the given products (code to quantity) in the basket. */
    private fun openBasket(products: List<Pair<Long, Int>>): OrderActivity {
        val order = openOrder(products)
        UserDriver.tap(order.findViewById(com.ralnotra.mcdcoreapp.R.id.toolbarRightButton))
        waitFor { basketOf(order)?.takeIf { it.getCurrentCart() != null } }
        return order
    }

    /** Home, Order, with the given products (code to quantity) in the basket. */
    private fun openOrder(products: List<Pair<Long, Int>>): OrderActivity {
        val order = OrderSteps.orderScreenFromHome(products)
        UserDriver.idle()
        return order
    }

    private fun basketOf(order: OrderActivity): OrderBasketFragment? =
        order.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<OrderBasketFragment>().firstOrNull()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T> waitFor(find: () -> T?): T {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            find()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("not shown")
    }
}
