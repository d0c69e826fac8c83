/*
 * Checks that the loyalty module opens the program benefits screen and that its button closes it.
 * The test registers the loyalty, deal and account interactors on DataSourceHelper and launches
 * "PROGRAM_BENEFIT_ACTIVITY" from a bare activity. It checks that the started intent names
 * LoyaltyProgramBenefitsActivity, then builds that activity from the same intent. It asserts the
 * dismiss button's label and that clicking the button finishes the screen.
 */
package com.ralnotra.loyalty

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.TextView
import com.ralnotra.account.util.AccountProfileImplementation
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.activity.LoyaltyProgramBenefitsActivity
import com.ralnotra.loyalty.dashboard.util.DealsLoyaltyImplementation
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.offer.util.DealModuleImplementation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The program benefits screen, opened from the loyalty module as the loyalty preference toggle opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyProgramBenefitsTest {

    @Test
    fun benefitsOpenWithTheStartCtaThatClosesThem() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        // These calls set the interactors on DataSourceHelper for the process. Nothing here resets
        // them afterwards.
        DataSourceHelper.setDealLoyaltyModuleInteractor(DealsLoyaltyImplementation())
        DataSourceHelper.setDealModuleInteractor(DealModuleImplementation())
        DataSourceHelper.setAccountProfileInteractor(AccountProfileImplementation())
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        DataSourceHelper.getDealLoyaltyModuleInteractor().launch("PROGRAM_BENEFIT_ACTIVITY", Intent(), from, -1, true)
        // Robolectric records the started intent without running the activity, so the screen is
        // built by hand below from that intent, keeping its extras.
        val started = shadowOf(from).nextStartedActivity
        assertEquals(LoyaltyProgramBenefitsActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(LoyaltyProgramBenefitsActivity::class.java, started).setup().get()
        val start = screen.findViewById<TextView>(R.id.loyaltyProgramBenefitScreenDismissButton)
        // The label is compared with the screen's own getStartCollectingCTAText rather than a
        // fixed string.
        assertEquals(screen.getStartCollectingCTAText(), start.text.toString())
        start.performClick()
        assertTrue(screen.isFinishing)
    }
}
