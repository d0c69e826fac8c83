/*
 * Shows the signed-in customer's personal settings (name, email, phone, zip code, birthday,
 * password, social sign-in method and a name display consent switch) and opens a sub-screen for
 * each editable row. Configuration read in onCreateView decides which rows may appear,
 * onViewCreated binds the views and fills them from the cached profile, and onResume refreshes the
 * consent row and checks for a pending email change. Flipping the consent switch sends a profile
 * update whose observer keeps the switch on success or flips it back on failure. After an email
 * change, when configuration asks for it, the user is logged out and sent to the home screen.
 */
package com.ralnotra.account.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.ViewCompat

import com.google.gson.internal.LinkedTreeMap
import com.ralnotra.account.R
import com.ralnotra.account.activity.AccountActivity
import com.ralnotra.account.cache.AccountCacheManager
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.model.RegistrationConfig
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.interfaces.ScreenWithHeaderCallback
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.performanalytics.AccountAnalyticsWrapper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.offer.idcod.component.IDAtCoDUtil
import com.newrelic.com.google.gson.GsonBuilder

import io.reactivex.android.schedulers.AndroidSchedulers

import java.lang.ref.WeakReference

/**
 * <h1>AccountDetailsFragment</h1>
 * <p>This fragment will displays the user details.</p> *
 */

class AccountDetailsFragment : AccountBaseFragment(), View.OnClickListener, ScreenWithHeaderCallback {

    /**
     * Set in onViewCreated and used as the click listener for every row, so it must be assigned
     * before initializeView or initializeListeners runs; the lateinit would throw otherwise.
     */
    private lateinit var fragmentRef: WeakReference<AccountDetailsFragment>

    private var rootView: View? = null
    private var scrollView: ScrollView? = null
    private var mHeader: McDTextView? = null
    private var socialRegistrationTypeButton: LinearLayout? = null
    private var nameButton: RelativeLayout? = null
    private var emailButton: RelativeLayout? = null
    private var phoneButton: RelativeLayout? = null
    private var nameDisplayButton: RelativeLayout? = null
    private var nameDisplayChildView: RelativeLayout? = null
    private var zipCodeButton: LinearLayout? = null
    private var nameDisplayToggle: SwitchCompat? = null
    private var birthdayButton: LinearLayout? = null
    private var passwordButton: LinearLayout? = null
    private var socialInfoDivider: View? = null

    private var mFullName: McDTextView? = null
    private var mFullNameHint: McDTextView? = null
    private var mEmail: McDTextView? = null
    private var mPhone: McDTextView? = null
    private var mChangePsw: McDTextView? = null
    private var mRegistrationType: McDTextView? = null

    /**
     * Cached from the profile by setCustomerData, where null becomes an empty string, and passed
     * to the change name screen on click.
     */
    private var firstName: String? = null
    private var lastName: String? = null
    /**
     * Read from the account cache in getCustomerData; when true the editable rows get no click
     * listeners and the social sign-in row is shown instead.
     */
    private var isSocialLogin: Boolean = false
    private var showPhoneField: Boolean = false
    private var showZipCodeField: Boolean = false
    /**
     * Set to false in onCreateView and not set to true anywhere shown, so the email row stays
     * disabled and its arrow hidden.
     */
    private var emailEnabled: Boolean = false
    private var showBirthdayCta: Boolean = false
    /**
     * Resource id of the social icon; it keeps its earlier value, 0 at first, when the matched
     * channel's image key is neither of the two known keys.
     */
    private var socialIconResId: Int = 0
    private var registrationMethodImage: ImageView? = null
    private var nameArrow: ImageView? = null
    private var phoneArrow: ImageView? = null
    private var emailArrow: ImageView? = null

    /**
     * Show logout alert
     */
    private fun showLogoutAlert() {
        // Only the alert's button handler closes the dialog and starts the logout, so the logout
        // waits for the user to acknowledge the alert.
        AppDialogUtils.showAlert(getHostActivity(), getString(R.string.email_change_successful), getString(R.string.email_change_successful_msg)) { dialog, which ->
            dialog.dismiss()
            logoutUser()
        }
    }

