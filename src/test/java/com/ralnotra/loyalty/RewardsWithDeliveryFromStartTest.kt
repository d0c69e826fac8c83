package com.ralnotra.loyalty

import androidx.appcompat.view.menu.MenuView
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.awaitTrue
import com.ralnotra.app.UserDriver.awaitView
import com.ralnotra.app.UserDriver.shownTexts
import com.ralnotra.app.UserDriver.views
import com.ralnotra.delivery.McDelivery
import com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * In a market with loyalty and one-app delivery (as config_build.json ships them), a signed-in
 * customer who has chosen delivery and taps the Rewards & Deals tab gets the rewards dashboard
 * itself (delivery's first version, without one-app delivery, handed over to its deals-not-available
 * step instead), whose rewards say that they are not available for delivery; back to pickup, they are listed.
 */
@RunWith(RobolectricTestRunner::class)
class RewardsWithDeliveryFromStartTest {

    private val start = StartState()
    private val delivery = McDelivery.getInstance()
    private val type = delivery.fulfillmentType
    private val previousType = delivery.previousFulfillmentType
    private val enabled = delivery.fulfillmentEnabled

    @Before
    fun signedIn() {
        TestBackend.signIn("Ray")
    }

    @After
    fun tearDown() {
        delivery.fulfillmentType = type
        delivery.previousFulfillmentType = previousType
        delivery.fulfillmentEnabled = enabled
        DataSourceHelper.getLocalCacheManagerDataSource().putString("CACHE_KEY_DELIVERY_FULFILLMENT_TYPE", type)
        start.restore()
    }

    @Test
    fun rewardsTabWithDeliveryShowsTheDashboardWithRewardsUnavailable() {
        val home = UserDriver.startHome()
        // Delivery chosen: the setting that the fulfillment selector's Delivery row writes.
        DataSourceHelper.getDeliveryModuleInteractor().setFulfillmentType("DELIVERY")
        UserDriver.tap(views(home.window.decorView).first { it is MenuView.ItemView && it.itemData?.itemId == REWARDS_AND_DEALS_TAB })
        val dashboard = UserDriver.nextActivity(home) as DealsLoyaltyDashboardActivity
        assertFalse(dashboard.isFinishing)
        val unavailable = dashboard.getString(R.string.loyalty_delivery_unavailable_message)
        awaitTrue("the rewards' delivery message") { shownTexts(dashboard.window.decorView).contains(unavailable) }

        DataSourceHelper.getDeliveryModuleInteractor().setFulfillmentType("PICKUP")
        UserDriver.pressBack(dashboard)
        UserDriver.tap(views(home.window.decorView).first { it is MenuView.ItemView && it.itemData?.itemId == REWARDS_AND_DEALS_TAB })
        val again = UserDriver.nextActivity(home) as DealsLoyaltyDashboardActivity
        // No points: the seed's rewards are behind Show rewards.
        UserDriver.tap(awaitView(again) { it.id == com.ralnotra.loyalty.dashboard.R.id.loyaltyDashboardShowRewardsButton && it.isShown })
        awaitTrue("the seed's rewards") { shownTexts(again.window.decorView).contains("Free Coffee") }
        assertFalse(shownTexts(again.window.decorView).contains(unavailable))
    }

    private companion object {
        const val REWARDS_AND_DEALS_TAB = 9
    }
}
