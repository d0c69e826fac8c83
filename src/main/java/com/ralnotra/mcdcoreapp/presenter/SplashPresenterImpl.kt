/*
 * Runs the splash-screen startup sequence and tells the SplashView when to move on: sign-in state
 * check and auto-login, data migration, server config download, and the hero and campaign
 * downloads. Several boolean gates (autoLoginCompleted, heroDownloaded, campaignDataDownloaded,
 * campaignCheckDone, campaignTimedOut) are shared by asynchronous callbacks. Each callback sets
 * its own gate and then calls a synchronized check, so whichever result arrives last moves the
 * flow forward. One lazily created Handler queues the download runnables, a campaign timeout and a
 * 500 ms retry, and the release methods remove them again. checkLocaleChange starts the sequence,
 * and the tutorial methods are separate queries that return whether launch may continue.
 */
package com.ralnotra.mcdcoreapp.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.appupgrade.HomeDashboardMigrator
import com.ralnotra.mcdcoreapp.appupgrade.MigrationManager
import com.ralnotra.mcdcoreapp.appupgrade.OrderingMigrator
import com.ralnotra.mcdcoreapp.appupgrade.util.AppUpgradeUtil
import com.ralnotra.mcdcoreapp.common.McdAsyncException
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.splashcampaign.ImmersiveSplashCampaignModel
import com.ralnotra.mcdcoreapp.common.model.splashcampaign.SplashItems
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.CryptoIntializationUtil
import com.ralnotra.mcdcoreapp.common.util.ImmersiveCampaignHelper
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.common.util.PromotionalSplashHelper
import com.ralnotra.mcdcoreapp.common.util.WorkerThread
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.listeners.ImmersiveContentResponseReceiver
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.performanalytics.constants.PerfConstant
import com.ralnotra.mcdcoreapp.tutorial.activity.TutorialExistingUserPagerActivity
import com.ralnotra.mcdcoreapp.view.SplashView

import io.reactivex.MaybeObserver
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Every navigation, splash display and content download is sent to the view held here, so the
 * presenter itself keeps only flags, runnables and receivers.
 */
class SplashPresenterImpl(private val view: SplashView) {

    /**
     * Cleared by checkAndLogin and set by releaseAutoLoginCallbacks or setNavigatorFlags;
     * fetchCurrentHeroIdAndProceed and shouldNavigateToNextScreen wait on it.
     */
    private var autoLoginCompleted: Boolean = false
    private var campaignDataDownloaded: Boolean = false
    /**
     * Set only by releaseHeroAndCampaignCallbacks, checkForNewHomeAndNavigate and
     * setNavigatorFlags; once true, the navigate checks skip the campaign path entirely.
     */
    private var campaignCheckDone: Boolean = false
    private var heroDownloaded: Boolean = false
    /**
     * Set only by runCampaignTimeout and cleared nowhere in this class, so after a timeout the
     * hero-id and campaign checks stay inert for this presenter.
     */
    private var campaignTimedOut: Boolean = false
    /**
     * Null until the current-hero-id callback returns; canFetchCurrentSplash requires it to be
     * non-null.
     */
    private var currentHeroId: Int? = null
    /**
     * Created by prepareHandler; every runnable below is posted to and removed from this one
     * instance.
     */
    private var handler: Handler? = null

    private var campaignDataRunnable: Runnable? = null
    private var autoLoginRunnable: Runnable? = null
    private var campaignTimeoutRunnable: Runnable? = null
    private var heroTimeoutRunnable: Runnable? = null
    private var retryRunnable: Runnable? = null
    private var currentCampaign: SplashItems? = null
    private var immersiveContentReceiver: ImmersiveContentResponseReceiver? = null
    private var loginReceiver: BroadcastReceiver? = null
    private var signInReceiver: BroadcastReceiver? = null

    private var fromDeepLink: Boolean = false
    private var autoLoginAttempts: Int = 0
    /**
     * Both feature switches are read once, when the presenter is constructed, and are not re-read
     * later.
     */
    private val promotionalSplashEnabled = PromotionalSplashHelper.isPromotionalSplashEnabled()
    private val immersiveThemeEnabled = ImmersiveCampaignHelper.isImmersiveThemeEnabled()

