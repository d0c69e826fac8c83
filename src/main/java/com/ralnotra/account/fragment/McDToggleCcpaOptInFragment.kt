/*
 * Runs the consent step of registration, where the user sets a CCPA opt-in switch and then
 * finishes signing up. The first time the switch is turned on, a coins animation plays. Two
 * phrases in the description become links that only record analytics. On finish, the email path
 * builds a RegistrationInfo from the launch arguments, updates customer preferences, applies the
 * CCPA subscriptions and then registers on the server. The social path instead hands the saved
 * social intent to the host activity's authenticator. onAttach must set registrationListener
 * before onCreateView, because initViews uses it, and initializeData runs after initViews to
 * choose the path.
 */
package com.ralnotra.account.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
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
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.core.McDException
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
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver

import java.util.HashMap
import java.util.Locale

/**
 * fragment to implement ccpa toggle opt in Registration Redesign
 */

open class McDToggleCcpaOptInFragment : AccountBaseFragment(), View.OnClickListener, IBottomSheetNotificationDismiss {

    /**
     * Row holding the switch; it carries the accessibility delegate, and when accessibility is on,
     * tapping it flips the switch.
     */
    private lateinit var toggleLayout : LinearLayout
    private lateinit var ccpaToggle: SwitchCompat
    /**
     * Becomes true the first time the switch is checked and never resets, so the coins animation
     * plays at most once per fragment instance.
     */
    private var animationPlayed = false
    private lateinit var mCcpaOptSubText: McDTextView
    /**
     * Nullable; the toggle listener skips the animation when no animation view was found.
     */
    internal var animationView: LottieAnimationView? = null
    /**
     * Arguments captured in initializeData; the email path reads every registration field from
     * here.
     */
    internal var launchArguments: Bundle? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; the social path, the loader and the
     * fallback navigation all go through it.
     */
    private var loginActivity : LoginRegistrationActivity? = null
    private var fromEmailRegistration = false
    private lateinit var mRegister: McDTextView
    private val termsSpan = TermsSpan()
    private val noticeSpan = NoticeSpan()
    private lateinit var mEnjoyNowRewardsHeader: McDTextView
    /**
     * Reset to 3 in onResume; it caps how many times setFocusToHeader asks for header focus.
     */
    private var backFocusAttempts = 0
    /**
     * Fetched only on the social path, so it stays null when the user came from email
     * registration.
     */
    private var socialRegIntent : Intent? = null
    /**
     * The parent fragment cast in onAttach; every notification and back-button call goes through
     * it.
     */
    internal var registrationListener : LoginRegistrationListener? = null
    /**
     * Created in onCreate; the social finish path uses the host activity's authenticator instead
     * of this field.
     */
    internal lateinit var accountAuthenticator: AccountAuthenticatorImplementation

