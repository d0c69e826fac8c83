package com.ralnotra.mcdcoreapp.common.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationBarView
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.FulfillmentSelectionRouter
import com.ralnotra.mcdcoreapp.common.interfaces.SaveStateCallback
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ArchPassUtil
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.salesforce.marketingcloud.MarketingCloudSdk

abstract class McDBaseActivity : McDBaseActivityExtended(), NavigationBarView.OnItemSelectedListener, SaveStateCallback {
    /**
     * Exposed as a plain field to Java callers; non-null is what lets home and deals close the
     * basket.
     */
    @JvmField
    var mOrderBasketHolderFragment: Fragment? = null

    private fun launchHome() {
        analyticsForFooterNavigation(1, "Footer Nav > Home", "Global > Navigation", "397")
        // Already on home, nothing is relaunched; only an open basket is closed, and only when the
        // holder fragment exists.
        if (navigationActivity != "HOME") {
            val bundle = Intent()
            bundle.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            DataSourceHelper.getHomeHelper().launch("HOME", bundle, this, -1, false)
        } else if(mOrderBasketHolderFragment != null) {
            closeBasketIfOpened()
        }
    }

    private fun launchMenuItems(menuItemId: Int) {
        if (menuItemId == R.id.mcd_menu_about) {
            launchAbout()
        }
    }

    fun launchAbout() {
        // About is relaunched when another screen is current, or when fragments are stacked on top
        // of About; otherwise the call does nothing.
        if (navigationActivity != "ABOUT" || supportFragmentManager.backStackEntryCount > 0) {
            launchActivityAsNewTask(Intent(applicationContext, DataSourceHelper.getActivityFactory().getActivityClass("ABOUT")))
            setPendingAnimation(AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
        }
    }

    private fun launchFavesAndRecent(showBackNavigation: Boolean) {
        if (navigationActivity != "RECENTFAVES") {
            val intent = Intent()
            intent.putExtra("NAVIGATION_FROM_HOME", true)
            intent.putExtra("SHOW_BACK_NAVIGATION", showBackNavigation)
            intent.putExtra("FULFILLMENT_SELECTOR_CALLER",
                "INTENT_EXTRA_FULFILLMENT_SELECTOR_CALLER_RECENT_FAV")

            // The caller extra tells the fulfillment selector which flow launched it.
            if (FulfillmentSelectionRouter.isFulfillmentSelectionEnabled()) {
                FulfillmentSelectionRouter.launchFulfillmentSelection(this, intent)
            } else {
                navigateToRecentOrderScreen(intent, showBackNavigation)
            }
        }
    }

    private fun launchDeals(fromBottomNav: Boolean) {
        if (fromBottomNav) {
            analyticsForFooterNavigation(2, "Footer Nav > Deals", "Global > Navigation", "397")
        }
        // Already on the deals screen with nothing stacked above it: only close the basket
        if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()) {
            // With loyalty enabled, deals live on the REWARDS_AND_DEALS screen, so that is the
            // name checked instead of DEALS.
            if (navigationActivity == "REWARDS_AND_DEALS" && supportFragmentManager.backStackEntryCount <= 0) {
                if(mOrderBasketHolderFragment != null) {
                    closeBasketIfOpened()
                }
                return
            }
        } else {
            if (navigationActivity == "DEALS" && supportFragmentManager.backStackEntryCount <= 0) {
                if(mOrderBasketHolderFragment != null) {
                    closeBasketIfOpened()
                }
                return
            }
        }

        // The post-login target is set before branching, so a user sent through registration comes
        // back to deals.
        DataSourceHelper.getAccountProfileInteractor().setPostLoginActivity(AppCoreConstants.ActivityType.DEALS)
        val bundle = Intent()
        bundle.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Logged-out users with the intermediate login screen hidden go straight to registration
        // landing, flagged as a started login flow.
        if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.hideIntermediateLoginScreen") && !DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
            AppCoreConstants.setLoginFlowStarted(true)
            DataSourceHelper.getAccountProfileInteractor().launch("REGISTRATION_LANDING", bundle, this, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        } else if (DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow()){
            DataSourceHelper.getDealModuleInteractor().launchNonLoyaltyDealsActivity(bundle, this)
        } else {
            DataSourceHelper.getDealModuleInteractor().launch("DEALS", bundle, this, -1, false)
        }
    }

    private fun launchLoyaltyRewards(showBackNavigation: Boolean) {
        if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
            // Already on rewards, nothing happens.
            if (navigationActivity != "REWARDS") {
                navigateToRewardsDealsScreen(false, showBackNavigation, Intent())
            }
        } else {
            // A fresh login flow, not a resumed one, with REWARDS as the screen to open after
            // login.
            AppCoreConstants.setLoginFlowStarted(true)
            AppCoreConstants.setLoginFlowResumed(false)
            DataSourceHelper.getAccountProfileInteractor().setPostLoginActivity(AppCoreConstants.ActivityType.REWARDS)
            val intent = Intent()
            addActivityNewTask(intent)
            DataSourceHelper.getAccountProfileInteractor().launch("REGISTRATION_LANDING", intent, this, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        }
    }

