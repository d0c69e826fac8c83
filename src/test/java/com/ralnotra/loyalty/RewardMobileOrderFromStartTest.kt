/*
 * Runs the app from its home screen against TestBackend, with location permissions granted, GPS on
 * and a shadow Geocoder that resolves the searched place. rewardOrderedAt logs a missed visit
 * through OfferManager for points and opens Free Coffee from Rewards & Deals. It then walks the
 * restaurant search to Order here and passes the search screen's result back to the detail
 * activity by hand. One test follows the reward into the order screen's basket, the other checks
 * the refusal at a restaurant without the product. tearDown empties the ordering basket and the
 * shared cart before restoring the start state.
 */
package com.ralnotra.loyalty

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.MenuView
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.androidsdk.offer.OfferManager
import com.ralnotra.androidsdk.offer.network.model.LogMissedVisitInfo
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.awaitTrue
import com.ralnotra.app.UserDriver.awaitView
import com.ralnotra.app.UserDriver.onWorker
import com.ralnotra.app.UserDriver.shownTexts
import com.ralnotra.app.UserDriver.views
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity
import com.ralnotra.loyalty.dashboard.viewmodel.DealLoyaltyViewModel
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.offer.activity.OfferRewardBonusDetailActivity
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.fragment.OrderBasketFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [RewardMobileOrderFromStartTest.PlaceGeocoder::class])
class RewardMobileOrderFromStartTest {

    /**
     * Used because the class's Config lists it. The name is trimmed and lowercased, so "Midtown"
     * and "Harbor" both match. Any other name gives an empty list, and maxResults is not used.
     */
    @org.robolectric.annotation.Implements(android.location.Geocoder::class)
    class PlaceGeocoder {
        @org.robolectric.annotation.Implementation
        fun getFromLocationName(locationName: String, maxResults: Int): List<android.location.Address> =
            when (locationName.trim().lowercase()) {
                "midtown" -> listOf(android.location.Address(java.util.Locale.US).apply { latitude = 40.7527; longitude = -73.9772 })
                "harbor" -> listOf(android.location.Address(java.util.Locale.US).apply { latitude = 40.7033; longitude = -74.017 })
                else -> emptyList()
            }
    }

    private val start = StartState()

    @Before
    fun locationOn() {
        val app = RuntimeEnvironment.getApplication()
        // Set on the Robolectric shadows before each test, so screens that check location
        // permission or the GPS provider find both on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun tearDown() {
        // Cleared in order: the basket, blocking on a worker thread through onWorker; then the
        // cart cached on CartViewModel; then the start state.
        onWorker { OrderingManager.getInstance().clearBasket().blockingGet() }
        CartViewModel.getInstance().cartInfo = null
        start.restore()
    }

    /**
     * Reward > Add to Mobile Order > a restaurant's View details > Order here: the coffee is picked at it, the reward goes
     * to the basket and the order screen opens; its basket shows the reward as the stand-in priced it (the coffee free).
     */
    @Test
    fun rewardsProductGoesToTheBasketFree() {
        // The detail activity's container fragment holds the view model. Its currentOffer records
        // what was picked at the chosen restaurant.
        val detail = rewardOrderedAt("Midtown")
        val fragment = detail.supportFragmentManager.findFragmentById(com.ralnotra.offer.R.id.container) as com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment
        val viewModel = fragment.detailViewModel as com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyRewardDetailViewModel
        // The offer's one product set (the stand-in's coffee, 401) was walked at the restaurant and its product picked.
        awaitTrue { viewModel.currentOffer.productSet?.firstOrNull()?.substituteProduct != null }
        assertEquals(401L, viewModel.currentOffer.productSet!!.first()!!.substituteProduct!!.productCode)
        // With its product picked, the reward is added to the basket and the order screen opens for the deal.
        val order = next(detail) as OrderActivity
        // The extra defaults to false here, so the check fails when the order screen was opened
        // without it.
        assertEquals(true, order.intent.getBooleanExtra("IS_FROM_DEALS_FLOW", false))
        UserDriver.idle()
        // The toolbar's right button is tapped, then the test waits until an OrderBasketFragment,
        // nested in a child fragment manager, holds a cart.
        UserDriver.tap(order.findViewById(com.ralnotra.mcdcoreapp.R.id.toolbarRightButton))
        awaitTrue { order.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<OrderBasketFragment>().firstOrNull()?.getCurrentCart() != null }
        val products = order.findViewById<ViewGroup>(com.ralnotra.order.R.id.order_basket_products)
        // Blank texts are filtered out. The discount of -1.49 cancels the coffee's price, so the
        // total is 1.49 − 1.49 = 0.00.
        assertEquals(listOf("Free Coffee", "Discount", "-\$1.49"), shownTexts(products).filter { it.isNotEmpty() })
        assertEquals("\$0.00", order.findViewById<TextView>(com.ralnotra.order.R.id.order_basket_total).text.toString())
    }

