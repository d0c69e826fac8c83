/*
 * Covers the view-all list at two levels. The first test drives DealsLoyaltyViewAllViewModel
 * directly: it fills every section the model reports (only the rewards section gets data), builds
 * and publishes the flat list, then checks where the deals block starts and which section each row
 * maps to. The second test opens DealsLoyaltyViewAllActivity from the intent the loyalty module's
 * launch produced and checks that its list is filled.
 */
package com.ralnotra.loyalty

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.app.StartState
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyViewAllActivity
import com.ralnotra.loyalty.dashboard.model.DealsLoyaltyViewAllData
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward
import com.ralnotra.loyalty.dashboard.util.DealsLoyaltyViewAllContentType
import com.ralnotra.loyalty.dashboard.util.DealsLoyaltyViewAllSectionType
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.loyalty.dashboard.viewmodel.DealsLoyaltyViewAllViewModel
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The view-all screen, opened from the start's loyalty module as the dashboard routes to it, lists its sections. */
@RunWith(RobolectricTestRunner::class)
class DealsLoyaltyViewAllListTest {

    /**
     * Created with the test instance, which JUnit makes afresh for each test method; restore() is
     * called on it after every test.
     */
    private val start = StartState()

    // The balance is kept in the app's cache, which outlives a test.
    @After
    fun forgetPoints() {
        // Clears the balance the first test stores, before the rest of the start state is
        // restored.
        LoyaltyDashboardHelper.removeUserCurrentPoint()
        start.restore()
    }

    @Test
    fun sectionsFollowOneAnotherAndRowsMapBackToTheirSection() {
        // The balance equals the 1500 points that each reward costs.
        LoyaltyDashboardHelper.updateUserCurrentPoint(1500)
        val viewModel = DealsLoyaltyViewAllViewModel()
        // Two rewards with offerPropositionId 1 and 2, named "R1" and "R2".
        val rewards = listOf(1, 2).map { LoyaltyReward().apply { offerPropositionId = it; name = "R$it"; points = 1500 } }
        // Every section gets its items before buildViewAllList joins them, and publishViewAllList
        // runs after that. getItemList is read only once both have run.
        for (section in viewModel.getSectionTypes()) {
            val data = if (section == DealsLoyaltyViewAllSectionType.REWARDS) rewards else null
            viewModel.setSectionItems(section, viewModel.buildSectionItems(section, data))
        }
        viewModel.buildViewAllList()
        viewModel.publishViewAllList()

        val list = viewModel.getItemList()
        // dealsStart is the position of the deal section's first row in the flat list.
        val dealsStart = viewModel.getSectionStartPosition(DealsLoyaltyViewAllSectionType.DEAL)
        // The rewards sit in the rewards block, before the deals' header and loading row.
        assertTrue(list.subList(0, dealsStart).containsAll(rewards))
        assertEquals(DealsLoyaltyViewAllContentType.HEADER, (list[dealsStart] as DealsLoyaltyViewAllData).contentType)
        // The deals got null data, so their block is a header followed by a shimmer row.
        assertEquals(DealsLoyaltyViewAllContentType.SHIMMER, (list[dealsStart + 1] as DealsLoyaltyViewAllData).contentType)
        // The row just before dealsStart still maps to rewards, so the two sections meet with no
        // row between them.
        assertEquals(DealsLoyaltyViewAllSectionType.REWARDS, viewModel.getSectionType(dealsStart - 1))
        assertEquals(DealsLoyaltyViewAllSectionType.DEAL, viewModel.getSectionType(dealsStart))
    }

    @Test
    fun viewAllOpensWithEverySectionInItsList() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As RewardModuleFragment's "view all" link launches it.
        DataSourceHelper.getDealLoyaltyModuleInteractor().launch(
            "REWARDS_DEALS_VIEW_ALL_ACTIVITY", Intent(), from, -1, AppCoreConstants.AnimationType.NONE
        )
        val started = shadowOf(from).nextStartedActivity
        // The !! fails the test if the started intent has no component.
        assertEquals(DealsLoyaltyViewAllActivity::class.java.name, started.component!!.className)

        // Building the screen from the captured intent gives it the same extras that the launch
        // call set.
        val screen = Robolectric.buildActivity(DealsLoyaltyViewAllActivity::class.java, started).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.viewAllList)
        // Without measure and layout, the RecyclerView would create no children and childCount
        // would stay 0.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        // Each section (rewards, deals, bonuses) starts with its header row.
        val adapter = list.adapter!!
        // Three sections, each with a header and at least one row, make six items at minimum.
        assertTrue(adapter.itemCount >= 6)
        assertTrue(list.childCount > 0)
    }
}