    /**
     * The nullable cast gives null when there is no parent fragment, but a parent of the wrong
     * type throws, and that exception is rethrown with a clearer message.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        loginActivity = getHostActivity() as LoginRegistrationActivity?
        try {
            registrationListener = parentFragment as LoginRegistrationListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement BottomSheetListener")
        }
    }

    /**
     * Only the finish button is handled, and finish analytics are sent on both paths. On the email
     * path nothing is registered when the fragment has no arguments.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.registrationRRFinishRegistrationButton) {
            if(fromEmailRegistration) {
                if (launchArguments != null) {
                    // false is only the default, because setRegistrationInfo replaces it with
                    // SUBSCRIBE_EMAIL when that argument is present.
                    setRegistrationInfo(false)
                }
            }
            else {
                // The switch state travels to the social registration as an intent extra, not
                // through RegistrationInfo.
                socialRegIntent!!.putExtra("TOGGLE_CCPA_OPTED_IN", isCcpaOptedIn())
                loginActivity!!.getAccountAuthenticator()!!.handleSocialLoginRegistration(false, socialRegIntent)
            }
            captureAnalyticsForFinishRegistration()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountAuthenticator = AccountAuthenticatorImplementation()
        // The authentication view and the authenticator are bound to the host activity, which must
        // be a BaseActivity.
        val authenticationView = AccountAuthenticationView(requireActivity() as BaseActivity, accountAuthenticator)
        accountAuthenticator.init(getHostActivity() as BaseActivity, authenticationView, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        loginActivity = getHostActivity() as LoginRegistrationActivity?
        val view = inflater.inflate(R.layout.fragment_mcd_toggle_ccpa_opt_in, container, false)
        // initViews binds ccpaToggle and the other lateinit views; calling any toggle or
        // accessibility method before this would throw.
        initViews(view)
        initializeData()
        return view
    }

    override fun onDestroyView() {
        loginActivity = null
        super.onDestroyView()
    }

    /**
     * implementations for the class acting as base fragment
     */
    fun initViews(view: View) {
        // Tells the parent to hide the close icon and show a back chevron while this step is
        // visible.
        registrationListener!!.showCloseIcon(false)
        registrationListener!!.setBackIcon(R.drawable.back_chevron)
        toggleLayout = view.findViewById(R.id.registrationRRCCPAOptInToggleView)
        ccpaToggle = view.findViewById(R.id.registrationRRCCPAOptInToggle)
        animationView = view.findViewById(R.id.registrationRRCCPAOptInAnimationView)
        mRegister = view.findViewById(R.id.registrationRRFinishRegistrationButton)
        mCcpaOptSubText = view.findViewById(R.id.registrationRRCCPAOptInSubHeadingLabel)
        mEnjoyNowRewardsHeader = view.findViewById(R.id.registrationRRCCPAOptInHeadingLabel)
        mEnjoyNowRewardsHeader.contentDescription = AccessibilityUtil.getMyMcdAccessibilityString(mEnjoyNowRewardsHeader.text)
        // Add accessibility content description
        mRegister.contentDescription = mRegister.text.toString() + " " +getString(R.string.accessibility_button_text)
        mRegister.setOnClickListener(this)
        ViewCompat.setAccessibilityHeading(mEnjoyNowRewardsHeader, true)
        // Must follow the findViewById calls, because it reads ccpaToggle and mCcpaOptSubText.
        setAccessibilityForToggle()

        val ccpaOptInDescription : McDTextView = view.findViewById(R.id.registrationRRCCPAOptInDescriptionLabel)
        // The content description is built from the plain text before the link spans are applied,
        // and it gets the link hint appended.
        ccpaOptInDescription.contentDescription = ccpaOptInDescription.text.toString() + " " +
                getString(R.string.accessibility_link_text)
        setSpanFinancialIncentiveTermsAndConditions(ccpaOptInDescription.text.toString(), context!!.getString(R.string.rewards_terms_and_conditions),
            context!!.getString(R.string.notice_of_financial_incentive), ccpaOptInDescription, termsSpan, noticeSpan)

        // enabling the user to toggle by clicking the layout when accessibility is on
        toggleSwitchOnKeyPress(toggleLayout)

        // Installs the internal listener with no extra callback; subclasses can override
        // setToggleListener to pass one.
        setToggleListener(null)
    }

    fun initializeData() {
        // Initialize data
        val bundle = arguments
        launchArguments = bundle
        if (launchArguments != null) {
            // For example, FROM_EMAIL_REGISTRATION=true selects the email path, while missing
            // arguments leave the flag false and select the social path.
            fromEmailRegistration = launchArguments!!.getBoolean("FROM_EMAIL_REGISTRATION",
                false)
        }
        if(!fromEmailRegistration)
            socialRegIntent = AccountHelper.getSocialRegIntentData()
    }

    /**
     * implementing the spannable texts for listing
     */

