/*
 * Drives OrderBasketPresenterImpl through its observers without a real view: OrderBasketView is a
 * dynamic proxy that records every call in calls. Each assertion compares the exact ordered list
 * of view calls, so adding, dropping or reordering a view call in the presenter breaks these
 * tests. The observers set shared static state (the ROA validate-cart flag, OrderHelper's cart and
 * CartViewModel's cart info), and tearDown resets it after each test.
 */
package com.ralnotra.order

import androidx.core.util.Pair
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.order.presenter.ApplyCartInfoObserver
import com.ralnotra.order.presenter.CartResponseObserver
import com.ralnotra.order.presenter.ClearCacheObserver
import com.ralnotra.order.presenter.OrderBasketPresenterImpl
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.view.OrderBasketView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * The basket's presenter as its observers drive it: a loaded cart ends the ROA cart check and is
 * shown with checkout on (and, with one-app delivery, its delivery section); a failed load leaves the basket out of loading with checkout off; a
 * failed change or cache clear still leaves the basket usable.
 */
@RunWith(RobolectricTestRunner::class)
class OrderBasketPresenterTest {

    private val calls = mutableListOf<String>()
    /**
     * Each call is recorded as its method name plus only its Boolean arguments, for example
     * "showErrorNotification(false,false)"; other arguments are dropped. Every call answers null,
     * so getters such as getDeliveryErrorHandler and getCart give the presenter nothing back.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderBasketView::class.java)) { _, method, args ->
        val flags = args?.filterIsInstance<Boolean>().orEmpty()
        calls.add(method.name + if (flags.isEmpty()) "" else flags.joinToString(",", "(", ")"))
        null
    } as OrderBasketView
    /**
     * JUnit makes a new test instance per test, so each test starts with an empty calls list and a
     * fresh presenter.
     */
    private val presenter = OrderBasketPresenterImpl(view)

    @After
    fun tearDown() {
        // Clears the three statics the observers write, so one test's cart or flag never reaches
        // the next.
        AppCoreUtils.setCallValidateCartAPIForROA(false)
        OrderHelper.setCart(null)
        CartViewModel.getInstance().cartInfo = null
    }

    @Test
    fun loadedCartEndsTheRoaCheckAndIsShownWithCheckoutOn() {
        val products = listOf(CartProduct())
        // The cart proxy answers only getCartProducts, with one product. The list is not empty, so
        // the presenter hides the empty view and shows cart details.
        val cart = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Cart::class.java)) { _, method, _ ->
            if (method.name == "getCartProducts") products else null
        } as Cart
        val info = CartInfo()
        // Set beforehand so the test can see the loaded response turn the flag off.
        AppCoreUtils.setCallValidateCartAPIForROA(true)

        CartResponseObserver(presenter).onResponse(Pair(cart, info))

        assertFalse(AppCoreUtils.getCallValidateCartAPIForROAStatus())
        // Order shown: validating off, the spinner on with checkout off while the response is
        // handled, then the spinner off, details shown, checkout on and delivery shown.
        assertEquals(listOf("setValidatingCart(false)", "setBasketSpinner(true)", "setCheckoutEnabled(false)",
            "setBasketSpinner(false)", "hideEmptyView", "showCartDetails", "setCheckoutEnabled(true)", "setDeliveryVisible(true)"), calls)
        assertSame(cart, OrderHelper.getCart())
        assertSame(info, CartViewModel.getInstance().cartInfo)
    }

    @Test
    fun failuresLeaveTheBasketOutOfLoading() {
        // On a load error the delivery error handler is asked for twice (it answers null here),
        // the notification is shown, and the spinner and checkout are both switched off before the
        // basket error.
        CartResponseObserver(presenter).onError(McDException(-1))
        assertEquals(listOf("getDeliveryErrorHandler", "showErrorNotification(false,false)", "getDeliveryErrorHandler",
            "setBasketSpinner(false)", "setCheckoutEnabled(false)", "showBasketError"), calls)

        // Cleared between observers so each assertion sees only the calls of the observer just
        // run.
        calls.clear()
        ApplyCartInfoObserver(presenter, null).onError(McDException(-1))
        assertEquals(listOf("setBasketSpinner(false)", "hideEmptyView", "showErrorNotification(false,false)"), calls)

        calls.clear()
        // A failed cache clear makes one call, getCart, and no notification or spinner change.
        ClearCacheObserver(presenter).onError(McDException(-1))
        assertEquals(listOf("getCart"), calls)
    }
}
