/*
 * Connects the app-wide account interface to the account module. Most overrides forward to static
 * helpers (AccountHelper, AccountHelperExtended, SubscriptionHelper, CCPAAccountHelper,
 * TermsAndConditionsHelper) or to the AccountCacheManager instance, and the class has no fields,
 * so account state lives in those objects. Screen requests come in as string activity types
 * through two launch overloads, one taking an animation type and one a Boolean. Each overload maps
 * the types it knows to activity classes for the inherited launchActivity, and any other type
 * falls through to the open getLaunchExtended hooks. A few methods build their answer here: the
 * CCPA and loyalty predicates that combine several helper checks, name validation against a
 * configured pattern, subscription lookup by id, and logout, which chains a server sign-out with
 * clearing local user data.
 */
package com.ralnotra.account.util

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.ralnotra.account.activity.AccountActivity
import com.ralnotra.account.activity.ChangeBirthdayActivity
import com.ralnotra.account.activity.DeeplinkLoginActivity
import com.ralnotra.account.activity.ForgotPasswordActivity
import com.ralnotra.account.activity.LoginFinalStepActivity
import com.ralnotra.account.activity.LoginRegistrationActivity
import com.ralnotra.account.activity.LoginRegistrationTabActivity
import com.ralnotra.orderv2.recentAndFav.ui.RecentAndFavActivity
import com.ralnotra.account.activity.TermsAndConditionsActivity
import com.ralnotra.account.activity.VoiceFeedbackSurveyActivity
import com.ralnotra.account.cache.AccountCacheManager
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.fragment.AccountFragment
import com.ralnotra.androidsdk.account.network.model.CustomerPolicy
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.account.network.model.CustomerSubscription
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ClearCache
import com.ralnotra.mcdcoreapp.config.BuildAppConfig
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountProfileInteractor
import com.ralnotra.mcdcoreapp.listeners.McDListener
import io.reactivex.Single
import java.util.regex.Pattern

/**
 * Method executions of this class are woven at build time by the AspectLogging aspect,
 * which reports each call and its result to telemetry.
 */
open class AccountProfileImplementation : AccountProfileInteractor() {
    /**
     * Delegates to AccountHelper.isUserLoggedIn, while isLoggedIn below delegates to
     * AccountHelper.isLoggedIn; these are separate helper calls. The CCPA predicates later in this
     * class use this one.
     */
    override fun isUserLoggedIn(): Boolean {
        return AccountHelper.isUserLoggedIn()
    }

    override fun isLoggedIn(): Boolean {
        return AccountHelper.isLoggedIn()
    }

    override fun isEmailValid(email: String?): Boolean {
        return AccountHelper.isEmailValid(email)
    }

    override fun isPasswordValid(
        context: Context,
        password: String
    ): String? {
        return AccountHelperExtended.isPasswordValid(context, password)
    }

    /**
     * Returns at once whatever AccountHelper.getCachedCustomerProfile holds, which can be null.
     * For an asynchronous load, use getCustomerProfile, which returns a Single and takes filters
     * and a force-fetch flag.
     */
    override fun getProfile(): CustomerProfile? {
        return AccountHelper.getCachedCustomerProfile()
    }

    /**
     * The caller passes the element it is on together with its own MutableIterator, so any removal
     * the helper makes goes through that iterator during the caller's loop.
     */
    override fun filterLoyaltySubscription(
        customerSubscription: CustomerSubscription,
        iterator: MutableIterator<CustomerSubscription>
    ) {
        SubscriptionHelper.filterLoyaltySubscription(customerSubscription, iterator)
    }

    /**
     * Forwards with the helper's second argument fixed to false; callers of this interface cannot
     * set that flag.
     */
    override fun updateProfile(customerProfile: CustomerProfile): Single<CustomerProfile> {
        return AccountHelper.updateProfile(customerProfile, false)
    }

    /**
     * Uses the helper's single-argument form. The two-argument overload near the end of the class
     * lets the caller choose shouldSendTnCPolicy.
     */
    override fun updateCustomerProfile(customerProfile: CustomerProfile): Single<HashMapResponse> {
        return AccountHelper.updateCustomerProfile(customerProfile)
    }

    override fun updateCustomerLocaleInfo(): Single<CustomerProfile> {
        return AccountHelper.updateCustomerLocaleInfo()
    }

