package com.ralnotra.offer

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuView
import com.ralnotra.app.StartState
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.awaitView
import com.ralnotra.app.UserDriver.views
import com.ralnotra.app.UserDriver.waitFor
import com.ralnotra.loyalty.dashboard.activity.QRCodeActivity
import com.ralnotra.offer.activity.OfferRewardBonusDetailActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A signed-in customer redeems a deal at the restaurant from the app's start: the Deals tab lists
 * the stand-in's deals, a deal's detail screen's "Scan at restaurant" redeems it, and the QR code
 * screen shows the code that the stand-in issued for the redemption. A locked deal is listed too and is
 * unlocked from its details.
 */
@RunWith(RobolectricTestRunner::class)
class DealRedeemFromStartTest {

    private val start = StartState()

    @After
    fun tearDown() = start.restore()

    @Test
    fun aDealRedeemedAtTheRestaurantShowsTheCodeTheServerIssued() {
        val detail = DealSteps.coffeeDealDetail("Rae")
        // An unlocked deal that every order type takes: no Unlock now, no order-type notice.
        awaitView(detail) { it.id == R.id.offerRewardBonusDetailScanAtRestaurantLayout && it.isShown }
        assertFalse(detail.findViewById<View>(R.id.offerRewardBonusDetailUnlockNowButton).isShown)
        assertFalse(detail.findViewById<View>(R.id.offerRewardBonusDetailErrorLayout).isShown)

        UserDriver.tap(detail.findViewById(R.id.offerRewardBonusDetailScanAtRestaurantLayout))
        val qr = waitFor { UserDriver.nextActivity(detail) } as QRCodeActivity
        val code = waitFor {
            qr.findViewById<TextView>(com.ralnotra.loyalty.dashboard.R.id.loyalty_qr_code_hex_code)?.takeIf { it.text.matches(Regex("\\d{6}")) }
        }
        assertTrue("code: ${code?.text}", code != null && code.isShown)
    }

    /**
     * The stand-in's locked deal is listed on the Rewards & Deals tab; its details offer Unlock now in place of the
     * redemption, and the stand-in unlocks it. The tab opened again reads the wallet again: the deal stays unlocked.
     */
    @Test
    fun aLockedDealIsUnlockedFromItsDetails() {
        val detail = lockedDealDetail(DealSteps.homeNearby("Lia"))
        val unlock = awaitView(detail) { it.id == R.id.offerRewardBonusDetailUnlockNowButton && it.isShown }
        assertFalse(detail.findViewById<View>(R.id.offerRewardBonusDetailScanAtRestaurantLayout).isShown)

        UserDriver.tap(unlock)
        awaitView(detail) { it.id == R.id.offerRewardBonusDetailScanAtRestaurantLayout && it.isShown }
        assertFalse(unlock.isShown)

        val again = lockedDealDetail(UserDriver.startHome())
        awaitView(again) { it.id == R.id.offerRewardBonusDetailScanAtRestaurantLayout && it.isShown }
        assertFalse(again.findViewById<View>(R.id.offerRewardBonusDetailUnlockNowButton).isShown)
    }

    /** Home's Rewards & Deals tab, its "20% off Double Cheese Burger" deal's details. */
    private fun lockedDealDetail(home: Activity): OfferRewardBonusDetailActivity {
        UserDriver.tap(views(home.window.decorView).first { it is MenuView.ItemView && it.itemData?.itemId == REWARDS_AND_DEALS_TAB })
        val dashboard = UserDriver.nextActivity(home)!!
        return DealSteps.dealDetailFrom(dashboard, awaitView(dashboard) { it is TextView && it.isShown && it.text.toString() == "20% off Double Cheese Burger" })
    }

    private companion object {
        const val REWARDS_AND_DEALS_TAB = 9
    }
}
