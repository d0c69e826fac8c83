/*
 * Drives DealsActivity under Robolectric, starting as the app does. SplashActivity is started with
 * a launcher intent, the test waits for the activity it starts, and HomeDashboardActivity is built
 * from that intent. The deals screen is then launched through the registered deal module
 * interactor with home's extras, and DealsActivity is built from the intent that home recorded.
 * The list is measured and laid out by hand so that its view holders exist for the assertions on
 * the log-in row, a fetched list and a single deal forwarded to its detail.
 */
package com.ralnotra.offer

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.homedashboard.activity.HomeDashboardActivity
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.SplashActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.activity.DealsActivity
import com.ralnotra.offer.activity.OfferRewardBonusDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The deals list as the app reaches it: home's deals View all opens DealsActivity for a customer who
 * has not joined the rewards (HomeDealFragment.launchDealActivity; with loyalty on, as shipped, the
 * bottom menu's Rewards & Deals tab opens the rewards dashboard), whose list loads on its first show;
 * a logged-out customer sees the log-in row. Deals the deals service
 * answers are listed after the leading row, expired ones left out, and a tapped deal opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
class DealsListFromHomeTest {

    /**
     * Tries up to 60 times: it sleeps 100 ms of real time so background work can post back, then
     * advances the main looper. It returns the first started intent, or null after about six
     * seconds of wall time.
     */
    private fun waitForNextActivity(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for (second in 1..60) {
            Thread.sleep(100)
            // idleFor moves the looper's clock forward as well as running tasks, so work the
            // splash posts with a delay runs without a real wait.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            app.nextStartedActivity?.let { return it }
        }
        return null
    }

    private fun startHome(): HomeDashboardActivity {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val toHome = waitForNextActivity()
        // Home is built from the intent the splash started, so its extras reach it; the idle then
        // drains the work posted during setup.
        val home = Robolectric.buildActivity(HomeDashboardActivity::class.java, toHome).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    private fun dealsFromHome(signOut: Boolean = false): DealsActivity {
        val home = startHome()
        if (signOut) {
            // No session left over on the device: the customer is signed out.
            AccountDataSourceConnector.accountRequest?.clearAuthState()
        }
        // As HomeDealFragment.launchDealActivity starts the deals list.
        val intent = Intent().putExtra("NAVIGATION_FROM_HOME", true).putExtra("NAVIGATION_FROM_HOME_DEALS", true)
        // The interactor only asks home to start the activity; the started intent is read back
        // from home's shadow.
        DataSourceHelper.getDealModuleInteractor().launch("DEALS", intent, home, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
        val toDeals = shadowOf(home).nextStartedActivity
        assertEquals(DealsActivity::class.java.name, toDeals?.component?.className)
        // Building from the captured intent hands the home extras to DealsActivity, whose setup
        // loads the list on first show.
        val deals = Robolectric.buildActivity(DealsActivity::class.java, toDeals).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return deals
    }

    private fun shownRows(activity: DealsActivity): RecyclerView {
        // Robolectric does not lay views out by itself; without a measure and layout at 1080 by
        // 1920 the RecyclerView binds no rows and findViewHolderForAdapterPosition gives null.
        val list = activity.findViewById<RecyclerView>(R.id.deals_view_holder)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun theDealsTabShowsTheLogInRowToALoggedOutCustomer() {
        val activity = dealsFromHome(signOut = true)
        val list = shownRows(activity)
        // Signed out, the adapter holds only the log-in row.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.deals_logged_out_message),
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<McDTextView>(R.id.deals_message).text.toString())
    }

    @Test
    fun fetchedDealsAreListedWithoutExpiredOnesAndATapOpensTheDetail() {
        val activity = dealsFromHome()
        // One deal's validity ended a minute ago (60_000 ms); the other's runs one day ahead
        // (86_400_000 ms).
        val expired = Deal().apply { name = "Old fries"; isVisible = true; localValidThrough = Date(System.currentTimeMillis() - 60_000) }
        val current = Deal().apply { name = "Free coffee"; isVisible = true; localValidThrough = Date(System.currentTimeMillis() + 86_400_000) }

        // As the deals interactor answers a fetch.
        activity.presenter!!.onDealsSuccess(mutableListOf(expired, current), false)
        // Runs the main-thread work posted by the presenter so that the adapter has its rows.
        shadowOf(Looper.getMainLooper()).idle()

        val list = shownRows(activity)
        // 2 rows are the leading row plus "Free coffee"; the expired deal is left out.
        assertEquals(2, list.adapter!!.itemCount)
        // Position 1 because position 0 is the leading row.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Free coffee", row.findViewById<McDTextView>(R.id.deal_name).text.toString())
        // The click runs the row's listener, which starts the detail from the deals activity, so
        // the intent is read from its shadow.
        row.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(OfferRewardBonusDetailActivity::class.java.name, detail.component!!.className)
        // The deal travels as a parcelable extra under "key_loyalty_offer_detail" and keeps its
        // name.
        assertEquals("Free coffee", (detail.getParcelableExtra<Deal>("key_loyalty_offer_detail"))!!.name)
    }

    @Test
    fun aDealTappedOnTheHomeDashboardOpensItsDetailStraightAway() {
        val home = startHome()
        // As HomeDealFragment.onDealItemTapped starts the deals screen for a single deal.
        val intent = Intent()
            .putExtra("DEAL_NOTIFICATION", Deal().apply { name = "Free coffee" })
            .putExtra("NAVIGATION_FROM_HOME_DEALS", true)
            .putExtra("NAVIGATION_FROM_HOME_ITEM_DEALS", true)
            .putExtra("FRAGMENT_LOADED_FOR_KEY", "FROM_HOME")
        DataSourceHelper.getDealModuleInteractor().launch("DEALS", intent, home, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        val toDeals = shadowOf(home).nextStartedActivity
        val activity = Robolectric.buildActivity(DealsActivity::class.java, toDeals).setup().get()

        // No row is tapped: for a single deal passed in DEAL_NOTIFICATION, DealsActivity starts
        // the detail during its own setup.
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(OfferRewardBonusDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("Free coffee", (detail.getParcelableExtra<Deal>("key_loyalty_offer_detail"))!!.name)
    }
}
