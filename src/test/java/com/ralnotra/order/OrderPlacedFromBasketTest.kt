package com.ralnotra.order

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.mapper.RequestMapperRecentOrder
import com.ralnotra.androidsdk.ordering.network.model.request.OrderFulfilmentInfo
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.onWorker
import com.ralnotra.homedashboard.activity.HomeDashboardActivity
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.model.CheckInDataModel
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.fragment.OrderBasketFragment
import com.ralnotra.order.fragment.OrderSummaryFragment
import com.ralnotra.orderv2.readyonarrival.fulfillment.view.FulfillmentSelectionActivityV2
import com.ralnotra.payments.ui.activity.PaymentSelectorActivity
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity
import com.ralnotra.readyonarrival.view.activity.ROAIntermediateAnimationActivity
import com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Checkout from the order screen's basket: a signed-in customer's basket goes to the order's summary
 * (the stand-in's total), is paid at the restaurant (chosen on the payment methods screen) and
 * placed by the placing screen; its status and the customer's recent orders come from the stand-in.
 * The placing screen then opens the order tracker, which follows the order's status on the stand-in;
 * once handed over, the order screen opened again from home has an empty bag. An order released
 * from the tracker is handed over by the restaurant (the stand-in) when it is read again.
 */
@RunWith(RobolectricTestRunner::class)
class OrderPlacedFromBasketTest {

    private val start = StartState()
    private val ordering = OrderingManager.getInstance()

    @After
    fun restoreStartState() {
        onWorker { ordering.clearBasket().blockingGet() }
        CartViewModel.getInstance().cartInfo = null
        CartViewModel.getInstance().checkedOutOrder = null
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("CURRENT_PAYMENT_TYPE_CASH", false)
        listOf("CHECK_IN_MODEL", "previous_selected_pod", "ROA_SOURCE_POD_FOR_FULFILLMENT_CHANGE", "POST_CHECKOUT_POD_CHANGED", "ROA_ORDER_PENDING")
            .forEach { DataSourceHelper.getLocalCacheManagerDataSource().remove(it) }
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
        start.restore()
    }

    @Test
    fun paidAtTheRestaurantTheBasketIsPlacedAsAnOrder() {
        val (tracker, number) = placeOrderPaidAtTheRestaurant("Checkout")

        // Handed over at the restaurant: back on the tracker, the stand-in reports it finalized, and the
        // tracker goes home, keeping the order's number for the thank-you card.
        onWorker { ordering.submitFulfilment(OrderFulfilmentInfo()).blockingGet() }
        tracker.pause().resume()
        val home = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(HomeDashboardActivity::class.java.name, home.component!!.className)
        assertEquals(number, DataSourceHelper.getLocalCacheManagerDataSource().getObject("CHECK_IN_MODEL", CheckInDataModel::class.java).orderNumber)
        // The hand-over cleared the SDK's cache with the cart: the recent orders fetched above are no longer kept.
        assertEquals(0, cachedRecentOrders())

        // Home again, Order: the placed order's products are gone with the hand-over, so the bag (its
        // toolbar icon, shown only with products in it) is not shown.
        val again = Robolectric.buildActivity(HomeDashboardActivity::class.java, home).setup().get()
        UserDriver.tap(again.findViewById<View>(com.ralnotra.homedashboard.R.id.text_left_button))
        val reopened = UserDriver.nextActivity(again) as OrderActivity
        assertEquals(0, DataSourceHelper.getOrderModuleInteractor().totalBagCount)
        assertFalse(reopened.findViewById<View>(com.ralnotra.mcdcoreapp.R.id.toolbarRightButton).isShown)
    }

    /**
     * On the tracker, "I'm already here" away from the restaurant (no store near the device's fix)
     * opens the fulfillment selection for the order's restaurant, which lists its pickup options
     * (Main Street: the counter and the drive thru); one picked and Continue, the order is released there.
     */
    @Test
    fun alreadyHereAwayFromTheRestaurantOpensTheFulfillmentSelection() {
        val (controller, number) = placeOrderPaidAtTheRestaurant("Arrival", 1001, "12 Main Street")
        val tracker = controller.get()
        // The device's fix: in Boston, far from the order's restaurant in New York.
        val locations = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 42.36; longitude = -71.06 })
        val here = tracker.findViewById<TextView>(R.id.orderConfirmationAlreadyHereTextView)
        assertEquals("I'm already here", here.text.toString())
        UserDriver.tap(here)
        waitFor { shadowOf(tracker).peekNextStartedActivity() }
        val options = UserDriver.nextActivity(tracker) as FulfillmentSelectionActivityV2
        assertTrue(options.intent.getBooleanExtra("IS_FROM_ROA_CHANGE_PODS", false))
        assertEquals(1001L, options.intent.getLongExtra("POD_STORE", -1))
        val header = options.findViewById<TextView>(R.id.fulfilmentSelectorHeaderTextView)
        assertTrue(header.isShown)
        assertEquals("Choose a pickup option", header.text.toString())
        val list = options.findViewById<RecyclerView>(R.id.fulfilmentSelectorRecyclerView)
        waitFor { list.getChildAt(1) }
        assertEquals(listOf("Inside", "Drive thru"), (0 until list.childCount).map { texts(list.getChildAt(it)).first() })

        UserDriver.tap(list.getChildAt(0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        UserDriver.tap(options.findViewById(R.id.fulfilmentSelectorContinueButton))
        waitFor { options.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(options).resultCode)
        assertEquals("Released", onWorker { ordering.fetchOrderStatus(number).blockingGet() }.status)
        // Read again, back on the tracker: the restaurant has handed it over, and the tracker goes home.
        controller.pause().resume()
        assertEquals(HomeDashboardActivity::class.java.name, waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.component!!.className)
    }

    /** Home, Order, the basket, Checkout, paid at the restaurant, Place order: the order tracker and the order's number. */
    private fun placeOrderPaidAtTheRestaurant(customer: String, store: Long = 1002, address: String = "1 Harbor Plaza"):
            Pair<ActivityController<OrderConfirmationActivity>, String> {
        TestBackend.signIn(customer)
        val order = openBasket(store)
        UserDriver.tap(order.findViewById(R.id.order_basket_checkout))
        val summary = waitFor { order.supportFragmentManager.findFragmentById(com.ralnotra.mcdcoreapp.R.id.basket_holder) as? OrderSummaryFragment }
        val view = summary.requireView()
        assertEquals("$12.81", view.findViewById<TextView>(R.id.order_summary_total_value).text.toString())

        UserDriver.tap(view.findViewById(R.id.order_summary_payment))
        val methods = UserDriver.nextActivity(order) as PaymentSelectorActivity
        val list = methods.findViewById<ListView>(com.ralnotra.payments.R.id.paymentMethodSavedCardsDisplay)
        waitFor { list.adapter?.takeIf { it.count == 1 } }
        UserDriver.tap(list.getChildAt(0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        shadowOf(order).receiveResult(methods.intent, shadowOf(methods).resultCode, shadowOf(methods).resultIntent)
        UserDriver.idle()
        assertEquals(order.getString(R.string.cash_text), view.findViewById<TextView>(R.id.order_summary_payment).text.toString())

        animationsOff()
        UserDriver.tap(view.findViewById(R.id.order_summary_place_order))
        val placing = UserDriver.nextActivity(order) as ROAIntermediateAnimationActivity
        val placed = waitFor { CartViewModel.getInstance().checkedOutOrder ?: placing.takeIf { it.isFinishing }?.let {
            throw AssertionError("placing ended: " + shadowOf(it).resultCode) } }
        assertEquals("the stand-in's total", 12.81, placed.baseCart.totalValue, 0.001)
        val number = placed.baseCart.checkInCode!!

        // Its status, as the order tracker asks for it (orderStatus, by check-in code), and the customer's recent orders.
        assertEquals("Placed", onWorker { ordering.fetchOrderStatus(number).blockingGet() }.status)
        assertEquals("Order $number", onWorker { ordering.getRecentOrders(10).blockingGet() }.first().name)

        // After its animation the placing screen opens the order tracker: the order's store, from the stand-in.
        waitFor { shadowOf(placing).peekNextStartedActivity() }
        val tracker = Robolectric.buildActivity(OrderConfirmationActivity::class.java, shadowOf(placing).nextStartedActivity).setup()
        assertEquals("Go to $address", waitFor { tracker.get().findViewById<TextView>(R.id.orderConfirmationStoreAddressTextView)
            .text.toString().takeIf { it.isNotEmpty() } })
        waitFor { tracker.get().supportFragmentManager.fragments.filterIsInstance<OrderConfirmationFragment>().single().takeIf { !it.indicatorActive } }
        return tracker to number
    }

    /** Home, Order, the order screen's basket icon: the basket with the customer's products. */
    private fun openBasket(store: Long): OrderActivity {
        val order = OrderSteps.orderScreenFromHome(listOf(100L to 2, 300L to 1), store)
        UserDriver.idle()
        UserDriver.tap(order.findViewById(com.ralnotra.mcdcoreapp.R.id.toolbarRightButton))
        waitFor { order.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<OrderBasketFragment>().firstOrNull()?.takeIf { it.getCurrentCart() != null } }
        return order
    }

    private fun <T> waitFor(find: () -> T?): T {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            find()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("not shown")
    }

    /**
     * Robolectric never reports a window as shown (its ViewRootImpl stays app-invisible), and Lottie plays
     * only once its view is seen: the placing screen's animation would never end. With the system's
     * animations off, as a device may have them, Lottie ends it at once.
     */
    private fun animationsOff() {
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun cachedRecentOrders(): Int {
        val storageManager = ordering.getStorageManager()
        val storage = storageManager.getStorage()
        val count = storage.query(RequestMapperRecentOrder::class.java).findAll().size
        storage.close()
        storageManager.close()
        return count
    }
}
