/*
 * Hosts a two-page ViewPager with login at index 0 and sign-up at index 1, tied to a TabLayout,
 * and hands authentication work to an AccountAuthenticatorImplementation created in onCreate.
 * onCreate reads intent extras such as deep-link flags, error texts, notification type, activity
 * data and verification, activation or magic-link codes to pick the starting tab, show
 * notifications, open an inactive-device sheet or launch email verification. Selecting a page
 * restyles the tab labels, records analytics and rebinds the toolbar back listener. Several paths
 * schedule a one-second delayed accessibility focus on the selected tab through a single-use
 * executor that posts back to the UI thread. Back handling launches home when the activity is the
 * task root, otherwise pops the fragment back stack or finishes, and the companion flags
 * closeButtonClicked and isBackPressed are shared by every instance.
 */
package com.ralnotra.account.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.ralnotra.account.R
import com.ralnotra.account.fragment.DCSActivationExpireFragment
import com.ralnotra.account.fragment.LoginFragment
import com.ralnotra.account.fragment.RegistrationFragment
import com.ralnotra.account.fragment.RegistrationLandingFragment
import com.ralnotra.account.fragment.TermsAndConditionsFragment
import com.ralnotra.account.util.AccountAuthenticatorImplementation
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.account.util.AccountHelperExtended
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.adapter.ViewPagerAdapter
import com.ralnotra.mcdcoreapp.common.interfaces.SocialLoginCallback
import com.ralnotra.mcdcoreapp.common.interfaces.TermsAndConditionFragmentCallback
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.common.util.LocationHelper
import com.ralnotra.mcdcoreapp.common.view.AccountAuthenticationView
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.util.AlertType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * The overrides restaurantObtained, handleFinalStepDialogue, showLoginFinalStep, onFragmentOpen,
 * callLoginSuccess and setAccessibilityModeForFragments only write a log line. The overrides with
 * behaviour are navigateToLoginFragment, navigateToSignUpFragment, onErrorResponse,
 * launchTermsAndConditions, handlePermissionClick and the toolbar accessibility hooks.
 */
open class LoginRegistrationTabActivity : McDBaseActivity(), SocialLoginCallback, TermsAndConditionFragmentCallback, LocationHelper.OnLoginSuccessListener {

    /**
     * Assigned in onCreate after setupViewPager. Many methods dereference it with !!, so none of
     * them may run before onCreate has set it.
     */
    var tabLayout: TabLayout? = null
        protected set
    /**
     * Assigned in onCreate. Its adapter order fixes the page indexes that the rest of the class
     * compares against: 0 is login and 1 is sign-up.
     */
    var viewPager: ViewPager? = null
        private set

    /**
     * Created and initialised in onCreate before setupViewPager, because verifyDCSUser may call
     * logoutUser on it. It is released with cleanUp in onDestroy.
     */
    var accountAuthenticator: AccountAuthenticatorImplementation? = null
        private set

    /**
     * Cleared by onErrorResponse when a social sign-up on page 1 is cancelled.
     */
    var isSignUpWithSocial: Boolean = false
    /**
     * Cleared by onErrorResponse when a social login on page 0 is cancelled.
     */
    var isLogInWithSocial: Boolean = false
    /**
     * The getter maps null to an empty string, so readers never see null even though null can be
     * assigned.
     */
    var lastUserInteraction: String? = null
        get() = field ?: ""
    protected var email: String? = null
    /**
     * The page index most recently chosen: set in onCreate and updated in onPageSelected after
     * analytics for the new page have been captured.
     */
    var tabPosition: Int = 0
        private set
    /**
     * Set true in onResume and cleared in onCreate and at the end of captureAnalytics. While it is
     * true, captureAnalytics skips the page-0 tracking block.
     */
    var isFromOnResume: Boolean = false
    protected var isNavigationFromTutorial: Boolean = false
    var isEmailRegistration: Boolean = false
    /**
     * Backed by the companion field, so every instance reads and writes one process-wide value.
     * onCreate resets it to false.
     */
    var isCloseButtonClicked: Boolean
        get() = closeButtonClicked
        set(value) {
            closeButtonClicked = value
        }
    /**
     * Forwards to the authenticator's field. Both the get and the set throw if
     * accountAuthenticator has not yet been created in onCreate.
     */
    var emailPhoneEditText: McDEditText?
        get() = accountAuthenticator!!.emailPhone
        set(value) {
            accountAuthenticator!!.emailPhone = value
        }
    /**
     * Holds the logout observer from logoutAndVerify so that onDestroy can dispose it.
     */
    var disposables = CompositeDisposable()

    /**
     * Gets analytic title.
     *
     * @return the analytic title
     */
    override fun getAnalyticTitle(): String? {
        var retTitle: String?
        if (viewPager != null && viewPager!!.currentItem == 0) {
            AnalyticsHelper.getInstance().setFormInfo("Sign-In", null, null, null)
            retTitle = "Register > Sign-In Post-Activation"
        } else if (viewPager != null && viewPager!!.currentItem == 1 && !AnalyticsHelper.getInstance()
                .getDataValue("page.pageName").equals("Register > Start")
        ) {
            retTitle = "Register > Start"
        } else {
            retTitle = super.getAnalyticTitle()
        }
        return retTitle
    }

