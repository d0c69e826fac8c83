package com.ralnotra.delivery

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuView
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.views
import com.ralnotra.delivery.activity.DeliveryActivity
import com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.oneappdelivery.R
import com.ralnotra.oneappdelivery.fragment.DealsNotAvailableFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * In a market with loyalty and delivery (not one-app delivery), a signed-in customer who has chosen
 * delivery and taps the Rewards & Deals tab gets the delivery screen's deals-not-available step; its
 * button switches to pickup and opens Rewards & Deals again, which then stays.
 */
@RunWith(RobolectricTestRunner::class)
class DealsNotAvailableFromStartTest {

    private val start = StartState()
    private val delivery = McDelivery.getInstance()
    private val type = delivery.fulfillmentType
    private val previousType = delivery.previousFulfillmentType
    private val enabled = delivery.fulfillmentEnabled

    @Before
    fun signedInWithLoyaltyOn() {
        TestBackend.signIn("Ray")
        AppConfigurationManager.getInstance().loadConfiguration("""{"loyalty":{"isLoyaltyEnabled":true}}""")
    }

    @After
    fun tearDown() {
        delivery.fulfillmentType = type
        delivery.previousFulfillmentType = previousType
        delivery.fulfillmentEnabled = enabled
        DataSourceHelper.getLocalCacheManagerDataSource().putString("CACHE_KEY_DELIVERY_FULFILLMENT_TYPE", type)
        DataSourceHelper.getOrderModuleInteractor().setActionOnPickup(false)
        start.restore()
    }

    @Test
    fun rewardsTabWithDeliveryShowsDealsNotAvailableAndSwitchesToPickup() {
        val home = UserDriver.startHome()
        // Delivery chosen: the setting that the order screens' delivery switches write (the first
        // order screen's actionOnDelivery has no caller, so no tap sets it here).
        DataSourceHelper.getDeliveryModuleInteractor().setFulfillmentType("DELIVERY")
        UserDriver.tap(views(home.window.decorView).first { it is MenuView.ItemView && it.itemData?.itemId == REWARDS_AND_DEALS_TAB })
        val dashboard = open(home)
        assertTrue(dashboard is DealsLoyaltyDashboardActivity)
        // It hands over to the delivery screen and closes before it is shown.
        assertTrue(dashboard.isFinishing)

        val deliveryScreen = open(dashboard) as DeliveryActivity
        val fragment = deliveryScreen.supportFragmentManager.findFragmentById(com.ralnotra.delivery.R.id.deliveryFragment)
        assertTrue("$fragment", fragment is DealsNotAvailableFragment)
        val title = deliveryScreen.findViewById<TextView>(R.id.textviewTitle)
        assertTrue(title.isShown)
        // The rewards wording is for loyalty members; this new customer has not joined.
        assertEquals(deliveryScreen.getString(R.string.delivery_deals_not_available_title), title.text.toString())

        UserDriver.tap(deliveryScreen.findViewById(R.id.dealsNotAvailableContinueButton))
        assertTrue(deliveryScreen.isFinishing)
        assertFalse(DataSourceHelper.getDeliveryModuleInteractor().isFulfillmentTypeDelivery())
        val again = open(deliveryScreen)
        assertTrue(again is DealsLoyaltyDashboardActivity)
        assertFalse(again.isFinishing)
        assertTrue(again.intent.getBooleanExtra("FROM_LOYALTY", false))
    }

    /**
     * Builds the activity that [from] started last, as the system does: one that finishes in its
     * onCreate is not started or resumed.
     */
    private fun open(from: Activity): Activity {
        UserDriver.idle()
        val next = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull("${from.javaClass.simpleName} started nothing", next)
        val type = Class.forName(next!!.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(type, next).create()
        if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible()
        UserDriver.idle()
        return controller.get()
    }

    private companion object {
        const val REWARDS_AND_DEALS_TAB = 9
    }
}
