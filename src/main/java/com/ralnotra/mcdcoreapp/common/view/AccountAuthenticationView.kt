/*
 * Performs UI work on behalf of a BaseActivity that it holds only weakly, together with an
 * AccountAuthenticationInteractor used for resending verification or sign-in emails. It covers
 * dialogs, progress indicators, error banners, permission requests and screen launches through
 * DataSourceHelper module interactors keyed by screen names. Many methods first check
 * isActivityAlive and then do nothing if the activity is gone, so they can be called late without
 * effect. The resend dialog's positive button flows into onResendClick, which picks the interactor
 * call. updateTabs compares cached loyalty and pass tab states before refreshing the tab selector.
 */
package com.ralnotra.mcdcoreapp.common.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.StringRes
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.FulfillmentSelectionRouter
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McdLauncherActivity
import com.ralnotra.mcdcoreapp.common.activity.SplashActivity
import com.ralnotra.mcdcoreapp.common.interfaces.SocialLoginCallback
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ArchPassUtil
import com.ralnotra.mcdcoreapp.common.util.LoyaltyTabState
import com.ralnotra.mcdcoreapp.common.util.PermissionUtil
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountAuthenticationInteractor
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.util.AlertType
import java.lang.ref.WeakReference

/**
 * Both constructor arguments may be null; a null activity simply makes getActivity return null and
 * the guarded methods do nothing.
 */
open class AccountAuthenticationView(activity: BaseActivity?, authenticationInteractor: AccountAuthenticationInteractor?) {

    /**
     * Weak, so this helper does not keep a destroyed activity in memory; get returns null once it
     * is collected.
     */
    @JvmField
    var activityReference: WeakReference<BaseActivity>?

    @JvmField
    var authenticationInteractor: AccountAuthenticationInteractor?

    init {
        activityReference = WeakReference<BaseActivity>(activity)
        // Held strongly and dereferenced with !! in onResendClick, so a null interactor makes the
        // resend button throw.
        this.authenticationInteractor = authenticationInteractor
    }

    /**
     * Chooses one interactor call: offline shows a warning banner and sends nothing; with magic
     * link on, a non-empty username is sent without a code, otherwise the code is sent without a
     * username. For example, magic link on with username "" and a code sends only the code.
     */
    private fun onResendClick(username: String?, mMagicLinkCode: String?, isMagicLinkEnabled: Boolean, credentialType: String?) {
        if (AppCoreUtils.isNetworkAvailable()) {
            if (isMagicLinkEnabled) {
                if (AppCoreUtils.isNotEmpty(username)) {
                    authenticationInteractor!!.resendActivateAndSignInEmail(username, null, credentialType)
                } else {
                    authenticationInteractor!!.resendActivateAndSignInEmail(null, mMagicLinkCode, credentialType)
                }
            } else {
                // The non-magic-link path sends only the username; the code and credentialType are
                // ignored.
                authenticationInteractor!!.resendVerificationEmail(username)
            }
        } else {
            // Shown with the error icon and without the right arrow.
            showErrorNotification(R.string.error_no_network_connectivity, false, true, AlertType.WARNING)
        }
    }

    /**
     * Returns null when constructed with null or after the activity is collected; the !! calls
     * below rely on isActivityAlive having passed just before.
     */
    open fun getActivity(): BaseActivity? {
        return activityReference?.get()
    }

    open fun launchLogAMissedVisitFlow() {
        val missedVisitIntent = Intent()
        // CLEAR_TASK with NEW_TASK makes the launched screen the root of a fresh task, so back
        // does not return to the current screens.
        missedVisitIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        missedVisitIntent.putExtra("LAUNCH_LOG_MISSED_VISIT_FROM_TUTORIAL", true)
        DataSourceHelper.getDealLoyaltyModuleInteractor().launch("LOG_MISSED_VISIT", missedVisitIntent, getActivity(), -1, false)
    }