    override fun getFragmentContainerId(): Int {
        return R.id.loginParent
    }

    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_login_registration_tab
    }

    override fun getNavigationActivity(): String {
        return "REGISTRATION_LANDING"
    }

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        McDLog.info(logTag, "Un-used Method")
    }

    override fun onCreate(savedInstaceState: Bundle?) {
        super.onCreate(savedInstaceState)
        // The back button is taken out of accessibility here. onPostResume and
        // showErrorMessageWithClickListener make it important again after a one-second delay.
        if (AccessibilityUtil.isAccessibilityForThisViewEnabled(toolBarBackBtn)) {
            AccessibilityUtil.setImportantForAccessibilityNo(toolBarBackBtn)
        }
        hideCloseButton()
        accountAuthenticator = AccountAuthenticatorImplementation()
        val globalViewForAuthenticator = AccountAuthenticationView(this, accountAuthenticator!!)
        accountAuthenticator!!.init(this, globalViewForAuthenticator, this)

        // setupViewPager must run after the authenticator exists, because verifyDCSUser inside it
        // can trigger a logout through accountAuthenticator.
        viewPager = this.findViewById(R.id.viewpager)
        setupViewPager(viewPager)
        tabLayout = findViewById(R.id.tabs)
        // This builds one tab per adapter page from the adapter titles. setTabIds below depends on
        // those two tabs already existing.
        tabLayout!!.setupWithViewPager(viewPager)

        if (getIntent() != null) {
            if (getIntent().getBooleanExtra("NAVIGATION_FROM_DEEPLINK", false)) {
                // Only flagged deep-link launches pass the intent to the authenticator.
                accountAuthenticator!!.setDeepLinkIntent(getIntent())
            }
        }

        if (getIntent() != null) {
            // An error text passed under refresh_token_error is shown as a warning notification.
            val stringExtra: String? = getIntent().getStringExtra("refresh_token_error")
            if (stringExtra != null) {
                showErrorNotification(stringExtra, false, false, AlertType.WARNING)
            }
            // A magic link's error (DeeplinkLoginActivity.onMagicLinkErrorResponse), in its localized words.
            getIntent().getStringExtra("MAGIC_LINK_TRANSITION_EXCEPTION_MSG")?.let { showErrorNotification(it, false, false, AlertType.WARNING) }
        }
        // Tab view ids can only be assigned now that setupWithViewPager has created the tab views.
        setTabIds(tabLayout)
        var loginSuccess: Boolean = AppCoreUtils.getBooleanFromSharedPreference("HAS_SUCCESSFUL_LOGIN")
        val isRegister: Boolean = getIntent().getBooleanExtra("REGISTER_ACCOUNT", false)
        // This must be set before setPostLoginActivityType, which reads it.
        isNavigationFromTutorial = AccountHelper.isNavigationFromTutorial(getIntent())

        setPostLoginActivityType()

        // LAUNCH_LOGIN acts like an earlier successful login, so it selects page 0 unless
        // REGISTER_ACCOUNT is also set.
        if (getIntent() != null && getIntent().getBooleanExtra("LAUNCH_LOGIN", false)) {
            loginSuccess = true
        }
        // For REGISTER or LOGIN notification types this opens EmailVerificationActivity on top and
        // turns off page tracking.
        validateEmailVerificationScreen()
        validateToShowErrorMessage()

        if (getIntent() != null) {
            if (getIntent().getSerializableExtra("ACTIVITY_DATA") != null) {
                // The serializable extra is compared by equality with the string
                // "DEVICE_NOT_ACTIVE".
                if (getIntent().getSerializableExtra("ACTIVITY_DATA") == "DEVICE_NOT_ACTIVE") {
                    showInActiveDeviceErrorOverlay()
                }
            }
        }

        // For example, an earlier successful login with no REGISTER_ACCOUNT gives 0 (login). A
        // first-time user, or any registration request, gives 1 (sign-up).
        tabPosition = if (loginSuccess && !isRegister) 0 else 1
        AccountHelper.handleDeeplinkAction()
        // A deep-link login or a multi-launch forces page 0 even when REGISTER_ACCOUNT asked for
        // sign-up.
        if (getIntent().getBooleanExtra("DEEP_LINK_LOGIN_ACCOUNT", false)
            || getIntent().getBooleanExtra("MULTI_LAUNCH", false)
        ) {
            tabPosition = 0
        }
        // Cleared before the page is set so that any onPageSelected call caused by the next line
        // runs captureAnalytics with the page-0 tracking block enabled.
        isFromOnResume = false
        // When this differs from the current page, the listener from setupViewPager fires and runs
        // captureAnalytics for the chosen page.
        viewPager!!.currentItem = tabPosition
        if (isNavigationFromTutorial) {
            // This suppresses the page-0 tracking block once. captureAnalytics turns tracking back
            // on after every call.
            setShouldTrackPage(false)
        }
        setCustomFont(tabPosition)
        setBackCloseClickListener()
        setAccessibilityOrder()
        setRegistrationRedesignFallBackError()
        // Both companion flags are static and would otherwise keep values from an earlier
        // instance, so they are reset here.
        isBackPressed = false
        isCloseButtonClicked = false

        // When the terms fragment is attached with accessibility on, the container view is hidden
        // and removed from accessibility, so a screen reader cannot reach the pager beneath it.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is TermsAndConditionsFragment && AccessibilityUtil.isAccessibilityEnabled()) {
                val containerView: View = findViewById(R.id.containerView)
                AccessibilityUtil.setImportantForAccessibilityNo(containerView)
                containerView.visibility = View.GONE
            }
        }
        // Routes dispatcher back events to the onBackPressed override. That override never calls
        // the superclass version, so this routing does not loop back into the dispatcher.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
    }

    public override fun onStart() {
        super.onStart()
        setPopOverProperty(R.drawable.close_black, true)
    }

    override fun onResume() {
        super.onResume()
        if (AccessibilityUtil.isAccessibilityEnabled()) {
            // The tab-hiding listener is installed only when accessibility is enabled.
            initNotificationUpdate()
        }
        isFromOnResume = true
        // Analytics are captured here only when the stored tab still matches the pager's page.
        if (tabPosition == viewPager!!.currentItem) {
            captureAnalytics(tabPosition)
        }
        setAccessibilityOrder()
    }

    // Hides the tabs while a notification is shown
    private fun initNotificationUpdate() {
        // The tabs stay INVISIBLE rather than GONE, so the layout keeps their space while a
        // notification covers them.
        setLoginListener { isNotificationVisible ->
            if (isNotificationVisible) {
                tabLayout!!.visibility = View.INVISIBLE
            } else {
                tabLayout!!.visibility = View.VISIBLE
            }
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // A fresh single-thread executor runs one task after one second and is shut down right
        // away. Under the standard ScheduledThreadPoolExecutor rules, a delayed task already
        // queued still runs after shutdown.
        val scheduleScreenFocus = Executors.newSingleThreadScheduledExecutor()
        scheduleScreenFocus.schedule(Runnable { runOnUiThread {
            // The TabLayout's first child is the strip holding one view per tab, so
            // selectedTabPosition picks the selected tab's view to focus.
            val viewGroup: ViewGroup = (tabLayout!!.getChildAt(0)) as ViewGroup
            viewGroup.getChildAt(tabLayout!!.selectedTabPosition).sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED
            )
            AccessibilityUtil.setImportantForAccessibilityYes(toolBarBackBtn)
        } }, 1, TimeUnit.SECONDS)
        scheduleScreenFocus.shutdown()
    }

    override fun onDestroy() {
        // The authenticator is cleaned up and pending subscriptions are disposed before
        // super.onDestroy, so the logout observer cannot call back into a destroyed activity.
        accountAuthenticator!!.cleanUp()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroy()
        // This clears the global flag that setRegistrationRedesignFallBackError may have set in
        // onCreate.
        AccountHelper.setRegistrationRedesignFallBackError(false)
    }

    override fun finish() {
        super.finish()
        // The transition is chosen after super.finish, and every finish path of this activity uses
        // this fade-in and slide-down pair.
        setPendingAnimation(AppCoreConstants.AnimationType.ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM)
    }

    override fun restaurantObtained() {
        McDLog.debug(logTag, "Un-used Method")
    }

    fun successfulRegistration(registerInfo: RegistrationInfo?) {
        // Forwards the registration result to the authenticator, which must already exist.
        accountAuthenticator!!.successfulRegistration(registerInfo)
    }

    override fun handleFinalStepDialogue() {
        McDLog.debug(logTag, "Un-used Method")
    }

    override fun handlePermissionClick() {
        // A permission click closes the whole activity.
        finish()
    }

    override fun showLoginFinalStep(isRestaurantAvailable: Boolean) {
        McDLog.debug(logTag, "Un-used Method")
    }

    override fun onFragmentOpen(isOpen: Boolean) {
        McDLog.info(logTag, "Un-used Method")
    }

    /**
     * The order in which the adapter receives pages defines the tab indexes used everywhere else:
     * 0 for login and 1 for sign-up. verifyDCSUser may first give the login fragment arguments
     * holding a code, and the block below adds to those arguments rather than replacing them.
     */
    fun setupViewPager(viewPager: ViewPager?) {
        val adapter: ViewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        val loginFragment: LoginFragment = LoginFragment()
        verifyDCSUser(loginFragment)

        if (getIntent() != null) {
            // Existing arguments are reused so that the code stored by sendDataToLoginScreen is
            // kept alongside HOSTNAME and the deep-link flag.
            var bundle: Bundle? = loginFragment.getArguments()
            if (bundle == null) {
                bundle = Bundle()
            }
            val hostName: String? = getIntent().getStringExtra("HOSTNAME")
            val isNavigationFromDeeplink: Boolean = getIntent().getBooleanExtra("NAVIGATION_FROM_DEEPLINK", false)

            bundle.putString("HOSTNAME", hostName)
            bundle.putBoolean("NAVIGATION_FROM_DEEPLINK", isNavigationFromDeeplink)

            loginFragment.setArguments(bundle)
        }

        adapter.addFragment(loginFragment, getString(R.string.log_in_tab))
        // The sign-up page is the full RegistrationFragment when the app setting asks for it,
        // otherwise RegistrationLandingFragment.
        adapter.addFragment(
            if (AppCoreUtils.isShowRegisterScreenInSignUpTab()) RegistrationFragment()
            else RegistrationLandingFragment(), getString(R.string.sign_up_tab)
        )
        // The !! throws on a null pager. After it, the parameter is smart-cast to non-null, which
        // lets the next statement skip !!.
        viewPager!!.adapter = adapter

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // The order matters: captureAnalytics runs before tabPosition is updated, and the back
            // listener is then rebound for the new page.
            override fun onPageSelected(position: Int) {
                setCustomFont(position)
                captureAnalytics(position)
                tabPosition = position
                setBackCloseClickListener()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * View ids are assigned only when exactly two tabs exist and the strip has exactly two child
     * views. In every other case it does nothing.
     */
    fun setTabIds(tabLayout: TabLayout?) {
        if (tabLayout != null && tabLayout.tabCount == 2) {
            val loginTab: TabLayout.Tab? = tabLayout.getTabAt(0)
            val registerTab: TabLayout.Tab? = tabLayout.getTabAt(1)
            if (loginTab != null && registerTab != null) {
                val slidingTabStrip: ViewGroup? =
                    tabLayout.getChildAt(0) as ViewGroup?
                if (slidingTabStrip != null && slidingTabStrip.getChildCount() == 2) {
                    slidingTabStrip.getChildAt(0).id = R.id.loginRegistrationLoginTab
                    slidingTabStrip.getChildAt(1).id = R.id.loginRegistrationSignupTab
                }
            }
        }
    }

    /**
     * The tab strip must hold two ViewGroups, one per tab, and each TextView child gets a style.
     * Position 0 marks the first tab Selected and the second Normal, and any other position does
     * the reverse. For example, position 1 makes tab 0 Normal and tab 1 Selected. The casts throw
     * if the tab view structure differs, and the second tab is indexed by the first tab's child
     * count.
     */
    fun setCustomFont(position: Int) {
        val viewGroup: ViewGroup = tabLayout!!.getChildAt(0) as ViewGroup
        val tabLayout1: ViewGroup = viewGroup.getChildAt(0) as ViewGroup
        val tabLayout2: ViewGroup = viewGroup.getChildAt(1) as ViewGroup
        val tabsChildCount: Int = tabLayout1.getChildCount()
        for (i in 0 until tabsChildCount) {
            val tabLayout1Item: View = tabLayout1.getChildAt(i)
            val tabLayout2Item: View = tabLayout2.getChildAt(i)

            if (tabLayout1Item is TextView) {
                if (position == 0) {
                    tabLayout1Item.setTextAppearance(
                        applicationContext, R.style.LoginTabTextAppearanceSelected
                    )
                    (tabLayout2Item as TextView).setTextAppearance(
                        applicationContext, R.style.LoginTabTextAppearanceNormal
                    )
                } else {
                    tabLayout1Item.setTextAppearance(
                        applicationContext, R.style.LoginTabTextAppearanceNormal
                    )
                    (tabLayout2Item as TextView).setTextAppearance(
                        applicationContext, R.style.LoginTabTextAppearanceSelected
                    )
                }
            }
        }
    }

    /**
     * Page 1 tracks a "Register > Start" view unless pageName already equals it. Page 0 compares
     * pageName with "Sign-In > Start" after a tutorial, or with "Register > Sign-In
     * Post-Activation" otherwise. If they differ, tracking is on and the call is not from
     * onResume, it stores "Register > Start" as page name and type, tracks the "Log In" action,
     * then tracks the Sign-In view. Every call then re-enables tracking, checks for the activation
     * error and clears isFromOnResume.
     */
    fun captureAnalytics(position: Int) {
        val prevScreen: String =
            AnalyticsHelper.getInstance().getDataValue("page.pageName")
        if (position == 1 && prevScreen != "Register > Start") {
            AnalyticsHelper.getInstance()
                .trackView(
                    "Register > Start",
                    null,
                    "Accounts > Registration",
                    "17"
                )
        } else if (position == 0 && prevScreen != (if (isNavigationFromTutorial)
            "Sign-In > Start"
        else
            "Register > Sign-In Post-Activation") && isShouldTrackPage())
        {
            val analyticsHelper: AnalyticsHelper =
                AnalyticsHelper.getInstance()
            if (!isFromOnResume) {
                AnalyticsHelper.getInstance().setDataValue(
                    "page.pageName", "Register > Start"
                )
                AnalyticsHelper.getInstance().setDataValue(
                    "page.pageType", "Register > Start"
                )
                analyticsHelper.setPageInfo("Register > Start", null)
                analyticsHelper.trackAction(
                    "Log In",
                    null,
                    "Accounts > Registration",
                    "21"
                )
                analyticsHelper.setFormInfo("Sign-In", null, null, null)
                analyticsHelper.trackView(
                    "Register > Sign-In Post-Activation",
                    null,
                    "Accounts > Login",
                    "27"
                )
            }
        }
        setShouldTrackPage(true)
        trackDeviceActivationError()
        isFromOnResume = false
    }

    /**
     * Because captureAnalytics calls this, the activation error is tracked on every page change
     * and resume while the activationCode extra is present.
     */
    fun trackDeviceActivationError() {
        if (getIntent() != null && getIntent().getStringExtra("activationCode") != null) {
            AnalyticsHelper.getSharedInstance().trackError(
                "none", getString(R.string.device_verify_login_message),
                "Other"
            )
        }
    }

    /**
     * The intent extras are checked in a fixed order, verificationCode, then activationCode, then
     * magicLinkJWT, and only the first one present is handled. This runs inside setupViewPager,
     * before the login fragment is added to the adapter.
     */
    fun verifyDCSUser(loginFragment: LoginFragment) {
        if (getIntent() == null) {
            return
        }
        if (getIntent().getStringExtra("verificationCode") != null) {
            logoutAndVerify(loginFragment, "verificationCode")
        } else if (getIntent().getStringExtra("activationCode") != null) {
            logoutAndVerify(loginFragment, "activationCode")
        } else if (getIntent().getStringExtra("magicLinkJWT") != null) {
            logoutAndVerify(loginFragment, "magicLinkJWT")
        }
    }

    /**
     * When a user is logged in, the logout runs asynchronously and the verificationCode welcome
     * message waits for its first emission on the main thread. Logout errors are ignored. When
     * nobody is logged in, that message is shown at once. The activationCode warning is shown
     * either way, and the code is passed to the login fragment without waiting for the logout.
     */
    fun logoutAndVerify(loginFragment: LoginFragment, keyToActivate: String?) {
        if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn()) {
            val logoutUserObservable: DisposableObserver<Any> =
                object : DisposableObserver<Any>() {
                    override fun onNext(t: Any) {
                        if (AppCoreUtilsExtended.isEqual(keyToActivate, "verificationCode")) {
                            showErrorNotification(
                                getString(R.string.login_welcome_message), false, true, AlertType.WARNING
                            )
                        }
                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                    }
                }

            // Registered before subscribing so that onDestroy can dispose it even while the logout
            // is still running.
            disposables.add(logoutUserObservable)
            accountAuthenticator!!.logoutUser().toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(logoutUserObservable)
        } else {
            if (AppCoreUtilsExtended.isEqual(keyToActivate, "verificationCode")) {
                showErrorNotification(
                    getString(R.string.login_welcome_message), false, true, AlertType.WARNING
                )
            }
        }
        if (AppCoreUtilsExtended.isEqual(keyToActivate, "activationCode")) {
            showErrorNotification(
                getString(R.string.device_verify_login_message), false, false, AlertType.WARNING
            )
        }
        sendDataToLoginScreen(loginFragment, keyToActivate)
    }

    /**
     * A new Bundle replaces any arguments the fragment had, and the code is stored under the same
     * key it was read from. For example, key "activationCode" produces {"activationCode": <intent
     * value>}, and setupViewPager then adds HOSTNAME to it.
     */
    fun sendDataToLoginScreen(loginFragment: LoginFragment, keyContainsCode: String?) {
        val bundle: Bundle = Bundle()
        bundle.putString(keyContainsCode, intent.getStringExtra(keyContainsCode))
        loginFragment.setArguments(bundle)
    }

    /**
     * The error is tracked as a Front-End notification and then shown. Tapping the notification
     * refocuses the selected tab for accessibility after one second and makes the back button
     * important again.
     */
    fun showErrorMessageWithClickListener(errorMessage: String?) {
        AnalyticsHelper.getInstance().trackErrorNotification(errorMessage, "Front-End")
        showErrorNotification(errorMessage, false, true, AlertType.ERROR)
        setNotificationClickListener(View.OnClickListener { view ->
            val scheduleScreenFocus: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
            scheduleScreenFocus.schedule(Runnable { runOnUiThread {
                val viewGroup: ViewGroup = (tabLayout!!.getChildAt(0)) as ViewGroup
                viewGroup.getChildAt(tabLayout!!.selectedTabPosition).sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED
                )
                AccessibilityUtil.setImportantForAccessibilityYes(toolBarBackBtn)
            } }, 1, TimeUnit.SECONDS)
            scheduleScreenFocus.shutdown()
        })
    }

    override fun navigateToLoginFragment(errorMessage: String?) {
        // Switches to page 0 and clears the email or phone text before showing the error. The
        // clear is skipped when the authenticator has no field.
        viewPager!!.setCurrentItem(0)
        if (emailPhoneEditText != null) {
            emailPhoneEditText!!.setText(null as String?)
        }
        showErrorMessageWithClickListener(errorMessage)
    }

    override fun navigateToSignUpFragment(errorMessage: String?) {
        // Switches to page 1, then shows the error with the tap-to-refocus behaviour.
        viewPager!!.setCurrentItem(1)
        showErrorMessageWithClickListener(errorMessage)
    }

    /**
     * Only non-empty values go into the arguments, so the fragment may get one key, both keys or
     * neither. The fragment is added under the tag "PRIVACY_FRAGMENT" with slide animations.
     */
    fun navigateToActivateExpireFragment(userName: String?, magicLinkCode: String?) {
        val bundle: Bundle = Bundle()
        if (AppCoreUtils.isNotEmpty(userName)) {
            bundle.putString("email_resend_link", userName)
        }
        if (AppCoreUtils.isNotEmpty(magicLinkCode)) {
            bundle.putString("magicLinkJWT", magicLinkCode)
        }

        val fragment: Fragment = DCSActivationExpireFragment()
        fragment.arguments = bundle
        replaceFragment(
            fragment, "PRIVACY_FRAGMENT", com.ralnotra.mcdcoreapp.R.anim.slide_in_right,
            com.ralnotra.mcdcoreapp.R.anim.slide_out_left,
            com.ralnotra.mcdcoreapp.R.anim.slide_in_left, com.ralnotra.mcdcoreapp.R.anim.slide_out_right
        )
    }

    /**
     * The email captured by validateEmailVerificationScreen is passed on, with -1 as the request
     * code.
     */
    fun launchEmailVerificationScreen() {
        val emailVerificationIntent: Intent =
            Intent(this, EmailVerificationActivity::class.java)
        emailVerificationIntent.putExtra("email", email)
        launchModuleActivity(
            this, emailVerificationIntent,
            -1,
            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_DOWN
        )
    }

    /**
     * Runs only for the EMAIL_EXISTS notification type. It clears the email on the cached customer
     * profile, then shows the intent's ERROR_MESSAGE with the tap-to-refocus behaviour.
     */
    fun validateToShowErrorMessage() {
        if (getIntent() != null && getIntent().getSerializableExtra("NOTIFICATION_TYPE") != null && getIntent()
                .getSerializableExtra("NOTIFICATION_TYPE") == AppCoreConstants.NotificationType.EMAIL_EXISTS
        ) {
            val cachedCustomerProfile: CustomerProfile? = AccountHelper.getCachedCustomerProfile()
            if (cachedCustomerProfile != null && !ListUtils.isEmpty(cachedCustomerProfile.getEmail())) {
                cachedCustomerProfile.setEmail(null)
            }
            showErrorMessageWithClickListener(
                getIntent().getStringExtra("ERROR_MESSAGE")
            )
        }
    }

    /**
     * Runs only for the REGISTER or LOGIN notification types. It stores the intent email, turns
     * off page tracking and opens the verification screen.
     */
    fun validateEmailVerificationScreen() {
        if (getIntent() != null && getIntent().getSerializableExtra("NOTIFICATION_TYPE") != null
            && (getIntent().getSerializableExtra("NOTIFICATION_TYPE") == AppCoreConstants.NotificationType.REGISTER
                    || getIntent()
                .getSerializableExtra("NOTIFICATION_TYPE") == AppCoreConstants.NotificationType.LOGIN)
        ) {
            email = getIntent().getStringExtra("email")
            setShouldTrackPage(false)
            launchEmailVerificationScreen()
        }
    }

    /**
     * Hides the toolbar and keyboard and shows a bottom sheet whose two buttons both dismiss it.
     * It tracks the sheet view and moves accessibility focus to the close button.
     */
    fun showInActiveDeviceErrorOverlay() {
        invisibleToolBar()
        AppCoreUtilsExtended.hideKeyboard(this)
        val mDeviceSheetWidget: View
        val mBottomSheetDialog: BottomSheetDialog
        mBottomSheetDialog = BottomSheetDialog(this, com.ralnotra.order.R.style.Theme_McD_Transparent_Change_Menu)
        mDeviceSheetWidget = layoutInflater.inflate(R.layout.fragment_device_inactive_error, null)
        mDeviceSheetWidget.findViewById<View>(R.id.deviceActivationGotItButton)
            .setOnClickListener { view: View? ->
                mBottomSheetDialog.dismiss()
            }
        mDeviceSheetWidget.findViewById<View>(R.id.deviceActivationCloseButton)
            .setOnClickListener { view: View? ->
                mBottomSheetDialog.dismiss()
            }

        mBottomSheetDialog.setContentView(mDeviceSheetWidget)
        mBottomSheetDialog.setCanceledOnTouchOutside(true)
        mBottomSheetDialog.show()
        AnalyticsHelper.getSharedInstance().trackView(
            "Register > Sign-In Post-Activation > Verify New Device", "Sign-In > New Device",
            "Accounts > Registration", "278"
        )
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
            mDeviceSheetWidget.findViewById<View>(
                R.id.deviceActivationCloseButton
            ), null
        )

        // This runs for every dismissal, whether from either button or a touch outside, so the
        // "Got It" action is tracked each time and the toolbar comes back.
        mBottomSheetDialog.setOnDismissListener { dialog: DialogInterface? ->
            AnalyticsHelper.getSharedInstance()
                .trackAction(
                    "Got It",
                    "Sign In",
                    "Accounts > Registration",
                    "279"
                )
            showToolBar()
        }

        // Created on the calling thread, which is the main thread when this runs from onCreate, so
        // the delayed runnables below run on the UI thread.
        val handler = Handler()

        // Moves accessibility focus from the close button to the heading once the sheet is shown
        handler.postDelayed(Runnable {
            mDeviceSheetWidget.findViewById<View>(R.id.deviceActivationCloseButton)
                .setContentDescription(
                    getString(
                        R.string.close
                    )
                )
            AccessibilityUtil.setImportantForAccessibilityYes(
                mDeviceSheetWidget.findViewById<View>(
                    R.id.deviceActivationCloseButton
                )
            )
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
                mDeviceSheetWidget.findViewById<View>(
                    R.id.deviceActivationVerifyAccountHeadingLabel
                ), null
            )
            handler.postDelayed(Runnable {
                val mActivationTextVerifyAccountHeading: View =
                    mDeviceSheetWidget.findViewById<View>(
                        R.id.deviceActivationVerifyAccountHeadingLabel
                    )
                mActivationTextVerifyAccountHeading.contentDescription =
                    getString(R.string.verify_your_device_header)
            }, 800)
        }, 800)
    }

    /**
     * Both toolbar buttons are switched together, so neither can stay readable while the other is
     * hidden.
     */
    override fun setToolbarBackCloseImportantForAccessibility(importantForAccessibility: Boolean) {
        if (importantForAccessibility) {
            AccessibilityUtil.setImportantForAccessibilityYes(toolBarBackBtn)
            AccessibilityUtil.setImportantForAccessibilityYes(toolBarCloseBtn)
        } else {
            AccessibilityUtil.setImportantForAccessibilityNo(toolBarBackBtn)
            AccessibilityUtil.setImportantForAccessibilityNo(toolBarCloseBtn)
        }
    }

    override fun setBackCloseButtonAccessibilityYesAfterDelay() {
        // Re-enables both toolbar buttons for accessibility one second later on the UI thread. The
        // executor is shut down right away and the queued task still runs.
        val scheduleScreenFocus: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
        scheduleScreenFocus.schedule(Runnable { runOnUiThread {
            setToolbarBackCloseImportantForAccessibility(true)
        } }, 1, TimeUnit.SECONDS)
        scheduleScreenFocus.shutdown()
    }

    /**
     * Sets the traversal order to left icon, then notification container, then tabs. onCreate and
     * onResume both apply it.
     */
    fun setAccessibilityOrder() {
        AccessibilityUtil.setAccessibilityTraversalBefore(
            mToolBarLeftIcon, mNotificationContainer
        )
        AccessibilityUtil.setAccessibilityTraversalBefore(
            mNotificationContainer, this.findViewById<View>(R.id.tabs)
        )
    }

    /**
     * Called again on every page change. The click tracks "Close" and marks the close flag in
     * deep-link flows before going back. onBackPressed then skips its "Back" action while the
     * stored event.name is "Close".
     */
    fun setBackCloseClickListener() {
        mToolBarBack.setOnClickListener(
            View.OnClickListener
            { view ->
                AnalyticsHelper.getInstance().trackAction(
                    "Close",
                    null, "Global > Navigation",
                    "5"
                )
                if (isNavigationFromDeeplink()) {
                    isCloseButtonClicked = true
                }
                onBackPressed()
            })
    }

    override fun onBackPressed() {
        // This schedules the same one-second refocus of the selected tab as onPostResume, but
        // without re-enabling the back button.
        val scheduleScreenFocus: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
        scheduleScreenFocus.schedule(Runnable { runOnUiThread {
            val viewGroup: ViewGroup = (tabLayout!!.getChildAt(0)) as ViewGroup
            viewGroup.getChildAt(tabLayout!!.selectedTabPosition).sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED
            )
        } }, 1, TimeUnit.SECONDS)
        scheduleScreenFocus.shutdown()
        if (!AnalyticsHelper.getInstance().getDataValue("event.name").equals("Close")) {
            AnalyticsHelper.getInstance().trackAction(
                "Back", null,
                "Global > Navigation",
                "4"
            )
        }
        // As the task root, the activity starts the home screen before finishing. Otherwise it
        // pops one fragment if any are stacked, or else finishes and records a cancel flag in the
        // local cache.
        if (isTaskRoot) {
            launchHomeScreenActivity()
            finish()
        } else if (supportFragmentManager.getBackStackEntryCount() > 0) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean(
                "NAVIGATION_FROM_CANCEL_LOGIN_REGISTRATION_LANDING", true
            )
            finish()
        }
        // The flag is process-wide and is set only for deep-link launches.
        if (isNavigationFromDeeplink()) {
            isBackPressed = true
        }
        setPendingAnimation(AppCoreConstants.AnimationType.ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM)
        // These two cache entries are cleared after every branch, including the one that only pops
        // a fragment.
        DataSourceHelper.getLocalCacheManagerDataSource()
            .putString("Monopoly", "")
        DataSourceHelper.getLocalCacheManagerDataSource().putString("source", "")
    }

    fun isNavigationFromDeeplink(): Boolean {
        return getIntent() != null && getIntent().getBooleanExtra(
            "NAVIGATION_FROM_DEEPLINK",
            false
        )
    }

    /**
     * Forwards to the authenticator.
     */
    fun registerViaSocialChannel(status: Boolean, className: String?) {
        accountAuthenticator!!.registerViaSocialChannel(status, className)
    }

    /**
     * Request code 12 is the one launchTermsAndConditions uses. With RESULT_OK, a ONEFINALSTEP
     * login type opens LoginFinalStepActivity and finishes, and any other type completes the
     * login. data and its loginType extra are force-unwrapped and throw if missing. Request 41
     * with OK also completes the login, and every other result, including non-OK results for 12
     * and 41, goes to the authenticator.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppCoreUtilsExtended.hideKeyboard(this)
        if (requestCode == 12
            && resultCode == RESULT_OK
        ) {
            if (data!!.getSerializableExtra("loginType")!! == AppCoreConstants.LoginType.ONEFINALSTEP) {
                val intent: Intent = Intent(applicationContext, LoginFinalStepActivity::class.java)
                launchActivityWithAnimation(intent)
                finish()
            } else {
                accountAuthenticator!!.finishLoginSuccessfully()
            }
        } else if (requestCode == 41 && resultCode == RESULT_OK) {
            accountAuthenticator!!.finishLoginSuccessfully()
        } else {
            accountAuthenticator!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The 111 and 222 branches differ only in the string resources they use. Page 0 shows the
     * login-cancel text and clears isLogInWithSocial, page 1 shows the registration-cancel text
     * and clears isSignUpWithSocial, and both then track that same text as an error. Any other
     * value skips straight to refocusing the pager and hiding the keyboard.
     */
    override fun onErrorResponse(errorType: Int) {
        when (errorType) {
            111 -> {
                if (viewPager!!.currentItem == 0) {
                    accountAuthenticator!!.showErrorMessege(
                        getString(R.string.google_login_cancel), AlertType.WARNING, false
                    )
                    isLogInWithSocial = false
                } else {
                    accountAuthenticator!!.showErrorMessege(
                        getString(R.string.google_registration_cancel),
                        AlertType.WARNING,
                        true
                    )
                    isSignUpWithSocial = false
                }
                var errorMessage: String?
                if (viewPager!!.currentItem == 0) {
                    errorMessage = getString(R.string.google_login_cancel)
                } else {
                    errorMessage = getString(R.string.google_registration_cancel)
                }
                AnalyticsHelper.getInstance()
                    .trackError(
                        null, errorMessage, "Front-End"
                    )
            }

            222 -> {
                if (viewPager!!.currentItem == 0) {
                    accountAuthenticator!!.showErrorMessege(
                        getString(R.string.facebook_login_cancel), AlertType.WARNING, false
                    )
                    isLogInWithSocial = false
                } else {
                    accountAuthenticator!!.showErrorMessege(
                        getString(R.string.facebook_registration_cancel),
                        AlertType.WARNING,
                        true
                    )
                    isSignUpWithSocial = false
                }
                var errorMessage: String?
                if (viewPager!!.currentItem == 0) {
                    errorMessage = getString(R.string.facebook_login_cancel)
                } else {
                    errorMessage = getString(R.string.facebook_registration_cancel)
                }
                AnalyticsHelper.getInstance()
                    .trackError(
                        null, errorMessage, "Front-End"
                    )
            }

            else -> {}
        }
        viewPager!!.requestFocus()
        AppCoreUtilsExtended.hideKeyboard(this)
    }

    override fun callLoginSuccess() {
        McDLog.debug(logTag, "Un-used Method")
    }

    fun disposeObservers() {
        // Forwards to the authenticator. It does not touch this activity's own disposables.
        accountAuthenticator!!.disposeObservers()
    }

    fun setRegistrationRedesignFallBackError() {
        // The global flag is set only when passwordless registration is enabled, and onDestroy
        // clears it.
        if (AccountHelper.isPasswordLessRegistrationEnabled()) {
            AccountHelper.setRegistrationRedesignFallBackError(true)
        }
    }

    fun setPostLoginActivityType() {
        if (this.isNavigationFromTutorial) {
            // Records the tutorial as the post-login destination only when this screen was reached
            // from the tutorial.
            AccountHelperExtended.setPostLoginActivity(AppCoreConstants.ActivityType.TUTORIAL)
        }
    }

    override fun launchTermsAndConditions(callbackArgs: Bundle?) {
        val intent: Intent = Intent(this, TermsAndConditionsActivity::class.java)
        // callbackArgs is force-unwrapped and throws if null. The result comes back through
        // onActivityResult under request code 12.
        intent.putExtras(callbackArgs!!)
        startActivityForResult(intent, 12)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results go to the authenticator after the superclass has handled them.
        accountAuthenticator!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * closeButtonClicked and isBackPressed live here, so they are process-wide and shared across
     * instances. onCreate resets both, and isBackPressed is exposed as a static field to Java
     * callers.
     */
    companion object {
        @JvmField
        val logTag: String = LoginRegistrationTabActivity::class.java.simpleName

        private var closeButtonClicked: Boolean = false

        @JvmStatic
        var isBackPressed: Boolean = false
    }
}
