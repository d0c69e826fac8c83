/*
 * Hosts the log-missed-visit flow on a portrait screen with the bottom navigation hidden, and
 * places an intro fragment in the container. Both onCreate and the splash interrupter callback go
 * through showLogMissedVisitIntroFragment. That method pops the back stack if the intro is already
 * present, or otherwise builds the intro with a tutorial-launch flag read from the launching
 * intent. Link callbacks resolve a URL from the app configuration or string resources and pass it
 * to openPrivacyPolicyLink, which opens it in a web fragment only when the network is available.
 * setupToolbar and setFragmentVisible are public and change the toolbar icon and the container's
 * visibility.
 */
package com.ralnotra.loyalty.dashboard.activity

import android.app.Activity
import android.os.Bundle

import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.fragments.MissedLogVisitIntroFragment
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.interfaces.LoyaltySplashInterrupterListener
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LoyaltyTabState
import com.ralnotra.mcduikit.widget.util.ToolBarViewType

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
class LogMissedVisitActivity : McDBaseActivity(), LoyaltySplashInterrupterListener {

    private val logTag = LogMissedVisitActivity::class.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Orientation and bottom navigation are set before the first fragment is placed, so the
        // intro appears in its final layout.
        setOrientationToPortrait()
        showBottomNavigation(false)
        showLogMissedVisitIntroFragment()
    }

    override fun onOpenPrivacyLink() {
        openPrivacyPolicyLink(
            AppConfigurationManager.getConfiguration().getLocalizedString("urls.privacy_policy")
        )
    }

    override fun onOpenClickHereLink() {
        McDLog.log(logTag, "Un-used Method")
    }

    override fun onOpenTermsAndConditionLink() {
        McDLog.log(logTag, "Un-used Method")
    }

    override fun onOpenTnCLink() {
        McDLog.log(logTag, "Un-used Method")
    }

    override fun onOpenCaliforniaNoticeLink() {
        openPrivacyPolicyLink(getString(com.ralnotra.homedashboard.R.string.california_notice_loyalty_url))
    }

    override fun onOpenRewardsTermsLink() {
        McDLog.log(logTag, "Un-used Method")
    }

    override fun onOpenRewardsTermsNConditionsLink() {
        openPrivacyPolicyLink(
            AppConfigurationManager.getConfiguration().getLocalizedString("urls.rewards_terms_and_conditions")
        )
    }

    override fun onNoticeOfFinancialIncentiveLink() {
        openPrivacyPolicyLink(
            AppConfigurationManager.getConfiguration().getLocalizedString("urls.notice_of_financial_incentive")
        )
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_missed_visit

    /**
     * setFragmentVisible looks up R.id.containerLayout directly rather than through this override,
     * so both must name the same view.
     */
    override fun getFragmentContainerId(): Int = R.id.containerLayout

    override fun getNavigationActivity(): String = "LOG_MISSED_VISIT"

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        McDLog.log(logTag, "Un-used Method")
    }

    fun setupToolbar(isClose: Boolean) {
        mcdToolBar.apply {
            if (isClose) {
                setIcon(
                    R.drawable.ic_close_dialog,
                    getString(R.string.close),
                    ToolBarViewType.LEFT_ICON
                )
                // Only the close variant wires the left icon to onBackPressed; the back variant
                // sets no listener here.
                mToolBarBack.setOnClickListener {
                    onBackPressed()
                }
            } else {
                setIcon(
                    R.drawable.back,
                    getString(R.string.back),
                    ToolBarViewType.LEFT_ICON
                )
            }
            // Redraws after the icon change, then removes elevation and hides the title and right
            // icon whichever variant was chosen.
            refreshView()
            setElevation(this@LogMissedVisitActivity.resources.getDimension(R.dimen.dim_0))
            setRightIconVisible(false)
            setTitleVisible(false)
        }
    }

    private fun showLogMissedVisitIntroFragment() {
        supportFragmentManager.run {
            // The lookup uses the same class-name tag that the replace call below assigns, so a
            // second call finds the intro and pops the back stack instead of adding another copy.
            findFragmentByTag(MissedLogVisitIntroFragment::class.simpleName)?.let {
                popBackStack()
            } ?: run {
                val missedLogVisitIntroFragment = MissedLogVisitIntroFragment.newInstance()
                // A missing intent or extras counts as not launched from the tutorial; the
                // double-bang is reached only after extras are checked for null.
                val shouldLaunchFromTutorial = if (this@LogMissedVisitActivity.intent?.extras != null) {
                    intent.extras!!.getBoolean("LAUNCH_LOG_MISSED_VISIT_FROM_TUTORIAL", false)
                } else {
                    false
                }

                // The bundle always carries the flag, with true or false written explicitly, so
                // the fragment never sees it absent.
                val bundle = Bundle()
                if (shouldLaunchFromTutorial) {
                    bundle.putBoolean("LAUNCH_LOG_MISSED_VISIT_FROM_TUTORIAL", true)
                } else {
                    bundle.putBoolean("LAUNCH_LOG_MISSED_VISIT_FROM_TUTORIAL", false)
                }
                missedLogVisitIntroFragment.arguments = bundle
                beginTransaction().replace(
                        fragmentContainerId,
                        missedLogVisitIntroFragment,
                        MissedLogVisitIntroFragment::class.simpleName
                ).commit()
            }
        }
    }

    override fun interrupterClosedAndProceed(isOpted: Boolean, isOptOutToDealsEnabled: Boolean) {
        AppCoreUtils.setLoyaltyTutorialOrSplashInterracted(true)
        // The state is NON_LOYALTY if either the interrupter result or the stored profile says not
        // opted. For example, isOpted true with isLoyaltyNotOpted true still gives NON_LOYALTY,
        // and only both agreeing on opted-in gives LOYALTY.
        AppCoreUtils.setLoyaltyTabState(
                when {
                    (!isOpted || DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted()) -> {
                        LoyaltyTabState.NON_LOYALTY
                    }
                    else -> {
                        LoyaltyTabState.LOYALTY
                    }
                }
        )
        // Re-entering here pops the existing intro if it is on the stack, rather than stacking a
        // new one.
        showLogMissedVisitIntroFragment()
    }

    private fun openPrivacyPolicyLink(webViewUrl: String) {
        // The flag is set before the network check, so it stays set even when no page opens
        // offline.
        AppCoreUtils.setFromLoyaltyOptinPrivacyPage(true)
        if (AppCoreUtils.isNetworkAvailable()) {
            val webFragment = McDWebFragment.newInstanceAbout(webViewUrl, false, false, false, true, false)
            // Every link opens under the one tag TERMS_FRAGMENT, whichever URL was passed.
            AppCoreUtils.navigateToFragmentWithPopOverAnimation(activityContext as Activity, webFragment, "TERMS_FRAGMENT")
        }
    }

    /** The screen's fragment (intro or receipt form) is shown in the container. */
    fun setFragmentVisible(visible: Boolean) {
        // The safe call leaves visibility unchanged if the container is not in the current layout.
        findViewById<android.view.View>(R.id.containerLayout)?.visibility =
            if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }
}
