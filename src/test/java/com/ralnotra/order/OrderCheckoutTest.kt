package com.ralnotra.order

import android.app.Activity
import android.os.Looper
import androidx.core.util.Pair
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.internal.BaseCart
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.order.model.OrderQRCodeSaleType
import com.ralnotra.order.util.FoundationalOrderManager
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.TotalizeCheckoutObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Checkout at the restaurant's table: the totalized cart becomes the checked-out one and the table's
 * check-in code is kept before the order is paid; a failed totalize or payment reaches the caller
 * as an error.
 */
@RunWith(RobolectricTestRunner::class)
class OrderCheckoutTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val answers = mutableListOf<McDException?>()
    private val listener = object : McDListener<Any> {
        override fun onResponse(response: Any?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
            answers.add(exception)
        }
    }

    private fun observer() = TotalizeCheckoutObserver(FoundationalOrderManager, 42, 7, OrderQRCodeSaleType.EAT_IN, null, 1, activity, listener)

    @Test
    fun failedTotalizeReachesTheCaller() {
        val error = McDException(-1)
        observer().onError(error)
        assertEquals(1, answers.size)
        assertSame(error, answers[0])
    }

    @Test
    fun tableCheckoutKeepsTheCartAndTheTablesCheckInCodeThenPays() {
        val cart: Cart = BaseCart()
        observer().onResponse(Pair(cart, CartInfo()))
        assertSame(cart, OrderHelper.getCart())
        // Store 42 to ten digits, the front counter, location type 1, table 7, eat in.
        assertEquals("0000000042001071", FoundationalOrderManager.getCheckInCode())
        // No server answers the payment here: the caller gets the failure.
        val end = System.currentTimeMillis() + 20_000
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(1, answers.size)
        assertNotNull(answers[0])
        assertNull(FoundationalOrderManager.getCurrentCheckedOutOrder())
    }
}
