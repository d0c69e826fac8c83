package com.ralnotra.loyalty

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyViewAllActivity
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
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

    @Test
    fun viewAllOpensWithEverySectionInItsList() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As RewardModuleFragment's "view all" link launches it.
        DataSourceHelper.getDealLoyaltyModuleInteractor().launch(
            "REWARDS_DEALS_VIEW_ALL_ACTIVITY", Intent(), from, -1, AppCoreConstants.AnimationType.NONE
        )
        val started = shadowOf(from).nextStartedActivity
        assertEquals(DealsLoyaltyViewAllActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(DealsLoyaltyViewAllActivity::class.java, started).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.viewAllList)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        // Each section (rewards, deals, bonuses) starts with its header row.
        val adapter = list.adapter!!
        assertTrue(adapter.itemCount >= 6)
        assertTrue(list.childCount > 0)
    }
}
