/*
 * Exercises basket, order placement, order status and recent orders against the local backend that
 * TestBackend.start brings up, without signing in. setUp loads restaurant 1002's menu and empties
 * the basket, so each test begins with nothing in it. The helpers add and order build the
 * requests, and refusal unwraps a failed worker call to the SDK exception's error code. The start
 * state is restored after every test.
 */
package com.ralnotra.app.backend

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.request.OrderPayment
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo
import com.ralnotra.androidsdk.ordering.network.model.request.ReleaseOrderRequest
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ExecutionException

/** A basket, its order and the order's status through the SDK's ordering manager against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendOrderTest {

    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    private val ordering = OrderingManager.getInstance()

    @Before
    fun setUp() {
        TestBackend.start()
        assertTrue(onWorker { ordering.loadMenu(1002, true, null).blockingGet() })
        onWorker { ordering.clearBasket().blockingGet() }
    }

    @Test
    fun anOrderPaidAtTheRestaurantIsPlacedFollowedAndListed() {
        add(100, 2)
        add(300, 1)
        // Two of product 100 at 4.49 plus one of 300 at 2.79 make 11.77, and 8.875% tax brings
        // that to 12.8146. The 0.001 tolerance means the total must already come back rounded to
        // 12.81.
        val cart = onWorker { ordering.requestCart(1002, 1, true, 0, null, false).blockingGet() }
        assertEquals("2 x 4.49 + 2.79, with 8.875% tax", 12.81, cart.totalValue, 0.001)

        // Payment method 2 is refused with 50064, and method 1 then places the order, so the
        // declined attempt leaves the basket orderable.
        assertEquals("a card is declined", 50064, refusal { ordering.placeOrder(order(2), 1002).blockingGet() })
        val placed = onWorker { ordering.placeOrder(order(1), 1002).blockingGet() }
        assertEquals("Placed", onWorker { ordering.fetchOrderStatusForOrder(placed.orderNumber).blockingGet() }.status)
        val release = ReleaseOrderRequest()
        release.pod = "FrontCounter"
        // Releasing at the front counter moves the status from Placed to Released.
        onWorker { ordering.releaseOrder(release, placed.orderNumber).blockingGet() }
        assertEquals("Released", onWorker { ordering.fetchOrderStatusForOrder(placed.orderNumber).blockingGet() }.status)
        // The newest order comes first, named "Order " plus its number.
        val recent = onWorker { ordering.getRecentOrders(10).blockingGet() }
        assertEquals("Order " + placed.orderNumber, recent[0].name)
    }

    @Test
    fun anEmptyBasketOrAProductTheRestaurantDoesNotSellIsRefused() {
        // An empty basket is refused with -19032; product 201, which restaurant 1002 does not
        // sell, brings the same code.
        assertEquals(-19032, refusal { ordering.requestCart(1002, 1, true, 0, null, false).blockingGet() })
        add(201, 1)
        assertEquals("pancakes at Harbor Plaza", -19032, refusal { ordering.requestCart(1002, 1, true, 0, null, false).blockingGet() })
    }

    private fun add(code: Long, quantity: Int) {
        val product = CartProduct()
        product.setProductCode(code)
        product.setQuantity(quantity)
        onWorker { ordering.addProduct(product).blockingGet() }
    }

    /**
     * Every order built here also carries price type 1.
     */
    private fun order(paymentMethod: Int): OrderRequestInfo {
        val payment = OrderPayment()
        payment.setPaymentMethodId(paymentMethod)
        val info = OrderRequestInfo()
        info.setPayment(payment)
        info.setPriceType(1)
        return info
    }

    private fun refusal(call: () -> Any?): Int {
        try {
            onWorker(call)
        } catch (e: ExecutionException) {
            var cause: Throwable? = e
            while (cause !is McDException) cause = cause!!.cause
            return cause.errorCode
        }
        throw AssertionError("not refused")
    }
}