    companion object {

        private const val ACTION_IMMERSIVE_MESSAGE_PROCESSED =
            "com.ralnotra.mcdcoreapp.intent.action.IMMERSIVE_MESSAGE_PROCESSED"

        // Lives in the companion, so the value is shared by every presenter instance and survives
        // a new splash presenter being created.
        var tnCLaunched: Boolean = false

        @JvmStatic
        fun resetTnCLaunched() {
            tnCLaunched = false
        }

        @JvmStatic
        fun setTnCLaunched() {
            tnCLaunched = true
        }

        @JvmStatic
        fun isTnCLaunched(): Boolean {
            return tnCLaunched
        }

        @JvmStatic
        fun isHeroEnabledForPendingCheckIn(): Boolean {
            return DataSourceHelper.getHomeDashboardHeroInteractor().isHeroEnabledForPendingCheckIn
        }

        @JvmStatic
        fun isHeroEnabled(): Boolean {
            return DataSourceHelper.getHomeDashboardHeroInteractor().isHeroEnabled
        }

    }

    /**
     * Starting with every gate true means shouldNavigateToNextScreen returns true until
     * checkLocaleChange resets the flags.
     */
    init {
        setNavigatorFlags(true)
    }

    /**
     * Turns the feature switches into either immediate navigation or a timed race between the hero
     * download, the campaign download and the timeout.
     */
    private fun fetchImmersiveSplashCampaignAndHero() {
        PerfConstant.PerformanceLog.log("TRACK: FETCH HERO CAMPAIGN")
        if (!immersiveThemeEnabled && !promotionalSplashEnabled) {
            releaseHeroAndCampaignCallbacks()
            view.navigateToNextScreen()
        } else {
            // Clears the gates so that only results from this run can satisfy
            // fetchCurrentHeroIdAndProceed and fetchImmersiveOrSplashCampaign.
            heroDownloaded = false
            campaignDataDownloaded = false
            campaignCheckDone = false
            currentHeroId = null
            prepareHandler()
            // Created once and reused, so removeCallbacks in releaseHeroAndCampaignCallbacks
            // always targets the same instance that was posted.
            if (campaignTimeoutRunnable == null) {
                campaignTimeoutRunnable = Runnable { runCampaignTimeout() }
            }
            // The configured value is multiplied by 1000 to get milliseconds; for example, 5 gives
            // a 5000 ms delay before runCampaignTimeout fires.
            val promoSplashDownloadTime = PromotionalSplashHelper.getPromotionalSplashDownloadTime() * 1000L
            // Give up on hero and campaign once the download time has passed
            handler!!.postDelayed(campaignTimeoutRunnable!!, promoSplashDownloadTime)
            PerfConstant.PerformanceLog.log("TRACK: HERO AND CAMPAIGN STARTED")
            PerfAnalyticsInteractor.getInstance().startTimer("AppLaunch", "campaignSplash")
            // Deep-link launches and disabled hero settings skip the hero download. Marking
            // heroDownloaded true in that case keeps fetchCurrentHeroIdAndProceed from waiting on
            // a download that never starts.
            if (!fromDeepLink && isHeroEnabled() && isHeroEnabledForPendingCheckIn()) {
                fetchHeroData()
            } else {
                // Skip hero fetching
                heroDownloaded = true
            }
            fetchCampaignData()
        }

    }

    private fun runHeroDataFetch() {
        PerfConstant.PerformanceLog.log("TRACK: HERO LIST DOWNLOAD START")
        PerfAnalyticsInteractor.getInstance().startTimer("AppLaunch", "heroDownloadTime")
        PromotionalSplashHelper.fetchHeroItems { response, exception, telemetryData ->
            handleHeroDataResponse(response, exception, telemetryData)
        }
    }

    /**
     * The response, exception and telemetry are ignored, so a failed hero download still counts as
     * done and the flow continues to the hero-id lookup.
     */
    private fun handleHeroDataResponse(response: Boolean?, exception: McdAsyncException?, telemetryData: PerfHttpErrorInfo?) {
        PerfConstant.PerformanceLog.log("TRACK: HERO LIST DOWNLOADED")
        PerfAnalyticsInteractor.getInstance().stopTimer("AppLaunch", "heroDownloadTime")
        heroDownloaded = true
        fetchCurrentHeroIdAndProceed()
    }

