package com.ralnotra.loyalty

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.MenuView
import com.ralnotra.account.activity.LoginRegistrationTabActivity
import com.ralnotra.androidsdk.account.AccountManager
import com.ralnotra.androidsdk.account.network.model.request.AccountActivationInfo
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.offer.OfferManager
import com.ralnotra.androidsdk.offer.network.model.LogMissedVisitInfo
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
import com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyViewAllActivity
import com.ralnotra.loyalty.dashboard.activity.LoyaltyHistoryActivity
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.offer.activity.OfferRewardBonusDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * A signed-in customer's Rewards & Deals tab shows the points that the
 * stand-in counted (a logged missed visit of 6.50 earns 650) and the seed's reward those points reach; its View
 * history link opens the history with those points and the visit's row. A reward that the points
 * reach opens its details when tapped. My Rewards' View all lists the rewards.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyPointsFromStartTest {

    private val start = StartState()

    @After
    fun tearDown() = start.restore()

    @Test
    fun theRewardsTabShowsThePointsThatAVisitEarnedAndTheSeedsRewards() {
        val email = customerWithAVisit()
        signIn(email)
        val home = UserDriver.startHome()
        UserDriver.tap(views(home.window.decorView).first { it is MenuView.ItemView && it.itemData?.itemId == REWARDS_AND_DEALS_TAB })
        val dashboard = UserDriver.nextActivity(home) as DealsLoyaltyDashboardActivity
        awaitTrue { dashboard.findViewById<TextView>(R.id.point_balance)?.text.toString() == "650" }
        // The rewards come from the reward store's offers, asked for after the points: the tier the
        // points reach (the stand-in's 600-point reward) with its reward.
        awaitTrue { shownTexts(dashboard.window.decorView).containsAll(listOf("600 points", "Free Coffee")) }

        UserDriver.tap(dashboard.findViewById(R.id.loyaltyDashboardViewHistoryLink))
        val history = UserDriver.nextActivity(dashboard) as LoyaltyHistoryActivity
        awaitTrue { history.findViewById<TextView>(R.id.pointsExpirationPoints)?.isShown == true }
        assertEquals("650 pts", history.findViewById<TextView>(R.id.pointsExpirationPoints).text.toString())
        // The transaction list: the logged visit's points as a row, not the list's error card.
        awaitTrue { shownTexts(history.window.decorView).containsAll(listOf("Points awarded", "+650")) }
    }

    @Test
    fun aRewardTappedInTheRewardsTabShowsItsDetails() {
        TestBackend.signIn("Kai")
        onWorker { OfferManager.getInstance().logMissedVisit(visit("B-9")).blockingGet() }
        val home = UserDriver.startHome()
        UserDriver.tap(views(home.window.decorView).first { it is MenuView.ItemView && it.itemData?.itemId == REWARDS_AND_DEALS_TAB })
        val dashboard = UserDriver.nextActivity(home) as DealsLoyaltyDashboardActivity
        // A visit of 6.50 gives 650 points: Free Coffee (600) is within reach. The active rewards (the
        // wallet's deals) answer after the store's rewards and show above their rows: wait for them.
        awaitView(dashboard) { it.id == R.id.activeRewardsRecyclerView && it.isShown && (it as ViewGroup).childCount > 0 }
        UserDriver.tap(awaitView(dashboard) { it.id == R.id.rewardName && it.isShown && (it as TextView).text == "Free Coffee" }.parent as View)
        val detail = UserDriver.nextActivity(dashboard) as OfferRewardBonusDetailActivity

        // Its price, from the stand-in's reward; every order type takes it: no order-type notice.
        awaitTrue { shownTexts(detail.window.decorView).containsAll(listOf("Free Coffee", "A free coffee", "600 points")) }
        assertEquals("Free Coffee", detail.findViewById<TextView>(com.ralnotra.offer.R.id.offerRewardBonusDetailTitleText).text.toString())
        assertFalse(detail.findViewById<View>(com.ralnotra.offer.R.id.offerRewardBonusDetailErrorLayout).isShown)
    }

    /**
     * My Rewards' View all: the ready-to-redeem rewards and the reward that 650 points reach (Free Coffee, 600) are
     * listed, those above them (Free Classic Burger) are not.
     */
    @Test
    fun viewAllListsTheRewardsThePointsReach() {
        TestBackend.signIn("Pia")
        onWorker { OfferManager.getInstance().logMissedVisit(visit("C-3")).blockingGet() }
        val home = UserDriver.startHome()
        UserDriver.tap(views(home.window.decorView).first { it is MenuView.ItemView && it.itemData?.itemId == REWARDS_AND_DEALS_TAB })
        val dashboard = UserDriver.nextActivity(home) as DealsLoyaltyDashboardActivity
        UserDriver.tap(awaitView(dashboard) {
            it.id == R.id.loyaltyDashboardViewAllLink && it.isShown && shownTexts(it.parent as View).contains("My Rewards")
        })
        val all = UserDriver.nextActivity(dashboard) as DealsLoyaltyViewAllActivity
        // The ready-to-redeem rewards (the wallet's) first, then the tier reached: a finger swipes the list up to it.
        awaitTrue { shownTexts(all.window.decorView).containsAll(listOf("Ready to redeem", "Free Fries with any burger")) }
        val list = all.findViewById<View>(R.id.viewAllList)
        for (swipe in 1..4) if (!shownTexts(list).contains("Free Coffee")) {
            UserDriver.touch(list, *(8 downTo 2).map { list.width / 2f to list.height * it / 10f }.toTypedArray())
            UserDriver.idle()
        }
        assertTrue(shownTexts(list).contains("Free Coffee"))
        assertFalse(shownTexts(list).contains("Free Classic Burger"))
    }

    /** System back on the signed-in Rewards & Deals tab (no bag open) leaves it. */
    @Test
    fun backLeavesTheRewardsTab() {
        TestBackend.signIn("Bea")
        val home = UserDriver.startHome()
        UserDriver.tap(views(home.window.decorView).first { it is MenuView.ItemView && it.itemData?.itemId == REWARDS_AND_DEALS_TAB })
        val dashboard = UserDriver.nextActivity(home) as DealsLoyaltyDashboardActivity
        awaitView(dashboard) { it.id == R.id.point_balance && it.isShown }

        UserDriver.pressBack(dashboard)
        assertTrue(dashboard.isFinishing)
    }

    /** Offline, the tab opens on its no-network page (the points seen before are kept); system back leaves it. */
    @Test
    fun backLeavesTheRewardsTabWhileOffline() {
        TestBackend.signIn("Noa")
        val home = UserDriver.startHome()
        val tab = views(home.window.decorView).first { it is MenuView.ItemView && it.itemData?.itemId == REWARDS_AND_DEALS_TAB }
        UserDriver.tap(tab)
        val online = UserDriver.nextActivity(home) as DealsLoyaltyDashboardActivity
        // Shown once: its points and rewards are kept for a later visit.
        awaitTrue { LoyaltyDashboardHelper.isCacheDataAvailable() }
        UserDriver.pressBack(online)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())

        UserDriver.tap(tab)
        val offline = UserDriver.nextActivity(home) as DealsLoyaltyDashboardActivity
        UserDriver.pressBack(offline)
        assertTrue(offline.isFinishing)
    }

    /** A customer signed up and activated through the SDK, with a missed visit of 6.50 logged, signed out again. */
    private fun customerWithAVisit(): String {
        val backend = TestBackend.start()
        val email = "lou.${System.nanoTime()}@example.com"
        val account = AccountManager.createAccountRequest()
        onWorker {
            val info = RegistrationInfo()
            info.setEmail(email)
            info.setPassword("Secret-1")
            info.setFirstName("Lou")
            info.setLastName("Test")
            account.register(info).blockingGet()
            val activation = AccountActivationInfo()
            activation.setEmail(email)
            activation.setActivationCode(backend.issuedCode(email))
            account.activateAccount(activation).blockingGet()
            OfferManager.getInstance().logMissedVisit(visit("A-17")).blockingGet()
            account.logout().blockingGet()
        }
        return email
    }

    /** From the app's start: More, Log in, the Log In tab's form. */
    private fun signIn(email: String) {
        val home = UserDriver.startHome()
        UserDriver.tap(home.findViewById(MORE_TAB))
        val more = UserDriver.nextActivity(home)!!
        val logInRow = views(more.window.decorView).first { it is TextView && it.text.toString() == "Log in" }
        UserDriver.tap(logInRow.parent as View)
        val signIn = UserDriver.nextActivity(more) as LoginRegistrationTabActivity
        UserDriver.tap(signIn.findViewById(com.ralnotra.account.R.id.loginRegistrationLoginTab))
        for (frame in 1..40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            signIn.viewPager!!.computeScroll()
        }
        UserDriver.type(signIn.findViewById<EditText>(com.ralnotra.account.R.id.loginLegacyFormEmailEditText), email)
        UserDriver.type(signIn.findViewById<EditText>(com.ralnotra.account.R.id.loginLegacyFormPasswordEditText), "Secret-1")
        UserDriver.tap(signIn.findViewById(com.ralnotra.account.R.id.loginLegacyFormLoginButton))
        awaitTrue { signIn.isFinishing }
    }

    /** A visit of 6.50 at restaurant 1002 that the app did not record. */
    private fun visit(orderNumber: String) = LogMissedVisitInfo().apply {
        setStoreId("1002")
        setOrderNumber(orderNumber)
        setTotalOrderAmount("6.50")
    }

    private companion object {
        const val MORE_TAB = 7
        const val REWARDS_AND_DEALS_TAB = 9
    }
}