    /**
     * Logout user after email change
     */
    private fun logoutUser() {
        // The indicator stays up until handleLogoutResponse stops every indicator. The email
        // changed flag is cleared before logging out so a later onResume does not raise the alert
        // a second time.
        AppDialogUtilsExtended.startActivityIndicator(requireActivity(), R.string.logging_out)
        (requireActivity() as AccountActivity).setEmailChanged(false)
        super.logoutUserApi(false)
    }

    /**
     * Logout response
     */
    override fun handleLogoutResponse() {
        // Overrides the base class hook that handles the logout API result; it stops the spinner
        // started in logoutUser and leaves for home.
        stopIndicatorsAndGoHome()
    }

    /**
     * Stop activity indicator and redirect to home page
     */
    private fun stopIndicatorsAndGoHome() {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        navigateToHomePage()
    }

    /**
     * Navigate to home page
     */
    private fun navigateToHomePage() {
        // The account activity is finished first, then home is launched with
        // FLAG_ACTIVITY_CLEAR_TOP and the MULTI_LAUNCH extra, started from the application context
        // because this activity is already finishing.
        requireActivity().finish()
        val intent = Intent()
        intent.putExtra("MULTI_LAUNCH", true)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        DataSourceHelper.getHomeHelper().launch("HOME", intent, ApplicationContext.getAppContext(), -1, true)
    }

    /**
     * This method verify is it required to logout user after changing the email.
     *
     * @return true if logout required otherwise false.
     */
    private fun shouldLogoutAfterEmailChange(): Boolean {
        // Either configuration key alone is enough to force a logout after the email changes.
        return AppConfigurationManager.getInstance().getBooleanForKey("requireVerificationEmailChange") ||
                AppConfigurationManager.getInstance().getBooleanForKey("requireLogoutEmailChange")
    }