    private fun runCampaignDataFetch() {
        PerfConstant.PerformanceLog.log("TRACK: FETCH CAMPAIGN DATA START: ")
        PerfAnalyticsInteractor.getInstance().startTimer("AppLaunch", "campaignDownloadTime")
        PromotionalSplashHelper.fetchSplashCampaignData { response, exception, telemetryData ->
            handleCampaignDataResponse(response, exception, telemetryData)
        }
    }

    /**
     * A null or failed response still marks the campaign as downloaded. The model, possibly null,
     * is passed on to decide which splash path applies.
     */
    private fun handleCampaignDataResponse(response: ImmersiveSplashCampaignModel?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
        PerfAnalyticsInteractor.getInstance().stopTimer("AppLaunch", "campaignDownloadTime")
        PerfConstant.PerformanceLog.log("TRACK: FETCH CAMPAIGN DATA DONE: ")
        campaignDataDownloaded = true
        fetchImmersiveOrSplashCampaign(response)
    }

    /**
     * When there is no current immersive, or the receiver has no content URLs to wait for, the
     * processed notification is posted at once so the receiver does not wait.
     */
    private fun downloadImmersiveHeaderHomeContent() {
        if (ImmersiveCampaignHelper.getCurrentImmersive() == null) {
            NotificationCenter.getSharedInstance().postNotification(ACTION_IMMERSIVE_MESSAGE_PROCESSED)
            return
        }
        val immersiveContentUrls = ImmersiveCampaignHelper.getImmersiveContentUrls()
        view.downloadImmersiveContent(immersiveContentUrls)
        if (immersiveContentReceiver != null && ListUtils.isEmpty(immersiveContentReceiver!!.getContentUrls())) {
            NotificationCenter.getSharedInstance().postNotification(ACTION_IMMERSIVE_MESSAGE_PROCESSED)
        }
    }

    /**
     * Uses currentHeroId as it stands, which may still be null if the hero-id lookup has not
     * returned.
     */
    fun fetchCurrentCampaign() {
        currentCampaign = PromotionalSplashHelper.getCurrentSplash(currentHeroId)
    }

    /**
     * Sets campaignTimedOut before releasing, so any hero or campaign result that arrives later is
     * ignored by both synchronized checks.
     */
    private fun runCampaignTimeout() {
        campaignTimedOut = true
        PerfConstant.PerformanceLog.log("TRACK: HERO CAMPAIGN TIMED OUT")
        releaseHeroAndCampaignCallbacks()
        PerfAnalyticsInteractor.getInstance().setValue("AppLaunch", "isCampaignDownloadTimeOut", 1)
        view.navigateToNextScreen()
    }

    /**
     * Posting instead of calling directly lets releaseHeroAndCampaignCallbacks remove the fetch if
     * it has not started yet.
     */
    private fun fetchCampaignData() {
        prepareHandler()
        // Start the campaign download by posting through the handler
        val runnable = Runnable { runCampaignDataFetch() }
        campaignDataRunnable = runnable
        handler!!.post(runnable)
    }

    /**
     * The hero fetch runnable is stored in heroTimeoutRunnable, which is the field
     * releaseHeroAndCampaignCallbacks removes from the handler.
     */
    private fun fetchHeroData() {
        prepareHandler()
        // Start the hero download by posting through the handler
        val runnable = Runnable { runHeroDataFetch() }
        heroTimeoutRunnable = runnable
        handler!!.post(runnable)
    }

    /**
     * Reached both from the hero response and from the auto-login side through
     * checkCampaignAndNavigate. It only proceeds once login is finished, the hero is downloaded
     * and the timeout has not fired, so whichever of these comes last starts the lookup.
     */
    @Synchronized
    private fun fetchCurrentHeroIdAndProceed() {
        if(autoLoginCompleted && heroDownloaded && !campaignTimedOut) {
            PerfConstant.PerformanceLog.log("TRACK: CURRENT HERO ID  : ")
            PromotionalSplashHelper.getCurrentHeroId { response, exception, telemetryData ->
                handleCurrentHeroIdResult(response, exception, telemetryData)
            }
        }
    }

