package com.ralnotra.oneappdelivery

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.row
import com.ralnotra.app.UserDriver.waitUntil
import com.ralnotra.delivery.McDelivery
import com.ralnotra.delivery.places.GPlacesPredictionWrapper
import com.ralnotra.mcdcoreapp.common.activity.MoreLandingActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.oneappdelivery.activity.FlexUberAddressActivity
import com.ralnotra.oneappdelivery.util.FlexBottomSheetDialog
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.orderv2.fulfillmentSelector.FulFillmentSelectorActivityV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Flex delivery's address entry, reached from the app's start through the fulfillment selector's
 * Delivery row (More > Recents & Faves): a typed street lists
 * the place search's matches, the picked place's delivery estimate comes from the server stand-in,
 * and the screen goes on with it as the order's delivery.
 */
@RunWith(RobolectricTestRunner::class)
class FlexAddressEntryFromStartTest {

    private val start = StartState()

    @Before
    fun signedIn() {
        // the app's local cache and the cart OrderHelper last priced outlive a test: either hides the selector
        for (key in listOf("FULFILLMENT_SELECTOR_SCREEN_LAST_SEEN_TIME", "CACHE_KEY_ONE_APP_DELIVERY_STATUS_INFO")) {
            DataSourceHelper.getLocalCacheManagerDataSource().remove(key)
        }
        OrderHelper.clearOrder()
        TestBackend.signIn("flexaddress")
        // Near the stand-in's restaurant 1001 (40.7128, -74.0060), and one far beyond its radius.
        GPlacesPredictionWrapper.addPlace("place-main", "20 Main Street", "New York, NY", 40.7130, -74.0050)
        GPlacesPredictionWrapper.addPlace("place-far", "5 Mainland Road", "Albany, NY", 42.6526, -73.7562)
    }

    @After
    fun restore() {
        GPlacesPredictionWrapper.clearPlaces()
        // The order's delivery and fulfillment type as before: none kept, no type stored.
        McDelivery.getInstance().resetFulfillmentSettingsAfterConsentDeny()
        McDelivery.getInstance().previousFulfillmentType = null
        for (key in listOf("CACHE_KEY_DELIVERY_FULFILLMENT_TYPE", "PUT_EXTRA_RELOAD_RESTAURANT_CATALOG", "FULFILLMENT_SELECTOR_SCREEN_LAST_SEEN_TIME")) {
            DataSourceHelper.getLocalCacheManagerDataSource().remove(key)
        }
        start.restore()
    }

    /** From home: More > Recents & Faves (the fulfillment selector, for a signed-in customer), its Delivery row. */
    private fun openAddressEntry(): FlexUberAddressActivity {
        val home = UserDriver.startHome()
        UserDriver.tap(home.findViewById(7))
        val more = UserDriver.nextActivity(home) as MoreLandingActivity
        UserDriver.tap(row(more.window.decorView, "Recents & Faves")!!)
        val selector = UserDriver.nextActivity(more) as FulFillmentSelectorActivityV2
        UserDriver.tap(selector.findViewById(com.ralnotra.orderv2.R.id.delivery_container))
        waitUntil { shadowOf(selector).peekNextStartedActivity() != null }
        return UserDriver.nextActivity(selector) as FlexUberAddressActivity
    }

    /** Types the street as a user does, a few letters at a time, and taps the suggestion [row]. */
    private fun pickPlace(screen: FlexUberAddressActivity, typed: String, row: Int) {
        val street = screen.findViewById<AutoCompleteTextView>(R.id.address)
        UserDriver.type(street, typed.take(2))
        UserDriver.type(street, typed)
        val list = screen.findViewById<RecyclerView>(R.id.addressRecyclerView)
        UserDriver.idle()
        UserDriver.tap(list.getChildAt(row))
    }

    @Test
    fun aPickedAddressGetsTheStandInsDeliveryEstimate() {
        val screen = openAddressEntry()
        val continueButton = screen.findViewById<Button>(R.id.flexAddressEntryContinueButton)
        assertTrue("Continue is off before an address is picked", !continueButton.isEnabled)

        pickPlace(screen, "Main", 0)
        assertEquals("20 Main Street, New York, NY", screen.findViewById<AutoCompleteTextView>(R.id.address).text.toString())
        UserDriver.tap(continueButton)
        waitUntil { screen.isFinishing }

        assertTrue("the screen goes on with the estimate", screen.isFinishing)
        val delivery = DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData
        assertEquals("1001", delivery.restaurantId)
        assertEquals("20 Main Street, New York, NY", delivery.address)
        // The stand-in's fee: 1.99 base and 0.50 a km for the 0.09 km to the restaurant; 10 kitchen minutes and 3 a km.
        assertEquals(2.03, delivery.oneAppOptionsEtaFees.single().value, 0.001)
        assertEquals(11, delivery.deliveryEta)
    }

    @Test
    fun anAddressOutsideTheDeliveryAreaOffersPickup() {
        val screen = openAddressEntry()

        pickPlace(screen, "Mainland", 0)
        UserDriver.tap(screen.findViewById(R.id.flexAddressEntryContinueButton))
        waitUntil { ShadowDialog.getLatestDialog() is FlexBottomSheetDialog }

        val sheet = ShadowDialog.getLatestDialog() as FlexBottomSheetDialog
        assertTrue(sheet.isShowing)
        assertEquals("This address is outside the delivery area. Switch to pickup to place your order.",
            sheet.findViewById<TextView>(R.id.flexBottomSheetErrorHeading)!!.text.toString())
        assertNull(DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData)

        // Pickup: the pickup restaurant (if one is kept) is read from the server, then the selector is answered.
        UserDriver.tap(sheet.findViewById(R.id.flexBottomSheetSwitchToPickupButton)!!)
        waitUntil { screen.isFinishing }
        assertTrue("pickup: the address screen closes", screen.isFinishing)
        assertTrue(!shadowOf(screen).resultIntent.getBooleanExtra("IS_FULFILLMENT_SELECTOR_UBER_ADDRESS_SELECTED", true))
    }
}