    /**
     * Shows the name display consent row depending on the legal disclosure state:
     * 1 follows the profile's legal disclosure subscription, 0 hides the row, any other state shows it.
     */
    private fun handleNameDisplayFlow() {
        // Starts as shown, so any state other than 0 or 1, for example 2, keeps the row visible.
        var enabled = true

        val legalDisclosureState = IDAtCoDUtil.getLegalDisclosureState()
        if (legalDisclosureState == 1) {
            enabled = DataSourceHelper.getAccountProfileInteractor().isLegalDisclosureSubscriptionPresent
        } else if (legalDisclosureState == 0) {
            enabled = false
        }
        if (enabled) {
            nameDisplayButton?.visibility = View.VISIBLE
            // The switch mirrors the stored opt-in each time this runs, including every onResume.
            nameDisplayToggle?.isChecked = DataSourceHelper.getAccountProfileInteractor().isDisplayLegalDisclosureOpted
            // With accessibility on, the whole child row takes the click and the switch's own
            // listener is removed, so one activation produces one update. Otherwise only the
            // switch listens. Each branch clears the other listener so a listener set on an
            // earlier resume cannot fire twice.
            if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
                updateAccessibilityDescriptions()
                nameDisplayChildView?.setOnClickListener { this.onNameDisplayChildClick(it) }
                nameDisplayToggle?.setOnClickListener(null)
            } else {
                nameDisplayToggle?.setOnClickListener { this.onNameDisplayToggleClick(it) }
                nameDisplayChildView?.setOnClickListener(null)
            }
        } else {
            nameDisplayButton?.visibility = View.GONE
        }
    }

    /**
     * Set up content description for toggle button for accessibility devices
     */
    private fun updateAccessibilityDescriptions() {
        // The check is repeated here because handleUpdateProfileResponse also calls this method
        // whatever the accessibility setting is.
        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            val nameDisplayState: String?
            nameDisplayState = if (nameDisplayToggle?.isChecked == true)
                getString(R.string.acs_toggle_switch_on)
            else
                getString(R.string.acs_toggle_switch_off)
            // Reads the row label plus the switch state, for example the subheader text followed
            // by the on string when the switch is checked.
            nameDisplayChildView?.contentDescription = getString(R.string.name_display_subheader) + " " + nameDisplayState
        }
    }

    /**
     * This method used to update the backend for profile data is updated.
     */
    private fun updateProfile(isChecked: Boolean) {
        // The interactor builds the updated profile. When it returns null, no spinner, breadcrumb
        // or request happens, but the analytics beacon below is still sent.
        val profile = DataSourceHelper.getAccountProfileInteractor().updateCustomerSubscriptionWithLegalDisclosure(isChecked)
        if (profile != null) {
            AppDialogUtilsExtended.startActivitySpinnerIndicator(requireActivity(), "", true)
            // Breadcrumb for the name consent update
            sendAccountProfileBreadcrumb(profile)
            // Results are delivered on the main thread because the observer changes the switch and
            // stops the spinner.
            DataSourceHelper.getAccountProfileInteractor().updateCustomerProfile(profile)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getUpdateProfileObserver(isChecked, profile))
        }
        // Runs right after the request is subscribed, not after it completes, so the opt-in value
        // is recorded even if the update later fails.
        analyticsForNameDisplayToggle(isChecked)
    }

    /**
     * Sends the name consent update breadcrumb for the given profile.
     *
     * @param customerProfile
     */
    private fun sendAccountProfileBreadcrumb(customerProfile: CustomerProfile) {
        // The UpdateNameConsent flow tags this breadcrumb apart from the FullName one sent when
        // the screen loads.
        AccountAnalyticsWrapper().trackProfile(customerProfile, AccountProfileBreadcrumb(AccountProfileBreadcrumb.ProfileUserFlow.UpdateNameConsent, javaClass, null))
    }

    /**
     * Returns update profile observer for observing update customer profile response.
     *
     * @param isChecked
     * @param customerProfile
     */
    private fun getUpdateProfileObserver(isChecked: Boolean, customerProfile: CustomerProfile): McDObserver<HashMapResponse> {
        return object : McDObserver<HashMapResponse>() {

            override fun onResponse(hashMapResponse: HashMapResponse) {
                // On success the saved subscription status is rebuilt from the submitted profile,
                // the switch is confirmed at the requested value, and the analytics preferences
                // are updated as signed in.
                DataSourceHelper.getAccountProfileInteractor().createAndSaveSubscriptionStatusMap(customerProfile)
                handleUpdateProfileResponse(isChecked)
                AnalyticsHelper.getInstance().updateCustomerPreferences(customerProfile, "Signed-In")

            }

            override fun onError(exception: McDException) {
                // The switch goes back to the value it had before the tap and the spinner stops
                // before the isAdded check, so this happens even when the fragment is detached.
                // Only the error banner needs a host activity.
                handleUpdateProfileResponse(!isChecked)
                if (!isAdded) {
                    return
                }
                // Error code 41523 gets its own message and an analytics error record; any other
                // code shows a generic error text and is not tracked.
                if (exception.errorCode == 41523) {
                    (requireActivity() as McDBaseActivity).showErrorNotification(R.string.ccpa_name_consent_error_41523, false, true, AlertType.ERROR)
                    trackUpdateProfileError(exception.errorCode)
                } else {
                    (requireActivity() as McDBaseActivity).showErrorNotification(R.string.qr_refresh_error_text, false, true, AlertType.ERROR)
                }
            }
        }
    }

    /**
     * Tracks the name consent update error details in analytics
     *
     * @param errorCode
     */
    private fun trackUpdateProfileError(errorCode: Int) {
        // Sets the page name and context before recording the error details and beacon, so the
        // error is attributed to the personal settings page.
        AnalyticsHelper.getInstance().trackPageName("Account > Personal Settings", "Account")
        AnalyticsHelper.getInstance().setPageContext("Account > Personal Settings", null)
        AnalyticsHelper.getInstance().trackErrorDetails(errorCode.toString(), getString(R.string.ccpa_name_consent_error_41523), "Back-End")
        AnalyticsHelper.getInstance().trackBeacon("Personal Settings > Alert", "Alert", "Personal Settings > Alert", "32")
    }

    /**
     * Handles update profile response.
     *
     * @param isChecked
     */
    private fun handleUpdateProfileResponse(isChecked: Boolean) {
        // Shared by success and failure: it sets the switch to the given value, refreshes its
        // spoken description and stops the spinner from updateProfile.
        nameDisplayToggle?.isChecked = isChecked
        updateAccessibilityDescriptions()
        AppDialogUtilsExtended.stopActivityIndicator()
    }

    /**
     * track track account name consent event to analytics
     *
     * @param isChecked
     */
    private fun analyticsForNameDisplayToggle(isChecked: Boolean) {
        // Maps the new state to two values, for example true gives action "Opted In" and event
        // "Name Consent Toggle On".
        var action = "Opted Out"
        val eventName = if (isChecked) {
            action = "Opted In"
            "Name Consent Toggle On"
        } else "Name Consent Toggle Off"
        AnalyticsHelper.getInstance().setDataLayerValue("user.name", action)
        AnalyticsHelper.getInstance().trackBeacon(eventName, "Account Settings", "Accounts > Profile", "1202")
    }

    /**
     * Toggle click event
     */
    private fun onNameDisplayToggleClick(view: View) {
        // The switch has already changed state when this click listener runs, so its current value
        // is the one the user asked for.
        updateProfile(nameDisplayToggle?.isChecked ?: false)
    }

    /**
     * Toggle container parent view
     */
    private fun onNameDisplayChildClick(view: View) {
        // The row click does not pass through the switch's listener, so the requested value is the
        // opposite of the switch's current state.
        updateProfile(!(nameDisplayToggle?.isChecked ?: false))
    }

    /**
     * Starts the personalSettings performance trace that onStart, onResume and onPause later
     * record into and stop.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        PerfAnalyticsInteractor.startTrace("personalSettings", true, "firstMeaningfulDisplay", "firstMeaningfulInteraction")
        // The registration configuration map goes through a Gson JSON tree into
        // RegistrationConfig. The key must hold an object, because asJsonObject throws on a null
        // or non-object tree.
        val config = AppConfigurationManager.getInstance().getValueForKey("user_interface_build.registration") as LinkedTreeMap<*, *>?
        val mapGson = GsonBuilder().serializeNulls().create()

        val registrationConfig = mapGson.fromJson(mapGson.toJsonTree(config).asJsonObject, RegistrationConfig::class.java)
        // Only the phoneNumber and zipCode fields set flags, and a later duplicate overrides an
        // earlier one. The birthday key is read once per field, so with no fields showBirthdayCta
        // keeps its previous value.
        for (field in registrationConfig.getFields()) {
            if (field.name.equals("phoneNumber")) {
                showPhoneField = field.show
            } else if (field.name.equals("zipCode")) {
                showZipCodeField = field.show
            }
            if (AppConfigurationManager.getInstance().hasKey("account.birthday.showBirthdayCTA")) {
                showBirthdayCta = AppConfigurationManager.getInstance().getBooleanForKey("account.birthday.showBirthdayCTA")
            }
        }
        // Reset on every view creation before inflation, so the email row is built disabled.
        emailEnabled = false
        val view = inflater.inflate(R.layout.fragment_account_details, container, false)
        rootView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The reference must exist before initializeView, which may attach the birthday listener
        // through it.
        fragmentRef = WeakReference(this)
        (getHostActivity() as McDBaseActivity).setNonPopOverProperty(R.drawable.back_chevron, true, true, true)
        (getHostActivity() as McDBaseActivity).showHideArchusView(false)
        // Views are bound before getCustomerData fills them, since setCustomerData writes through
        // these fields.
        initializeView(view)
        getCustomerData()
    }

    /**
     * This method is used to initialize the Views.
     */
    private fun initializeView(view: View) {
        mHeader = view.findViewById(R.id.personalSettingsHeadingLabel)
        mFullName = view.findViewById(R.id.personalSettingsNameDescriptionLabel)
        mFullNameHint = view.findViewById(R.id.full_name_hint)
        mEmail = view.findViewById(R.id.personalSettingsEmailDescriptionLabel)
        mPhone = view.findViewById(R.id.personalSettingsPhoneDescriptionLabel)
        mChangePsw = view.findViewById(R.id.change_password)
        zipCodeButton = view.findViewById(R.id.personalSettingsChangeZipCodeButton)
        scrollView = view.findViewById(R.id.scroll_view)
        // The button label is joined with no separator here, unlike the zip code description
        // below, which uses spaces.
        mChangePsw?.contentDescription = getString(R.string.change_password) + getString(R.string.acs_button)
        zipCodeButton?.contentDescription = getString(R.string.account_change_zip_code) + " " + getString(R.string.acs_button) + " " + getString(R.string.acs_heading)
        mRegistrationType = view.findViewById(R.id.registration_method)
        registrationMethodImage = view.findViewById(R.id.registration_method_image)
        nameArrow = view.findViewById(R.id.name_arrow)
        phoneArrow = view.findViewById(R.id.phone_arrow)
        emailArrow = view.findViewById(R.id.email_arrow)
        socialRegistrationTypeButton = view.findViewById(R.id.personalSettingsSocialRegistrationTypeButton)
        socialInfoDivider = view.findViewById(R.id.social_info_divider)
        nameButton = view.findViewById(R.id.personalSettingsNameButton)
        // Requires the name row to exist in the layout; the non-null assertion throws otherwise.
        ViewCompat.setAccessibilityHeading(nameButton!!, true)
        emailButton = view.findViewById(R.id.personalSettingsEmailButton)
        phoneButton = view.findViewById(R.id.personalSettingsPhoneNumberButton)
        nameDisplayButton = view.findViewById(R.id.personalSettingsNameDisplayButton)
        nameDisplayChildView = view.findViewById(R.id.personalSettingsNameDisplayChildView)
        nameDisplayToggle = view.findViewById(R.id.personalSettingsNameDisplayConsentToggle)
        birthdayButton = view.findViewById(R.id.personalSettingsChangeBirthdayButton)
        passwordButton = view.findViewById(R.id.personalSettingsChangePasswordButton)
        // The birthday row appears only when all four conditions hold: the CTA is enabled in
        // configuration, the user has not declined loyalty, loyalty is enabled, and a birth month
        // is on file. This is the only row that gets a listener even for social logins.
        if (showBirthdayCta && !DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted() && DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled() && isBirthdayEntered()) {
            birthdayButton?.visibility = View.VISIBLE
            birthdayButton?.setOnClickListener(fragmentRef.get())
        }
    }

    /**
     * All cta for user profile will be enabled via this
     */
    private fun initializeListeners() {
        // Called only for non-social logins from setCustomerData; social sign-ins leave these rows
        // without click handling.
        nameButton?.setOnClickListener(fragmentRef.get())
        emailButton?.setOnClickListener(fragmentRef.get())
        phoneButton?.setOnClickListener(fragmentRef.get())
        mChangePsw?.setOnClickListener(fragmentRef.get())
        passwordButton?.setOnClickListener(fragmentRef.get())
        // The zip code row is revealed and made clickable only when configuration showed the
        // zipCode field.
        if (showZipCodeField) {
            zipCodeButton?.visibility = View.VISIBLE
            zipCodeButton?.setOnClickListener(fragmentRef.get())
        }

        emailButton?.isEnabled = emailEnabled
    }

    private fun isBirthdayEntered(): Boolean {
        // Requires a cached customer profile, because the non-null assertion throws without one. A
        // birthday counts as entered when a demographic with a date of birth exists and its birth
        // month is not null or empty.
        val customerProfile = AccountDataSourceConnector.getInstance().cachedCustomerProfile!!
        if (customerProfile.getCustomerDemographic() != null && customerProfile.customerDemographic.dob != null) {
            return !AppCoreUtils.isNullOrEmpty(customerProfile.customerDemographic.dob.birthMonth)
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        // Records first display when the fragment starts, between the trace start in onCreateView
        // and the interaction metric in onResume.
        PerfAnalyticsInteractor.getInstance().recordMetric("personalSettings", "firstMeaningfulDisplay")
    }

    override fun onPause() {
        super.onPause()
        // The trace is stopped on every pause.
        PerfAnalyticsInteractor.getInstance().stopTrace("personalSettings")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The scroll view is emptied before its field is cleared, and then every view reference is
        // released so none outlives the destroyed view.
        scrollView?.removeAllViews()
        rootView = null
        mHeader = null
        mFullName = null
        mFullNameHint = null
        mEmail = null
        mPhone = null
        mChangePsw = null
        zipCodeButton = null
        scrollView = null
        mRegistrationType = null
        registrationMethodImage = null
        nameArrow = null
        phoneArrow = null
        emailArrow = null
        socialRegistrationTypeButton = null
        socialInfoDivider = null
        nameButton = null
        emailButton = null
        phoneButton = null
        nameDisplayButton = null
        nameDisplayChildView = null
        nameDisplayToggle = null
        birthdayButton = null
        passwordButton = null
    }

    /**
     * Fixed analytics values returned through base class overrides. The page strings match the
     * ones trackUpdateProfileError sets directly.
     */
    override fun getBeaconId(): String {
        return "140"
    }

    override fun getEventLabel(): String {
        return "Accounts > Profile"
    }

    override fun getDataLayerPage(): String {
        return "Account > Personal Settings"
    }

    override fun getDataLayerPageType(): String {
        return "Account"
    }

    override fun getDynamicTitle(): String {
        return "Account > Personal Settings"
    }

    override fun onResume() {
        super.onResume()
        //Set title as empty for accessibility
        requireActivity().setTitle("\u00A0")
        (requireActivity() as McDBaseActivity).setTitleForAccessibility("\u00A0")
        (requireActivity() as BaseActivity).showToolbarSeperator(false)
        (requireActivity() as McDBaseActivity).showHideBottomBagBar(false)
        // The email change flag is set on the hosting AccountActivity. The alert appears only when
        // configuration also requires a logout, and logoutUser clears the flag.
        if ((requireActivity() as AccountActivity).isEmailChanged()) {
            // show alert for email change successful
            if (shouldLogoutAfterEmailChange()) {
                showLogoutAlert()
            }
        }
        // Runs on every resume so the consent row and switch pick up changes made while another
        // screen was showing.
        handleNameDisplayFlow()

        PerfAnalyticsInteractor.getInstance().recordMetric("personalSettings", "firstMeaningfulInteraction")

        AnalyticsHelper.getInstance().trackBeacon("Personal Settings", "Account", "Accounts > Profile", "140")
    }

    override fun onClick(v: View) {
        // Dispatches on view id. Both the change password label and the password row open the same
        // screen, and ids that match no branch do nothing.
        val id = v.id
        if (id == R.id.change_password || id == R.id.personalSettingsChangePasswordButton) {
            val args = Bundle()
            // The email shown on screen is passed as the argument, so it reflects what
            // setCustomerData displayed.
            args.putString("email", mEmail?.text.toString())
            val changePasswordFragment = ChangePasswordFragment()
            changePasswordFragment.arguments = args
            AppCoreUtils.navigateToFragmentWithPopOverAnimation(getFragmentActivity(), changePasswordFragment, "FRAGMENT_CHANGE_PASSWORD")
            AnalyticsHelper.getInstance().trackBeacon("Change Password", null, "Accounts > Profile", "143")
        } else if (id == R.id.personalSettingsChangeZipCodeButton) {
            AppCoreUtils.navigateToFragmentWithPopOverAnimation(getFragmentActivity(), ChangeZipCodeFragment(), "FRAGMENT_CHANGE_ZIPCODE")
        } else if (id == R.id.personalSettingsNameButton) {
            val args = Bundle()
            // Passes the cached names, which setCustomerData has already turned into empty strings
            // when null.
            args.putString("FIRST_NAME", firstName)
            args.putString("LAST_NAME", lastName)
            val changeFullNameFragment = ChangeFullNameFragment()
            changeFullNameFragment.arguments = args
            AppCoreUtils.navigateToFragmentWithPopOverAnimation(getFragmentActivity(), changeFullNameFragment, "FRAGMENT_CHANGE_NAME")
        } else if (id == R.id.personalSettingsEmailButton) {
            val args = Bundle()
            args.putString("email", mEmail?.text.toString())
            val changeUserEmailFragment = ChangeUserEmailFragment()
            changeUserEmailFragment.arguments = args
            AppCoreUtils.navigateToFragmentWithPopOverAnimation(getFragmentActivity(), changeUserEmailFragment, "FRAGMENT_CHANGE_EMAIL")
        } else if (id == R.id.personalSettingsPhoneNumberButton) {
            val args = Bundle()
            // Passes the displayed phone text, which stays at its layout default when the profile
            // has no phone.
            args.putString("phone", mPhone?.text.toString())
            val changePhoneFragment = ChangeUserPhoneFragment()
            changePhoneFragment.arguments = args
            AppCoreUtils.navigateToFragmentWithPopOverAnimation(getFragmentActivity(), changePhoneFragment, "FRAGMENT_CHANGE_PHONE")
            AnalyticsHelper.getInstance().trackBeacon("Change Phone", null, null, null)
        } else if (id == R.id.personalSettingsChangeBirthdayButton) {
            val changeDobFragment = ChangeDOBFragment.newInstance("ACCOUNT")
            AppCoreUtils.navigateToFragmentWithPopOverAnimation(getFragmentActivity(), changeDobFragment, ChangeDOBFragment::class.java.simpleName)
        }
    }

    fun getCustomerData() {
        // Returns early when the activity is gone, and without a cached profile it returns with
        // nothing filled and no listeners attached.
        if (!isActivityAlive()) {
            return
        }
        val customerProfile = AccountHelper.getCachedProfile()
        if (customerProfile != null) {
            val accountAnalyticsWrapper = AccountAnalyticsWrapper()
            // Sends a FullName breadcrumb each time the profile data is loaded.
            accountAnalyticsWrapper.trackProfile(customerProfile, AccountProfileBreadcrumb(AccountProfileBreadcrumb.ProfileUserFlow.FullName, javaClass, null))
            // Social status is read before setCustomerData, which picks the social or editable
            // layout from it.
            isSocialLogin = AccountCacheManager.getInstance().isSocialLogin
            setCustomerData(customerProfile)
        }
    }

    private fun setCustomerData(currentProfile: CustomerProfile) {
        if (currentProfile.info != null) {
            firstName = currentProfile.info.firstName
            lastName = currentProfile.info.lastName
        }
        // Null names become empty, so a first name of Ana with no last name shows "Ana " because
        // of the fixed space in the format.
        if (firstName == null) {
            firstName = ""
        }
        if (lastName == null) {
            lastName = ""
        }
        mFullName?.text = String.format("%s %s", firstName, lastName)
        // The spoken description is built from the hint, the formatted name and the button label.
        nameButton?.contentDescription = mFullNameHint?.text.toString() + " " + mFullName?.text.toString() + " " + getString(R.string.acs_button)
        val email = currentProfile.email
        // Only the first email address is shown; an empty or null list leaves the email text and
        // description unchanged.
        if (!ListUtils.isEmpty(email)) {
            mEmail?.text = email?.get(0)?.emailAddress
            emailButton?.contentDescription = getString(R.string.account_email) + " " + mEmail?.text.toString() + " " + getString(R.string.acs_heading)
        }
        val phone = currentProfile.phone
        // Only the first phone number is shown, and its text and arrow become visible whenever a
        // number exists, even for social logins or when configuration hides the phone row.
        if (!ListUtils.isEmpty(phone)) {
            mPhone?.text = phone?.get(0)?.phoneNumber
            mPhone?.visibility = View.VISIBLE
            phoneArrow?.visibility = View.VISIBLE
        }
        // Non-social users get click listeners, the name arrow and the configured phone and
        // password rows, and the social row is hidden. Social users only get the channel name and
        // icon.
        if (!isSocialLogin) {
            initializeListeners()
            nameArrow?.visibility = View.VISIBLE
            if (emailEnabled)
                emailArrow?.visibility = View.VISIBLE
            socialRegistrationTypeButton?.visibility = View.GONE
            socialInfoDivider?.visibility = View.GONE
            if (showPhoneField) {
                phoneButton?.visibility = View.VISIBLE
                phoneArrow?.visibility = View.VISIBLE
            }
            // The password row is shown only when password-less registration is off.
            if (!AccountHelper.isPasswordLessRegistrationEnabled()) {
                passwordButton?.visibility = View.VISIBLE
            }
        } else {
            setSocialLoginData()
        }
    }

    fun setSocialLoginData() {
        // The stored network id is matched against each configured channel's channelId, and every
        // matching channel sets the label and icon in turn.
        val socialChannels = AccountCacheManager.getInstance().prefSocialNetworkId
        val socialLoginChannels = AppCoreUtils.getSocialLoginChannels()
        for (socialChannelConfig in socialLoginChannels) {
            if (socialChannels == socialChannelConfig.channelId) {
                // The channel title is used as a string resource name and resolved by name in the
                // app package.
                val channelName = resources.getIdentifier(socialChannelConfig.title, "string", context!!.applicationContext.packageName)
                mRegistrationType?.setText(channelName)

                // Only the facebook and google_plus image keys map to icons; any other key leaves
                // socialIconResId unchanged.
                if (socialChannelConfig.imageKey.equals("facebook")) {
                    socialIconResId = resources.getIdentifier("facebook_personal_details", "drawable", context!!.applicationContext.packageName)
                } else if (socialChannelConfig.imageKey.equals("google_plus")) {
                    socialIconResId = resources.getIdentifier("google_plus_personal_details", "drawable", context!!.applicationContext.packageName)
                }
                registrationMethodImage?.setImageResource(socialIconResId)
            }
        }
    }

}
