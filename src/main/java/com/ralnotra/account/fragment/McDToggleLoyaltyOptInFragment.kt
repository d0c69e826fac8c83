/*
 * Shows the loyalty opt-in step of registration, in which a switch decides whether the new account
 * enrolls in loyalty, and then finishes either an email registration or a social-login
 * registration. Arguments read in initializeData pick the path: email registrations build a
 * RegistrationInfo from the argument bundle, update customer preferences, add subscriptions and
 * call the register endpoint, while social registrations pass the switch state to the host
 * activity's authenticator. The parent fragment, through LoginRegistrationListener, handles
 * navigation, announcements and dialogs, so onAttach must run before any view or click code.
 * Accessibility focus, spoken announcements and analytics beacons are driven from the lifecycle
 * and the toggle listener.
 */
package com.ralnotra.account.fragment

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.ralnotra.account.R
import com.ralnotra.account.activity.LoginRegistrationActivity
import com.ralnotra.account.activity.LoginRegistrationTabActivity
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.handler.RegistrationErrorHandling
import com.ralnotra.account.listener.LoginRegistrationListener
import com.ralnotra.account.util.AccountAuthenticatorImplementation
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.account.util.AccountHelperExtended
import com.ralnotra.account.util.SubscriptionHelper
import com.ralnotra.androidsdk.account.network.model.request.PreferenceInfo
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.model.TokenInfo
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.aet.kochava.Analytics
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.analytics.AnalyticsUtils
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.interfaces.IBottomSheetNotificationDismiss
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.view.AccountAuthenticationView
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap
import java.util.Locale

/**
 * [McDToggleLoyaltyOptInFragment] represents the type of registration screen
 * which has a toggle for loyalty opt in.
 */
