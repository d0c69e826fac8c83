package com.ralnotra.order

import android.app.Activity
import android.app.Dialog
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
import com.ralnotra.components.ComposeHost
import com.ralnotra.homedashboard.activity.HomeDashboardActivity
import com.ralnotra.mcdcoreapp.common.activity.MoreLandingActivity
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.model.CheckInDataModel
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.activity.OrderProductDetailsActivity
import com.ralnotra.order.activity.OrderReceiptActivity
import com.ralnotra.order.fragment.OrderBasketFragment
import com.ralnotra.order.fragment.OrderFragment
import com.ralnotra.order.fragment.OrderPLPFragment
import com.ralnotra.order.fragment.OrderSummaryFragment
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.navigation.entry_points.NavHostActivity
import com.ralnotra.orderv2.readyonarrival.fulfillment.view.FulfillmentSelectionActivityV2
import com.ralnotra.orderv2.recentAndFav.ui.RecentAndFavActivity
import com.ralnotra.payments.ui.activity.PaymentSelectorActivity
import com.ralnotra.readyonarrival.view.activity.LocationFarAwayActivity
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity
import com.ralnotra.readyonarrival.view.activity.ROAIntermediateAnimationActivity
import com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment
import com.ralnotra.utils.OrderRestaurantRepoImpl
import com.ralnotra.utils.RestaurantManagerDomainImpl
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Checkout from the order screen's basket: a signed-in customer's basket goes to the order's summary
 * (the stand-in's total), is paid at the restaurant (chosen on the payment methods screen) and
 * placed by the placing screen; its status and the customer's recent orders come from the stand-in.
 * The placing screen then opens the order tracker, which follows the order's status on the stand-in;
 * once handed over, home's thank-you card opens the order's receipt, and the order screen opened
 * again from home has an empty bag. An order released from the tracker is handed over by the
 * restaurant (the stand-in) when it is read again, and is then listed in Recents.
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
        listOf("CHECK_IN_MODEL", "previous_selected_pod", "ROA_SOURCE_POD_FOR_FULFILLMENT_CHANGE", "POST_CHECKOUT_POD_CHANGED", "ROA_PENDING_ORDER",
            "ROA_ORDER_COMPLETION_CONFIRMATION_FLOW", "ROA_ORDER_SENT_TO_KITCHEN")
            .forEach { DataSourceHelper.getLocalCacheManagerDataSource().remove(it) }
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
        start.restore()
    }

    @Test
    fun paidAtTheRestaurantTheBasketIsPlacedAsAnOrder() {
        val (tracker, number) = placeOrderPaidAtTheRestaurant("Checkout")
        // The customer's recent orders.
        assertEquals("Order $number", onWorker { ordering.getRecentOrders(10).blockingGet() }.first().name)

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
        // Its thank-you card thanks; View order opens the order's receipt: its number, the restaurant it was
        // collected at (from the stand-in, by the order's store), the products named and priced by the menu, and the stand-in's total.
        val card = waitFor { again.findViewById<View>(com.ralnotra.homedashboard.R.id.btn_order_details) }
        assertTrue(UserDriver.shownTexts(again.window.decorView).containsAll(listOf("Thank you, enjoy!", "Your order is complete. We hope to see you again soon.")))
        UserDriver.tap(card)
        val link = shadowOf(again).nextStartedActivity
        assertEquals(OrdersV2Screens.OrderDetailsReceipt.route, link.getStringExtra("ROUTE"))
        val host = ComposeHost(Robolectric.buildActivity(NavHostActivity::class.java, link).setup().get())
        val receipt = waitFor { host.idle(); host.texts().takeIf { "COLLECTED AT 1 HARBOR PLAZA" in it } }
        assertTrue(receipt.toString(), receipt.containsAll(listOf("Order number $number", "2 Classic Burger", "$8.98", "Fries (medium)", "$2.79")))
        // The total is a swipe below.
        val page = host.activity.findViewById<View>(android.R.id.content)
        UserDriver.touch(page, *(8 downTo 2).map { page.width / 2f to page.height * it / 10f }.toTypedArray())
        host.idle()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Total", "$12.81")))
        UserDriver.tap(again.findViewById<View>(com.ralnotra.homedashboard.R.id.text_left_button))
        val reopened = UserDriver.nextActivity(again) as OrderActivity
        assertEquals(0, DataSourceHelper.getOrderModuleInteractor().totalBagCount)
        assertFalse(reopened.findViewById<View>(com.ralnotra.mcdcoreapp.R.id.toolbarRightButton).isShown)
    }

    /**
     * On the tracker, "I'm already here" away from the restaurant (no store near the device's fix)
     * opens the fulfillment selection for the order's restaurant, which lists its pickup options
     * (Main Street: the counter and the drive thru); one picked and Continue, the order is released there
     * and the tracker shows its confirmation. Main Street takes part in the loyalty
     * programme: no "Points unavailable" notice.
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
        assertEquals(listOf("Inside", "Drive thru"), optionTitles(options))
        assertNull(shownDialog())

        // Inside, Continue: the order is released there, and the tracker confirms it with its number.
        chooseAndContinue(tracker, options, 0)
        assertEquals("Released", onWorker { ordering.fetchOrderStatus(number).blockingGet() }.status)
        assertTrue(UserDriver.shownTexts(tracker.window.decorView).containsAll(listOf("Your order $number", "Prepping your order")))
    }

    /**
     * Lakeshore, outside the loyalty programme (loyalty on): the pickup choice tells "Points
     * unavailable", and lists the counter and table service; table service chosen, the order is
     * released there and the tracker confirms it.
     */
    @Test
    fun tableServiceIsAPickupChoiceWhereTheRestaurantOffersIt() {
        val (controller, number) = placeOrderPaidAtTheRestaurant("Table", 4447, "600 Lake Shore Drive")
        val options = pickupChoice(controller.get())
        val notice = waitFor { shownDialog() }
        assertEquals(listOf("Points unavailable", "Your points could not be applied to this order. Please try again.", "OK"),
            UserDriver.shownTexts(notice.window!!.decorView))
        UserDriver.tap(UserDriver.textView(notice.window!!.decorView, "OK")!!)
        assertEquals(listOf("Inside", "Table service"), optionTitles(options))
        chooseAndContinue(controller.get(), options, 1)
        assertEquals("Released", onWorker { ordering.fetchOrderStatus(number).blockingGet() }.status)
        assertTrue(UserDriver.shownTexts(controller.get().window.decorView).containsAll(
            listOf("Your order changed to table service", "Your order $number", "Prepping your order")))
    }

    /**
     * A placed order is cancelled from its confirmation (View order details, Cancel order, and Cancel
     * order again on the half sheet): the stand-in cancels it and the app goes home, whose card tells
     * of the cancellation (a next order's no longer). Then at Riverside Drive-Thru, I'm already here
     * with location off: the far-away screen, I'm here, the pickup choice
     * (drive thru, curbside), Curbside: the order is released and the tracker confirms it; its cancel
     * is refused, the order being prepared.
     */
    @Test
    fun aReadyOnArrivalOrderIsCancelledFromItsConfirmationUntilItIsReleased() {
        val (first, cancelled) = placeOrderPaidAtTheRestaurant("Cancel", 1001, "12 Main Street")
        UserDriver.tap(cancelOrderSheet(first.get()))
        val home = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(HomeDashboardActivity::class.java.name, home.component!!.className)
        assertEquals("PaymentReverted", onWorker { ordering.fetchOrderStatus(cancelled).blockingGet() }.status)
        val card = Robolectric.buildActivity(HomeDashboardActivity::class.java, home).setup().get()
        waitFor { card.findViewById<View>(com.ralnotra.homedashboard.R.id.btn_order_details) }
        assertTrue(UserDriver.shownTexts(card.window.decorView).containsAll(listOf("Your order was cancelled.", "Your payment was not charged. You can place a new order any time.")))

        val (second, released) = placeOrderPaidAtTheRestaurant("Curbside", 1004, "300 Riverside Drive", true)
        val next = UserDriver.startHome()
        waitFor { next.findViewById<View>(com.ralnotra.homedashboard.R.id.btn_order_details) }
        assertFalse(UserDriver.shownTexts(next.window.decorView).contains("Your order was cancelled."))
        val tracker = second.get()
        val locations = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        UserDriver.tap(tracker.findViewById(R.id.orderConfirmationAlreadyHereTextView))
        waitFor { shadowOf(tracker).peekNextStartedActivity() }
        val far = UserDriver.nextActivity(tracker) as LocationFarAwayActivity
        assertTrue(UserDriver.shownTexts(far.window.decorView).contains("You seem far from the restaurant"))
        UserDriver.tap(UserDriver.textView(far.window.decorView, "I'm here")!!)
        shadowOf(tracker).receiveResult(far.intent, shadowOf(far).resultCode, shadowOf(far).resultIntent)
        val options = UserDriver.nextActivity(tracker) as FulfillmentSelectionActivityV2
        assertEquals(listOf("Drive thru", "Curbside"), optionTitles(options))
        chooseAndContinue(tracker, options, 1)
        assertTrue(UserDriver.shownTexts(tracker.window.decorView).containsAll(
            listOf("Your order changed to curbside", "Your order $released", "Prepping your order")))
        UserDriver.tap(cancelOrderSheet(tracker))
        val refused = waitFor { shownDialog()?.takeIf { "We're preparing your order" in UserDriver.shownTexts(it.window!!.decorView) } }
        assertEquals("Your order is already being prepared and can no longer be cancelled.", UserDriver.shownTexts(refused.window!!.decorView)[1])
        assertEquals("Released", onWorker { ordering.fetchOrderStatus(released).blockingGet() }.status)
    }

    /**
     * An order placed and released from the tracker (I'm already here, Inside) is read as released,
     * then handed over by the restaurant (the stand-in) when read again: the tracker, shown again,
     * goes home, and More, Recents & Faves lists the order; its Reorder puts its products in the order screen's bag (no 'Order in progress').
     * A second, different order is then listed above it, and its Reorder fills the bag with its own products; with that bag, Recents & Faves
     * opens at once, and the first order's Reorder puts its products in the bag in their place.
     */
    @Test
    fun aReleasedOrderHandedOverByTheRestaurantIsListedInRecents() {
        val first = listOf("2 Classic Burger", "Fries (medium)")
        for ((round, bag) in listOf(first, listOf("Double Cheese Burger", "2 Cola (medium)")).withIndex()) {
            val (controller, _) = if (round == 0) placeOrderPaidAtTheRestaurant("Recents", 1001, "12 Main Street")
                else placeOrderPaidAtTheRestaurant(null, 1001, "12 Main Street", products = listOf(101L to 1, 400L to 2), total = "$10.85")
            val options = pickupChoice(controller.get())
            optionTitles(options)
            chooseAndContinue(controller.get(), options, 0)
            val status = controller.get().supportFragmentManager.fragments.filterIsInstance<OrderConfirmationFragment>().single().viewModel.getOrderStatus()
            controller.pause().resume()
            assertEquals("Released", waitFor { status.value?.status?.takeIf { it != "Placed" } })
            assertTrue(UserDriver.shownTexts(controller.get().window.decorView).contains("Prepping your order"))
            controller.pause().resume()
            // The handover sends the tracker home.
            val started = listOf(waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }) +
                generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            assertEquals(setOf(HomeDashboardActivity::class.java.name), started.map { it.component!!.className }.toSet())

            // The order's restaurant, kept as the order screens keep a chosen one (else the selector looks near the device).
            onWorker { OrderRestaurantRepoImpl(RestaurantManagerDomainImpl()).setRestaurant(DataSourceHelper.getRestaurantDataSourceInteractor().getRestaurant(1001).blockingGet()) }
            val recents = listOf("Double Cheese Burger (3 items)", "Classic Burger (3 items)").takeLast(round + 1)
            assertEquals(bag, reorderedBag(OrderSteps.recentsAndFavesFromHome("Main Street"), recents, 0))
        }
        val home = UserDriver.startHome()
        UserDriver.tap(home.findViewById(7))
        val more = UserDriver.nextActivity(home) as MoreLandingActivity
        UserDriver.tap(UserDriver.row(more.window.decorView, "Recents & Faves")!!)
        assertEquals(first, reorderedBag(UserDriver.nextActivity(more) as RecentAndFavActivity, listOf("Double Cheese Burger (3 items)", "Classic Burger (3 items)"), 1))
    }

    /** A released order's tracker, paused and resumed twice, goes home once when the order is handed over. */
    @Test
    fun aTrackerResumedAgainGoesHomeOnceWhenTheOrderIsHandedOver() {
        val (controller, _) = placeOrderPaidAtTheRestaurant("Resumed", 1001, "12 Main Street")
        val options = pickupChoice(controller.get())
        optionTitles(options)
        chooseAndContinue(controller.get(), options, 0)
        val status = controller.get().supportFragmentManager.fragments.filterIsInstance<OrderConfirmationFragment>().single().viewModel.getOrderStatus()
        controller.pause().resume()
        assertEquals("Released", waitFor { status.value?.status?.takeIf { it != "Placed" } })
        controller.pause().resume()
        val started = listOf(waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }) +
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(listOf(HomeDashboardActivity::class.java.name), started.map { it.component!!.className })
    }

    /** Recents once it lists the orders named [recents], the Reorder of row [row] ("Added to your bag"), then the order screen's bag: its products. */
    private fun reorderedBag(screen: RecentAndFavActivity, recents: List<String>, row: Int): List<String> {
        val list = waitFor { screen.findViewById<RecyclerView>(com.ralnotra.orderv2.R.id.recents_recycler_view)?.takeIf { it.adapter?.itemCount == recents.size && it.childCount == recents.size } }
        assertEquals(recents, (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(com.ralnotra.orderv2.R.id.recentOrderProductNameLabel).text.toString() })
        UserDriver.tap(list.getChildAt(row).findViewById(com.ralnotra.orderv2.R.id.recentOrderReorderButton))
        val added = screen.getString(com.ralnotra.orderv2.R.string.order_wall_item_added_to_bag)
        UserDriver.awaitView(screen) { it is TextView && it.text.toString() == added && it.isShown }
        // The bag that the order screen's basket icon opens holds the order's products.
        val order = OrderSteps.orderScreenFromHome(null, 1001)
        UserDriver.tap(order.findViewById(com.ralnotra.mcdcoreapp.R.id.toolbarRightButton))
        val basket = waitFor { order.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<OrderBasketFragment>().firstOrNull()?.takeIf { it.getCurrentCart() != null } }
        val rows = basket.requireView().findViewById<ViewGroup>(R.id.order_basket_products)
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.order_item_text).text.toString() }
    }

    /**
     * Two orders in a row, each released at the tracker (I'm already here, Inside: the stand-in reads it
     * released) and then handed over (the tracker goes home). The second's burgers are added on the order
     * screen (Burgers, Classic Burger, two, Add to bag), its bag icon still shown, and its tracker tells
     * of no pickup change before the choice.
     */
    @Test
    fun twoOrdersInARowAreEachReleasedAtTheTracker() {
        for (customer in listOf("Twice", null)) {
            val (controller, number) = placeOrderPaidAtTheRestaurant(customer, 1001, "12 Main Street", customer == null)
            assertFalse(UserDriver.shownTexts(controller.get().window.decorView).any { it.startsWith("Your order changed") })
            val options = pickupChoice(controller.get())
            optionTitles(options)
            chooseAndContinue(controller.get(), options, 0)
            assertEquals("Released", onWorker { ordering.fetchOrderStatus(number).blockingGet() }.status)
            controller.pause().resume()
            controller.pause().resume()
            waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.count()
            // Home opens on a cleared task, which ends the tracker: a status answer still on its way reaches it no more.
            controller.pause().stop().destroy()
        }
    }

    /** On the tracker, View order details, then the receipt's Cancel order: the half sheet's own Cancel order. */
    private fun cancelOrderSheet(tracker: OrderConfirmationActivity): View {
        UserDriver.tap(UserDriver.textView(tracker.window.decorView, "View order details")!!)
        val receipt = UserDriver.nextActivity(tracker) as OrderReceiptActivity
        UserDriver.tap(UserDriver.textView(receipt.window.decorView, "Cancel order")!!)
        val sheet = shownDialog()!!.window!!.decorView
        assertEquals("Cancel your order?", UserDriver.shownTexts(sheet).first())
        return UserDriver.textView(sheet, "Cancel order")!!
    }

    /** "I'm already here" from Boston, far from the order's restaurant: the pickup choice, once its options are listed. */
    private fun pickupChoice(tracker: OrderConfirmationActivity): FulfillmentSelectionActivityV2 {
        val locations = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 42.36; longitude = -71.06 })
        UserDriver.tap(tracker.findViewById(R.id.orderConfirmationAlreadyHereTextView))
        waitFor { shadowOf(tracker).peekNextStartedActivity() }
        return UserDriver.nextActivity(tracker) as FulfillmentSelectionActivityV2
    }

    private fun optionTitles(options: FulfillmentSelectionActivityV2): List<String> {
        val list = options.findViewById<RecyclerView>(R.id.fulfilmentSelectorRecyclerView)
        waitFor { list.getChildAt(1) }
        return (0 until list.childCount).map { texts(list.getChildAt(it)).first() }
    }

    /** The option tapped and Continue; the pickup choice closes, and its answer goes back to the tracker. */
    private fun chooseAndContinue(tracker: OrderConfirmationActivity, options: FulfillmentSelectionActivityV2, row: Int) {
        UserDriver.tap(options.findViewById<RecyclerView>(R.id.fulfilmentSelectorRecyclerView).getChildAt(row))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        UserDriver.tap(options.findViewById(R.id.fulfilmentSelectorContinueButton))
        waitFor { options.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(options).resultCode)
        shadowOf(tracker).receiveResult(options.intent, shadowOf(options).resultCode, shadowOf(options).resultIntent)
        waitFor { UserDriver.textView(tracker.window.decorView, "Prepping your order") }
    }

    /** The dialog shown last that has a text to read. */
    private fun shownDialog(): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && UserDriver.shownTexts(it.window!!.decorView).any { t -> t.isNotBlank() } }

    /** Signed in as a new [customer] (null: the one signed in), home, Order, the basket, Checkout, paid at the restaurant, Place order: the order tracker and the order's number. */
    private fun placeOrderPaidAtTheRestaurant(customer: String?, store: Long = 1002, address: String = "1 Harbor Plaza", burgersOnScreen: Boolean = false,
            products: List<Pair<Long, Int>> = listOf(100L to 2, 300L to 1), total: String = "$12.81"): Pair<ActivityController<OrderConfirmationActivity>, String> {
        customer?.let { TestBackend.signIn(it) }
        val order = openBasket(store, burgersOnScreen, products)
        UserDriver.tap(order.findViewById(R.id.order_basket_checkout))
        val summary = waitFor { order.supportFragmentManager.findFragmentById(com.ralnotra.mcdcoreapp.R.id.basket_holder) as? OrderSummaryFragment }
        val view = summary.requireView()
        assertEquals(total, view.findViewById<TextView>(R.id.order_summary_total_value).text.toString())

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
        assertEquals("the stand-in's total", total.drop(1).toDouble(), placed.baseCart.totalValue, 0.001)
        val number = placed.baseCart.checkInCode!!

        // Its status, as the order tracker asks for it (orderStatus, by check-in code).
        assertEquals("Placed", onWorker { ordering.fetchOrderStatus(number).blockingGet() }.status)

        // After its animation the placing screen opens the order tracker: the order's store, from the stand-in.
        waitFor { shadowOf(placing).peekNextStartedActivity() }
        val tracker = Robolectric.buildActivity(OrderConfirmationActivity::class.java, shadowOf(placing).nextStartedActivity).setup()
        assertEquals("Go to $address", waitFor { tracker.get().findViewById<TextView>(R.id.orderConfirmationStoreAddressTextView)
            .text.toString().takeIf { it.isNotEmpty() } })
        waitFor { tracker.get().supportFragmentManager.fragments.filterIsInstance<OrderConfirmationFragment>().single().takeIf { !it.indicatorActive } }
        return tracker to number
    }

    /** Home, Order, the order screen's basket icon: the basket with the customer's products (the burgers added on the order screen). */
    private fun openBasket(store: Long, burgersOnScreen: Boolean, products: List<Pair<Long, Int>>): OrderActivity {
        val order = OrderSteps.orderScreenFromHome(if (burgersOnScreen) listOf(300L to 1) else products, store)
        UserDriver.idle()
        if (burgersOnScreen) {
            val wall = order.supportFragmentManager.findFragmentByTag(OrderFragment::class.java.simpleName) as OrderFragment
            UserDriver.tap(waitFor { UserDriver.row(wall.categoriesLayout, "Burgers")?.takeIf { it.isShown } })
            val products = order.supportFragmentManager.fragments.filterIsInstance<OrderPLPFragment>().single()
                .requireView().findViewById<RecyclerView>(R.id.plp_recycler_view)
            UserDriver.tap(waitFor { UserDriver.row(products, "Classic Burger")?.takeIf { it.isShown && it.findViewById<TextView>(R.id.plp_item_price).text.isNotEmpty() } })
            val details = UserDriver.nextActivity(order) as OrderProductDetailsActivity
            UserDriver.tap(details.findViewById(R.id.plus))
            UserDriver.tap(details.findViewById(R.id.order_pdp_add))
            waitFor { details.isFinishing.takeIf { it } }
            UserDriver.pressBack(order)
        }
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