    /**
     * Passes a null model on, so if no immersive is prepared yet, prepareCurrentImmersive receives
     * null on this path.
     */
    private fun handleCurrentHeroIdResult(response: Int?, exception: McdAsyncException?, telemetryData: PerfHttpErrorInfo?) {
        PerfConstant.PerformanceLog.log("TRACK: CURRENT HERO ID RECIEVED : $response")
        currentHeroId = response
        fetchImmersiveOrSplashCampaign(null)
    }

    /**
     * May run twice in one launch: from the campaign response (with the model) and from the
     * hero-id result (with null). Both calls require campaignDataDownloaded and no timeout. The
     * immersiveContentReceiver check stops a second theme download.
     */
    @Synchronized
    private fun fetchImmersiveOrSplashCampaign(immersiveSplashCampaignModel: ImmersiveSplashCampaignModel?) {
        if(campaignDataDownloaded && !campaignTimedOut) {
            PerfConstant.PerformanceLog.log("TRACK: Fetch Current Immersive  ")
            // An immersive is prepared only when the theme is enabled and none exists yet;
            // otherwise the existing one, possibly null, is used.
            val currentImmersive = if (immersiveThemeEnabled && ImmersiveCampaignHelper.getCurrentImmersive() == null) {
                ImmersiveCampaignHelper.prepareCurrentImmersive(immersiveSplashCampaignModel)
            } else {
                ImmersiveCampaignHelper.getCurrentImmersive()
            }
            when {
                // When the immersive campaign is enabled app-wide, the promotional splash is shown
                // even if an immersive exists, and the theme downloads alongside it.
                AppCoreUtils.isImmersiveCampaignEnabled() && promotionalSplashEnabled && !fromDeepLink -> {
                    PerfConstant.PerformanceLog.log("TRACK : FETCH Current Immersive Not matched")
                    view.showPromotionalSplash()
                    if (currentImmersive != null && immersiveContentReceiver == null) {
                        downloadImmersiveTheme()
                    }
                }
                currentImmersive == null && promotionalSplashEnabled && !fromDeepLink -> {
                    PerfConstant.PerformanceLog.log("TRACK : FETCH Current Immersive Not matched")
                    view.showPromotionalSplash()
                }
                // Reached when there is an immersive but no promotional splash for this launch,
                // for example on a deep link; navigation is then left to the content receiver and
                // the view.
                currentImmersive != null && immersiveContentReceiver == null -> {
                    downloadImmersiveTheme()
                }
                else -> {
                    releaseHeroAndCampaignCallbacks()
                    PerfConstant.PerformanceLog.log("TRACK:  Splash Campaign not Required fetchImmersiveOrSplashCampaign")
                    view.navigateToNextScreen()
                }
            }
        }
    }

    /**
     * Whatever comes back, including an error, the view is told the config download finished; the
     * result itself is not inspected here.
     */
    private fun fetchServerConfig() {
        PerfConstant.PerformanceLog.log("TRACK:Server Config Start Download ")
        PerfAnalyticsInteractor.getInstance().startTimer("AppLaunch", "serverConfigLoadTime")
        ServerConfig.getInstance().fetchConfig { response, exception, telemetryData ->
            handleServerConfigResponse(response, exception, telemetryData)
        }
    }

    private fun handleServerConfigResponse(response: Any?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
        PerfConstant.PerformanceLog.log("TRACK:Server Config Download Done ")
        PerfAnalyticsInteractor.getInstance().stopTimer("AppLaunch", "serverConfigLoadTime")
        view.onServerConfigDownloaded()
    }

    /**
     * Used both when offline and when online but signed out. After 500 ms it releases auto-login
     * and navigates, and the runnable is kept so a release can cancel it.
     */
    private fun handleNoInternet() {
        prepareHandler()
        val runnable = Runnable { releaseAndContinue() }
        retryRunnable = runnable
        handler!!.postDelayed(runnable, 500)
    }

    /**
     * Offline, or online but signed out, both end in the delayed handleNoInternet path. Only a
     * signed-in user who is online goes through migration, which then continues the campaign
     * check.
     */
    private fun autoLoginUser() {
        val isUserLoggedIn = DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()
        if (AppCoreUtils.isNetworkAvailable()) {
            if (!isUserLoggedIn) {
                DataSourceHelper.getAccountAuthenticatorInterface().setAutoLoginPerformed(false)
                handleNoInternet()
            } else {
                initDataMigration(true)
                AnalyticsHelper.getInstance().updateCustomerPreferences(
                    DataSourceHelper.getAccountProfileInteractor().profile,
                    "Signed-In"
                )
            }
        } else {
            // Stops the autoLogin timer that initAutoLogin started, because no login attempt will
            // run without a network.
            PerfAnalyticsInteractor.getInstance().stopTimer("AppLaunch", "autoLogin")
            BreadcrumbUtils.reportAutoLogin(isUserLoggedIn)
            handleNoInternet()
        }
    }

