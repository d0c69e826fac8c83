/*
 * Runs the app's launch screen. It shows the system splash, resets launch-time preferences and
 * store and payment state, starts the SDK if it is not running yet, and polls until the SDK is
 * ready before handing off to the presenter's locale check. The overridden callbacks
 * (navigateToNextScreen, launchTutorialScreen, navigateToSignUpScreen, launchTermsAndConditions)
 * choose the next screen. For a logged-in user this can mean a terms screen started with request
 * code 11, whose result returns through onActivityResult. Terms state is held in a companion flag
 * and in SplashPresenterImpl's launched flag, both shared across instances. Every call to finish
 * here closes the activity only when the presenter's shouldNavigateToNextScreen allows it.
 */
package com.ralnotra.mcdcoreapp.common.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.firebase.FirebaseApp
import com.ralnotra.androidsdk.SDKManager
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.analytics.IDFAHelper
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.interfaces.SocialLoginCallback
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.splashcampaign.SplashItems
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.LocationHelper
import com.ralnotra.mcdcoreapp.common.util.PromotionalSplashHelper
import com.ralnotra.mcdcoreapp.common.util.TermsAndConditionsValidator
import com.ralnotra.mcdcoreapp.common.view.AccountAuthenticationView
import com.ralnotra.mcdcoreapp.performanalytics.CurrentAccountProfileBreadcrumbType
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb
import com.ralnotra.mcdcoreapp.performanalytics.constants.PerfConstant
import com.ralnotra.mcdcoreapp.presenter.SplashPresenterImpl

/**
 * Receives login success from LocationHelper and social-login callbacks, and forwards
 * callLoginSuccess to the presenter.
 */
