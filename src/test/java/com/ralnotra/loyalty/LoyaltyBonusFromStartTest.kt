package com.ralnotra.loyalty

import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuView
import com.ralnotra.androidsdk.offer.OfferManager
import com.ralnotra.androidsdk.offer.network.model.LogMissedVisitInfo
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.awaitTrue
import com.ralnotra.app.UserDriver.shownTexts
import com.ralnotra.app.UserDriver.views
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.offer.activity.OfferRewardBonusDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/**
 * The Rewards & Deals tab's bonus section (loaded once the customer's restaurant is checked) lists the
 * stand-in's bonus campaign with the customer's progress (one logged visit of three); tapped, the bonus
 * opens its details: its name and its end.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyBonusFromStartTest {

    private val start = StartState()

    @After
    fun tearDown() = start.restore()

    @Test
    fun aBonusShowsTheCustomersProgressAndOpensItsDetails() {
        TestBackend.signIn("Noa")
        val visit = LogMissedVisitInfo().apply { setStoreId("1002"); setOrderNumber("C-3"); setTotalOrderAmount("2.00") }
        Executors.newSingleThreadExecutor().submit { OfferManager.getInstance().logMissedVisit(visit).blockingGet() }.get()
        // The bonus section loads once the dashboard has checked the customer's restaurant: the one last ordered from.
        DataSourceHelper.getLocalCacheManagerDataSource().putLong("STORE_ID", 1002)
        val home = UserDriver.startHome()
        UserDriver.tap(views(home.window.decorView).first { it is MenuView.ItemView && it.itemData?.itemId == 9 })
        val dashboard = UserDriver.nextActivity(home) as DealsLoyaltyDashboardActivity

        awaitTrue { shownTexts(dashboard.window.decorView).contains("Visit three times before the bonus ends. 1 of 3 visits so far.") }
        UserDriver.tap(views(dashboard.window.decorView).first { it.id == R.id.loyaltyPostlykedLayout && it.isShown })
        val detail = UserDriver.nextActivity(dashboard) as OfferRewardBonusDetailActivity

        awaitTrue { shownTexts(detail.window.decorView).contains("500 bonus points for three visits") }
        assertEquals("Expires on 12.31.27", detail.findViewById<TextView>(com.ralnotra.offer.R.id.offerRewardBonusDetailExpiryDateText).text.toString())
    }
}