    /**
     * Treats a login that runs too long as finished: releaseAutoLoginCallbacks sets
     * autoLoginCompleted, so checkCampaignAndNavigate can go on to the hero-id step.
     */
    private fun runAutoLoginTimeout() {
        PerfConstant.PerformanceLog.log("TRACK: AUTO LOGIN Time OUt")
        releaseAutoLoginCallbacks()
        PerfAnalyticsInteractor.getInstance().stopTimer("AppLaunch", "autoLogin")
        PerfAnalyticsInteractor.getInstance().setValue("AppLaunch", "isAutoLoginTimeOut", 1)
        checkCampaignAndNavigate()
    }

    fun getCurrentHero(): Int? {
        return currentHeroId
    }

    fun setAutologinCompleted(isAutoLoginComplete: Boolean) {
        this.autoLoginCompleted = isAutoLoginComplete
    }

    fun getImmersiveContentDownloadReceiver(): BroadcastReceiver? {
        return immersiveContentReceiver
    }

    /**
     * True only when both auto-login and the campaign check have finished or were forced true by
     * setNavigatorFlags or a release.
     */
    fun shouldNavigateToNextScreen(): Boolean {
        return autoLoginCompleted && campaignCheckDone
    }

    fun isImmersiveCampaignDownloadCompleted(): Boolean {
        return campaignDataDownloaded
    }

    fun isHeroDownloadCompleted(): Boolean {
        return heroDownloaded
    }

    /**
     * autoLoginCompleted is cleared first so hero-id lookup waits for login. Example: an empty
     * name that is not a valid email and a social id of 0 counts as no stored account; migration
     * is marked complete and the view navigates without logging in.
     */
    private fun checkAndLogin() {
        autoLoginCompleted = false
        DataSourceHelper.getHomeHelper().setShouldCheckAppUpgrade(true)
        val name = DataSourceHelper.getAccountProfileInteractor().loggedInUserName
        val socialId = DataSourceHelper.getAccountProfileInteractor().prefSocialNetworkId
        if (!DataSourceHelper.getAccountProfileInteractor().isEmailValid(name) && socialId <= 0) {
            AppUpgradeUtil.setIntToLongMigrationComplete(true)
            if (MigrationManager.isMigrationPending()) {
                DataSourceHelper.getDealLoyaltyModuleInteractor().invalidateBonusCache()
                MigrationManager.markMigrationDone()
            }
            releaseAutoLoginCallbacks()
            view.navigateToNextScreen()
        } else {
            initAutoLogin()
        }
    }

    /**
     * Runs on the worker thread; the worker is cleared only after fetchConfig has been started.
     */
    private fun runLocaleChangeWorker(worker: WorkerThread) {
        fetchServerConfig()
        worker.clear()
    }

    /**
     * Parsed as (both features off) or campaignCheckDone. In either case all campaign gates are
     * forced true so nothing later waits on them, and the view navigates.
     */
    private fun checkForNewHomeAndNavigate() {
        if (!immersiveThemeEnabled && !promotionalSplashEnabled || campaignCheckDone) {
            heroDownloaded = true
            campaignDataDownloaded = true
            campaignCheckDone = true
            view.navigateToNextScreen()
        } else {
            fetchImmersiveSplashCampaignAndHero()
        }
    }

    /**
     * Only the promotional switch is checked here, so with just the immersive theme enabled the
     * flow still goes through the hero-id lookup.
     */
    private fun checkCampaignAndNavigate() {
        if (!promotionalSplashEnabled || campaignCheckDone) {
            view.navigateToNextScreen()
        } else {
            fetchCurrentHeroIdAndProceed()
        }
    }

    fun checkForHomeMode() {
        checkForNewHomeAndNavigate()
    }

