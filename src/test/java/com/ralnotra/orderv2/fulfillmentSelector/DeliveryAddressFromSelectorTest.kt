package com.ralnotra.orderv2.fulfillmentSelector

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.address.AddressManager
import com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers.RestaurantRealmSaver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.onWorker
import com.ralnotra.app.UserDriver.row
import com.ralnotra.app.UserDriver.waitUntil
import com.ralnotra.delivery.McDelivery
import com.ralnotra.delivery.places.GPlacesPredictionWrapper
import com.ralnotra.mcdcoreapp.common.activity.MoreLandingActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.oneappdelivery.activity.FlexUberAddressActivity
import com.ralnotra.orderv2.R
import com.ralnotra.utils.OrderRestaurantRepo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * A delivery address from the app's start (one-app flex delivery, with its fulfillment selector and
 * the partner's address route, as config_build.json ships them): More > Recents & Faves opens the fulfillment selector;
 * its Delivery row opens the address entry, where a typed street's match is picked; the address is
 * kept on the server stand-in, and the selector, opened again, shows it with the fee the stand-in
 * quoted. Its Pickup row names the restaurant found near the device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaceGeocoder::class])
class DeliveryAddressFromSelectorTest {

    private val start = StartState()
    private lateinit var email: String

    @Before
    fun oneAppFlexDelivery() {
        // the app's local cache outlives a test: an earlier test's selector time or delivery would hide the selector
        for (key in listOf("FULFILLMENT_SELECTOR_SCREEN_LAST_SEEN_TIME", "CACHE_KEY_ONE_APP_DELIVERY_STATUS_INFO")) {
            DataSourceHelper.getLocalCacheManagerDataSource().remove(key)
        }
        email = TestBackend.signIn("dora")
        GPlacesPredictionWrapper.addPlace("place-main", "20 Main Street", "New York, NY", 40.7130, -74.0050)
    }

    @After
    fun restore() {
        GPlacesPredictionWrapper.clearPlaces()
        McDelivery.getInstance().resetFulfillmentSettingsAfterConsentDeny()
        McDelivery.getInstance().previousFulfillmentType = null
        for (key in listOf("CACHE_KEY_DELIVERY_FULFILLMENT_TYPE", "PUT_EXTRA_RELOAD_RESTAURANT_CATALOG", "FULFILLMENT_SELECTOR_SCREEN_LAST_SEEN_TIME")) {
            DataSourceHelper.getLocalCacheManagerDataSource().remove(key)
        }
        start.restore()
    }

    @Test
    fun anAddressPickedFromTheSelectorIsKeptAndShownWithItsFee() {
        val more = keepAddress()

        // Kept among the customer's addresses on the stand-in (then read back through the SDK).
        waitUntil { TestBackend.start().addressesOf(email).isNotEmpty() }
        val kept = onWorker { AddressManager.getInstance().getAddresses("summary", "").blockingGet() }
        assertEquals("20 Main Street", kept.single().addressLine1)
        assertEquals("New York", kept.single().city)
        assertTrue(kept.single().addressKey.isNotEmpty())

        // Recents & Faves again: the selector's Delivery row shows the address and the stand-in's
        // quote (1.99 + 0.50 a km for the 87 m to restaurant 1001, in 10 minutes + 3 a km).
        val again = openSelector(more)
        assertEquals("20 Main Street, New York, NY", text(again, R.id.delivery_address))
        assertEquals("Delivery in 11 min for $2.03 delivery fee.", text(again, R.id.delivery_fee_eta))
    }

    /** Once the quote has expired, the selector asks for it again at the kept address's place, and shows it. */
    @Test
    fun anExpiredQuoteIsAskedAgainForTheKeptAddress() {
        val more = keepAddress()
        DataSourceHelper.getOneApDeliveryModuleInteractor().invalidateEtaAndFee()
        val again = openSelector(more)
        waitUntil { text(again, R.id.delivery_fee_eta).isNotEmpty() }
        assertEquals("20 Main Street, New York, NY", text(again, R.id.delivery_address))
        assertEquals("Delivery in 11 min for $2.03 delivery fee.", text(again, R.id.delivery_fee_eta))
    }

