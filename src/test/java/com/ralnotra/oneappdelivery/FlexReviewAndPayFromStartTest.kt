package com.ralnotra.oneappdelivery

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.locationOn
import com.ralnotra.app.UserDriver.onWorker
import com.ralnotra.app.UserDriver.row
import com.ralnotra.app.UserDriver.waitUntil
import com.ralnotra.delivery.McDelivery
import com.ralnotra.delivery.places.GPlacesPredictionWrapper
import com.ralnotra.mcdcoreapp.common.activity.MoreLandingActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.oneappdelivery.activity.FlexUberAddressActivity
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.fragment.OrderBasketFragment
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.orderv2.fulfillmentSelector.FulFillmentSelectorActivityV2
import com.ralnotra.oneappdelivery.activity.OneAppDeliveryActivity
import com.ralnotra.oneappdelivery.util.CustomTipDialog
import com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM
import com.ralnotra.readyonarrival.view.activity.ROAIntermediateAnimationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/**
 * Flex delivery's review and pay, after the address is chosen from the app's start through the
 * fulfillment selector (a signed-in customer with a card stored): the basket as the server stand-in totals it with the delivery fee,
 * the stored card as the payment, a preset or custom courier tip added to the total, and the order placed, which the
 * stand-in declines (a card payment), told on review and pay.
 */
@RunWith(RobolectricTestRunner::class)
class FlexReviewAndPayFromStartTest {

    private val start = StartState()

    @Before
    fun flexDeliveryWithACard() {
        // the app's local cache and the cart OrderHelper last priced outlive a test: either hides the selector
        for (key in listOf("FULFILLMENT_SELECTOR_SCREEN_LAST_SEEN_TIME", "CACHE_KEY_ONE_APP_DELIVERY_STATUS_INFO")) {
            DataSourceHelper.getLocalCacheManagerDataSource().remove(key)
        }
        OrderHelper.clearOrder()
        val email = TestBackend.signIn("flex")
        TestBackend.start().storePaymentCard(email, "Visa 1111", "VISA")
        GPlacesPredictionWrapper.addPlace("place-main", "20 Main Street", "New York, NY", 40.7130, -74.0050)
        onWorker { OrderingManager.getInstance().clearBasket().blockingGet() }
    }

    @After
    fun restore() {
        GPlacesPredictionWrapper.clearPlaces()
        onWorker { OrderingManager.getInstance().clearBasket().blockingGet() }
        for (key in listOf("DELIVERY_TIP_DATA", "CACHE_KEY_DELIVERY_PHONE_NO", "CACHE_KEY_ONE_APP_DELIVERY_STATUS_INFO", "IS_NAVIGATING_FROM_PLACE_ORDER",
                "PUT_EXTRA_RELOAD_RESTAURANT_CATALOG", "FULFILLMENT_SELECTOR_SCREEN_LAST_SEEN_TIME")) {
            DataSourceHelper.getLocalCacheManagerDataSource().remove(key)
        }
        McDelivery.getInstance().resetFulfillmentSettingsAfterConsentDeny()
        McDelivery.getInstance().previousFulfillmentType = null
        DataSourceHelper.getLocalCacheManagerDataSource().remove("CACHE_KEY_DELIVERY_FULFILLMENT_TYPE")
        start.restore()
    }

