/*
 * Tests loyalty dashboard rules one piece at a time: a section fragment's error card,
 * LoyaltyDashboardHelper's tiering, caching, bonus and error rules, the shared deals request in
 * LoyaltyDealsStrategyManager, and BonusToBagNavigator's choice of screen. setUp registers the app
 * context and a new LocalCacheManagerImpl before each test. The cached data still persists, so
 * tests clear what they read back and restore what they swap out.
 */
package com.ralnotra.loyalty

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.loyalty.dashboard.fragments.LoyaltyDashboardBaseFragment
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward
import com.ralnotra.loyalty.dashboard.stratagies.LoyaltyDealsStrategyManager
import com.ralnotra.loyalty.dashboard.util.BonusToBagNavigator
import com.ralnotra.offer.detail.BonusToBagNavigations
import com.ralnotra.order.util.OrderModuleImplementation
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyDashboardRulesTest {

    @Before
    fun setUp() {
        // Registers the Robolectric application as the context before anything reads it.
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        DataSourceHelper.setLocalCacheManagerDataSource(LocalCacheManagerImpl())
    }

    /**
     * Sets only the id and the point cost, which is all the tiering and point-map rules here use.
     */
    private fun reward(propositionId: Int, points: Int) = LoyaltyReward().apply {
        offerPropositionId = propositionId
        this.points = points
    }

    /** A section whose call failed once and then loads on retry shows its content, not the error card. */
    @Test
    fun aSectionThatLoadsAfterAFailureHidesItsErrorCard() {
        val card = View(RuntimeEnvironment.getApplication())
        // The anonymous subclass assigns the three views in init, so no layout is inflated.
        // onRetryClicked is given an empty body.
        val section = object : LoyaltyDashboardBaseFragment() {
            init {
                contentView = View(RuntimeEnvironment.getApplication())
                loadingView = View(RuntimeEnvironment.getApplication())
                errorView = card
            }
            override fun onRetryClicked() {}
        }
        // After status 3, the error card is shown.
        section.onSectionStatusChanged(3, true)
        assertEquals(View.VISIBLE, card.visibility)
        // After statuses 1 and then 4 on the same section, the card must be gone, so an earlier
        // error does not stick.
        section.onSectionStatusChanged(1, true)
        section.onSectionStatusChanged(4, true)
        assertEquals(View.GONE, card.visibility)
    }

    @Test
    fun rewardsAreGroupedIntoTiersLockedAboveTheBalance() {
        // With a balance of 2000 and rewards costing 3000, 1500 and 1500, rewards are grouped by
        // cost in ascending order. That gives tier 1500 with two rewards, unlocked because 1500 ≤
        // 2000, and tier 3000 with one reward, locked because 3000 > 2000.
        val tiers = LoyaltyDashboardHelper.filterRewards(
            listOf(reward(1, 3000), reward(2, 1500), reward(3, 1500)), 2000, -1
        )
        assertEquals(listOf(1500, 3000), tiers.map { it.tier })
        assertEquals(2, tiers[0].rewardsList.size)
        assertFalse(tiers[0].isLocked)
        assertTrue(tiers[1].isLocked)
    }

    @Test
    fun pointsAndRewardPointsAreCached() {
        // The local cache outlives a test: an earlier signed-in test leaves its balance.
        LoyaltyDashboardHelper.removeUserCurrentPoint()
        // -1 is returned when no balance is cached.
        assertEquals(-1, LoyaltyDashboardHelper.getUserCurrentPoint())
        LoyaltyDashboardHelper.updateUserCurrentPoint(1200)
        // The balance is read straight from the local cache under "loyaltyUserPoints" with a
        // default of -1, so a missing key would fail the assertion.
        assertEquals(1200, DataSourceHelper.getLocalCacheManagerDataSource().getInt("loyaltyUserPoints", -1))

        LoyaltyDashboardHelper.updateRewardPointMap(listOf(reward(7, 600)))
        assertEquals(600, LoyaltyDashboardHelper.getLoyaltyRewardsPointByPropId(7))
        // An id that is not in the map gives 0 rather than an error.
        assertEquals(0, LoyaltyDashboardHelper.getLoyaltyRewardsPointByPropId(8))
    }

    @Test
    fun bonusLockAndChannelRules() {
        // A bonus that requires opt-in stays locked until isOptedIn is true.
        val bonus = LoyaltyBonus().apply { isOptinRequired = true; isOptedIn = false; channels = listOf("MOP") }
        assertTrue(LoyaltyDashboardHelper.isBonusLocked(bonus))
        bonus.isOptedIn = true
        assertFalse(LoyaltyDashboardHelper.isBonusLocked(bonus))

        assertTrue(LoyaltyDashboardHelper.isMOPOnlyChannelAvailable(bonus))
        // "MOP" alone counts as MOP-only. A mixed list of MOP and Delivery gives false from all
        // three checks, while "Delivery" alone counts as delivery.
        bonus.channels = listOf("MOP", "Delivery")
        assertFalse(LoyaltyDashboardHelper.isMOPOnlyChannelAvailable(bonus))
        assertFalse(LoyaltyDashboardHelper.isPickupChannelsAvailable(bonus))
        assertFalse(LoyaltyDashboardHelper.isDeliveryChannelsAvailable(bonus))
        bonus.channels = listOf("Delivery")
        assertTrue(LoyaltyDashboardHelper.isDeliveryChannelsAvailable(bonus))
    }

    /**
     * Records each success list or error in arrival order, so a test can see both what an observer
     * got and how many times it was called.
     */
    private class Waiting : SingleObserver<MutableList<Deal>> {
        val results = ArrayList<Any>()
        override fun onSubscribe(d: Disposable) {}
        override fun onSuccess(t: MutableList<Deal>) { results.add(t) }
        override fun onError(e: Throwable) { results.add(e) }
    }

    @Test
    fun oneDealsRequestAnswersEveryWaitingObserver() {
        // getInstance returns one shared manager, so its pending observers and in-flight flag are
        // the same objects the response handler uses.
        val manager = LoyaltyDealsStrategyManager.getInstance()
        val first = Waiting()
        val second = Waiting()
        manager.addPendingObserver(first)
        manager.addPendingObserver(second)
        // The in-flight flag is set by hand; no real request runs.
        manager.isDealsApiInProgress = true

        val deals = mutableListOf(Deal())
        // A single response reaches both pending observers and clears the in-flight flag.
        manager.dealsObserver.onResponse(deals)
        assertEquals(listOf<Any>(deals), first.results)
        assertEquals(listOf<Any>(deals), second.results)
        assertFalse(manager.isDealsApiInProgress)

        val late = Waiting()
        manager.addPendingObserver(late)
        // An observer added afterwards receives only this error. The first observer still holds
        // one result, so observers that were already answered are not called again.
        val failure = McDException(-1)
        manager.dealsObserver.onError(failure)
        assertEquals(listOf<Any>(failure), late.results)
        assertEquals(1, first.results.size)
    }

    @Test
    fun networkFailuresAreToldApartFromBackEndOnes() {
        // Only the code in the McDException differs between these cases; a null exception gives
        // "none".
        assertEquals("No Network", LoyaltyDashboardHelper.getErrorType(McDException(-10020)))
        assertEquals("Back-End", LoyaltyDashboardHelper.getErrorType(McDException(-1)))
        assertEquals("none", LoyaltyDashboardHelper.getErrorType(null))
    }

    /** Bonus to bag: no restaurant > restaurant selection; else its product, else its category, under the keys the opened screens read. */
    @Test
    fun bonusToBagPostsItsProductOrCategoryWithTheEvent() {
        // The current order module interactor is saved so the finally block can put it back.
        val before = DataSourceHelper.getOrderModuleInteractor()
        DataSourceHelper.setOrderModuleInteractor(OrderModuleImplementation())
        val seen = ArrayList<Intent>()
        val event = MutableLiveData<Intent>()
        // Copied when posted: the screens' observers open the screen at once.
        event.observeForever { seen.add(Intent(it)) }
        // Builds a navigator for one bonus that posts to the event, then navigates once.
        fun tap(bonus: LoyaltyBonus) = BonusToBagNavigator.Builder.newInstance().setBonus(bonus).setNavigationEvent(event).build().navigate()
        try {
            // No current restaurant is set yet, so even a bonus with a product leads to restaurant
            // selection.
            tap(LoyaltyBonus().apply { featuredProductId = 4711L })
            // Restaurant 1234 becomes current for the two remaining taps.
            StoreHelper.currentRestaurant = Restaurant().apply { id = 1234 }
            // When both ids are set, the product wins and PDP is posted.
            tap(LoyaltyBonus().apply { featuredProductId = 4711L; featuredCategoryId = 12L })
            tap(LoyaltyBonus().apply { featuredCategoryId = 12L })
        } finally {
            // Runs even if a tap throws, so later tests do not see this restaurant or the swapped
            // interactor.
            StoreHelper.currentRestaurant = null
            DataSourceHelper.setOrderModuleInteractor(before)
        }
        assertEquals(listOf(BonusToBagNavigations.RESTAURANT_SELECTION, BonusToBagNavigations.PDP, BonusToBagNavigations.CATEGORY_PAGE),
            seen.map { it.getSerializableExtra("navigationEventType") })
        // The Long ids 4711 and 12 are read back as strings under "mcd_product" and "catId".
        assertEquals("4711", seen[1].getStringExtra("mcd_product"))
        assertEquals("12", seen[2].getStringExtra("catId"))
    }
}
