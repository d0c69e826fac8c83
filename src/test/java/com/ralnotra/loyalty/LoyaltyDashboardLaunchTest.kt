package com.ralnotra.loyalty

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity
import com.ralnotra.loyalty.dashboard.util.DealsLoyaltyImplementation
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The loyalty dashboard opens from the loyalty module the way the toolbar's points balance launches it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyDashboardLaunchTest {

    @Test
    fun rewardsAndDealsOpensTheRegisteredDashboard() {
        DataSourceHelper.setDealLoyaltyModuleInteractor(DealsLoyaltyImplementation())
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()

        // As McDBaseActivityExtended (the points balance in the toolbar) launches it.
        DataSourceHelper.getDealLoyaltyModuleInteractor().launch(
            "REWARDS_AND_DEALS", Intent(), from, -1, AppCoreConstants.AnimationType.NONE
        )

        val started = shadowOf(from).nextStartedActivity
        assertEquals(DealsLoyaltyDashboardActivity::class.java.name, started.component!!.className)
        // The manifest holds the screen, so the system can open it.
        assertNotNull(from.packageManager.resolveActivity(started, 0))
    }
}