    /**
     * Saving returns a Single, while getDeviceToken below reads the value back synchronously and
     * may return null.
     */
    override fun saveDeviceToken(deviceToken: String): Single<Boolean> {
        return AccountHelper.saveDeviceToken(deviceToken)
    }

    override fun getDeviceToken(): String? {
        return AccountHelper.getDeviceToken()
    }

    override fun getCurrentLocale(): String? {
        return AccountHelper.getCurrentLocale()
    }

    override fun getSocialProvider(socialNetworkId: Int): String? {
        return AccountHelper.getSocialProvider(socialNetworkId)
    }

    /**
     * The result comes entirely from SubscriptionHelper's subscription check; no profile field is
     * read here.
     */
    override fun splashInterrupterProfileChecks(): Boolean {
        return SubscriptionHelper.splashInterrupterSubsriptionsCheck()
    }

    override fun clearSubscriptionData() {
        SubscriptionHelper.clearSubscriptionMap()
    }

    override fun setPostLoginActivity(activityType: AppCoreConstants.ActivityType) {
        AccountHelperExtended.setPostLoginActivity(activityType)
    }

    override fun refreshSocialToken(
        context: Context,
        listener: McDListener<CustomerProfile>
    ) {
        // The listener is stored in AccountHelper before the refresh starts, so it is already
        // registered when refreshSocialToken runs.
        AccountHelper.setRefreshSocialTokenListener(listener)
        AccountHelper.refreshSocialToken(context)
    }

    override fun saveLoginInfo(
        email: String,
        passwordString: String?,
        firstName: String,
        lastName: String
    ) {
        McDLog.log("AccountProfileImpl", "Implementation Empty")
    }

    override fun preFetchAfterLogin(context: Context) {
        AccountHelper.preFetchAfterLogin(context)
    }

    override fun loginViaSocialChannel(
        context: Context,
        channelId: Int,
        loginClassName: String
    ) {
        AccountHelper.loginViaSocialChannel(context, channelId, loginClassName)
    }

    override fun setIsActionFromDeeplink(isSignInFromDeeplink: Boolean) {
        AccountHelperExtended.setIsActionFromDeeplink(isSignInFromDeeplink)
    }

    /**
     * Only the animation-type launch overload uses this for ACCOUNT; the Boolean overload starts
     * AccountActivity directly, without this check. The context may be null here, and the type
     * check also guards the cast to BaseActivity.
     */
    private fun handleAccountIntent(
        intent: Intent,
        context: Context?,
        requestCode: Int,
        animType: AppCoreConstants.AnimationType
    ) {
        // Don't open the account screen again when the profile error came from it
        if (intent.hasExtra("EXTRA_FROM_PROFILE_ERROR") && context != null && context is BaseActivity) {
            // Only when the fragment currently on top is an AccountFragment is the launch dropped.
            // An intent carrying the extra from any other fragment still opens AccountActivity.
            val topFragment = (context as BaseActivity).topFragment
            if (topFragment is AccountFragment) {
                return
            }
        }
        // Reached when the extra is absent, when the context is null or not a BaseActivity, or
        // when the top fragment is anything other than AccountFragment.
        launchActivity(
            context, intent, requestCode, AccountActivity::class.java, animType
        )
    }

    /**
     * Writes REGISTRATION_VARIATION into the local cache with expiry 3600000L, then launches
     * LoginRegistrationActivity when passwordless registration is enabled and
     * LoginRegistrationTabActivity otherwise. Unlike the Boolean overload below, it adds no intent
     * flags.
     */
    private fun launchRegistrationScreenBasedOnOptimizely(
        intent: Intent,
        context: Context,
        requestCode: Int,
        animType: AppCoreConstants.AnimationType
    ) {
        // The cache write comes before the launch, so the value is stored by the time the
        // registration screen starts.
        DataSourceHelper.getLocalCacheManagerDataSource().putObjectWithExpiry("REGISTRATION_VARIATION", "undefined", 3600000L)
        launchActivity(
            context,
            intent,
            requestCode,
            if (AccountHelper.isPasswordLessRegistrationEnabled()) LoginRegistrationActivity::class.java else LoginRegistrationTabActivity::class.java,
            animType
        )
    }