    /**
     * The counter grows on every call, but cloud push sign-in only runs when it reaches 1. An
     * UnsupportedOperationException is logged and reported, and is not rethrown.
     */
    fun callLoginSuccess() {
        // Sign in to cloud push only on the first call
        if (++autoLoginAttempts == 1) {
            try {
                DataSourceHelper.getCloudPushHelperInteractor().performSignIn(null)
            } catch (unsupportedOperation: UnsupportedOperationException) {
                McDLog.e("CloudPushHelper", unsupportedOperation.message, unsupportedOperation)
                PerfAnalyticsInteractor.getInstance().reportException(unsupportedOperation, null)
            }
        }
    }

    /**
     * Asks Firebase for a token only when none is stored yet; only the success listener is
     * attached.
     */
    fun generateDeviceToken() {
        if (TextUtils.isEmpty(DataSourceHelper.getAccountProfileInteractor().deviceToken) && FirebaseInstanceId.getInstance() != null) {
            FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener {
                handleInstanceIdResult(it)
            }
        }
    }

    /**
     * Releases both sides, which also forces all gate flags true through the two release methods.
     */
    fun releaseCallbacks() {
        releaseAutoLoginCallbacks()
        releaseHeroAndCampaignCallbacks()
    }

    fun initAdobePush() {
        DataSourceHelper.getAccountAuthenticatorInterface().initializePush()
    }

    /**
     * Creates the timeout runnable and both receivers before autoLoginUser runs, so any release
     * path can remove or unregister them.
     */
    private fun initAutoLogin() {
        PerfConstant.PerformanceLog.log("TRACK:INIT AUTO LOGIN ")
        PerfAnalyticsInteractor.getInstance().startTimer("AppLaunch", "autoLogin")
        prepareHandler()
        autoLoginRunnable = Runnable { runAutoLoginTimeout() }
        loginReceiver = LoginReceiver(this)
        signInReceiver = SignInReceiver(this)
        autoLoginUser()
    }

    /**
     * The migration runs on the io scheduler and is observed on the Android main thread. doFinally
     * runs after success or error, so onDataMigrationDone is always reached. Errors are logged by
     * doOnError and then dropped by the empty subscribe handler.
     */
    fun initDataMigration(allowCampaignCheckAndNavigation: Boolean) {

        PerfConstant.PerformanceLog.log("TRACK: init Migration ")
        MigrationManager.runMigration()
                .flatMap { isMigrationSucess ->
                    if (!AppUpgradeUtil.isIntToLongMigrationComplete()) {
                        OrderingMigrator().migrate()
                        HomeDashboardMigrator().migrate()
                        AppUpgradeUtil.setIntToLongMigrationComplete(true)
                        Single.just(true)
                    } else Single.just(false)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { throwable -> logMigrationError(throwable) }
                .doFinally { onDataMigrationDone(allowCampaignCheckAndNavigation) }
                .subscribe({ }, { })

    }

    /**
     * Releasing first sets autoLoginCompleted, which the gate in fetchCurrentHeroIdAndProceed
     * needs before checkCampaignAndNavigate can reach it.
     */
    private fun onDataMigrationDone(allowCampaignCheckAndNavigation: Boolean) {
        PerfConstant.PerformanceLog.log("TRACK: Done Migration ")
        releaseAutoLoginCallbacks()
        if (allowCampaignCheckAndNavigation)
            checkCampaignAndNavigate()
    }

    private fun logMigrationError(throwable: Throwable) {
        McDLog.e(throwable.message)
    }

    /**
     * Handler() binds to the Looper of the calling thread. Creating it once keeps every post and
     * removeCallbacks on the same queue.
     */
    private fun prepareHandler() {
        if (handler == null) {
            handler = Handler()
        }
    }

    /**
     * The token is saved and the result is handed to DeviceTokenObserver, whose callbacks do
     * nothing, so a failed save has no effect here.
     */
    private fun handleInstanceIdResult(instanceIdResult: InstanceIdResult?) {
        if (instanceIdResult != null) {
            DataSourceHelper.getAccountProfileInteractor().saveDeviceToken(
                    instanceIdResult.token).toMaybe().subscribe(DeviceTokenObserver(this))
        }
    }

    private fun releaseAndContinue() {
        releaseAutoLoginCallbacks()
        view.navigateToNextScreen()
    }

    /**
     * Returns true when launch may continue, and false when a loyalty tutorial, other tutorial or
     * sign-up screen was just shown instead. On the loyalty path, the result is whether
     * hasSeenLoyaltyTutorial was already stored.
     */
    fun handleAllTutorialsDisplayRequirement(): Boolean {
        return if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled && checkGDPRAndLoyaltyStatus()) {
            if (DataSourceHelper.getDealLoyaltyModuleInteractor().shouldShowLoyaltyTutorial()) {
                val loyaltyTutorialCompleted = DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("hasSeenLoyaltyTutorial", false)
                if (!loyaltyTutorialCompleted) {
                    view.showLoyaltyTutorial(DataSourceHelper.getDealLoyaltyModuleInteractor())
                }
                loyaltyTutorialCompleted
            } else {
                handleNonLoyaltyTutorialsDisplayRequirement()
            }
        } else {
            handleNonLoyaltyTutorialsDisplayRequirement()
        }
    }

