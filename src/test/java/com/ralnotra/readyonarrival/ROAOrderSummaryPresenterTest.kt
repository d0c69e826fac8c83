/*
 * Runs the presenter against a java.lang.reflect.Proxy view that records the name of each method
 * called on it and returns null. The tests can then assert the exact sequence of view calls. JUnit
 * builds a new instance of the class for each test, so calls starts empty every time.
 */
package com.ralnotra.readyonarrival

import android.app.Application
import android.util.Pair
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.order.presenter.OrderSummaryPresenter
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.readyonarrival.view.fragment.view.ROAOrderSummaryView
import com.ralnotra.readyonarrival.view.presenter.ROAOrderSummaryPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The ready-on-arrival placement's presenter: what the customer pays with picks the placement,
 * the summary's price text gives the total, and the 3-D Secure screen's answer goes on as the
 * placed order or as an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ROAOrderSummaryPresenterTest {

    private val calls = mutableListOf<String>()
    /**
     * Returning null only suits view methods that return void or an object; a method with a
     * primitive return type would throw NullPointerException on unboxing.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ROAOrderSummaryView::class.java)) { _, method, _ ->
        calls.add(method.name)
        null
    } as ROAOrderSummaryView

    @Test
    fun cardOrCashCheckInTakesTheCardPlacementAndAsksToPlace() {
        val cash = ROAOrderSummaryPresenter(view)
        cash.checkIn(OrderSummaryPresenter.CheckinData().apply { isCashSelected = true })
        assertTrue(cash.isPaymentCardFlow())
        // Cash check-in makes exactly one view call, showMessage.
        assertEquals(listOf("showMessage"), calls)

        val account = ROAOrderSummaryPresenter(view)
        account.checkIn(OrderSummaryPresenter.CheckinData())
        assertFalse(account.isPaymentCardFlow())
    }

    @Test
    fun orderTotalIsReadBackFromThePriceText() {
        val presenter = ROAOrderSummaryPresenter(view)
        // Round trip: 12.5 is formatted by OrderHelper.getPrice and parsed back to 12.5 exactly
        // (delta 0.0), and unparseable text such as "n/a" gives 0.0 rather than throwing.
        assertEquals(12.5, presenter.getOrderTotal(OrderHelper.getPrice(12.5)), 0.0)
        assertEquals(0.0, presenter.getOrderTotal("n/a"), 0.0)
    }

    @Test
    fun threeDsAnswerGoesOnAsThePlacedOrderOrAsAnError() {
        val presenter = ROAOrderSummaryPresenter(view)
        presenter.handleThreeDsOrderInfo(Pair<Order, OrderInfo>(Order(), null))
        presenter.handleThreeDsOrderInfo(Pair<Order, OrderInfo>(null, null))
        // A pair with an order leads to showOrder and a pair with a null order leads to
        // showCancelError, in that order.
        assertEquals(listOf("showOrder", "showCancelError"), calls)
    }
}