    /**
     * From home: More > Recents & Faves (the fulfillment selector, the basket empty), its Delivery row,
     * "Main" typed and its first match taken; the bag then filled, home's Order, the basket, Checkout.
     */
    private fun openReviewAndPay(): OneAppDeliveryActivity {
        val home = UserDriver.startHome()
        UserDriver.tap(home.findViewById(7))
        val more = UserDriver.nextActivity(home) as MoreLandingActivity
        UserDriver.tap(row(more.window.decorView, "Recents & Faves")!!)
        val selector = UserDriver.nextActivity(more) as FulFillmentSelectorActivityV2
        UserDriver.tap(selector.findViewById(com.ralnotra.orderv2.R.id.delivery_container))
        waitUntil { shadowOf(selector).peekNextStartedActivity() != null }
        val address = UserDriver.nextActivity(selector) as FlexUberAddressActivity
        val street = address.findViewById<AutoCompleteTextView>(R.id.address)
        UserDriver.type(street, "Ma")
        UserDriver.type(street, "Main")
        UserDriver.idle()
        UserDriver.tap(address.findViewById<RecyclerView>(R.id.addressRecyclerView).getChildAt(0))
        UserDriver.tap(address.findViewById<Button>(R.id.flexAddressEntryContinueButton))
        waitUntil { address.isFinishing }
        // The address screen answers the selector, which takes delivery and closes; back to home.
        shadowOf(selector).receiveResult(address.intent, shadowOf(address).resultCode, shadowOf(address).resultIntent)
        assertTrue(selector.isFinishing)
        UserDriver.pressBack(more)
        // The bag (as the other basket tests fill it): two of restaurant 1001's Classic Burger.
        onWorker {
            OrderingManager.getInstance().loadMenu(1001, true, null).blockingGet()
            val product = CartProduct()
            product.setProductCode(100)
            product.setQuantity(2)
            OrderingManager.getInstance().addProduct(product).blockingGet()
        }
        AppConfigurationManager.getInstance().loadConfiguration("{\"user_interface\":{\"orderingEnabled\":true}}")
        locationOn()
        UserDriver.tap(home.findViewById<View>(com.ralnotra.homedashboard.R.id.text_left_button))
        // The menu, its basket icon, then Checkout.
        val next = UserDriver.nextActivity(home)
        assertTrue("home's Order opened ${next?.javaClass?.simpleName}", next is OrderActivity)
        val order = next as OrderActivity
        UserDriver.idle()
        UserDriver.tap(order.findViewById(com.ralnotra.mcdcoreapp.R.id.toolbarRightButton))
        var basket: OrderBasketFragment? = null
        waitUntil { basket = order.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<OrderBasketFragment>().firstOrNull()?.takeIf { it.getCurrentCart() != null }; basket != null }
        UserDriver.tap(basket!!.requireView().findViewById(com.ralnotra.order.R.id.order_basket_checkout))
        waitUntil { shadowOf(order).peekNextStartedActivity() != null }
        val review = UserDriver.nextActivity(order) as OneAppDeliveryActivity
        // The total comes with the server's totals, the payment method with the customer's wallet.
        waitUntil { text(review, R.id.reviewAndPayTotalValue).isNotEmpty() && text(review, R.id.add_new_card).isNotEmpty() }
        return review
    }

    @Test
    fun theBasketIsTotalledWithTheDeliveryFeeATipIsAddedAndTheCardIsDeclined() {
        val review = openReviewAndPay()
        assertEquals("20 Main Street, New York, NY", text(review, R.id.reviewAndPayDeliveryAddressText))
        // The stand-in's totals: 2 x 4.49, with 8.875% tax, and the fee it quoted for the address
        // (87 m from restaurant 1001: 1.99 + 0.50 a km).
        assertEquals("$8.98", text(review, R.id.reviewAndPaySubtotalValue))
        assertEquals("$2.03", text(review, R.id.reviewAndPayDeliveryFeeTotal))
        assertEquals("$11.81", text(review, R.id.reviewAndPayTotalValue))
        assertTrue(text(review, R.id.add_new_card), text(review, R.id.add_new_card).contains("Visa 1111"))

        // The tip sheet names the order's subtotal.
        assertEquals("Your order was $8.98", addTip(review, "3"))
        assertEquals("$3.00", text(review, R.id.tvDeliveryTipValue))
        assertEquals("$14.81", text(review, R.id.reviewAndPayTotalValue))

        UserDriver.type(review.findViewById(R.id.reviewAndPayPhoneNumberTextField), "(212) 555-0100")
        afterTwoSeconds()
        UserDriver.tap(review.findViewById(R.id.reviewAndPayPlaceOrderButton))
        placeAndSeeTheDecline(review)
    }

    /**
     * The tip row's presets (the shipped configuration's tip values) and Other: Place order with no
     * tip chosen asks for one; each choice replaces the last in the total.
     */
    @Test
    fun aTipIsChosenFromThePresetsOrTheSheetAndPlaceOrderAsksForOne() {
        val review = openReviewAndPay()
        val tips = listOf(R.id.tipOptionOne, R.id.tipOptionTwo, R.id.tipOptionThree, R.id.tipOptionFour)
        assertEquals(listOf("$2.00", "$3.00", "$4.00", "$5.00", "Other tip"), (tips + R.id.tipOptionOther).map { text(review, it) })
        UserDriver.type(review.findViewById(R.id.reviewAndPayPhoneNumberTextField), "(212) 555-0100")
        afterTwoSeconds()
        UserDriver.tap(review.findViewById(R.id.reviewAndPayPlaceOrderButton))
        afterTwoSeconds()
        assertTrue(review.findViewById<View>(R.id.deliveryTipErrorText).isShown)
        assertEquals("Choose a tip for your courier.", text(review, R.id.deliveryTipErrorText))
        assertNull(shadowOf(review).nextStartedActivity)

        UserDriver.tap(review.findViewById(R.id.tipOptionTwo))
        afterTwoSeconds()
        assertFalse(review.findViewById<View>(R.id.deliveryTipErrorText).isShown)
        assertEquals("$3.00", text(review, R.id.tvDeliveryTipValue))
        assertEquals("$14.81", text(review, R.id.reviewAndPayTotalValue))
        UserDriver.tap(review.findViewById(R.id.tipOptionFour))
        assertEquals("$16.81", text(review, R.id.reviewAndPayTotalValue))
        assertEquals(listOf(false, false, false, true), tips.map { review.findViewById<View>(it).isSelected })
        addTip(review, "1.25")
        assertEquals("$1.25", text(review, R.id.tvDeliveryTipValue))
        assertEquals("$13.06", text(review, R.id.reviewAndPayTotalValue))
        assertTrue(review.findViewById<View>(R.id.tipOptionOther).isSelected)
    }