    /**
     * Checked in order: existing-user tutorial, new-user tutorial, sign-up screen. All three read
     * the same HAS_SEEN_TUTORIAL key. Example: signed out, new-user tutorial off, sign-up flag on
     * and not seen stores IS_SIGN_UP_SCREEN_SHOW_ON_LAUNCH, opens sign-up and returns false.
     */
    private fun handleNonLoyaltyTutorialsDisplayRequirement(): Boolean {
        return if(AppConfigurationManager.getInstance().getBooleanForKey("user_interface.tutorial.existingUserEnabled") && DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
            val existingUserTutorialCompleted = DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("HAS_SEEN_TUTORIAL", false)
            if(!existingUserTutorialCompleted) {
                initAdobePush()
                view.launchTutorial(TutorialExistingUserPagerActivity::class.java)
            }
            existingUserTutorialCompleted
        } else if(AppConfigurationManager.getInstance().getBooleanForKey("user_interface.tutorial.newUserEnabled") && !DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
            val newUserTutorialCompleted = DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("HAS_SEEN_TUTORIAL", false)
            if(!newUserTutorialCompleted) {
                view.launchTutorial(TutorialExistingUserPagerActivity::class.java)
            }
            newUserTutorialCompleted
        } else if(AppConfigurationManager.getInstance().getBooleanForKey("appParams.isSignUpScreenShouldShowOnLaunch") && !DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
            val hasSeenTutorial = DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("HAS_SEEN_TUTORIAL", false)
            if(!hasSeenTutorial) {
                DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("IS_SIGN_UP_SCREEN_SHOW_ON_LAUNCH", true)
                view.navigateToSignUpScreen()
            }
            hasSeenTutorial
        } else {
            true
        }
    }

    /**
     * With GDPR on, it requires pilot mode off and the user signed out. With GDPR off, a
     * signed-out user needs pilot mode off, and a signed-in user gets the negation of
     * isLoyaltyNotOpted.
     */
    private fun checkGDPRAndLoyaltyStatus(): Boolean {
        return if (DataSourceHelper.getAccountProfileInteractor().isGDPREnabled) {
            !DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled &&
                    !DataSourceHelper.getAccountProfileInteractor().isLoggedIn
        } else {
            if (!DataSourceHelper.getAccountProfileInteractor().isLoggedIn) {
                !DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled
            } else {
                !DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted
            }
        }
    }

    /**
     * Registers the receiver for the immersive content download and starts it.
     */
    private fun downloadImmersiveTheme() {
        // The receiver is assigned before downloadImmersiveHeaderHomeContent runs, because that
        // method reads its content URLs; its non-null value also blocks a repeat download in
        // fetchImmersiveOrSplashCampaign.
        immersiveContentReceiver = ImmersiveContentResponseReceiver(
            ImmersiveCampaignHelper.getHomeContentUrls(), view.getImmersiveContentListener())
        PerfConstant.PerformanceLog.log("TRACK : FETCH Immersive CONTENT & is FROM DEEPLINK -$fromDeepLink")
        NotificationCenter.getSharedInstance().registerReceiver(ACTION_IMMERSIVE_MESSAGE_PROCESSED, immersiveContentReceiver)
        PerfAnalyticsInteractor.getInstance().startTimer("AppLaunch", "campaignContentDownloadTime")
        downloadImmersiveHeaderHomeContent()
    }