    /** A quote past its expiry (flex delivery keeps it in milliseconds) is asked again: the selector keeps a new estimate. */
    @Test
    fun aQuotePastItsExpiryIsAskedAgain() {
        val more = keepAddress()
        val kept = DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData
        val estimate = kept.estimateId
        kept.expiresAt = System.currentTimeMillis() - 60_000
        DataSourceHelper.getDeliveryModuleInteractor().persistDeliveryNewFulfillmentDate(kept)
        openSelector(more)
        val asked = { DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData.estimateId != estimate }
        waitUntil(asked)
        assertTrue(asked())
    }

    /** From the start, with no address yet: the selector's Delivery row, the typed street's match, continue; the selector takes delivery and closes. */
    private fun keepAddress(): MoreLandingActivity {
        val home = UserDriver.startHome()
        UserDriver.tap(home.findViewById(MORE_TAB))
        val more = UserDriver.nextActivity(home) as MoreLandingActivity
        val selector = openSelector(more)
        assertEquals("no address yet", "", text(selector, R.id.delivery_address))

        UserDriver.tap(selector.findViewById(R.id.delivery_container))
        waitUntil { shadowOf(selector).peekNextStartedActivity() != null }
        val entry = UserDriver.nextActivity(selector) as FlexUberAddressActivity
        val street = entry.findViewById<AutoCompleteTextView>(com.ralnotra.oneappdelivery.R.id.address)
        UserDriver.type(street, "Ma")
        UserDriver.type(street, "Main")
        UserDriver.idle()
        UserDriver.tap(entry.findViewById<RecyclerView>(com.ralnotra.oneappdelivery.R.id.addressRecyclerView).getChildAt(0))
        UserDriver.tap(entry.findViewById(com.ralnotra.oneappdelivery.R.id.flexAddressEntryContinueButton))
        waitUntil { entry.isFinishing }
        // The address screen answers the selector, which takes delivery and closes.
        shadowOf(selector).receiveResult(entry.intent, shadowOf(entry).resultCode, shadowOf(entry).resultIntent)
        assertTrue(selector.isFinishing)
        return more
    }

    /**
     * Location on, the device near Lakeshore (Chicago), then near Main Street (New York): the selector's
     * Pickup row names the restaurant that the stand-in found near the device, within config_build.json's
     * modules.storeLocator.defaultSearchRadius (25000 m). A restaurant held is kept (the selector searches
     * only without one), so each place starts as a new install, with none held.
     */
    @Test
    fun thePickupRowNamesTheRestaurantNearTheDevice() {
        var held: OrderRestaurantRepo? = null
        for ((place, found) in listOf((41.8930 to -87.6100) to "Lakeshore Chicago, IL-60611", (40.7140 to -74.0050) to "Main Street New York, NY-10007")) {
            RestaurantRealmSaver().removeMatching { true }
            @Suppress("UNCHECKED_CAST")
            (held?.getRestaurantLiveData() as MutableLiveData<Restaurant?>?)?.value = null
            UserDriver.locationOn()
            val locations = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = place.first; longitude = place.second })
            val home = UserDriver.startHome()
            UserDriver.tap(home.findViewById(MORE_TAB))
            val selector = openSelector(UserDriver.nextActivity(home) as MoreLandingActivity)
            waitUntil { text(selector, R.id.pickup_txt).contains(found) }
            val row = text(selector, R.id.pickup_txt)
            assertTrue(row, row.startsWith("Pickup, $found") && "Closed" !in row)
            held = selector.supportFragmentManager.fragments.filterIsInstance<FulfillmentSelectorFragmentV2>().single().orderRestaurantRepo
        }
    }

    private fun openSelector(more: MoreLandingActivity): FulFillmentSelectorActivityV2 {
        UserDriver.tap(row(more.window.decorView, "Recents & Faves")!!)
        return UserDriver.nextActivity(more) as FulFillmentSelectorActivityV2
    }

    private fun text(screen: FulFillmentSelectorActivityV2, id: Int): String = screen.findViewById<TextView>(id).text.toString()

    private companion object {
        const val MORE_TAB = 7
    }
}

/** The device's geocoder: the place's city, state and postal code (Robolectric's answers a new Geocoder with nothing). */
@Implements(Geocoder::class)
class PlaceGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        val found = Address(Locale.US)
        found.locality = "New York"
        found.adminArea = "NY"
        found.postalCode = "10007"
        found.countryName = "United States"
        return listOf(found)
    }
}