    fun setSpanFinancialIncentiveTermsAndConditions(ccpaOptSubText : String,
                                                    firstStringToBeSpanned : String,
                                                    secondStringToBeSpanned : String,
                                                    textView: TextView,
                                                    clickableSpan1: ClickableSpan?,
                                                    clickableSpan2: ClickableSpan?) {
        val ccpaOptInSubHeading = SpannableString(ccpaOptSubText)
        // Matching is case-insensitive, but the index found in the lowercased copy is applied to
        // the original text. Only the first occurrence is linked. For example, in "Read the
        // Rewards Terms" the phrase "rewards terms" is found at index 9, so the span covers 9 to
        // 22.
        val firstStringIndex = ccpaOptSubText.lowercase(Locale.getDefault()).indexOf(firstStringToBeSpanned.lowercase(Locale.getDefault()))
        val secondStringIndex = ccpaOptSubText.lowercase(Locale.getDefault()).indexOf(secondStringToBeSpanned.lowercase(Locale.getDefault()))
        // indexOf returns -1 when the phrase is absent, and that case gets no span. A phrase found
        // at index 0 is linked as well, because the test is >= 0.
        if (firstStringIndex >= 0) {
            ccpaOptInSubHeading.setSpan(clickableSpan1, firstStringIndex,
                firstStringToBeSpanned.length + firstStringIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (secondStringIndex >= 0) {
            ccpaOptInSubHeading.setSpan(clickableSpan2, secondStringIndex,
                secondStringToBeSpanned.length + secondStringIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = ccpaOptInSubHeading
        // Without LinkMovementMethod the spans would draw but would not receive clicks.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Private click span class for terms and conditions text
     */
    private inner class TermsSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            captureAnalyticsForLinks("Rewards Terms and Conditions",
                "Accounts > Registration > Modal Interactions", "Enroll in MyRewards-Hamburger-Earn",
                "1170",
                "Stay and Abide by the Restaurant- Terms and Conditions")
        }
    }

    /**
     * Private click span class for Notice of financial incentive text
     */

    private inner class NoticeSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            captureAnalyticsForLinks("Notice Of Financial Incentive",
                "Accounts > Registration > Modal Interactions", "Enroll in MyRewards-Hamburger-Earn",
                "1170",
                "Notice Of Financial Incentive")
        }
    }

    /**
     * Listener for the loyalty coins animation
     */
    private inner class CoinsAnimationListener : AnimatorListenerAdapter() {
        /**
         * Hides the animation view when playback ends, so the coins do not stay on screen.
         */
        override fun onAnimationEnd(animation: Animator) {
            animationView?.visibility = View.GONE
        }
    }

    /**
     * content.name is put in the data layer before trackEvent so that the event carries it.
     */
    fun captureAnalyticsForLinks(
        eventName: String?,
        eventType: String?,
        eventLabel: String?,
        beaconId: String?,
        mContentName: String?
    ) {
        val analyticsHelper = AnalyticsHelper.getInstance()
        analyticsHelper.putDataLayerValue("content.name", mContentName)
        analyticsHelper.trackEvent(eventName, eventType, eventLabel, beaconId)
    }

    /* if the toggle layout is clicked while accessibility is on, should flip the toggle
        accessibility need*/
    fun toggleSwitchOnKeyPress(toggleLayout: LinearLayout) {
        // Accessibility is checked once, when the views are set up; turning it on later does not
        // add the click handler.
        if(AccessibilityUtil.isAccessibilityEnabled()) {
            toggleLayout.setOnClickListener { ccpaToggle.isChecked = !ccpaToggle.isChecked }
        }
    }

    /* add a onCheckedChangeListener to the ccpa opt in toggle switch */
    open fun setToggleListener(onCheckedChangeListener : CompoundButton.OnCheckedChangeListener?) {
        // On each change the listener animates if needed, updates the flag, forwards to the
        // optional callback, refreshes the spoken description, moves accessibility focus to the
        // row, updates loyalty.member and then tracks the event.
        ccpaToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && !animationPlayed) {
                // accessibility need... making sure the keyboard is closed to start
                if(animationView != null) {
                    // Closes the keyboard before the animation; the fragment's context is cast to
                    // an Activity for this.
                    AppCoreUtilsExtended.hideKeyboard(context as Activity?)
                    animateLoyaltyCoins()
                }
            }
            // the coins animation is played only once
            animationPlayed = isChecked || animationPlayed

            onCheckedChangeListener?.onCheckedChanged(buttonView, isChecked)

            setAccessibilityForToggle()

            toggleLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)