    /**
     * Sets autoLoginCompleted even on timeout, offline or signed-out paths, so here "completed"
     * means the splash no longer waits for login.
     */
    private fun releaseAutoLoginCallbacks() {
        autoLoginCompleted = true
        PerfConstant.PerformanceLog.log(" Splash Release Call Back")
        if (handler != null) {
            retryRunnable?.let { handler!!.removeCallbacks(it) }
            autoLoginRunnable?.let { handler!!.removeCallbacks(it) }
        }
        NotificationCenter.getSharedInstance().unregisterReceiver(loginReceiver)
    }

    /**
     * Forces all three campaign gates true so later navigate checks pass straight through. Each
     * runnable field is only set after prepareHandler, so the handler exists whenever one of them
     * is non-null.
     */
    fun releaseHeroAndCampaignCallbacks() {
        campaignDataDownloaded = true
        heroDownloaded = true
        campaignCheckDone = true
        if(heroTimeoutRunnable != null) {
            handler!!.removeCallbacks(heroTimeoutRunnable!!)
        }
        if (campaignDataRunnable != null) {
            handler!!.removeCallbacks(campaignDataRunnable!!)
        }
        if (campaignTimeoutRunnable != null) {
            handler!!.removeCallbacks(campaignTimeoutRunnable!!)
        }
        view.onHeroAndCampaignFetchCompleted()
        PerfAnalyticsInteractor.getInstance().stopTimer("AppLaunch", "campaignSplash")
    }

    fun getCurrentCampaign(): SplashItems? {
        return currentCampaign
    }

    fun setIsFromDeepLink(isFromDeepLink: Boolean) {
        this.fromDeepLink = isFromDeepLink
    }

    /**
     * A splash can be chosen only after the campaign data and a hero id are both in and the
     * timeout has not fired.
     */
    fun canFetchCurrentSplash(): Boolean {
        return campaignDataDownloaded && currentHeroId != null && !campaignTimedOut
    }

    /**
     * Unregisters the sign-in receiver first, then continues exactly as SignInReceiver does:
     * release auto-login and run the campaign check.
     */
    private inner class LoginReceiver internal constructor(private val splashPresenterImpl: SplashPresenterImpl) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            NotificationCenter.getSharedInstance().unregisterReceiver(splashPresenterImpl.signInReceiver)
            splashPresenterImpl.releaseAutoLoginCallbacks()
            splashPresenterImpl.checkCampaignAndNavigate()
        }
    }

    private inner class SignInReceiver internal constructor(private val splashPresenterImpl: SplashPresenterImpl) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            splashPresenterImpl.releaseAutoLoginCallbacks()
            splashPresenterImpl.checkCampaignAndNavigate()
        }
    }

    /**
     * All four callbacks are empty, so the outcome of saving the device token is ignored.
     */
    private inner class DeviceTokenObserver internal constructor(private val splashPresenterImpl: SplashPresenterImpl) : MaybeObserver<Boolean> {
        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }

        override fun onSubscribe(disposable: Disposable) {
            //Not Required
        }

        override fun onSuccess(result: Boolean) {

        }
    }

    /**
     * Online, the gates are cleared so every step must report in. Login and the campaign fetch
     * then start in parallel, and the server config loads on a worker thread. Offline, the gates
     * stay true and only checkAndLogin runs, which ends in the 500 ms navigate path.
     */
    fun checkLocaleChange() {
        generateDeviceToken()
        CryptoIntializationUtil.initializeCryptoKeyStore()
        if (AppCoreUtils.isNetworkAvailable()) {
            setNavigatorFlags(false)
            checkAndLogin()
            checkForHomeMode()
            val worker = WorkerThread()
            worker.post { runLocaleChangeWorker(worker) }
        } else {
            setNavigatorFlags(true)
            if (immersiveThemeEnabled) {
                ImmersiveCampaignHelper.prepareCurrentImmersive(null)
            }
            checkAndLogin()
        }
    }

    /**
     * Sets the four gate flags together; campaignTimedOut and currentHeroId are left unchanged.
     */
    fun setNavigatorFlags(flagValue: Boolean) {
        setAutologinCompleted(flagValue)
        campaignDataDownloaded = flagValue
        campaignCheckDone = flagValue
        heroDownloaded = flagValue
    }

}
