/*
 * Shows the loyalty history screen. onCreate sets a slide-up entry animation, hides most of the
 * screen's chrome and places HistoryListFragment in containerLayout. It then logs one analytics
 * event, chosen by whether the launching intent carries "isFromNewDashboard". Every back press
 * ends in onBackPressed, which finishes the screen with a slide-down exit animation.
 */
package com.ralnotra.loyalty.dashboard.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.fragments.HistoryListFragment
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcduikit.widget.util.ToolBarViewType

open class LoyaltyHistoryActivity  : LoyaltyBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPendingAnimation(AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        setupView()
        showHistoryListFragment()

        // Only the extra's presence is checked, not its value, so any value sends the hub-style
        // event instead of the plain page view.
        if (intent != null && intent.hasExtra("isFromNewDashboard")) {
            AnalyticsHelper.getInstance().trackPageEventLabel("MyExampleApp > Rewards & Deals Hub > History", "MyExampleApp > Rewards & Deals",
                "Loyalty > Loyalty Interaction", "591")
        } else {
            AnalyticsHelper.getExistingInstance().trackPageViewed("MyExampleApp > Dashboard > History")
        }

        // Back events from the dispatcher go to the overridden onBackPressed, so both paths share
        // the same finish and exit animation.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@LoyaltyHistoryActivity.onBackPressed()
            }
        }
        this.onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun getNavigationActivity(): String = "LOYALTY_REDEEM_DEAL_ACTIVITY"

    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_all_rewards
    }

    override fun getFragmentContainerId(): Int {
        return R.id.containerLayout
    }

    private fun setupView(){
        hideToolBar()
        showHideArchusIcon(false)
        showHideBasketIconLayout(false)
        showBottomNavigation(false)
        mcdToolBar.setIconWithDescription(R.drawable.close, getString(R.string.close), ToolBarViewType.LEFT_ICON)
        mToolBar.setHeaderIcon(R.drawable.my_mcdonalds_logo)
    }

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        McDLog.log(logTag, "Un-used Method")
    }

    private fun showHistoryListFragment() {
        val fragmentManager = supportFragmentManager
        // The tag lookup skips adding a second fragment when the fragment manager has already
        // restored one, for example after recreation.
        val historyListFragment = fragmentManager.findFragmentByTag(HistoryListFragment::class.java.simpleName)
        if (historyListFragment == null) {
            fragmentManager.beginTransaction()
                .replace(fragmentContainerId, HistoryListFragment.newInstance(), HistoryListFragment::class.java.simpleName)
                .commit()
        }
    }

    override fun onBackPressed() {
        finish()
        // The exit animation is requested right after finish, so it applies to this closing
        // screen.
        setPendingAnimation(AppCoreConstants.AnimationType.ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM)
    }

    companion object {
        private val logTag = LoyaltyHistoryActivity::class.java.simpleName
    }
}