    /**
     * Place order's checks: a phone number that is not ten digits is refused with its message, which
     * stays while the number is still short and goes once it is right; a second tap within a second
     * is ignored; a valid number, a second later, goes on to placing.
     */
    @Test
    fun placeOrderChecksThePhoneNumberAndIgnoresATapWithinASecond() {
        val review = openReviewAndPay()
        UserDriver.tap(review.findViewById(R.id.tipOptionOne))
        val phone = review.findViewById<EditText>(R.id.reviewAndPayPhoneNumberTextField)
        val placeOrder = review.findViewById<View>(R.id.reviewAndPayPlaceOrderButton)
        val error = review.findViewById<View>(R.id.txtErrorParent)

        UserDriver.type(phone, "555-0100")
        afterTwoSeconds()
        UserDriver.tap(placeOrder)
        assertEquals("Enter a valid phone number.", text(review, R.id.tvErrorMessage))
        assertTrue(error.isShown)
        assertNull(shadowOf(review).nextStartedActivity)
        UserDriver.type(phone, "(212) 555-01")
        assertTrue(error.isShown)

        UserDriver.type(phone, "(212) 555-0100")
        assertFalse(error.isShown)
        UserDriver.tap(placeOrder)
        assertNull(shadowOf(review).nextStartedActivity)

        afterTwoSeconds()
        UserDriver.tap(placeOrder)
        placeAndSeeTheDecline(review)
    }

    /** A zero total posts no card (ReviewAndPayVM.getPaymentCards): the order's payment is built without one. */
    @Test
    fun aZeroTotalBuildsTheOrderPaymentWithoutACard() {
        val viewModel = ReviewAndPayVM()
        viewModel.getPaymentCards(0, true)
        assertEquals(0, viewModel.getOrderPaymentData(null).customerPaymentMethodId)
    }

    /**
     * The confirmation screen sends the delivery order to the stand-in, which declines the stored
     * card (a payment provider is not rebuilt): it answers review and pay, which tells the failure
     * with the app's message for the decline (the placing call passes the decline on as it is);
     * no delivery is recorded, the basket stays.
     */
    private fun placeAndSeeTheDecline(review: OneAppDeliveryActivity) {
        val placing = UserDriver.nextActivity(review) as ROAIntermediateAnimationActivity
        waitUntil { placing.isFinishing }
        shadowOf(review).receiveResult(placing.intent, shadowOf(placing).resultCode, shadowOf(placing).resultIntent)
        UserDriver.idle()
        val shown = UserDriver.shownTexts(review.window.decorView)
        assertTrue("$shown", shown.contains("Your payment was declined. Please use another payment method."))
        assertNull(DataSourceHelper.getOneApDeliveryModuleInteractor().getOneAppDeliveryStatusInfo())
        assertEquals(1, onWorker { OrderingManager.getInstance().cart.blockingGet().cartProducts.size })
    }

    /** "Other" in the tip row: the custom tip sheet, the amount typed and confirmed; the sheet's line about the order. */
    private fun addTip(review: OneAppDeliveryActivity, amount: String): String {
        UserDriver.tap(review.findViewById(R.id.tipOptionOther))
        val sheet = ShadowDialog.getLatestDialog() as CustomTipDialog
        val order = sheet.findViewById<TextView>(R.id.customTipSubHeaderText)!!.text.toString()
        UserDriver.type(sheet.findViewById<EditText>(R.id.customTipTextField)!!, amount)
        UserDriver.tap(sheet.findViewById<View>(R.id.customTipContinueButton)!!)
        UserDriver.idle()
        return order
    }

    /** Place order ignores a tap within a second of the last one (ReviewAndPayVM.preventDoubleClick). */
    private fun afterTwoSeconds() = shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)

    private fun text(screen: OneAppDeliveryActivity, id: Int): String = screen.findViewById<TextView>(id).text.toString()
}