    private fun launchArchPass(fromBottomNav: Boolean) {
        if (fromBottomNav) {
            // With CCPA enabled, the earn-points label needs the loyalty pass, a visible loyalty
            // tab and subscription 30 all true; otherwise the arch pass label is used whenever the
            // pass is shown.
            analyticsForFooterNavigation(11, "Footer Nav > " + when {
                DataSourceHelper.getAccountProfileInteractor().isCCPAIDCODEnable() -> {
                    when {
                        (ArchPassUtil.shouldShowLoyaltyPass() && AppCoreUtils.isLoyaltyTabVisible()
                                && DataSourceHelper.getAccountProfileInteractor().isLoyaltySubscriptionId30Enable()) -> {
                            getString(R.string.earn_points_ccpa)
                        } else -> {
                            getString(R.string.navigation_code_default)
                        }
                    }
                }
                ArchPassUtil.shouldShowLoyaltyPass() -> {
                    getString(R.string.navigation_arch_pass)
                }
                else -> {
                    getString(R.string.navigation_code_default)
                }
            }, "Global > Navigation", "397")
        }
        if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
            // Already on the arch pass screen, nothing happens.
            if (navigationActivity != "ARCH_PASS") {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("NAVIGATION_FROM_BOTTOM_NAV", true)
                intent.putExtra("ID_COD_STATE", AppCoreConstants.IDAtCODQRCodeScreenType.EARN)
                DataSourceHelper.getDealModuleInteractor().launch("ID_AT_COD_QR_CODE_ACTIVITY", intent, this, -1, false)
            }
        } else {
            AppCoreConstants.setLoginFlowStarted(true)
            AppCoreConstants.setLoginFlowResumed(false)
            DataSourceHelper.getAccountProfileInteractor().setPostLoginActivity(AppCoreConstants.ActivityType.ARCH_PASS)
            val intent = Intent()
            addActivityNewTask(intent)
            DataSourceHelper.getAccountProfileInteractor().launch("REGISTRATION_LANDING", intent, this, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        }
    }

    /**
     * Coach mark entry skips the login check and analytics, and marks the launch as not from the
     * bottom nav.
     */
    private fun launchArchPassFromLoyaltyCoachMark() {
        val bundle = Intent()
        bundle.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        bundle.putExtra("NAVIGATION_FROM_BOTTOM_NAV", false)
        bundle.putExtra("ID_COD_STATE", AppCoreConstants.IDAtCODQRCodeScreenType.EARN)
        DataSourceHelper.getDealModuleInteractor().launch("ID_AT_COD_QR_CODE_ACTIVITY", bundle, this, -1, false)
    }

    private fun launchAccount() {
        // The post-login target is only updated when online; the account screen opens either way.
        if (AppCoreUtils.isNetworkAvailable()) {
            DataSourceHelper.getAccountProfileInteractor().setPostLoginActivity(AppCoreConstants.ActivityType.HOME)
        }
        launchAccountActivity()
    }

    private fun launchDeeplinkReopenOrderAlert() {
        showBasket()
    }

    private fun launchMissedLogVisit() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        DataSourceHelper.getDealLoyaltyModuleInteractor().launch("LOG_MISSED_VISIT", intent, this, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
    }

    private fun launchHelpCenter() {
        launchActivityAsNewTask(Intent(applicationContext, DataSourceHelper.getActivityFactory().getActivityClass("HELP_CENTER")))
        setPendingAnimation(AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
    }

    private fun launchLearnMoreMobileOrdering() {
        val learnMoreUrl = AppConfigurationManager.getConfiguration().getStringForKey("user_interface.order.learnMobileOrderingDeeplink")
        // An empty configured deeplink falls back to the built-in LEARN_MORE screen.
        if (AppCoreUtils.isEmpty(learnMoreUrl)) {
            val intent = Intent()
            DataSourceHelper.getOrderModuleInteractor().launch("LEARN_MORE", intent, this, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_DOWN)
        } else {
            val learnMoreDeeplinkUri: Uri? = Uri.parse(learnMoreUrl)
            // A null parse result records the configured value as an error instead of navigating.
            if (learnMoreDeeplinkUri != null) {
                val intent: Intent = Intent(this@McDBaseActivity, DeepLinkRouter::class.java)
                intent.setData(learnMoreDeeplinkUri)
                startActivity(intent)
            } else {
                PerfAnalyticsInteractor.getInstance().recordError(learnMoreUrl)
            }
        }
    }

    // Click handler of the deal error notification: opens the basket or the reopen-order alert
    private fun onDealErrorNotificationClick(view: View) {
        if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
            // Promotion basket info is cleared before either branch, so both start without it.
            DataSourceHelper.getOrderModuleInteractor().clearPromotionBasketInfo()
            if (DataSourceHelper.getOrderModuleInteractor().isCartPendingForCheckInAvailable()) {
                launchReopenOrderAlert()
            } else {
                showBasket()
            }
        }
    }

    // Listener body used by setToolBarRightIconClickListener
    private fun performToolBarRightIconClick(view: View, isDisable: Boolean) {
        // The click is forwarded only when isDisable is true.
        if (isDisable) {
            view.performClick()
        }
    }

    // Runs once the Marketing Cloud SDK is ready: shows the message and clears the blocked id
    private fun showInAppMessageWhenReady(message: String, marketingCloud: MarketingCloudSdk) {
        marketingCloud.getInAppMessageManager().showMessage(message)
        // A null value removes the key; apply() writes it in the background.
        ApplicationContext.getAppContext().getSharedPreferences("com.mcd", 0).edit().putString("BLOCKED_MESSAGE_ID", null).apply()
    }
}