    /**
     * Same cache write and same choice of screen as the overload above, but the animation is
     * passed as a Boolean, and the passwordless screen also gets a launch flag.
     */
    private fun launchRegistrationScreenBasedOnOptimizely(
        intent: Intent,
        context: Context,
        requestCode: Int,
        isAnimationRequired: Boolean
    ) {
        DataSourceHelper.getLocalCacheManagerDataSource().putObjectWithExpiry("REGISTRATION_VARIATION", "undefined", 3600000L)
        // Only the passwordless screen gets FLAG_ACTIVITY_SINGLE_TOP. If a
        // LoginRegistrationActivity is already at the top of the task, it receives this intent
        // instead of a second copy being created. The tab screen keeps the intent's flags as they
        // were.
        if (AccountHelper.isPasswordLessRegistrationEnabled()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        launchActivity(
            context,
            intent,
            isAnimationRequired,
            requestCode,
            if (AccountHelper.isPasswordLessRegistrationEnabled()) LoginRegistrationActivity::class.java else LoginRegistrationTabActivity::class.java
        )
    }

    /**
     * Open hook that the animation-type launch falls back to for any type it does not match. In
     * this class, only LOGIN_FINAL_STEP starts a screen; every other string returns with no
     * launch, error or log. A subclass can override this to map more types.
     */
    open fun getLaunchExtended(
        activityType: String,
        intent: Intent,
        context: Context,
        requestCode: Int,
        animationType: AppCoreConstants.AnimationType
    ) {
        when (activityType) {
            "LOGIN_FINAL_STEP" -> launchActivity(
                context,
                intent,
                requestCode,
                LoginFinalStepActivity::class.java,
                animationType
            )
        }
    }

    /**
     * The Boolean-animation twin of the hook above, reached from the Boolean launch overload. It
     * handles the same single type and ignores all others.
     */
    open fun getLaunchExtended(
        activityType: String,
        intent: Intent,
        context: Context,
        requestCode: Int,
        isAnimationRequired: Boolean
    ) {
        when (activityType) {
            "LOGIN_FINAL_STEP" -> launchActivity(
                context,
                intent,
                isAnimationRequired,
                requestCode,
                LoginFinalStepActivity::class.java
            )
        }
    }

    /**
     * Launches the activity mapped to the given activity type. Types not handled here are passed to
     * getLaunchExtended.
     */
    override fun launch(
        activityType: String,
        intent: Intent,
        context: Context,
        requestCode: Int,
        animType: AppCoreConstants.AnimationType
    ) {
        // VOICE_SURVEY and DEEP_LINK_LOGIN are matched only in the Boolean overload. Here they
        // reach getLaunchExtended, which in this class ignores them. For example,
        // launch("DEEP_LINK_LOGIN", intent, ctx, 1, animType) starts nothing unless a subclass
        // handles that type.
        when (activityType) {
            "ACCOUNT" -> handleAccountIntent(intent, context, requestCode, animType)
            "REGISTRATION_LANDING" -> launchRegistrationScreenBasedOnOptimizely(
                intent, context, requestCode, animType
            )
            "RECENTFAVES" -> {
                // With order v2 enabled, RECENTFAVES goes to the order2 data source's own launch
                // with the same arguments, so that module picks the screen. Otherwise this class
                // starts RecentAndFavActivity itself.
                if (AppCoreUtils.orderV2Enabled()) {
                    DataSourceHelper.getOrder2ManagerDataSourceInteractor().launch(
                        "RECENTFAVES", intent, context, requestCode, animType
                    )
                } else {
                    launchActivity(
                        context, intent, requestCode, RecentAndFavActivity::class.java, animType
                    )
                }
            }
            "CHANGE_BIRTHDAY_ACTIVITY" -> launchActivity(
                context, intent, requestCode, ChangeBirthdayActivity::class.java, animType
            )
            "TERMS_AND_CONDITIONS" -> launchActivity(
                context, intent, requestCode, TermsAndConditionsActivity::class.java, animType
            )
            "FORGOT_PASSWORD" -> launchActivity(
                context, intent, requestCode, ForgotPasswordActivity::class.java, animType
            )
            else -> getLaunchExtended(activityType, intent, context, requestCode, animType)
        }
    }

    /**
     * Launches the activity mapped to the given activity type. Types not handled here are passed to
     * getLaunchExtended.
     */
    override fun launch(
        activityType: String,
        intent: Intent,
        context: Context,
        requestCode: Int,
        isAnimationRequired: Boolean
    ) {
        // ACCOUNT goes straight to AccountActivity here, skipping the EXTRA_FROM_PROFILE_ERROR
        // top-fragment check that the animation-type overload makes.
        when (activityType) {
            "ACCOUNT" -> launchActivity(
                context, intent, isAnimationRequired, requestCode, AccountActivity::class.java
            )
            "REGISTRATION_LANDING" -> launchRegistrationScreenBasedOnOptimizely(
                intent, context, requestCode, isAnimationRequired
            )
            "RECENTFAVES" -> {
                // Same order-v2 branch as in the animation-type overload, with the Boolean passed
                // through instead.
                if (AppCoreUtils.orderV2Enabled()) {
                    DataSourceHelper.getOrder2ManagerDataSourceInteractor().launch(
                        "RECENTFAVES", intent, context, requestCode, isAnimationRequired
                    )
                } else {
                    launchActivity(
                        context, intent, isAnimationRequired, requestCode, RecentAndFavActivity::class.java
                    )
                }
            }
            "CHANGE_BIRTHDAY_ACTIVITY" -> launchActivity(
                context, intent, isAnimationRequired, requestCode, ChangeBirthdayActivity::class.java
            )
            "VOICE_SURVEY" -> launchActivity(
                context, intent, isAnimationRequired, requestCode, VoiceFeedbackSurveyActivity::class.java
            )
            "DEEP_LINK_LOGIN" -> launchActivity(
                context, intent, isAnimationRequired, requestCode, DeeplinkLoginActivity::class.java
            )
            "TERMS_AND_CONDITIONS" -> launchActivity(
                context, intent, isAnimationRequired, requestCode, TermsAndConditionsActivity::class.java
            )
            "FORGOT_PASSWORD" -> launchActivity(
                context, intent, isAnimationRequired, requestCode, ForgotPasswordActivity::class.java
            )
            else -> getLaunchExtended(activityType, intent, context, requestCode, isAnimationRequired)
        }
    }

    /**
     * Asynchronous check in TermsAndConditionsHelper. The four-argument overload adds the
     * checkVersion and checkExpired flags, while the no-argument overload below answers
     * synchronously from AccountHelper.
     */
    override fun areNewTermsAndConditionsAvailable(
        tncType: String,
        policyTncType: Int
    ): Single<Boolean> {
        return TermsAndConditionsHelper.areNewTermsAndConditionsAvailable(tncType, policyTncType)
    }

    override fun areNewTermsAndConditionsAvailable(
        tncType: String,
        policyTncType: Int,
        checkVersion: Boolean,
        checkExpired: Boolean
    ): Single<Boolean> {
        return TermsAndConditionsHelper.areNewTermsAndConditionsAvailable(
            tncType, policyTncType, checkVersion, checkExpired
        )
    }

    /**
     * Returns a plain Boolean from AccountHelper, unlike the two Single-returning overloads above,
     * which use TermsAndConditionsHelper.
     */
    override fun areNewTermsAndConditionsAvailable(): Boolean {
        return AccountHelper.areNewTermsAndConditionsAvailable()
    }

    override fun checkTermAndPolicyAccepted(): Boolean {
        return AccountHelper.checkTermAndPolicyAccepted()
    }

    override fun checkTermAndPolicyAvailable(): Boolean {
        return AccountHelper.checkTermAndPolicyAvailable()
    }

    override fun getMemberEnrollmentDate(): String? {
        return AccountHelper.getMemberEnrollmentDate()
    }

    /**
     * Both policy lookups by type return a Single, so the caller must subscribe to get the answer.
     */
    override fun isPolicyExpired(type: String): Single<Boolean> {
        return AccountHelper.isPolicyExpired(type)
    }

    /**
     * Looks up the version for a given type through AccountHelperExtended. The no-argument
     * getPolicyVersion further down instead reads AccountHelper, the same helper that
     * setPolicyVersion writes to.
     */
    override fun getPolicyVersion(type: String): Single<String?> {
        return AccountHelperExtended.getPolicyVersion(type)
    }

    override fun isFirstLastNameRegexEnabled(): Boolean {
        return BuildAppConfig.isFirstLastNameRegexEnabled()
    }

    /**
     * The pattern is fetched from BuildAppConfig and compiled again on every call, so a changed
     * config value applies at the next call. For example, with the flag on and a pattern matching
     * "[0-9]+", "123" returns false and "Ann" returns true.
     */
    override fun isNameValid(name: String?): Boolean {
        // A name counts as valid when it is not empty and, with the regex flag on, does not fully
        // match the configured first/last-name pattern, which describes names to reject. An empty
        // name returns false without the pattern being compiled, and with the regex flag off the
        // pattern is not applied.
        return !TextUtils.isEmpty(name) && (!BuildAppConfig.isFirstLastNameRegexEnabled() || !Pattern.compile(BuildAppConfig.getFirstLastNameRegex()).matcher(
            name
        ).matches())
    }

    /**
     * These cache accessors, down to setSocialAuthToken, each call
     * AccountCacheManager.getInstance() rather than keeping a reference, so this class holds no
     * login or social-identity state of its own.
     */
    override fun setPrefSavedSocialNetworkId(socialNetworkId: Int) {
        AccountCacheManager.getInstance().setPrefSavedSocialNetworkId(socialNetworkId)
    }

    override fun getPrefSocialNetworkId(): Int {
        return AccountCacheManager.getInstance().getPrefSocialNetworkId()
    }

    override fun isSocialLogin(): Boolean {
        return AccountCacheManager.getInstance().isSocialLogin()
    }

    override fun setLoginUserName(username: String) {
        AccountCacheManager.getInstance().setLoginUserName(username)
    }

    override fun setLoginPassword(password: String) {
        AccountCacheManager.getInstance().setLoginPassword(password)
    }

    override fun getLoggedInUserName(): String? {
        return AccountCacheManager.getInstance().getLoggedInUserName()
    }

    override fun getLoginPassword(): String? {
        return AccountCacheManager.getInstance().getLoginPassword()
    }

    override fun getSocialIdentifier(): String? {
        return AccountCacheManager.getInstance().getSocialIdentifier()
    }

    override fun setSocialIdentifier(socialIdentifier: String) {
        AccountCacheManager.getInstance().setSocialIdentifier(socialIdentifier)
    }

    override fun setSocialLoginExecutedPostUpgrade(socialLoginExecutedPostUpgrade: Boolean) {
        AccountCacheManager.getInstance().setSocialLoginExecutedPostUpgrade(socialLoginExecutedPostUpgrade)
    }

    override fun isSocialLoginExecutedPostUpgrade(): Boolean {
        return AccountCacheManager.getInstance().isSocialLoginExecutedPostUpgrade()
    }

    override fun setSocialAuthToken(socialAuthToken: String) {
        AccountCacheManager.getInstance().setSocialAuthToken(socialAuthToken)
    }

    override fun isGDPREnabled(): Boolean {
        return AccountHelper.isGDPREnabled()
    }

    override fun isLoyaltyNotOpted(): Boolean {
        return SubscriptionHelper.isLoyaltyNotOpted()
    }

    override fun isLoyaltyORCCPAIsNotOpted(): Boolean {
        return SubscriptionHelper.isLoyaltyORCCPAIsNotOpted()
    }

    override fun createAndSaveSubscriptionStatusMap(response: CustomerProfile) {
        SubscriptionHelper.createAndSaveSubscriptionStatusMap(response)
    }

    override fun isToggleOpted(): Boolean {
        return SubscriptionHelper.isToggleOpted()
    }

    override fun isToggleOptedOut(): Boolean {
        return SubscriptionHelper.isToggleOptedOut()
    }

    /**
     * Returns the profile synchronously, possibly null, rather than as a Single;
     * updateCustomerSubscriptionWithLegalDisclosure below follows the same pattern.
     */
    override fun updateCustomerSubscriptionOnLoyaltyToggle(isOpted: Boolean): CustomerProfile? {
        return AccountHelper.updateCustomerSubscriptionOnLoyaltyToggle(isOpted)
    }

    override fun isGDPROptInLoyaltyFeatureEnabled(): Boolean {
        return SubscriptionHelper.isGDPROptInLoyaltyFeatureEnabled()
    }

    override fun isCCPAEnabledGdprOffFlag30NotPresent(): Boolean {
        return CCPAAccountHelper.isCCPAEnabledGdprOffFlag30NotPresent()
    }

    override fun isCcpaForMantaRayEnable(): Boolean {
        return CCPAAccountHelper.isCcpaForMantaRayEnable()
    }

    override fun isLoyaltySubscriptionId30Enable(): Boolean {
        return CCPAAccountHelper.isLoyaltySubscriptionId30Enable()
    }

    override fun isCCPAIDCODEnable(): Boolean {
        return CCPAAccountHelper.isCCPALoyaltyIdAtCODEnabledGdprOff()
    }

    /**
     * True only when CCPA loyalty is enabled with GDPR off, the user is logged in, and either
     * subscription 24 is not opted in or subscription 30 is not enabled. For example, 24 opted in
     * with 30 enabled gives false, and 24 opted in with 30 disabled gives true. The login check
     * runs last, so the helpers are queried even for a logged-out user.
     */
    override fun isCCPAOptedOut(): Boolean {
        return (CCPAAccountHelper.isCCPALoyaltyEnabledAndGdprOff()
                && (!SubscriptionHelper.isLoyaltySubscriptionId24OptedIn() || !CCPAAccountHelper.isLoyaltySubscriptionId30Enable())
                && isUserLoggedIn())
    }

    /**
     * Like isCCPAOptedOut without the subscription clause. Any logged-in user with CCPA loyalty on
     * and GDPR off gets true, even one opted in to 24 with 30 enabled.
     */
    override fun isCCPAOptedOutDeeplinkCheck(): Boolean {
        return CCPAAccountHelper.isCCPALoyaltyEnabledAndGdprOff() && isUserLoggedIn()
    }

    override fun isLoyaltyCCPAOptedLoggedInUser(): Boolean {
        // Requires all four conditions. The login check comes first, so for a logged-out user the
        // CCPA and subscription helpers are not called. When the user is logged in, this returns
        // true only in the 24-opted-in, 30-enabled case, where isCCPAOptedOut's subscription
        // clause is false.
        return (isUserLoggedIn()
                && isCCPAIDCODEnable()
                && SubscriptionHelper.isLoyaltySubscriptionId24OptedIn()
                && CCPAAccountHelper.isLoyaltySubscriptionId30Enable())
    }

    override fun isCCPAEnabledAndFlag30Present(): Boolean {
        return CCPAAccountHelper.isCCPAEnabledAndFlag30Present()
    }

    override fun isCCPALoyaltyEnabledAndGdprOff(): Boolean {
        return CCPAAccountHelper.isCCPALoyaltyEnabledAndGdprOff()
    }

    override fun isSingleToggleLoyaltyProfileUpdated(): Boolean {
        return AccountHelper.isSingleToggleLoyaltyProfileUpdated()
    }

    override fun setSingleToggleLoyaltyProfileUpdated(isSingleToggleModified: Boolean) {
        AccountHelper.setSingleToggleLoyaltyProfileUpdated(isSingleToggleModified)
    }

    override fun isEnableLoyaltyGdprOptInFeature(): Boolean {
        return SubscriptionHelper.isEnableLoyaltyGdprOptInFeature()
    }

    /**
     * Linear scan that returns the first subscription whose id equals subscriptionId, using
     * case-sensitive string equality. With duplicate ids, the earlier entry wins; with an empty
     * list or no match, the result is null.
     */
    override fun getCustomerSubscriptionForId(
        subscriptions: List<CustomerSubscription>,
        subscriptionId: String
    ): CustomerSubscription? {
        // The emptiness check skips the loop when there is nothing to scan, and the method falls
        // through to return null.
        if (AppCoreUtils.isNotEmpty(subscriptions)) {
            for (customerSubscriptions in subscriptions) {
                if (subscriptionId == customerSubscriptions.getSubscriptionId()) {
                    return customerSubscriptions
                }
            }
        }
        return null
    }

    override fun getSubscriptionsConfig(json: String): List<CustomerSubscription>? {
        return SubscriptionHelper.getSubscriptionsConfig(json)
    }

    override fun getFinancialIncentiveStatus(customerProfile: CustomerProfile): AppCoreConstants.FinancialIncentiveStatus? {
        return CCPAAccountHelper.getFinancialIncentiveStatus(customerProfile)
    }

    override fun isLoyaltySubscriptionId30_Opted(): Boolean {
        return CCPAAccountHelper.isLoyaltySubscriptionId30_Opted()
    }

    override fun isSubscription30OptOut(): Boolean {
        return CCPAAccountHelper.isSubscription30OptOut()
    }

    override fun setPolicy(
        policy: CustomerPolicy,
        newTermsAndConditionsVersion: String
    ): CustomerPolicy? {
        return AccountHelper.setPolicy(policy, newTermsAndConditionsVersion)
    }

    /**
     * Both arguments pass through unchanged, and filters may be null.
     */
    override fun getCustomerProfile(
        filters: Array<String>?,
        isForceFetchRequire: Boolean
    ): Single<CustomerProfile> {
        return AccountHelper.getCustomerProfile(filters, isForceFetchRequire)
    }

    override fun isCCPARRLoyaltyEnabled(): Boolean {
        return CCPAAccountHelper.isCCPARRLoyaltyEnabled()
    }

    override fun isFallBackEnabled(): Boolean {
        return AccountHelper.isFallBackEnabled()
    }

    override fun isLoyaltySubscriptionsPresent(): Boolean {
        return SubscriptionHelper.isLoyaltySubscriptionsPresent()
    }

    override fun isPilotParticipant(): Boolean {
        return SubscriptionHelper.isPilotParticipant()
    }

    override fun isPasswordLessRegistrationEnabled(): Boolean {
        return AccountHelper.isPasswordLessRegistrationEnabled()
    }

    override fun isSurveyEnabled(): Boolean {
        return AccountHelper.isSurveyEnabled()
    }

    override fun getSurveyNumberOfDays(): Int {
        return AccountHelper.getSurveyNumberOfDays()
    }

    override fun isLegalDisclosureSubscriptionPresent(): Boolean {
        return SubscriptionHelper.isLegalDisclosureSubscriptionPresent()
    }

    override fun isDisplayLegalDisclosureOpted(): Boolean {
        return SubscriptionHelper.isDisplayLegalDisclosureOpted()
    }

    override fun updateCustomerSubscriptionWithLegalDisclosure(legalDisclosureOpted: Boolean): CustomerProfile? {
        return AccountHelper.updateCustomerSubscriptionWithLegalDisclosure(legalDisclosureOpted)
    }

    /**
     * Two-argument form of updateCustomerProfile, letting the caller decide whether the terms and
     * policy go along with the update.
     */
    override fun updateCustomerProfile(
        customerProfile: CustomerProfile,
        shouldSendTnCPolicy: Boolean
    ): Single<HashMapResponse> {
        return AccountHelper.updateCustomerProfile(customerProfile, shouldSendTnCPolicy)
    }

    /**
     * Stored in AccountHelper and read back by the no-argument getPolicyVersion below; the
     * per-type getPolicyVersion above uses a different helper.
     */
    override fun setPolicyVersion(policyVersion: String) {
        AccountHelper.setPolicyVersion(policyVersion)
    }

    override fun getPolicyVersion(): String? {
        return AccountHelper.getPolicyVersion()
    }

    /**
     * True only when both subscription 30 and subscription 24 are opted in. The 30 check runs
     * first, and the 24 check is skipped when it is false.
     */
    override fun isLoyaltyCCPASubscriptionId24N30OptedIn(): Boolean {
        return (SubscriptionHelper.isCCPAFinancialIncentiveSubscriptionId30OptedIn()
                && SubscriptionHelper.isLoyaltySubscriptionId24OptedIn())
    }

    /**
     * Signs the customer out on the server and then removes what the app keeps about them; emits
     * the server's answer.
     */
    override fun logoutUser(): Single<Boolean> {
        // Local data is cleared only after the server sign-out emits, and it is cleared whether
        // the emitted value is true or false. The inner map discards removeUserData's result so
        // the server's Boolean is what subscribers get. If the sign-out fails, the clear never
        // runs and the error is passed on; if the clear fails, its error replaces the server's
        // answer.
        return AccountDataSourceConnector.getInstance().logOutUser()
            .flatMap { loggedOut -> ClearCache.removeUserData(true).map { loggedOut } }
    }
}