            // loyalty.member is derived from the current switch state, so it follows every flip.
            AnalyticsHelper.getInstance().putDataLayerValue("loyalty.member", "" + AnalyticsUtils.getInstance().getLoyaltyMemberStatus(
                isCcpaOptedIn()
            ))
            captureAnalyticsEvent(if (isChecked) "Toggle On" else "Toggle Off", "Accounts > Registration", "1169")
        }
    }

    /**
     * Updating the content description or message to be delivered
     * based on current ccpa subscription status
     */

    fun setAccessibilityForToggle() {
        // giving different accessibility messaging
        val text = mCcpaOptSubText.text.toString() + " " + if (ccpaToggle.isChecked) getString(R.string.acs_toggle_switch_on) else getString(R.string.acs_toggle_switch_off)
        // The spoken text is the sub-heading followed by the on or off string, so it must be
        // rebuilt after every change.
        AccessibilityUtil.setAccessibilityDelegateForToggle(toggleLayout, getString(R.string.toggle_settings_action_description), text)
    }

    /**
     * Only the ERROR and WARNING types show anything; any other type, including null, shows
     * nothing. The fragment is passed as the dismiss callback.
     */
    fun showErrorMessage(@StringRes stringResID: Int, type: AlertType?) {
        if (type === AlertType.ERROR) {
            registrationListener!!.showErrorNotification(getString(stringResID), getHostActivity(), this)
        }
        if (type === AlertType.WARNING) {
            registrationListener!!.showWarningNotification(getString(stringResID), getHostActivity(), this)
        }
    }

    /**
     * Called when the notification closes; focus moves to the register button so screen-reader
     * users return to the action.
     */
    override fun onNotificationDismiss() {
        // request focus on the register button on accessibility
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mRegister, null)
    }

    /**
     * Animating the coins for signing up with ccpa Toggle
     */

    fun animateLoyaltyCoins() {
        /**
         * Show animation
         */
        animationView!!.visibility = View.VISIBLE
        // The hardware layer, merge paths and end listener are set before playAnimation, so they
        // apply to this run.
        animationView!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        animationView!!.enableMergePathsForKitKatAndAbove(true)
        animationView!!.addAnimatorListener(CoinsAnimationListener())
        animationView!!.playAnimation()
    }

    /**
     * get ccpa toggle status
     */
    open fun isCcpaOptedIn(): Boolean {
        return ccpaToggle.isChecked
    }

    /**
     * The event type is fixed to "Sign Up", and content.type is set to "Loyalty" before each
     * event.
     */
    fun captureAnalyticsEvent(eventName: String?, eventLabel: String?, beaconId: String?) {
        val analyticsHelper = AnalyticsHelper.getInstance()
        analyticsHelper.putDataLayerValue("content.type", "Loyalty")
        analyticsHelper.trackEvent(eventName, "Sign Up", eventLabel, beaconId)
    }

    /**
     * send analytics at the finish registration button click of ccpa opt in fragment
     */
    fun captureAnalyticsForFinishRegistration() {
        val analyticsHelper = AnalyticsHelper.getInstance()
        analyticsHelper.putDataLayerValue("loyalty.member", "" + AnalyticsUtils.getInstance().getLoyaltyMemberStatus(
            isCcpaOptedIn()
        ))

        captureAnalyticsEvent("Finish Registration", "Accounts > Registration", "1171")
        // A second event goes through the other tracker; its name depends on whether the loyalty
        // module is enabled.
        Analytics.trackEvent(if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()) "GMA Loyalty Enrollment" else "GMA Registration")

    }

    /**
     * Starts the loader that RegistrationObserver.onError stops. Example: an argument of false
     * with SUBSCRIBE_EMAIL=true gives true for both the preferences and optInForMarketing. Without
     * that key, false is used and optInForMarketing is not set.
     */
    fun setRegistrationInfo(isEmailSubscribeChecked: Boolean) {
        // showing the end processing loader here
        AppDialogUtilsExtended.startActivityIndicator(loginActivity, R.string.registering)
        // Create the model object
        val registrationInfo = RegistrationInfo()

        //Optin
        var finalIsEmailSubscribeChecked = isEmailSubscribeChecked
        if (launchArguments!!.containsKey("SUBSCRIBE_EMAIL")) {
            finalIsEmailSubscribeChecked = launchArguments!!.getBoolean("SUBSCRIBE_EMAIL")
        }
        registrationInfo.email = launchArguments!!.getString("email")
        registrationInfo.firstName = launchArguments!!.getString("FIRST_NAME")
        registrationInfo.lastName = launchArguments!!.getString("LAST_NAME")
        if (launchArguments!!.containsKey("phone")) {
            registrationInfo.phoneNumber = launchArguments!!.getString("phone")
        }
        // sendMagicLink stays null unless the passwordless key is available, and then takes the
        // enabled value.
        var magicLinkRequired: Boolean? = null
        if (AccountHelper.isPasswordLessRegistrationKeyAvailable()) {
            magicLinkRequired = AccountHelper.isPasswordLessRegistrationEnabled()
        }
        registrationInfo.sendMagicLink = magicLinkRequired
        AccountHelperExtended.updatePrivacyPolicies(registrationInfo)
        if (launchArguments!!.containsKey("SUBSCRIBE_EMAIL")) {
            registrationInfo.optInForMarketing = launchArguments!!
                .getBoolean("SUBSCRIBE_EMAIL")
        }
        //Zip Code
        if (launchArguments!!.containsKey("ZIP_CODE")) {
            // country is set only together with a zip code.
            registrationInfo.zipCode = launchArguments!!
                .getString("ZIP_CODE")
            registrationInfo.country = AppCoreUtils.getCountryCode()
        }
        updateCustomerPreferences(finalIsEmailSubscribeChecked, registrationInfo, finalIsEmailSubscribeChecked)
    }

    fun updateCustomerPreferences(
        isEmailSubscribeChecked: Boolean,
        registrationInfo: RegistrationInfo,
        finalIsEmailSubscribeChecked: Boolean
    ) {
        // doFinally runs whether the preferences call completes or fails, so registration always
        // goes ahead; the observer ignores the result.
        AccountHelperExtended.updateCustomerPreferences(isEmailSubscribeChecked)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Proceed with the registration once the preferences call ends
                updateCCPASubscriptions(registrationInfo, finalIsEmailSubscribeChecked)
                registerOnServer(registrationInfo)
            }.toObservable().subscribe(object :
                DisposableObserver<Any>() {
                override fun onComplete() {
                }

                override fun onError(throwable: Throwable) {
                }

                override fun onNext(responseObject: Any) {
                }
            })
    }

    /**
     * Builds the subscription map from the switch and the email flag and hands it, with
     * registrationInfo, to SubscriptionHelper before registerOnServer sends that same object.
     */
    fun updateCCPASubscriptions(registrationInfo: RegistrationInfo, isEmailSubscribeChecked: Boolean) {
        val updatedSubscriptionsList = HashMap<String, Boolean>()
        SubscriptionHelper.setCCPAToggleSubscriptions(updatedSubscriptionsList, isCcpaOptedIn(), isEmailSubscribeChecked)
        SubscriptionHelper.updateCustomerSubscriptions(registrationInfo, updatedSubscriptionsList)
    }

    fun registerOnServer(registrationInfo: RegistrationInfo) {
        val registrationObserver = RegistrationObserver()
        // The observer is kept in the base fragment's compositeDisposable.
        compositeDisposable.add(registrationObserver)
        AccountDataSourceConnector.getInstance().register(registrationInfo).toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(registrationObserver)
    }

    /**
     * Private Observer
     */
    private inner class RegistrationObserver : DisposableObserver<Any>() {

        override fun onNext(response: Any) {
        }

        /**
         * The loader stops on any error, but only McDException errors lead to a message.
         */
        override fun onError(throwable: Throwable) {
            /* Dismiss the progress dialog */
            AppDialogUtilsExtended.stopActivityIndicator()
            if (throwable is McDException) {
                handleRegistrationErrorOnRegistrationForm(throwable)
            }
        }

        override fun onComplete() {
        }

    }

    /**
     * Checks run in order: 41411 goes back to the login and registration tabs, 41490 shows the
     * email-already-registered error with the localized message, and a known resource id shows
     * that error. Anything else shows the localized message as a warning.
     */
    fun handleRegistrationErrorOnRegistrationForm(e: McDException) {
        val message = AccountDataSourceConnector.getInstance().getLocalizedMessage(e)
        val errorCode = e.getErrorCode()
        @StringRes val stringResID: Int = RegistrationErrorHandling.getInstance().getErrorMessageResId(e.getErrorCode())
        val type: AlertType? = RegistrationErrorHandling.getInstance().getAlertType()

        if(errorCode == 41411) {
            navigateBackToLoginRegisterTab()
        }
        else if(errorCode == 41490) {
            registrationListener!!.showEmailAlreadyRegisteredError(message)
        }
        else if(stringResID != 0) {
            showErrorMessage(stringResID, type)
        }
        else {
            registrationListener!!.showWarningNotification(message, getHostActivity(), this)
        }
    }

    fun navigateBackToLoginRegisterTab() {
        // Both fallback flags are set before launching the tab activity, then the host activity is
        // finished.
        AccountHelper.setRegistrationRedesignFallBackError(true)
        AccountHelper.setIsFallBackEnabled(true)
        DataSourceHelper.getAccountProfileInteractor()
            .launchActivity(getHostActivity(), Intent(), -1, LoginRegistrationTabActivity::class.java,
                AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT
            )
        loginActivity!!.finish()
    }

    /**
     * announcing the back button for accessibility on email screen
     */
    open fun setBackButtonAccessibilityYesAfterDelay() {
        // The Handler uses the calling thread's looper. The back button is enabled after 1200 ms
        // and announced about 1200 ms later, roughly 2.4 s after the call.
        val handler = Handler()
        val accessibilityBack = getString(R.string.acs_back)

        // enable the back button for accessibility, then announce it after a further delay
        handler.postDelayed({
            registrationListener!!.enableBackButtonAccessibility()
            handler.postDelayed({ registrationListener!!.announceForAccessibility(accessibilityBack) }, 1200)
        }, 1200)
    }

    override fun onResume() {
        super.onResume()

        // Back-button accessibility stays off until setFocusToHeader schedules its delayed
        // re-enable. A non-breaking space is announced.
        registrationListener!!.disableBackButtonAccessibility()
        registrationListener!!.announceForAccessibility("\u00A0")

        // making accessibility focus on the headers
        backFocusAttempts = 3
        setFocusToHeader()
        captureAnalyticsPageLoad()
    }

    /* set focus on the Header */
    open fun setFocusToHeader() {
        // retry focusing the header a limited number of times before announcing the back button
        if (!mEnjoyNowRewardsHeader.hasFocus() && backFocusAttempts > 0) {
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mEnjoyNowRewardsHeader, null)
            backFocusAttempts--
            setFocusToHeader()
        } else {
            setBackButtonAccessibilityYesAfterDelay()
        }
    }

    fun captureAnalyticsPageLoad() {
        val analyticsHelper = AnalyticsHelper.getInstance()
        analyticsHelper.putDataLayerValue("content.type", "Loyalty")
        // Page load carries content.type "Loyalty", which is set just before.
        analyticsHelper.trackPageLoad("Register > Log In or Sign Up > Start With Your Email > Enroll in MyRewards",
            "Register > Loyalty",
            "Accounts > Registration", "1168")
    }

    override fun onStop() {
        // A live bottom-sheet notification is dismissed before the fragment stops.
        if(loginActivity!!.isBottomSheetNotificationAlive()) {
            registrationListener!!.dismissBottomSheetNotification(true)
        }
        super.onStop()
    }
}