class SplashActivity : McdLauncherActivity(), LocationHelper.OnLoginSuccessListener, SocialLoginCallback {
    /**
     * Set the first time the SDK is seen ready, so checkLocaleChange runs once even if the polling
     * runnable fires again.
     */
    private var navigationStarted = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        // splashOnCreate stops at the end of the normal branch below, while splashTime keeps
        // running until navigateToNextScreen passes the presenter's check.
        PerfAnalyticsInteractor.getInstance().startTrace("AppLaunch", "splashOnCreate")
        PerfAnalyticsInteractor.getInstance().startTrace("AppLaunch", "splashTime")
        PerfConstant.PerformanceLog.log("SplashActivity.onCreate : start")
        // installSplashScreen is called before super.onCreate, as the splash screen library
        // requires.
        installSplashScreen()
        splashShown = true
        super.onCreate(savedInstanceState)
        // Home view tracking is delayed by 5000 ms on this thread's looper and is skipped when
        // shouldSkipHomeTracking returns true.
        Handler().postDelayed({
            if (!AppCoreConstants.shouldSkipHomeTracking()) {
                AnalyticsHelper.getInstance().trackView("Home", null, "Standard")
            }
        }, 5000)
        // These resets run before the launch-source check, so they also happen when the activity
        // exits early through the else branch.
        AppCoreUtils.putBooleanInSharedPreference("KEY_STORE_CLOSE_POPUP", false)
        AppCoreUtils.putBooleanInSharedPreference("KEY_POD_CLOSE_POPUP", false)
        DataSourceHelper.getStoreHelper().removeClosedNearestStoreId()
        DataSourceHelper.getPaymentModuleInteractor().resetPaymentState()
        presenter.setNavigatorFlags(true)
        // The splash flow runs only for a normal launch. It is skipped for a launcher MAIN intent
        // arriving while this activity is not its task root, for an intent whose source is Appboy
        // with a non-empty uri, or when the cached isFromBrazeNotification flag is set.
        if (!isFromPlayStore() && !isFromAppboyDeeplink() && !DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("isFromBrazeNotification", false)) {
            setContentView(R.layout.activity_splash_screen)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Holds back drawing so the system splash screen stays visible
                findViewById<View>(android.R.id.content)!!.viewTreeObserver.addOnPreDrawListener {
                    return@addOnPreDrawListener false
                }
            }
            // The authenticator gets this activity as host and as SocialLoginCallback. Its
            // activity and permission results are forwarded from this class, and it is cleaned up
            // in onDestroy.
            val accountAuthenticationView = AccountAuthenticationView(this, DataSourceHelper.getAccountAuthenticatorInterface())
            DataSourceHelper.getAccountAuthenticatorInterface().init(this, accountAuthenticationView, this)
            // isDeeplink is recorded as 0 because this branch is the non-deeplink launch.
            PerfAnalyticsInteractor.getInstance().putAttribute("AppLaunch", "isDeeplink", 0)
            IDFAHelper.fetchAdvertisingId(null)
            FirebaseApp.initializeApp(applicationContext)
            // The SDK is started only when it is not yet initialised, but polling starts in both
            // cases. If the SDK is already up, the first check 1000 ms later goes straight to the
            // locale check.
            if (!SDKManager.isInitialized()) sdkInitialization()
            continueAfterSdkInit()
            AppCoreUtils.clearLogoutFlowFlag()
            AppCoreUtils.clearFulfillmentSelectorDisplaySeenTime()
            AppCoreUtils.setShowVoiceFeedbackSurvey(true)
            PerfConstant.PerformanceLog.log("SplashActivity.onCreate : end")
            PerfAnalyticsInteractor.getInstance().stopTrace("AppLaunch", "splashOnCreate")
        } else {
            // Clears the Braze flag so the next launch takes the normal path. The finish call goes
            // through the override, so the activity closes only if the presenter allows
            // navigation.
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("isFromBrazeNotification", false)
            finish()
        }
    }

    // Polls every second until the SDK is ready, then checks the locale once
    private fun continueAfterSdkInit() {
        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                // Stops polling without reposting once the activity is destroyed, so no presenter
                // call reaches a dead activity.
                if (isDestroyed) return
                if (SDKManager.isInitialized()) {
                    if (!navigationStarted) {
                        navigationStarted = true
                        presenter.checkLocaleChange()
                        handler.removeCallbacks(this)
                    }
                } else {
                    // Reposts every 1000 ms until the SDK reports it is initialized or the activity is destroyed.
                    handler.postDelayed(this, 1000)
                }
            }
        }, 1000)
    }

    /**
     * Starts home in a fresh task (NEW_TASK plus CLEAR_TASK). It carries over a POD store id from
     * the launch intent, any promotional campaign and the sticky-message extras. The cast requires
     * POD_STORE to be a Long. With a campaign, the serialized splash data and the presenter's
     * current hero are added, and the promotionalSplashScreenTime trace starts.
     */
    fun launchHomeScreen(campaign: SplashItems?) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (getIntent() != null && getIntent().getSerializableExtra("POD_STORE") != null) {
            val store = getIntent().getSerializableExtra("POD_STORE") as Long
            intent.putExtra("LAUNCH_POD", true)
            intent.putExtra("POD_STORE", store)
        }
        if (campaign != null) {
            intent.putExtra("CAMPAIGN_SPLASH_DATA_KEY", PromotionalSplashHelper.setSplashData(campaign))
            intent.putExtra("CAMPAIGN_SPLASH_HERO_ID", presenter.getCurrentHero())
            PerfAnalyticsInteractor.getInstance().startTrace("AppLaunch", "promotionalSplashScreenTime")
        }
        addExtraForStickyMessage(intent)
        // Launched with the application context and request code -1. The finish call that follows
        // closes the splash only if the presenter allows it.
        DataSourceHelper.getHomeHelper().launch("HOME", intent, ApplicationContext.getAppContext(), -1, true)
        finish()
    }

    /**
     * Copies the three sticky-message extras only when the launch intent has EXTRA_PROFILE_ERROR.
     * Topic and id are copied as they are and may be null.
     */
    private fun addExtraForStickyMessage(intent: Intent) {
        if (getIntent() != null && getIntent().hasExtra("EXTRA_PROFILE_ERROR")) {
            val message = getIntent().getStringExtra("EXTRA_PROFILE_ERROR")
            val topic = getIntent().getStringExtra("EXTRA_STICKY_MESSAGE_TOPIC")
            val stickyMessageId = getIntent().getStringExtra("EXTRA_STICKY_MESSAGE_ID")
            intent.putExtra("EXTRA_PROFILE_ERROR", message)
            intent.putExtra("EXTRA_STICKY_MESSAGE_TOPIC", topic)
            intent.putExtra("EXTRA_STICKY_MESSAGE_ID", stickyMessageId)
        }
    }

    override fun launchTutorialScreen(cls: Class<*>) {
        // Marks the tutorial as seen before launching it. The tutorial class then starts in a
        // cleared new task.
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("HAS_SEEN_TUTORIAL", true)
        launchActivityWithAnimation(Intent(applicationContext, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 11 matches the terms screen started by launchTnC. Any result not handled here,
        // including a terms screen that did not return RESULT_OK, is passed to the authenticator.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            termsAccepted = true
            navigateToNextScreen()
        } else if (requestCode == 14 && resultCode == Activity.RESULT_OK && DataSourceHelper.getDealLoyaltyModuleInteractor().shouldShowLoyaltyTutorial()) {
            // Request 14 with RESULT_OK while a loyalty tutorial is due records loyalty terms
            // acceptance and shows that tutorial instead of navigating.
            LocalCacheManager.getSharedInstance().setBoolean("hasTermsAndConditionAcceptedForLoyaltyTutorial", true)
            termsAccepted = true
            launchLoyaltyTutorial(DataSourceHelper.getDealLoyaltyModuleInteractor())
        } else
            DataSourceHelper.getAccountAuthenticatorInterface().onActivityResult(requestCode, resultCode, data)
    }

    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_splash_screen
    }

    override fun getFragmentContainerId(): Int {
        return R.id.splash_screen
    }

    override fun getNavigationActivity(): String {
        return "SPLASH"
    }

    override fun navigateToSignUpScreen() {
        // With password-less registration enabled and this activity as task root, home is launched
        // first. The registration landing screen still follows in both cases, after marking the
        // tutorial seen and setting HOME as the post-login activity.
        if (DataSourceHelper.getAccountProfileInteractor().isPasswordLessRegistrationEnabled()
                && AppCoreUtils.isActivityTaskRoot(this))
            launchHomeScreenActivity(false)
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("HAS_SEEN_TUTORIAL", true)
        val intent: Intent = Intent()
        intent.putExtra("FROM_SPLASH", true)
        DataSourceHelper.getAccountProfileInteractor().setPostLoginActivity(AppCoreConstants.ActivityType.HOME)
        DataSourceHelper.getAccountProfileInteractor().launch("REGISTRATION_LANDING",
                intent, this, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        finish()
    }

    override fun launchTermsAndConditions(bundle: Bundle?) {
        launchTnC(bundle)
    }

    override fun onPostResume() {
        PerfConstant.PerformanceLog.log("SplashActivity.onPostResume : start")
        PerfAnalyticsInteractor.getInstance().startTrace("AppLaunch", "splashOnPostResume")
        super.onPostResume()
        PerfConstant.PerformanceLog.log("SplashActivity.onPostResume : end")
        PerfAnalyticsInteractor.getInstance().stopTrace("AppLaunch", "splashOnPostResume")
    }

    override fun finish() {
        // super.finish runs only when the presenter's shouldNavigateToNextScreen is true.
        // Otherwise the activity stays open.
        if (presenter.shouldNavigateToNextScreen())
            super.finish()
    }

    override fun callLoginSuccess() {
        presenter.callLoginSuccess()
    }

    private fun sdkInitialization() {
        PerfAnalyticsInteractor.getInstance().startTrace("AppLaunch", "sdkInitTime")
        // On success the SDK init state is set to 0, the profile breadcrumb flow is tagged and
        // doAfterSDKInitializeSuccess continues. Errors go to onSdkInitError. Either way,
        // continueAfterSdkInit polls isInitialized on its own.
        initializeSdk(object : CoreObserver<androidx.core.util.Pair<Boolean, McDException>>() {
            override fun onResponse(response: androidx.core.util.Pair<Boolean, McDException>) {
                updateSdkInitState(0)
                McDLog.debug(LOG_TAG, "SDK initialization is successful${response.first}")
                CurrentAccountProfileBreadcrumbType.setProfileUserFlow(AccountProfileBreadcrumb.ProfileUserFlow.LocalChangeProfileSplashScreenUpdate)
                doAfterSDKInitializeSuccess(response)
            }

            override fun onError(ex: McDException) {
                onSdkInitError(ex)
            }
        })
    }

    override fun navigateToNextScreen() {
        // Returns early when the presenter blocks navigation, which leaves the splashTime trace
        // running.
        if (!presenter.shouldNavigateToNextScreen())
            return

        PerfConstant.PerformanceLog.log("TRACK: NAVIGATE TO NEXT SCREEN")
        PerfAnalyticsInteractor.getInstance().stopTrace("AppLaunch", "splashTime")
        if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
            presenter.initAdobePush()
            // Terms are checked for a logged-in user unless they were already accepted in this
            // process. The validator's answer picks the terms screen or home, and a validator
            // error falls back to home.
            if (!termsAccepted) {
                TermsAndConditionsValidator(object : TermsAndConditionsValidator.OnTermsAndConditionsAvailable {
                    override fun areTermsAndConditionsAvailable(areAvailable: Boolean) {
                        if (areAvailable) validateTermsAndConditionsFromProfileResponse()
                        else launchHome()
                    }

                    override fun onError(ex: McDException) {
                        launchHome()
                    }
                }).checkForTermsAndConditionsSequence("1", 1, false, true)
            } else
                launchHome()
        }
        else if (presenter.handleAllTutorialsDisplayRequirement())
            // A user who is not logged in goes home only when handleAllTutorialsDisplayRequirement
            // returns true. Otherwise nothing is launched here.
            launchHomeScreen(presenter.getCurrentCampaign())
    }

    override fun onErrorResponse(errorType: Int) {
        // Clears the shared launched flag so a later launchTnC can open the terms screen again.
        resetTnCLaunched()
    }

    override fun restaurantObtained() {}

    override fun handlePermissionClick() {}

    override fun onStop() {
        PerfConstant.PerformanceLog.log("SplashActivity:onStop")
        super.onStop()
        AppDialogUtilsExtended.stopAllActivityIndicators()
    }

    override fun runOnUiInitAnalytics() {
        runOnUiThread { AppCoreUtilsExtended.initAnalytics() }
    }

    override fun handleFinalStepDialogue() {}

    /**
     * isRestaurantAvailable is not read. The final login step is launched with request code -1.
     */
    override fun showLoginFinalStep(isRestaurantAvailable: Boolean) {
        val intent = Intent()
        DataSourceHelper.getAccountProfileInteractor().launch("LOGIN_FINAL_STEP", intent, this,
                -1, true)
    }

    fun launchTnC(bundle: Bundle?) {
        // The static launched flag keeps the terms screen from opening twice. It is set after
        // launching and cleared through resetTnCLaunched. Request code 11 sends the result back to
        // onActivityResult.
        if (!SplashPresenterImpl.isTnCLaunched()) {
            val `in` = Intent()
            if (bundle != null) {
                `in`.putExtras(bundle)
            }
            DataSourceHelper.getAccountProfileInteractor().launch("TERMS_AND_CONDITIONS", `in`, this, 11, false)
            SplashPresenterImpl.setTnCLaunched()
        }
    }

    private fun validateTermsAndConditionsFromProfileResponse() {
        showEmptyToolBar()
        val bundle = Bundle()
        // The terms screen opened from the profile check receives loginType NONE.
        bundle.putSerializable("loginType", AppCoreConstants.LoginType.NONE)
        launchTnC(bundle)
    }

    fun showEmptyToolBar() {
        val toolbar = findViewById<View>(R.id.toolbar)
        // The toolbar may be absent from the layout. When it is present, back and close are
        // expected to exist, and they are hidden with INVISIBLE so they keep their space.
        if (toolbar != null) {
            toolbar.visibility = View.VISIBLE
            findViewById<View>(R.id.back)!!.visibility = View.INVISIBLE
            findViewById<View>(R.id.close)!!.visibility = View.INVISIBLE
        }
    }

    private fun launchHome() {
        // Shared by the terms-already-accepted path, the no-terms answer and the validator error
        // path.
        if (presenter.handleAllTutorialsDisplayRequirement())
            launchHomeScreen(presenter.getCurrentCampaign())
    }

    override fun onDestroy() {
        PerfConstant.PerformanceLog.log("SplashActivity:onDestroy")
        // Presenter callbacks and the hero and authenticator resources are released before
        // super.onDestroy. The polling runnable stops on its own through its isDestroyed check.
        presenter.releaseCallbacks()
        DataSourceHelper.getHomeDashboardHeroInteractor().cleanUp()
        DataSourceHelper.getAccountAuthenticatorInterface().cleanUp()
        AppDialogUtilsExtended.stopAllActivityIndicators()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        DataSourceHelper.getAccountAuthenticatorInterface().onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun isFromAppboyDeeplink(): Boolean {
        val launchIntent = getIntent()
        // True only when the source extra equals Appboy, ignoring case, and a non-empty uri extra
        // is present.
        return launchIntent != null && launchIntent.hasExtra("source")
                && launchIntent.getStringExtra("source")!!.equals("Appboy", ignoreCase = true)
                && launchIntent.hasExtra("uri") && !TextUtils.isEmpty(launchIntent.getStringExtra("uri"))
    }

    private fun isFromPlayStore(): Boolean {
        val launchIntent = getIntent()
        // True for a launcher MAIN intent delivered while this activity is not the root of its
        // task.
        return !isTaskRoot && launchIntent != null && launchIntent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN == launchIntent.action
    }

    companion object {
        private val LOG_TAG = SplashActivity::class.java.name

        /**
         * Set after a successful terms result (request code 11 or 14) or when the terms screen's
         * accept is tapped (onTermsAccepted), so navigateToNextScreen goes straight home without
         * checking the terms again.
         */
        private var termsAccepted = false

        /** The terms screen's accept: the terms are not checked again in this run of the app. */
        @JvmStatic
        fun onTermsAccepted() {
            termsAccepted = true
        }

        @JvmStatic
        fun resetTnCLaunched() {
            SplashPresenterImpl.resetTnCLaunched()
        }
    }
}
