package com.ralnotra.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.app.activities.CampaignActivity
import com.ralnotra.app.bonus.ui.BonusDealListActivity
import com.ralnotra.loyalty.dashboard.activity.LoyaltyProgramBenefitsActivity
import com.ralnotra.loyalty.dashboard.activity.QRCodeActivity
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Links into the app: rewardsapp://bonus_deals is the bonus deal list's alone (other rewardsapp
 * hosts are campaigns), and the list's loyalty teaser "Learn more" follows the configured link to
 * the program benefits; a link from outside the app reaches the router, which hands a campaign's
 * host to the campaign screen; the QR code screen opened without its type closes instead of crashing.
 */
@RunWith(RobolectricTestRunner::class)
class LinkRoutingRulesTest {

    private fun screenFor(link: String): String? =
        RuntimeEnvironment.getApplication().packageManager
            .resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)), 0)?.activityInfo?.name

    @Test
    fun theBonusDealsLinkOpensTheListWhoseLearnMoreOpensTheProgramBenefits() {
        UserDriver.startHome()
        AccountDataSourceConnector.accountRequest?.clearAuthState()
        assertEquals(BonusDealListActivity::class.java.name, screenFor("rewardsapp://bonus_deals"))
        assertEquals(CampaignActivity::class.java.name, screenFor("rewardsapp://summer_games"))

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("rewardsapp://bonus_deals"))
            .setClassName(RuntimeEnvironment.getApplication(), screenFor("rewardsapp://bonus_deals")!!)
        val list = Robolectric.buildActivity(BonusDealListActivity::class.java, link).setup().get()
        UserDriver.idle()
        // A logged-out customer sees the teaser's "Learn more".
        UserDriver.tap(list.findViewById<View>(R.id.loged_out))
        val router = UserDriver.nextActivity(list)!!
        val benefits = UserDriver.nextActivity(router)
        assertTrue(benefits is LoyaltyProgramBenefitsActivity)
    }

    @Test
    fun aLinkFromOutsideReachesTheRouterWhichHandsACampaignToItsScreen() {
        UserDriver.startHome()
        val router = UserDriver.openLink("rewardsapp://summer_games")
        assertTrue(router is DeepLinkRouter)
        val campaign = UserDriver.nextActivity(router)
        assertTrue("the link opened $campaign", campaign is CampaignActivity)
        assertEquals("rewardsapp://summer_games", campaign!!.intent.dataString)
    }

    @Test
    fun theQrCodeScreenWithoutItsTypeClosesCancelled() {
        val screen = Robolectric.buildActivity(QRCodeActivity::class.java, Intent()).create()
        val activity = screen.get()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
