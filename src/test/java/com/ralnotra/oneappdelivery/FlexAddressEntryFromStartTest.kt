package com.ralnotra.oneappdelivery

import android.content.Intent
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.delivery.McDelivery
import com.ralnotra.delivery.places.GPlacesPredictionWrapper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.oneappdelivery.activity.FlexUberAddressActivity
import com.ralnotra.oneappdelivery.util.FlexBottomSheetDialog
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
import java.util.concurrent.TimeUnit

/**
 * Flex delivery's address entry, reached from the app's start by the address route (flex delivery
 * switched on): a typed street lists the place search's matches, the picked place's delivery
 * estimate comes from the server stand-in, and the screen goes on with it as the order's delivery.
 */
@RunWith(RobolectricTestRunner::class)
class FlexAddressEntryFromStartTest {

    private val start = StartState()

    @Before
    fun switchFlexDeliveryOn() {
        TestBackend.start()
        @Suppress("UNCHECKED_CAST")
        val ordering = AppConfigurationManager.getInstance().getConfigMap()["ordering"] as MutableMap<String, Any?>
        @Suppress("UNCHECKED_CAST")
        val oneApp = (ordering["delivery"] as MutableMap<String, Any?>)["oneAppDelivery"] as MutableMap<String, Any?>
        oneApp["isFlex"] = true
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
        DataSourceHelper.getLocalCacheManagerDataSource().remove("CACHE_KEY_DELIVERY_FULFILLMENT_TYPE")
        start.restore()
    }

    private fun openAddressEntry(): FlexUberAddressActivity {
        val home = UserDriver.startHome()
        DataSourceHelper.getOneApDeliveryModuleInteractor().launch("UBER_ADDRESS_ENTRY", Intent(), home, -1,
            AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
        return UserDriver.nextActivity(home) as FlexUberAddressActivity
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

    private fun waitUntil(done: () -> Boolean) {
        for (i in 1..100) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        }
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

        UserDriver.tap(sheet.findViewById(R.id.flexBottomSheetSwitchToPickupButton)!!)
        assertTrue("pickup: the address screen closes", screen.isFinishing)
    }
}
