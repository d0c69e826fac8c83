/*
 * Builds the account profile screen: onViewCreated sets up the toolbar, then initViews reads
 * cached and configured values to decide which rows are visible, fills in the user's name and
 * accessibility descriptions, and routes row taps to this fragment's onClick. onClick handles
 * logout, payment, the loyalty toggle and the privacy row itself, and passes other ids to
 * onClickExtended, which builds a target fragment and tag and then navigates. One
 * PreferencesSavedListener receiver is shared: it is registered with the notification center when
 * a preferences screen opens, and it is unregistered either after it shows its message or in
 * onDetach. Logout runs through logoutUserApi, the inherited flow and handleLogoutResponse, which
 * relaunches the home screen in a new task.
 */
package com.ralnotra.account.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralnotra.account.R
import com.ralnotra.account.foodpreferences.FoodPreferencesFragment
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.account.util.CCPAAccountHelper
import com.ralnotra.account.util.SubscriptionHelper
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.interfaces.ScreenWithHeaderCallback
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.mcdcoreapp.geofence.GeofenceUtil
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment(), View.OnClickListener, ScreenWithHeaderCallback {


    /**
     * The same instance is passed to registerObserver by the privacy, food-preference and
     * communication taps, so onDetach and onReceive can unregister it by reference.
     */
    private var preferencesSavedListener: PreferencesSavedListener? = null
    /**
     * Captured in logoutUserApi before the inherited logout runs, and read afterwards in
     * launchHomePageNewTask.
     */
    private var shareLocationShown: Boolean = false
    /**
     * initViews dereferences this with !!, so it must be assigned before initViews runs, as
     * onViewCreated does.
     */
    private var mWeakSelf: WeakReference<AccountFragment>? = null

    /**
     * Injected by Hilt before the fragment is used; it is only touched in logoutUserApi, when
     * order V2 is enabled.
     */
    @Inject
    lateinit var orderFlowDomain: OrderFlowDomain

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        onBackPressed = false
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: mWeakSelf is set first, then the toolbar is configured while the
        // activity is attached, and initViews runs last because it relies on both.
        mWeakSelf = WeakReference(this@AccountFragment)
        setToolbarViews()
        initViews(view)
    }

    private fun initViews(contentView: View) {
        // Falls back to an empty string when nothing is cached; this name is shown only if
        // AccountHelper has no non-empty full name.
        val displayName = DataSourceHelper.getLocalCacheManagerDataSource()
            .getString("DISPLAY_NAME", "")

        val actionBar = contentView.findViewById<McDTextView>(R.id.yourProfileHeader)
        val logout = contentView.findViewById<McDTextView>(R.id.yourProfileLogoutButton)
        val profileUserName: TextView = contentView.findViewById<McDTextView>(R.id.yourProfileUserName)
        val profilePersonalSettingButton =
            contentView.findViewById<McDTextView>(R.id.yourProfilePersonalSettingButton)
        val profilePaymentMethodButton =
            contentView.findViewById<McDTextView>(R.id.yourProfilePaymentMethodButton)
        val profileSMSPreference: TextView = contentView.findViewById<McDTextView>(R.id.sms_preference)
        val yourProfileDeleteAccountButton =
            contentView.findViewById<McDTextView>(R.id.yourProfileDeleteAccountButton)
        val address = contentView.findViewById<McDTextView>(R.id.addresses)
        val yourProfileCommunicationButton =
            contentView.findViewById<McDTextView>(R.id.yourProfileCommunicationButton)

        // When the communications section is not disabled, the row keeps its layout visibility,
        // because nothing here sets it to visible.
        if (AppCoreUtils.isCommunicationsSectionDisabled()) {
            yourProfileCommunicationButton.visibility = View.GONE
        }
        showHideFoodPreferences(contentView)
        showHideAccountManagement(contentView)
        // Only one branch runs. A single-toggled user gets just the loyalty row, and the privacy
        // row is not touched. A CCPA user with flag 30 gets both rows. Everyone else gets only the
        // privacy-row logic, and the loyalty row is left as laid out.
        if (SubscriptionHelper.singleToggledUser()) {
            showMyMcdonaldsAndPrivacySettings(contentView)
        } else if(CCPAAccountHelper.isCCPAEnabledAndFlag30Present()) {
            showHideApplicationSettings(contentView)
            showMyMcdonaldsAndPrivacySettings(contentView)
        }else {
            showHideApplicationSettings(contentView)
        }
        // The link's visibility follows the config key alone, but its text is rebuilt as an
        // underlined span in either case.
        if (AppConfigurationManager.getConfiguration().getBooleanForKey("account.showDeleteAccountLink")) {
            yourProfileDeleteAccountButton.visibility = View.VISIBLE
        } else {
            yourProfileDeleteAccountButton.visibility = View.GONE
        }
        yourProfileDeleteAccountButton.text =
            AccountHelper.getUnderLinedSpan(yourProfileDeleteAccountButton.text.toString())

        // Assigning the plain string drops any spans that came from the layout, so the underline
        // paint flag then covers the whole label evenly.
        logout.text = logout.text.toString()
        logout.paintFlags = logout.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        if (!AppCoreUtils.isMobileOrderingSupported()) {
            contentView.findViewById<View>(R.id.payment_layout).visibility = View.GONE
        }
        // The address row and its separator are hidden for PICK_UP and BOTH order types; for any
        // other order type they keep their layout state.
        if (DataSourceHelper.getHomeHelper().orderType ==
                AppCoreConstants.OrderType.PICK_UP || DataSourceHelper.getHomeHelper().orderType == AppCoreConstants.OrderType.BOTH) {
            address.visibility = View.GONE
            contentView.findViewById<View>(R.id.separator_line).visibility = View.GONE
        }
        // Announce the header for accessibility.
        AccessibilityUtil.sendFocusChangeEvent(actionBar)
        // The cached display name is written first, so the label is never stale. It is then
        // overwritten only when getFullName returns a non-empty value.
        profileUserName.text = displayName
        val fullName = AccountHelper.getFullName()
        if (!AppCoreUtils.isEmpty(fullName)) {
            profileUserName.text = fullName
        }
        // Each row's description is its visible label, a space, then the shared button suffix
        // string, so a screen reader hears the label followed by that suffix.
        profilePersonalSettingButton.contentDescription = (profilePersonalSettingButton.text.toString()
                                                                   + " " + getString(R.string.accessibility_button_text))
        profilePaymentMethodButton.contentDescription = (profilePaymentMethodButton.text.toString()
                                                                 + " " + getString(R.string.accessibility_button_text))
        yourProfileCommunicationButton.contentDescription = (yourProfileCommunicationButton.text
            .toString() + " " + getString(R.string.accessibility_button_text))
        address.contentDescription = (address.text.toString() + " "
                                              + getString(R.string.accessibility_button_text))
        yourProfileDeleteAccountButton.contentDescription = (yourProfileDeleteAccountButton
            .text.toString() + " " + getString(R.string.accessibility_button_text))
        logout.contentDescription = (logout.text.toString() + " " + getString(
            R.string.accessibility_button_text
        ))
        // While the fragment is alive, get() returns this fragment, so every row here reports its
        // taps to onClick.
        logout.setOnClickListener(mWeakSelf!!.get())
        profilePersonalSettingButton.setOnClickListener(mWeakSelf!!.get())
        profilePaymentMethodButton.setOnClickListener(mWeakSelf!!.get())
        profileSMSPreference.setOnClickListener(mWeakSelf!!.get())
        yourProfileDeleteAccountButton.setOnClickListener(mWeakSelf!!.get())
        address.setOnClickListener(mWeakSelf!!.get())
        yourProfileCommunicationButton.setOnClickListener(mWeakSelf!!.get())
        (getHostActivity() as McDBaseActivity).setNonPopOverProperty(R.drawable.back, true, false, true)
        (getHostActivity() as McDBaseActivity).showHideBottomBagBar(false)
    }

    private fun showHideAccountManagement(contentView: View) {
        val isGlobalLoyaltyEnabled = AccountHelper.isGlobalLoyaltyEnabled()
        // All five conditions must hold for the row to appear: account management is on, global
        // loyalty is on, GDPR is off, the user has opted into loyalty, and the CCPA flag 30 is
        // absent. If any one fails, the row and its line are left as laid out.
        if (AppCoreUtils.enableAccountManagement() && isGlobalLoyaltyEnabled &&
            !DataSourceHelper.getAccountProfileInteractor().isGDPREnabled() &&
            !DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted() &&
            !CCPAAccountHelper.isCCPAEnabledAndFlag30Present()) {

            val profileAccountManagementButton = contentView.findViewById<TextView>(R.id.yourProfileAccountsManagementButton)
            val lineAccountManagement = contentView.findViewById<View>(R.id.line_account_management)

            profileAccountManagementButton.visibility = View.VISIBLE
            lineAccountManagement.visibility = View.VISIBLE
            profileAccountManagementButton.contentDescription = profileAccountManagementButton.text.toString() + " " + getString(R.string.accessibility_button_text)
            profileAccountManagementButton.setOnClickListener(this)
        }
    }

    /**
     * Whatever the configuration, the row and its divider are set to GONE here. A description and
     * a click listener are still attached, and onClickExtended handles the food_preferences id.
     */
    private fun showHideFoodPreferences(contentView: View) {
        val foodPreference = contentView.findViewById<McDTextView>(R.id.food_preferences)
        val dividerAfterFoodPreferences = contentView.findViewById<View>(R.id.divider_after_food_preferences)
        foodPreference.visibility = View.GONE
        foodPreference.contentDescription = (foodPreference.text.toString() + " " +
                getString(R.string.accessibility_button_text))
        dividerAfterFoodPreferences.visibility = View.GONE
        foodPreference.setOnClickListener(this)
    }

    private fun showHideApplicationSettings(contentView: View) {
        // The row is shown when any one of three values is true. Because the CCPA check is one of
        // them, the CCPA branch in initViews always shows it.
        val shouldShowButton = AppConfigurationManager.getConfiguration().getBooleanForKey("analytics_server.analyticsPreferenceScreen") ||
                isGDPREnabled() || CCPAAccountHelper.isCCPAEnabledAndFlag30Present()

        val profilePrivacyBtn = contentView.findViewById<McDTextView>(R.id.yourProfilePrivacyButton)
        val dividerAfterPrivacySettings = contentView.findViewById<View>(R.id.divider_after_privacy_settings)

        profilePrivacyBtn.visibility = if (shouldShowButton) View.VISIBLE else View.GONE
        profilePrivacyBtn.contentDescription = (profilePrivacyBtn.text.toString() + " " +
                getString(R.string.accessibility_button_text))
        dividerAfterPrivacySettings.visibility = if (shouldShowButton) View.VISIBLE else View.GONE
        profilePrivacyBtn.setOnClickListener(this)
        profilePrivacyBtn.contentDescription = (profilePrivacyBtn.text.toString()
                + " " + getString(R.string.accessibility_button_text))
    }

    private fun showMyMcdonaldsAndPrivacySettings(contentView: View) {
        val myMcDonaldBtn: TextView = contentView.findViewById<McDTextView>(R.id.yourProfileMyMcDonaldButton)
        // The same CCPA check picks the label here and the content description below, so the
        // spoken text matches the visible text in the CCPA case.
        if (CCPAAccountHelper.isCCPAEnabledAndFlag30Present()) {
            myMcDonaldBtn.text = getString(R.string.loyalty_my_mcdonald_rewards_ccpa)
        }
        val lineAccountManagement = contentView.findViewById<View>(R.id.divider_after_application_settings)
        myMcDonaldBtn.visibility = View.VISIBLE
        lineAccountManagement.visibility = View.VISIBLE
        myMcDonaldBtn.setOnClickListener(this)
        myMcDonaldBtn.contentDescription = if (CCPAAccountHelper.isCCPAEnabledAndFlag30Present()) getString(R.string.loyalty_my_mcdonald_rewards_ccpa) + " " +
                getString(R.string.accessibility_button_text) else getString(R.string.loyalty_preference_header_acs) + " " +
                getString(R.string.accessibility_button_text)
    }

    /**
     * This one server flag both helps decide whether the privacy row is visible and, in onClick,
     * picks which privacy screen opens.
     */
    private fun isGDPREnabled(): Boolean {
        return ServerConfig.getSharedInstance().getBooleanForKey("user_interface.showGDPRPrivacySettingsScreen")
    }

    override fun onStart() {
        // The receiver is made on the first start and kept, so onDetach unregisters the one that
        // onClick registered. It is only registered when a preferences screen is opened from
        // onClick. Until onStart has run it is null.
        preferencesSavedListener = preferencesSavedListener ?: PreferencesSavedListener()
        super.onStart()
    }

    override fun onDetach() {
        // Unregistering and dropping the reference on detach keeps a later onReceive from reaching
        // a detached fragment through this field.
        preferencesSavedListener?.let {
            DataSourceHelper.getNotificationCenterDataSource().unregisterObserver(it)
        }
        preferencesSavedListener = null
        super.onDetach()
    }

    override fun onClick(view: View) {
        val id = view.id
        // Dispatch is by view id. The ids handled here never reach onClickExtended.
        if (id == R.id.yourProfileLogoutButton) {
            showLogoutConfirmationDialog()
        } else if (id == R.id.yourProfilePaymentMethodButton) {
            // Analytics and navigation happen only while the screen is alive. Otherwise the tap
            // is ignored.
            if (isFragmentAlive()) {
                AnalyticsHelper.getInstance().setPageData("Account", "Account")
                AnalyticsHelper.getInstance().trackLink("Payment Method", "Account Settings", "Accounts > Profile", "137")
                AppCoreUtilsExtended.navigateToPaymentScreen(getHostActivity(), 1001, null)
            }
        } else if (id == R.id.yourProfileMyMcDonaldButton) {
            // Unlike the payment branch, this one sets the page name and type as separate keys and
            // does not check isFragmentAlive.
            AnalyticsHelper.getInstance().setData("page.pageName", "Account")
            AnalyticsHelper.getInstance().setData("page.pageType", "Account")
            AnalyticsHelper.getInstance().trackLink("MyMcDonald's", "Account Settings", "Accounts > Profile", "724")
            navigateToLoyaltyPreferenceToggleFragment()
        } else if (id == R.id.yourProfilePrivacyButton) {
            // The receiver is registered before navigation, so a save broadcast from whichever
            // screen opens next can reach it.
            DataSourceHelper.getNotificationCenterDataSource().registerObserver("ACTION_SAVE_PREFERENCES", preferencesSavedListener)
            // With GDPR on, PrivacySettingsFragment opens with the standard animation. Otherwise
            // AnalyticsPreferenceFragment opens with the pop-over animation. Both use the tag
            // FRAGMENT_APPLICATION_SETTINGS, as the loyalty toggle screen does.
            if (isGDPREnabled()) {
                navigateToPrivacySettingsFragment()
            } else {
                navigateToAnalyticsPreferenceFragment()
            }
        } else {
            // Ids not matched above, such as delete account, personal settings, food preferences,
            // communication and account management, are resolved in onClickExtended.
            onClickExtended(id)
        }
    }

    /**
     * Each branch pairs a new fragment with its tag. An id with no branch sets the tag to null and
     * leaves the fragment null, and the guard below then returns without navigating.
     */
    private fun onClickExtended(id: Int) {
        var tempFragment: Fragment? = null
        val fragmentTag: String?
        if (id == R.id.yourProfileDeleteAccountButton) {
            tempFragment = DeleteAccountFragment()
            fragmentTag = "FRAGMENT_DELETE_ACCOUNT"
        } else if (id == R.id.yourProfilePersonalSettingButton) {
            tempFragment = AccountDetailsFragment()
            fragmentTag = "FRAGMENT_ACCOUNT_DETAILS"
        } else if (id == R.id.food_preferences) {
            tempFragment = FoodPreferencesFragment()
            // Like the privacy row, the food preferences and communication screens register the
            // shared receiver so that their save message can be shown here.
            DataSourceHelper.getNotificationCenterDataSource().registerObserver("ACTION_SAVE_PREFERENCES", preferencesSavedListener)
            fragmentTag = "FRAGMENT_FOOD_PREFERENCE"
        } else if (id == R.id.yourProfileCommunicationButton) {
            tempFragment = AccountCommunicationFragment()
            DataSourceHelper.getNotificationCenterDataSource().registerObserver("ACTION_SAVE_PREFERENCES", preferencesSavedListener)
            fragmentTag = "FRAGMENT_ACCOUNT_COMMUNICATION"
        } else if (id == R.id.yourProfileAccountsManagementButton) {
            tempFragment = AccountManagementFragment()
            // The enrollment date is handed to the management screen through its arguments, under
            // the key enrollmentDate.
            val memberEnrollmentDate = AccountHelper.getMemberEnrollmentDate()
            val bundle = Bundle()
            bundle.putString("enrollmentDate", memberEnrollmentDate)
            tempFragment.arguments = bundle
            fragmentTag = "FRAGMENT_ACCOUNT_MANAGEMENT"
        } else {
            fragmentTag = null
        }
        // This check also smart-casts both values to non-null for the navigation calls.
        if (tempFragment == null || fragmentTag == null) {
            return
        }
        // Only food preferences opens with the pop-over animation; every other screen from this
        // method uses the standard animation.
        if (fragmentTag == "FRAGMENT_FOOD_PREFERENCE") {
            AppCoreUtils.navigateToFragmentWithPopOverAnimation(getHostActivity(), tempFragment, fragmentTag)
        } else {
            AppCoreUtils.navigateToFragmentWithAnimation(getHostActivity(), tempFragment, fragmentTag)
        }
    }

    private fun showLogoutConfirmationDialog() {
        // The dialog has no title. Confirming dismisses it and then starts logout with
        // isFromDialog true, while the cancel button only cancels the dialog.
        AppDialogUtils.showDialog(
            getHostActivity(),
            null,
            getString(R.string.logout_confirmation_msg),
            getString(R.string.log_out),
            { dialog, _ ->
                dialog.dismiss()
                logoutUserApi(true)
            },
            getString(R.string.common_cancel),
            { dialog, _ -> dialog.cancel() })
    }

    /**
     * The steps run in order: logout analytics, the progress indicator, capturing the
     * share-location flag, and resetting the order flow when V2 is enabled. The inherited logout
     * starts only after these. context!! throws if the fragment is already detached.
     */
    override fun logoutUserApi(isFromDialog: Boolean) {
        AnalyticsHelper.getInstance().setPageData("Account", "Account")
        AnalyticsHelper.getInstance().trackLink("Log Out", "Account Settings", "Accounts > Profile", "139")

        AppDialogUtilsExtended.startActivityIndicator(
            getHostActivity(),
            context!!.getString(R.string.logging_out),
            false
        )
        // Read here, before the inherited logout runs, so launchHomePageNewTask later sees the
        // value as it was before logout.
        shareLocationShown = AppCoreUtils.isShareMyLocationHalfScreenShown()
        if (AppCoreUtils.orderV2Enabled()) {
            orderFlowDomain.resetFlow()
        }
        super.logoutUserApi(isFromDialog)
    }

    /**
     * Geofencing is stopped and the indicators are closed in every case, but the flag update and
     * the home launch happen only while the activity is alive.
     */
    override fun handleLogoutResponse() {
        GeofenceUtil.dispatchAction("com.ralnotra.mcdcoreapp.action.STOP", null)
        AppDialogUtilsExtended.stopAllActivityIndicators()
        if (isActivityAlive()) {
            AppCoreUtils.setShareMyLocationHalfScreenShown(true)
            launchHomePageNewTask()
        }
    }

    private fun launchHomePageNewTask() {
        val intent = Intent()
        intent.putExtra("MENU_NAME", getString(R.string.home_str))
        intent.putExtra("NOTIFICATION_TYPE", AppCoreConstants.NotificationType.LOGOUT)
        // When the intent starts an activity, these Android flags put it in a new task and clear
        // the existing task, so the back stack does not lead back to this account screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (shareLocationShown) {
            AppCoreUtils.setShareMyLocationHalfScreenShown(true)
        }
        // The application context is used rather than this fragment's context; -1 and true are
        // passed through as they are.
        DataSourceHelper.getHomeHelper().launch("HOME", intent, ApplicationContext.getAppContext(), -1, true)
    }

    private fun navigateToAnalyticsPreferenceFragment() {
        val fragment = AnalyticsPreferenceFragment()
        AppCoreUtils.navigateToFragmentWithPopOverAnimation(getHostActivity(), fragment,
                "FRAGMENT_APPLICATION_SETTINGS")
    }

    private fun navigateToPrivacySettingsFragment() {
        val privacySettingsFragment = PrivacySettingsFragment()
        AppCoreUtils.navigateToFragmentWithAnimation(getHostActivity(), privacySettingsFragment, "FRAGMENT_APPLICATION_SETTINGS")
    }

    private fun navigateToLoyaltyPreferenceToggleFragment() {
        val fragment = LoyaltyPreferenceToggleFragment()
        AppCoreUtils.navigateToFragmentWithAnimation(getHostActivity(), fragment, "FRAGMENT_APPLICATION_SETTINGS")
    }

    /**
     * requireActivity throws if the fragment is not attached; onViewCreated calls this while it is
     * attached.
     */
    private fun setToolbarViews() {
        (requireActivity() as BaseActivity).showToolBarBackBtn()
        (requireActivity() as BaseActivity).showToolbarSeperator(false)
        (requireActivity() as BaseActivity).removeAccessibilityImportanceFromActionbarBackButton()
    }

    // Shows the saved-preferences message and stops listening afterwards.
    inner class PreferencesSavedListener : BroadcastReceiver() {
        /**
         * All three checks must pass: a host exists, it is in the foreground, and the action
         * matches. Otherwise the broadcast is ignored and the receiver stays registered for the
         * next one. The message may be null if the intent lacks the extra.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (getHostActivity() != null && (getHostActivity() as BaseActivity).isActivityForeground()
                    && AppCoreUtils.isValidActionForReceiver(intent, "ACTION_SAVE_PREFERENCES")) {
                val message = intent.getStringExtra("MESSAGE_SAVE_PREFERENCES")
                (getHostActivity() as BaseActivity).showErrorNotification(message, false, false, AlertType.SUCCESS)
                DataSourceHelper.getNotificationCenterDataSource().unregisterObserver(this)
            }
        }
    }
}