class McDToggleLoyaltyOptInFragment : AccountBaseFragment(), View.OnClickListener,
    IBottomSheetNotificationDismiss {

    // Toggle related views
    private var toggleLayout: LinearLayout? = null
    /**
     * Live source of isLoyaltyOptedIn; every read of the opt-in state goes through this switch
     * rather than through a cached value.
     */
    private var loyaltySwitch: SwitchCompat? = null
    /**
     * Becomes true the first time the switch is checked and is never reset, so the coin animation
     * plays at most once per fragment instance.
     */
    private var toggleOn = false

    private var mRegister: McDTextView? = null
    private var lottieView: LottieAnimationView? = null

    private var mLoyaltyOptSubText: McDTextView? = null

    private var loginListener: LoginRegistrationListener? = null

    /**
     * Chooses the finish-button path in onClick: true builds RegistrationInfo from the arguments;
     * false forwards socialRegIntent to the activity's authenticator.
     */
    private var fromEmailRegistration = false

    /**
     * The fragment's argument bundle, kept for setRegistrationInfo and passed back to
     * onRegistrationSuccess.
     */
    private var registrationArguments: Bundle? = null
    /**
     * Fetched only when fromEmailRegistration is false, so the social branch of onClick is the
     * only reader.
     */
    private var socialRegIntent: Intent? = null
    private var loginActivity: LoginRegistrationActivity? = null

    private var accountAuthenticator: AccountAuthenticatorImplementation? = null
    private var mJoinNowRewardsHeader: McDTextView? = null
    /**
     * Remaining focus attempts for the header; onResume sets it to 3 and setFocusToHeader counts
     * it down.
     */
    private var focusRetryCount: Int = 0

    // To handle privacy statement links
    private val privacyLinkSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            // Privacy link taps are handed to the parent listener rather than handled here.
            loginListener!!.onPrivacyStatementClicked()
        }

        override fun updateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
            // Requires a live host activity at draw time to resolve the link color.
            paint.color = ContextCompat.getColor(hostActivity!!, R.color.privacy_statement_text_link_color)
            paint.isUnderlineText = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A nullable cast: a null host passes, but a host of another type throws
        // ClassCastException.
        loginActivity = hostActivity as LoginRegistrationActivity?
        try {
            // The parent fragment must implement LoginRegistrationListener; a wrong type is
            // rethrown with the context's description, while a null parent leaves loginListener
            // null.
            loginListener = parentFragment as LoginRegistrationListener?
        } catch (ex: ClassCastException) {
            throw ClassCastException(
                context.toString() + " must implement BottomSheetListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This authenticator is the one registerOnServer asks for successfulNewRegistrationFlow;
        // the social path uses the activity's authenticator instead.
        accountAuthenticator = AccountAuthenticatorImplementation()
        val authenticationView = AccountAuthenticationView(
            this.requireActivity() as BaseActivity,
            accountAuthenticator
        )
        accountAuthenticator!!.init(hostActivity as BaseActivity, authenticationView, null)
    }

    override fun onClick(view: View) {
        // Only the finish button is routed through this listener; other views fall through
        // untouched.
        if (view.id == R.id.registrationRRGDPROptInFinishRegistrationButton) {
            if (fromEmailRegistration) {
                // With no arguments the email path submits nothing, yet the analytics below still
                // fire.
                if (null != registrationArguments) {
                    setRegistrationInfo(false)
                }
            } else {
                // The switch state travels to the social flow as an intent extra read at tap time.
                socialRegIntent!!.putExtra(
                    "TOGGLE_LOYALTY_OPTED_IN",
                    isLoyaltyOptedIn
                )
                loginActivity!!.getAccountAuthenticator()!!
                    .handleSocialLoginRegistration(false, socialRegIntent)
            }

            // Records the loyalty member value derived from the switch state at the moment of the
            // tap.
            AnalyticsHelper.getInstance().setContentAttribute(
                "loyalty.member", "" + AnalyticsUtils.getInstance()
                    .getLoyaltyMemberValue(isLoyaltyOptedIn)
            )
            captureAnalyticsEvent(
                "Finish Registration",
                "Accounts > Registration",
                "1171"
            )
            // The event name depends on whether the loyalty module is enabled, not on the switch:
            // a disabled module always reports plain registration.
            val eventName = if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled)
                "GMA Loyalty Enrollment"
            else
                "GMA Registration"
            Analytics.trackEvent(eventName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Read again here because onDestroyView clears it and the view may be recreated.
        loginActivity = hostActivity as LoginRegistrationActivity?
        val view = inflater.inflate(R.layout.fragment_mcd_toggle_loyalty_opt_in, container, false)
        // initViews must come first so the switch exists before anything reads isLoyaltyOptedIn.
        initViews(view)
        initializeData()
        return view
    }

    override fun onDestroyView() {
        // Released with the view; code that dereferences loginActivity must run while a view
        // exists.
        loginActivity = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        captureAnalyticsPageLoad()
        // Announcements are enabled before the single non-breaking-space announcement and the
        // header focus sequence start.
        loginListener!!.enableAnnouncements()
        loginListener!!.announce("\u00A0")
        focusRetryCount = 3
        setFocusToHeader()
    }

    /**
     * Set the focus to header and tries requesting focus 3Times
     * to retry if it fails
     */
    fun setFocusToHeader() {
        // Recurses synchronously: with a count of 3 it requests focus up to three times; once the
        // header has focus or the count reaches 0, the else branch schedules the back-button
        // announcement.
        if (!mJoinNowRewardsHeader!!.hasFocus() && focusRetryCount > 0) {
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
                mJoinNowRewardsHeader,
                null
            )
            focusRetryCount--
            setFocusToHeader()
        } else {
            setBackButtonAccessibilityYesAfterDelay()
        }
    }

    override fun onStop() {
        // A bottom sheet still showing is dismissed when the screen stops, so it does not linger.
        if (loginActivity!!.isBottomSheetNotificationAlive()) {
            loginListener!!.dismissBottomSheet(true)
        }

        super.onStop()
    }

    /**
     * Initialize all the views
     *
     * @param rootView Rootview received
     */
    private fun initViews(rootView: View) {
        // Depends on loginListener from onAttach; the toolbar back button is hidden and the
        // chevron icon set instead.
        loginListener!!.setBackButtonVisible(false)
        loginListener!!.setNavigationIcon(R.drawable.back_chevron)
        toggleLayout = rootView.findViewById(R.id.toggle_layout)
        mLoyaltyOptSubText = rootView.findViewById(R.id.registrationRRGDPRSubHeaderLabel)
        val privacyStatement = rootView.findViewById<McDTextView>(R.id.registrationRRGDPROptInParentView)
        mJoinNowRewardsHeader = rootView.findViewById(R.id.registrationRRGDPRHeaderLabel)
        // The header's spoken text is passed through AccessibilityUtil's formatting rather than
        // read as displayed.
        mJoinNowRewardsHeader!!.contentDescription = AccessibilityUtil.getMyMcdAccessibilityString(mJoinNowRewardsHeader!!.text)
        loyaltySwitch = rootView.findViewById(R.id.registrationRRGDPROptInToggle)
        mRegister =
            rootView.findViewById(R.id.registrationRRGDPROptInFinishRegistrationButton)
        lottieView = rootView.findViewById(R.id.toggle_lottie_animation_view)
        ViewCompat.setAccessibilityHeading(mJoinNowRewardsHeader!!, true)
        setAccessibilityForToggle()
        // Screen readers hear the privacy text followed by the localized link word.
        val privacyAccessibilityString =
            privacyStatement!!.text.toString() + " " + getString(R.string.accessibility_link_text)
        privacyStatement.contentDescription = privacyAccessibilityString
        val buttonAccessibilityString =
            mRegister!!.text.toString() + " " + getString(R.string.accessibility_button_text)
        mRegister!!.contentDescription = buttonAccessibilityString
        mRegister!!.setOnClickListener(this@McDToggleLoyaltyOptInFragment)
        // Runs after the content description is built from the plain text, so the description is
        // unaffected by the span.
        setSpanAcknowledgementString(
            privacyStatement.text.toString(),
            context!!.getString(R.string.loyalty_privacy_statement), privacyStatement
        )
        // Registers layout clicks only when accessibility is on at this moment.
        toggleSwitchOnKeyPress(toggleLayout!!, loyaltySwitch!!)
        // Installs the toggle listener with no extra callback.
        setToggleListener(null)
    }

    /**
     * Initialize the data of fields.
     */
    private fun initializeData() {
        val bundle = arguments
        registrationArguments = bundle
        if (null != bundle) {
            // A missing flag counts as false, which selects the social path.
            fromEmailRegistration = bundle.getBoolean("FROM_EMAIL_REGISTRATION", false)
        }
        if (!fromEmailRegistration) {
            socialRegIntent = AccountHelper.getSocialRegIntentData()
        }
    }

    /**
     * Sets the registration info with entered email resister info
     */
    private fun setRegistrationInfo(isEmailSubscribeChecked: Boolean) {
        // The indicator is stopped only in registerOnServer's error handler.
        AppDialogUtilsExtended.startActivityIndicator(loginActivity, R.string.registering)
        val registrationInfo = RegistrationInfo()

        // The parameter is only a default; a SUBSCRIBE_EMAIL argument overrides it, so a call with
        // false and SUBSCRIBE_EMAIL=true submits true.
        var subscribeEmailToggleChecked = isEmailSubscribeChecked
        if (registrationArguments!!.containsKey("SUBSCRIBE_EMAIL")) {
            subscribeEmailToggleChecked =
                registrationArguments!!.getBoolean("SUBSCRIBE_EMAIL")
        }

        registrationInfo.setEmail(registrationArguments!!.getString("email"))
        registrationInfo.setFirstName(
            registrationArguments!!.getString(
                "FIRST_NAME"
            )
        )
        registrationInfo.setLastName(
            registrationArguments!!.getString(
                "LAST_NAME"
            )
        )

        // Phone is optional; without the key the field stays unset.
        if (registrationArguments!!.containsKey("phone")) {
            registrationInfo.setPhoneNumber(registrationArguments!!.getString("phone"))
        }

        // Three states: null when the password-less key is unavailable, otherwise the enabled
        // flag.
        registrationInfo.setSendMagicLink(if (AccountHelper.isPasswordLessRegistrationKeyAvailable()) AccountHelper.isPasswordLessRegistrationEnabled() else null)
        AccountHelperExtended.updatePrivacyPolicies(registrationInfo)
        // Marketing opt-in is set only when the argument exists; otherwise RegistrationInfo keeps
        // its default.
        if (registrationArguments!!.containsKey("SUBSCRIBE_EMAIL")) {
            registrationInfo.setOptInForMarketing(
                registrationArguments!!.getBoolean(
                    "SUBSCRIBE_EMAIL"
                )
            )
        }

        // Zip and country are set together, so the country code goes only with a zip.
        if (registrationArguments!!.containsKey("ZIP_CODE")) {
            registrationInfo.setZipCode(registrationArguments!!.getString("ZIP_CODE"))
            registrationInfo.setCountry(AppCoreUtils.getCountryCode())
        }

        // The same value fills both boolean parameters: one drives the preference request, the
        // other the subscriptions after it.
        updateCustomerPreferences(subscribeEmailToggleChecked, registrationInfo, subscribeEmailToggleChecked)
    }

    /**
     * Evaluated on each access, so callers get the switch state at call time; it throws before
     * initViews runs.
     */
    val isLoyaltyOptedIn: Boolean
        get() = loyaltySwitch!!.isChecked

    private fun setSpanAcknowledgementString(
        acknowledgment: String,
        stringToBeSpanned: String,
        textView: TextView
    ) {
        // Example: "Read our Privacy Statement" with "privacy statement" gives start 9 and a span
        // from 9 to 26.
        val spannableString = SpannableString(acknowledgment)
        // Matching is case-insensitive. A result of -1 (not found) leaves the text unlinked.
        val start = acknowledgment.lowercase(Locale.getDefault()).indexOf(stringToBeSpanned.lowercase(Locale.getDefault()))
        if (start >= 0) {
            spannableString.setSpan(privacyLinkSpan, start, start + stringToBeSpanned.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannableString
        // Without LinkMovementMethod the ClickableSpan would draw but never receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Sets the checked change listener for loyalty toggle
     *
     * @param onCheckedChangeListener Additional listener notified when the toggle changes
     */
    fun setToggleListener(onCheckedChangeListener: CompoundButton.OnCheckedChangeListener?) {
        // Replaces any earlier listener; the optional argument is chained rather than stored.
        loyaltySwitch!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && !toggleOn) {
                if (null != lottieView) {
                    // The keyboard is hidden only when an animation view exists.
                    AppCoreUtilsExtended.hideKeyboard(context as Activity?)
                    animateLoyaltyCoins()
                }
            }

            if (isChecked) {
                toggleOn = true
            }

            // The extra listener runs after toggleOn is updated and before the accessibility
            // description is refreshed.
            onCheckedChangeListener?.onCheckedChanged(buttonView, isChecked)
            // Rebuilds the spoken description so it states the new on or off state.
            setAccessibilityForToggle()
            toggleLayout!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            // One beacon per change, labelled by the new state.
            captureAnalyticsEvent(
                if (isChecked) "Toggle On" else "Toggle Off",
                "Accounts > Registration", "1169"
            )
        }
    }

    /**
     * Shows a warning bottom sheet notification
     */
    fun showBottomsheetErrorNotifiation(message: String, notifyLayout: RelativeLayout) {
        // Passes this fragment as the dismiss callback, which leads to onNotificationDismiss.
        loginActivity!!.showBottomsheetErrorNotifiation(
            message, hostActivity,
            notifyLayout, this, AlertType.WARNING
        )
        loginListener!!.clearErrorFocus()
        loginListener!!.setSecondaryAnnouncement("\u00A0")
    }

    /**
     * Shows an alert dialog for the corresponding code on the receiving of any default error
     *
     * @param stringResId alert message
     */
    private fun showErrorMessage(@StringRes stringResId: Int, type: AlertType) {
        // Only ERROR and WARNING produce a dialog; any other alert type shows nothing.
        if (type == AlertType.ERROR) {
            loginListener!!.showErrorDialog(getString(stringResId), hostActivity, this)
        }
        if (type == AlertType.WARNING) {
            loginListener!!.showWarningDialog(getString(stringResId), hostActivity, this)
        }
    }

    /**
     * Toggles the switch state on click of the layout when accessibility is enabled
     *
     * @param toggleLayout              LinearLayout of the switch
     * @param switchLoyalityOptInCompat the loyalty switch
     */
    private fun toggleSwitchOnKeyPress(
        toggleLayout: LinearLayout,
        switchLoyalityOptInCompat: SwitchCompat
    ) {

        // Checked once when views are set up; turning accessibility on later does not add the
        // listener.
        if (AccessibilityUtil.isAccessibilityEnabled()) {
            toggleLayout.setOnClickListener { view -> toggleSwitch(view) }
        }
    }

    /**
     * Toggles the switch
     *
     * @param v Clicked view
     */
    private fun toggleSwitch(v: View) {
        // Flipping isChecked fires the checked-change listener, so layout clicks get the same
        // animation, announcement and analytics as direct switch taps.
        loyaltySwitch!!.isChecked = !loyaltySwitch!!.isChecked
    }

    /**
     * Sets the accessibility action to toggle layout
     */
    private fun setAccessibilityForToggle() {
        // Example: subtext "Join rewards" with the switch off reads as that text, a space, then
        // the localized off string.
        val accessibilityDescription =
            mLoyaltyOptSubText!!.text.toString() + " " + (if (loyaltySwitch!!.isChecked) getString(R.string.acs_toggle_switch_on) else getString(
                R.string.acs_toggle_switch_off
            ))
        AccessibilityUtil.setAccessibilityDelegateForToggle(
            toggleLayout,
            getString(R.string.toggle_settings_action_description),
            accessibilityDescription
        )
    }

    /**
     * To update consumer email info and loyalty info to backend
     */
    private fun updateCustomerPreferences(
        isEmailSubscribeChecked: Boolean, registrationInfo: RegistrationInfo,
        finalIsEmailSubscribeChecked: Boolean
    ) {
        // doFinally runs after success or error, so registration continues even when the
        // preference update fails; only success attaches preference info.
        AccountHelperExtended.updateCustomerPreferences(isEmailSubscribeChecked)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .doFinally { onPreferencesUpdated(registrationInfo, finalIsEmailSubscribeChecked) }
            .subscribe(object : McDObserver<List<PreferenceInfo>>() {
                override fun onResponse(preferenceInfos: List<PreferenceInfo>) {
                    registrationInfo.setPreferenceInfo(preferenceInfos)
                }

                override fun onError(e: McDException) {
                    PerfAnalyticsInteractor.getInstance().reportError(e, "")
                    McDLog.error("McDToggleLoyaltyOptInFragment", e.localizedMessage)
                }
            })
    }

    private fun onPreferencesUpdated(
        registrationInfo: RegistrationInfo,
        finalIsEmailSubscribeChecked: Boolean
    ) {
        // Subscriptions must be added to registrationInfo before it is sent to the server.
        updateSingleLoyaltyGdprSubscriptions(registrationInfo, finalIsEmailSubscribeChecked)
        registerOnServer(registrationInfo)
    }

    /**
     * Navigates back to the login/register tab screen.
     */
    private fun navigateBackToLoginRegisterTab() {
        // Both fallback flags are set before launching the tab activity, which may read them.
        AccountHelper.setRegistrationRedesignFallBackError(true)
        AccountHelper.setIsFallBackEnabled(true)
        // Launched with an empty intent and request code -1, then the current activity is
        // finished.
        DataSourceHelper.getAccountProfileInteractor().launchActivity(hostActivity, Intent(), -1,
            LoginRegistrationTabActivity::class.java,
            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        loginActivity!!.finish()
    }

    private fun updateSingleLoyaltyGdprSubscriptions(
        registrationInfo: RegistrationInfo,
        isChecked: Boolean
    ) {
        // Built fresh on each call from the live switch state and the email flag, then merged into
        // registrationInfo.
        val subscriptionMap = HashMap<String, Boolean>()
        SubscriptionHelper.setLoyaltyToggleSubscriptions(
            subscriptionMap,
            isLoyaltyOptedIn,
            isChecked
        )
        SubscriptionHelper.updateCustomerSubscriptions(registrationInfo, subscriptionMap)
    }

    /**
     * Animates the loyalty lottie animation on toggle ON.
     */
    private fun animateLoyaltyCoins() {
        // Made visible for playback; the end listener hides it again.
        lottieView!!.visibility = View.VISIBLE
        lottieView!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        lottieView!!.enableMergePathsForKitKatAndAbove(true)
        lottieView!!.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                McDLog.debug("McDToggleLoyaltyOptInFragment", "Un-used Method")
            }

            override fun onAnimationEnd(animation: Animator) {
                lottieView!!.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                McDLog.debug("McDToggleLoyaltyOptInFragment", "Un-used Method")
            }

            override fun onAnimationRepeat(animation: Animator) {
                McDLog.debug("McDToggleLoyaltyOptInFragment", "Un-used Method")
            }
        })
        lottieView!!.playAnimation()
    }

    /**
     * Captures the AppState on page load of Enroll in Rewards Screen
     */
    private fun captureAnalyticsPageLoad() {
        // Runs on every onResume, so returning to the screen logs another page load.
        val analyticsHelper = AnalyticsHelper.getInstance()
        analyticsHelper.setContentAttribute("content.type", "Loyalty")
        analyticsHelper.trackPageEventLabel(
            "Register > Log In or Sign Up > Start With Your Email > Enroll in MyBrand Rewards", "Register > Loyalty",
            "Accounts > Registration", "1168"
        )
    }

    /**
     * Tracks Beacon ECT Event
     *
     * @param eventName The event name of the beacon
     */
    private fun captureAnalyticsEvent(eventName: String, eventLabel: String, beaconId: String) {
        val analyticsHelper = AnalyticsHelper.getInstance()
        // Every beacon first sets the content type, so each event carries the same attribute.
        analyticsHelper.setContentAttribute("content.type", "Loyalty")
        analyticsHelper.trackBeacon(
            eventName, "Sign Up",
            eventLabel, beaconId
        )
    }

    /**
     * Focus the register button when bottomSheet notify is dismissed
     */
    override fun onNotificationDismiss() {
        // Returns accessibility focus to the finish button after a bottom sheet closes.
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mRegister, null)
    }

    private fun registerOnServer(registrationInfo: RegistrationInfo) {
        val tokenInfoCoreObserver = object : CoreObserver<TokenInfo>() {
            override fun onResponse(tokenInfo: TokenInfo) {
                // A response arriving after the activity is gone is dropped, so no navigation
                // happens on a dead screen.
                if (!isActivityAlive()) {
                    return
                }
                // Success needs a non-null token and the authenticator accepting the new
                // registration; otherwise nothing is shown here.
                if (tokenInfo != null && accountAuthenticator!!.successfulNewRegistrationFlow(registrationInfo)) {
                    loginListener!!.onRegistrationSuccess(registrationArguments)
                }
            }

            override fun onError(exception: McDException) {
                // All indicators stop before the error is routed, so dialogs are not hidden behind
                // a spinner.
                AppDialogUtilsExtended.stopAllActivityIndicators()
                handleRegistrationErrorOnRegistrationForm(exception)
                BreadcrumbUtils.reportRegistrationInfo(registrationInfo, 0)
            }
        }

        // The observer is registered in compositeDisposable before subscribing.
        compositeDisposable.add(tokenInfoCoreObserver)
        AccountDataSourceConnector.getInstance().register(registrationInfo)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(tokenInfoCoreObserver)
    }

    /**
     * Checked in order: code 41411 navigates back, 41490 shows the localized message as a notice,
     * a mapped resource shows a typed dialog, and anything else gets a warning with the localized
     * message.
     */
    private fun handleRegistrationErrorOnRegistrationForm(exception: McDException) {
        val errorString =
            AccountDataSourceConnector.getInstance().getLocalizedMessage(exception)
        val errorCode = exception.errorCode
        val msgResId =
            RegistrationErrorHandling.getInstance().getErrorMessageResId(exception.errorCode)
        // Read after getErrorMessageResId, from the handler's shared instance.
        val alertType = RegistrationErrorHandling.getInstance().getAlertType()
        if (41411 == errorCode) {
            // Navigating to Login or Register Screen
            navigateBackToLoginRegisterTab()
        } else if (41490 == errorCode) {
            loginListener!!.showNotice(errorString)
        } else if (0 != msgResId) {
            showErrorMessage(msgResId, alertType)
        } else {
            loginListener!!.showWarningDialog(errorString, hostActivity, this)
        }
    }

    fun setBackButtonAccessibilityYesAfterDelay() {
        val wait: Long = 1200
        // Handler() binds to the calling thread's looper, the main thread when called from
        // onResume.
        val handler = Handler()
        val accessibilityBack = getString(R.string.acs_back)
        // With two 1200 ms waits, the back label is announced about 2400 ms after this call.
        handler.postDelayed({ announceAfterDelay(accessibilityBack, handler) }, wait)
    }

    /**
     * Announce the back button after small delay
     */
    private fun announceAfterDelay(accessibilityBack: String, handler: Handler) {
        // Clears pending announcements before scheduling the spoken back label, so it does not
        // queue behind older text.
        loginListener!!.resetAnnouncement()
        handler.postDelayed({ announceText(accessibilityBack) }, 1200)
    }

    /**
     * Speak the defined string
     *
     * @param string To be spoken
     */
    private fun announceText(string: String) {
        // Requires loginListener to still be set when the delayed post fires.
        loginListener!!.announce(string)
    }
}
