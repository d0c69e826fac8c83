/*
 * Tests the reward section's view model on its own and inside a RewardModuleFragment added to a
 * bare FragmentActivity. The point balance is written to the app cache before rewards are set,
 * because the shown tier follows it. forgetPoints removes it after each test. count idles the main
 * looper before reading an adapter, so pending LiveData updates reach the lists.
 */
package com.ralnotra.loyalty

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.fragments.RewardModuleFragment
import com.ralnotra.loyalty.dashboard.model.ActiveRewards
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel
import com.ralnotra.loyalty.dashboard.viewmodel.RewardModuleViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The dashboard's reward section (as DealsLoyaltyDashbaordFragment adds it) shows the tier's rewards and keeps the active ones when the points fail. */
@RunWith(RobolectricTestRunner::class)
class RewardSectionTest {

    // The balance is kept in the app's cache, which outlives a test.
    @After
    fun forgetPoints() {
        LoyaltyDashboardHelper.removeUserCurrentPoint()
    }

    /**
     * The offer and proposition ids both equal id, so rewards are told apart by
     * offerPropositionId.
     */
    private fun reward(id: Int, points: Int) = LoyaltyReward().apply {
        offerId = id.toLong(); offerPropositionId = id; name = "Reward $id"; this.points = points; isPickupEnabled = true
    }

    private fun count(host: FragmentActivity, id: Int): Int {
        ShadowLooper.idleMainLooper()
        return host.findViewById<RecyclerView>(id).adapter!!.itemCount
    }

    @Test
    fun clearRewardsEmptiesTheTierAndKeepsTheActiveRewards() {
        // With 1500 points, the two 1500-point rewards form the reachable tier and the 3000-point
        // one is left out, giving ids 1 and 2.
        LoyaltyDashboardHelper.updateUserCurrentPoint(1500)
        val rewards = RewardModuleViewModel()
        rewards.setRewardData(listOf(reward(1, 1500), reward(2, 1500), reward(3, 3000)), false)
        rewards.getActiveRewards()!!.value = ActiveRewards().apply { activeRewards = listOf(reward(9, 0)) }
        // The reachable tier (1500) is the one shown.
        assertEquals(listOf(1, 2), rewards.getRewardList()!!.value!!.rewardsList.map { it.offerPropositionId })

        rewards.clearRewards()
        // The list may be null after clearing, and a null list counts as 0. The single active
        // reward is untouched.
        assertEquals(0, rewards.getRewardList()!!.value!!.rewardsList?.size ?: 0)
        assertEquals(1, rewards.getActiveRewards()!!.value!!.activeRewards.size)
    }

    @Test
    fun tierRewardsShowAndActiveRewardsStayWhenPointsFail() {
        LoyaltyDashboardHelper.updateUserCurrentPoint(1500)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, RewardModuleFragment.getInstance(1, false)).commitNow()
        // Taken at the activity's scope. The adapters change when it is updated, so the fragment
        // reads this same instance.
        val rewards = ViewModelProvider(host).get(RewardModuleViewModel::class.java)

        rewards.setRewardData(listOf(reward(1, 1500), reward(2, 1500), reward(3, 3000)), false)
        rewards.getActiveRewards()!!.value = ActiveRewards().apply { activeRewards = listOf(reward(9, 0)) }
        assertEquals(2, count(host, R.id.rewardsRecyclerView))
        assertEquals(1, count(host, R.id.activeRewardsRecyclerView))

        // The points call fails: the tier's rewards go, the ready-to-redeem one stays.
        ViewModelProvider(host).get(PointModuleViewModel::class.java).getApiStatus().value = 3
        assertEquals(0, count(host, R.id.rewardsRecyclerView))
        assertEquals(1, count(host, R.id.activeRewardsRecyclerView))
    }
}