    /**
     * The dialog is skipped for a finishing activity and for McdLauncherActivity. Cancel either
     * sends the user to the login screen with a combined message or posts VERIFICATION_REQUIRED,
     * depending on AppCoreConstants.
     */
    open fun showResendVerificationDialog(title: Int, message: Int, username: String?, mMagicLinkCode: String?, isMagicLinkEnabled: Boolean, credentialType: String?) {
        if (isActivityAlive()) {
            val activity = getActivity()
            if (activity != null && !activity.isFinishing && activity !is McdLauncherActivity) {
                AppDialogUtils.showDialog(activity, title, message, R.string.resend, DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    onResendClick(username, mMagicLinkCode, isMagicLinkEnabled, credentialType)
                }, R.string.common_cancel, DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    if (AppCoreConstants.shouldNavigateToLoginOnCancel()) {
                        // The two strings are joined directly, with no separator added.
                        val errorMessage: String = activity.getString(R.string.reset_password_notification) + activity.getString(R.string.account_verify_notification_ios)
                        navigateToLoginScreen(errorMessage)
                    } else {
                        NotificationCenter.getInstance().postNotification("VERIFICATION_REQUIRED")
                    }
                })
                // Runs only when the dialog is requested; if the dialog is skipped, running
                // indicators are left as they are.
                AppDialogUtilsExtended.stopAllActivityIndicators()
            }
        }
    }

    open fun showLoginFinalStepDialog() {
        if (isActivityAlive()) {
            val activity = getActivity()
            // Not shown on SplashActivity. OK opens location settings with request code 15; Cancel
            // launches the login final step and finishes this activity.
            if (activity !is SplashActivity) {
                AppDialogUtils.showDialog(activity, R.string.location_alert_title, R.string.location_alert_message, R.string.common_ok, DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    // The listener runs after the alive check, so the activity may be finishing by
                    // then; the !! only guards against null.
                    activity!!.startSettingsActivityForLocationServices(15)
                }, R.string.common_cancel, DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    val intentLoginFinalStep = Intent()
                    DataSourceHelper.getAccountProfileInteractor().launch("LOGIN_FINAL_STEP", intentLoginFinalStep, activity, -1, true)
                    activity!!.finish()
                })
            }
        }
    }

    /**
     * Reads the cached offerPropId, where -1 means none. With a cached id such as 42, the intent
     * carries 42, hides back navigation and the guest browse flag is stored as complete. Otherwise
     * the intent is marked as coming from home. The deals screen is then chosen by the non-loyalty
     * flag.
     */
    open fun launchDealActivity(dealIntent: Intent) {
        dealIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val offerProPositionId = DataSourceHelper.getLocalCacheManagerDataSource().getInt("offerPropId", -1)
        if (offerProPositionId != -1) {
            dealIntent.putExtra("offerPropId", offerProPositionId)
            dealIntent.putExtra("SHOW_BACK_NAVIGATION", false)
            // This cache write happens on every call while an id is cached, not only the first.
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("guestBrowseFlowComplete", true)
        } else {
            dealIntent.putExtra("NAVIGATION_FROM_HOME", true)
        }
        // The non-loyalty flow uses its own launch method instead of the DEALS key.
        if (DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow()) {
            DataSourceHelper.getDealModuleInteractor().launchNonLoyaltyDealsActivity(dealIntent, getActivity())
        } else {
            DataSourceHelper.getDealModuleInteractor().launch("DEALS", dealIntent, getActivity(), -1, false)
        }
    }

    open fun launchVoucherScreen() {
        val voucherIntent = Intent()
        // CLEAR_TOP reuses an existing instance in the back stack and removes the screens above
        // it.
        voucherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        DataSourceHelper.getDealModuleInteractor().launch("VOUCHER_ACTIVITY", voucherIntent, getActivity(), -1, false)
    }

    open fun launchMonopolyScreen() {
        val monopolyIntent = Intent()
        monopolyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        DataSourceHelper.getDealModuleInteractor().launch("MONOPOLY", monopolyIntent, getActivity(), -1, false)
    }

    open fun launchRewardDealsTabScreen() {
        val intent = Intent()
        intent.putExtra("NAVIGATION_FROM_VIEWALL_TYPE", "VIEWALL_DEALS")
        intent.putExtra("SHOW_BACK_NAVIGATION", false)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Uses the animation-type overload instead of the boolean flag the other launches pass.
        DataSourceHelper.getDealLoyaltyModuleInteractor().launch("REWARDS_DEALS_VIEW_ALL_ACTIVITY", intent, getActivity(), -1, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
    }

    open fun launchRewardsAndDealScreen() {
        val launchIntent = Intent()
        launchIntent.putExtra("NAVIGATION_FROM_HOME", true)
        launchIntent.putExtra("SHOW_BACK_NAVIGATION", false)
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        DataSourceHelper.getDealLoyaltyModuleInteractor().launch("REWARDS_AND_DEALS", launchIntent, getActivity(), -1, true)
    }

    open fun launchFulFilmentSelectionScreen() {
        val intent = Intent()
        intent.putExtra("NAVIGATION_FROM_HOME", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("FULFILLMENT_SELECTOR_CALLER",
                "INTENT_EXTRA_FULFILLMENT_SELECTOR_CALLER_RECENT_FAV")
        // When the selector is shown, getActivity()!! throws if the activity was collected, unlike
        // the RECENTFAVES branch, which passes the nullable activity on.
        if (FulfillmentSelectionRouter.canShowFulFillmentSelector()) {
            FulfillmentSelectionRouter.launchFulFillmentSelector(getActivity()!!, intent)
        } else {
            DataSourceHelper.getAccountProfileInteractor().launch("RECENTFAVES", intent, getActivity(), -1, true)
        }
    }

    // Opens the earn screen of the QR code at COD.
    open fun launchArchPassScreen() {
        val intent = Intent()
        intent.putExtra("NAVIGATION_FROM_HOME", true)
        intent.putExtra("SHOW_BACK_NAVIGATION", false)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("ID_COD_STATE", AppCoreConstants.IDAtCODQRCodeScreenType.EARN)
        DataSourceHelper.getDealModuleInteractor().launch("ID_AT_COD_QR_CODE_ACTIVITY", intent, getActivity(), -1, false)
    }

    /**
     * The intent is forwarded as given, null included, with no alive check.
     */
    open fun launchOrderActivity(orderIntent: Intent?) {
        DataSourceHelper.getOrderModuleInteractor().launch("ORDER", orderIntent, getActivity(), -1, true)
    }

    open fun launchRewardsScreen() {
        val launchIntent = Intent()
        launchIntent.putExtra("NAVIGATION_FROM_HOME", true)
        launchIntent.putExtra("SHOW_BACK_NAVIGATION", false)
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        DataSourceHelper.getDealLoyaltyModuleInteractor().launch("REWARDS", launchIntent, getActivity(), -1, true)
    }

    /**
     * Passes the message to the registration landing screen and then finishes the current
     * activity, so back does not return to it.
     */
    open fun navigateToLoginScreen(message: String?) {
        if (isActivityAlive()) {
            val activity = getActivity()
            val intent = Intent()
            intent.putExtra("ERROR_MESSAGE", message)
            DataSourceHelper.getAccountProfileInteractor().launch("REGISTRATION_LANDING", intent, activity, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
            activity!!.finish()
        }
    }

    open fun navigateToLoginFromSignUp(message: String?) {
        if (isActivityAlive()) {
            // Fragment switching is left to the activity; only the alive check happens here.
            getActivity()!!.navigateToLoginFragment(message)
        }
    }

    open fun navigateToSignUpFromLogin(message: String?) {
        if (isActivityAlive()) {
            getActivity()!!.navigateToSignUpFragment(message)
        }
    }

    open fun finish() {
        if (isActivityAlive()) {
            getActivity()!!.finish()
        }

    }

    open fun launchHomeScreenActivity() {
        if (isActivityAlive()) {
            getActivity()!!.launchHomeScreenActivity()
        }
    }

    /**
     * Every guarded method in this class depends on this check; it is delegated to AppCoreUtils
     * with the possibly null activity.
     */
    open fun isActivityAlive(): Boolean {
        return AppCoreUtils.isActivityAlive(getActivity())
    }

    open fun isActivityTaskRoot(): Boolean {
        return AppCoreUtils.isActivityTaskRoot(getActivity())
    }

    open fun launchActivityWithAnimation(intent: Intent?) {
        if (isActivityAlive()) {
            getActivity()!!.launchActivityWithAnimation(intent)
        }
    }

    open fun launchActivityWithAnimation(intent: Intent?, requestCode: Int) {
        if (isActivityAlive()) {
            getActivity()!!.launchActivityWithAnimation(intent, requestCode)
        }
    }

    /**
     * Returns null whenever the activity is gone, so callers must handle null even for a non-null
     * intent.
     */
    open fun modifyIntentForFragment(intent: Intent?): Intent? {
        return if (isActivityAlive()) {
            getActivity()!!.modifyIntentForFragment(intent)
        } else null
    }

    open fun stopActivityIndicator() {
        if (isActivityAlive()) {
            // The activity is not passed here, but the call is still skipped when it is gone.
            AppDialogUtilsExtended.stopAllActivityIndicators()
        }
    }

    open fun startActivityIndicator(resourceId: Int) {
        if (isActivityAlive()) {
            AppDialogUtilsExtended.startActivityIndicator(getActivity(), resourceId)
        }
    }

    open fun startActivityIndicator(message: String?) {
        if (isActivityAlive()) {
            AppDialogUtilsExtended.startActivityIndicator(getActivity(), message)
        }
    }

    open fun showErrorNotification(@StringRes resourceID: Int, rightArrowVisible: Boolean, errorIconVisible: Boolean, alertType: AlertType?) {
        if (isActivityAlive()) {
            getActivity()!!.showErrorNotification(resourceID, rightArrowVisible, errorIconVisible, alertType)
        }
    }

    open fun announceErrorNotification(announce: Boolean) {
        if (isActivityAlive()) {
            getActivity()!!.setAnnounceForErrorNotification(announce)
        }
    }

    open fun isActivityForeground(): Boolean {
        if (isActivityAlive()) {
            return getActivity()!!.isActivityForeground()
        }
        // A missing or destroyed activity counts as not in the foreground.
        return false
    }

    open fun checkLocationPermissions() {
        if (isActivityAlive()) {
            val activity: Activity? = getActivity()
            // Runtime permission requests exist only from API 23; on older versions nothing is
            // requested. Request code 5 is the same one requestLocationPermisson uses, so results
            // arrive under one code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val permissions = arrayOf<String>("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                activity!!.requestPermissions(permissions, 5)
            }
        }
    }

    open fun requestLocationPermisson() {
        if (isActivityAlive()) {
            // Unlike checkLocationPermissions, this goes through PermissionUtil's dialog and has
            // no API level check here.
            PermissionUtil.showLocationPermissionDialog(getActivity(), arrayOf<String>("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"), 5)
        }
    }

    open fun launchTandCWindow(intent: Intent?, bundle: Bundle?) {
        if (isActivityAlive()) {
            val activity = getActivity()!!
            // Splash and registration landing screens receive the bundle through
            // SocialLoginCallback; any other screen starts the given intent.
            val activityName = activity.getNavigationActivity()
            try {
                if (!activityName.equals("SPLASH") && !activityName.equals("REGISTRATION_LANDING")) {
                    startActivityBasedOnClass(intent, activityName, activity)
                } else {
                    (activity as SocialLoginCallback).launchTermsAndConditions(bundle)
                }
            } catch (e: Exception) {
                // Also catches the ClassCastException thrown when a splash or landing activity
                // does not implement SocialLoginCallback, and logs it instead of crashing.
                PerfAnalyticsInteractor.getInstance().logException(e, null)
            }
        }
    }

    // The new password screen is started for a result so the saved password comes back.
    private fun startActivityBasedOnClass(intent: Intent?, className: String, activity: BaseActivity) {
        if (className.equals("NEW_PASSWORD"))
            // Request code 13; intent!! throws on null, and that is caught and logged by
            // launchTandCWindow.
            activity.startActivityForResult(intent!!, 13)
        else
            activity.startActivity(intent)
    }

    /**
     * Picks NON_LOYALTY when loyalty is not opted in, else LOYALTY when loyalty is enabled, else
     * null, which leaves the stored tab state unchanged. The pass tab state is refreshed in every
     * case.
     */
    open fun updateTabs() {
        val activity = getActivity()
        var loyaltyState: LoyaltyTabState? = null

        if (DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted()) {
            loyaltyState = LoyaltyTabState.NON_LOYALTY
        } else if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()) {
            loyaltyState = LoyaltyTabState.LOYALTY
        }

        // Read before the update so a change made by updateArchPassTabState can be detected.
        val previousArchPassState = ArchPassUtil.getLoyaltyPassTabState()
        ArchPassUtil.updateArchPassTabState()
        val archPassStateChanged = previousArchPassState != ArchPassUtil.getLoyaltyPassTabState()

        // Writes and refreshes when the stored integer differs from the chosen state, or when only
        // the pass state changed. For example, a stored LOYALTY value, LOYALTY chosen and an
        // unchanged pass state does nothing.
        if (loyaltyState != null && (AppCoreUtils.getLoyaltyTabState() != loyaltyState.integerValue().toInt() || archPassStateChanged)) {
            AppCoreUtils.setLoyaltyTabState(loyaltyState)
            if (isActivityAlive() && activity is McDBaseActivity) {
                // The selector refresh runs only on McDBaseActivity; other activities still get
                // the new stored state.
                activity.showSelector(1)
            }
        }
    }

    open fun startActivityWithResult(intent: Intent, requestCode: Int) {
        if (isActivityAlive()) {
            // Unlike startActivityBasedOnClass, the caller chooses the request code.
            getActivity()!!.startActivityForResult(intent, requestCode)
        }
    }
}