    /**
     * The same reward at a restaurant that sells no coffee (Harbor Plaza): refused with the app's message, nothing
     * opened; the Rewards & Deals tab still offers the rewards at that restaurant.
     */
    @Test
    fun rewardAtARestaurantWithoutItsProductIsRefused() {
        val detail = rewardOrderedAt("Harbor")
        // awaitView polls until a shown notification text appears on the detail screen itself.
        val banner = awaitView(detail) { it.id == com.ralnotra.mcdcoreapp.R.id.notification_text && it.isShown } as TextView
        assertEquals("This deal is not available at the selected restaurant.", banner.text.toString())
        // Nothing was started from the detail screen. The bag count, read on a worker thread, is
        // 0, so nothing reached the basket.
        assertEquals(null, shadowOf(detail).nextStartedActivity)
        assertEquals(0, onWorker { OrderingManager.getInstance().cartInfo.blockingGet() }.totalBagCount)

        // Back on Rewards & Deals with Harbor Plaza chosen: its outages are in, and the rewards with
        // products (the coffee among them) can still be tapped, none "Currently unavailable".
        UserDriver.tap(views(home.window.decorView).first { it is MenuView.ItemView && it.itemData?.itemId == 9 })
        val dashboard = UserDriver.nextActivity(home) as DealsLoyaltyDashboardActivity
        // Waits until the dashboard's view model holds outage products for the chosen restaurant,
        // so any "Currently unavailable" label would already be applied.
        awaitTrue { ViewModelProvider(dashboard).get(DealLoyaltyViewModel::class.java).outageProducts.value != null }
        val coffee = awaitView(dashboard) { it.id == R.id.rewardName && it.isShown && (it as TextView).text == "Free Coffee" }.parent as View
        // A further idle lets pending updates land before the label is checked.
        UserDriver.idle()
        assertEquals(false, shownTexts(dashboard.window.decorView).contains("Currently unavailable"))
        UserDriver.tap(coffee)
        assertTrue(UserDriver.nextActivity(dashboard) is OfferRewardBonusDetailActivity)
    }

    /**
     * Set by rewardOrderedAt and read by the second test to tap the home bottom bar again; reading
     * it before then throws.
     */
    private lateinit var home: Activity

    /**
     * Signed in with 650 points: Free Coffee (its details say its 600 points) > Add to Mobile Order > the place
     * searched > its View details > Order here.
     */
    private fun rewardOrderedAt(place: String): OfferRewardBonusDetailActivity {
        // The visit is logged on a worker thread, blocking until done, before home starts. A 6.50
        // receipt gives 650 points, enough for the 600-point coffee.
        TestBackend.signIn("Kai")
        onWorker { OfferManager.getInstance().logMissedVisit(visit("B-9")).blockingGet() }
        home = UserDriver.startHome()
        UserDriver.tap(views(home.window.decorView).first { it is MenuView.ItemView && it.itemData?.itemId == 9 })
        val dashboard = UserDriver.nextActivity(home) as DealsLoyaltyDashboardActivity
        // The name's parent is the tappable row.
        UserDriver.tap(awaitView(dashboard) { it.id == R.id.rewardName && it.isShown && (it as TextView).text == "Free Coffee" }.parent as View)
        val detail = UserDriver.nextActivity(dashboard) as OfferRewardBonusDetailActivity
        // Both texts showing means the detail has loaded.
        awaitTrue { shownTexts(detail.window.decorView).containsAll(listOf("A free coffee", "600 points")) }
        UserDriver.tap(detail.findViewById(com.ralnotra.offer.R.id.offerRewardBonusDetailPickUpLayout))
        val search = next(detail)
        UserDriver.type(search.findViewById(com.ralnotra.restaurant.R.id.restaurant_search_input), place)
        // Typing alone does not search; tapping the text field runs it. The list must then have
        // entries before its stores can be reached.
        UserDriver.tap(search.findViewById(com.ralnotra.restaurant.R.id.storeSearchTextField))
        val stores = search.findViewById<androidx.recyclerview.widget.RecyclerView>(com.ralnotra.restaurant.R.id.location_list)
        awaitTrue { (stores.adapter?.itemCount ?: 0) > 0 }
        UserDriver.tap(search.findViewById(com.ralnotra.restaurant.R.id.toolbarRightButton))
        UserDriver.tap(views(search.window.decorView).first { it.id == com.ralnotra.restaurant.R.id.storeViewDetailsButton && it.isShown })
        val details = next(search)
        awaitTrue { details.findViewById<View>(com.ralnotra.restaurant.R.id.restaurant_details_order_here)?.isShown == true }
        UserDriver.tap(details.findViewById(com.ralnotra.restaurant.R.id.restaurant_details_order_here))
        // Order here finishes the details screen.
        awaitTrue { details.isFinishing }
        UserDriver.pressBack(search as androidx.activity.ComponentActivity)
        // Robolectric does not pass a finished activity's result on by itself. After back closes
        // the search screen, its result code and intent go to the detail activity here; without
        // this, its result callback never runs.
        shadowOf(detail).receiveResult(search.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        return detail
    }

    /**
     * Polls up to 100 times, idling and then sleeping 50 ms, for an activity started from the
     * given activity or from the application. On a miss it fails and lists the screen's shown
     * texts.
     */
    private fun next(from: Activity): Activity {
        for (i in 1..100) {
            UserDriver.idle()
            if (shadowOf(from).peekNextStartedActivity() != null || shadowOf(from.application).peekNextStartedActivity() != null) {
                return UserDriver.nextActivity(from)!!
            }
            Thread.sleep(50)
        }
        throw AssertionError("${from.javaClass.simpleName} started nothing; it shows ${shownTexts(from.window.decorView)}")
    }

    /**
     * Store 1002 and the 6.50 total are fixed; only the order number comes from the caller.
     */
    private fun visit(orderNumber: String) = LogMissedVisitInfo().apply {
        setStoreId("1002")
        setOrderNumber(orderNumber)
        setTotalOrderAmount("6.50")
    }
}
