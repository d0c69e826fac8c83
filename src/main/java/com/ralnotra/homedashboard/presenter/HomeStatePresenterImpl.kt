/*
 * Decides which loyalty tab state, dashboard state, activity screen and scroll message the home
 * dashboard view model should show. It works from config flags cached at construction, the account
 * profile, and asynchronous SDK status and store loyalty checks. attach starts three checks: the
 * loyalty path and the linked payment path each subscribe to the SDK status stream, and the terms
 * check answers through a validator callback; refresh reruns only the loyalty path. The loyalty
 * path branches on login, GDPR, pilot mode and opt-in state, often through a store loyalty
 * observer that ends in updateTabBasedUserProfile or setTabsForNonLoyaltyStore, and may fall back
 * to the link payment onboarding. Most members build an AspectJ join point from a static part held
 * in the companion and pass it to a companion body function, which does the work and reports the
 * execution to the telemetry manager when one exists; observers are collected in one
 * CompositeDisposable that detach disposes.
 */
package com.ralnotra.homedashboard.presenter

import androidx.core.util.Pair
import com.ralnotra.androidsdk.SDKManager
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.HomeDashboardState
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.util.HomeDashboardHelper
import com.ralnotra.homedashboard.util.HomeHelper
import com.ralnotra.homedashboard.viewmodel.HomeDashboardStateViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ArchPassUtil
import com.ralnotra.mcdcoreapp.common.util.LoyaltyTabState
import com.ralnotra.mcdcoreapp.common.util.TermsAndConditionsValidator
import com.ralnotra.mcdcoreapp.helper.interfaces.LoyaltyModuleInteractor
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.offer.idcod.component.IDAtCoDUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Handles the business logic of HomeDashboard state
 */
public open class HomeStatePresenterImpl(private val homeDashboardViewModel: HomeDashboardStateViewModel)
    : HomeStatePresenter {

    /**
     * Read once in the constructor, so later config changes are not seen by this instance. Gates
     * the pilot branches in handleLoyaltyLoggedInUser, handleNonGdprFlow and logoutFlow, and the
     * tutorial steps of updateTabBasedUserProfile.
     */
    private var loyaltyPilotModeEnabled: Boolean = false
    /**
     * When true, a store without loyalty still goes to updateTabBasedUserProfile in the store
     * check observer, and the tab chosen there then follows toInitiateFlow alone.
     */
    private var splashInterrupterInPilotOff: Boolean = false
    /**
     * Read once at construction. It picks between the GDPR decision tree in
     * handleLoggedInScenarios and handleNonGdprFlow, and between the two store check calls in
     * handleNonLoyaltyLoggedInUser.
     */
    private var gdprEnabled: Boolean = false
    /**
     * First of the four conditions for link payment onboarding eligibility;
     * isLinkedPaymentIdCodEnabled also returns it as is.
     */
    private var linkedPaymentIdCodEnabled: Boolean = false
    /**
     * Collects every observer the presenter registers so that cleanUp can dispose them together;
     * isActive reports whether it is disposed. Once disposed, RxJava disposes any disposable added
     * to it afterwards, so observers added after cleanUp are disposed at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Runs after the property initialisers, so the four flags hold config values before attach is
     * called. The static part it uses is already set, because the companion init runs when the
     * class is first loaded, before any constructor.
     */
    init {
        initConfigValues()
    }

    /**
     * Copies the pilot mode, pilot-off splash, GDPR and linked payment switches into fields. The
     * branches below read these copies instead of asking the interactors again.
     */
    private fun initConfigValues() {
        initConfigValues_aroundBody23(this, Factory.makeJP(initConfigValuesPoint, this, this))
    }

    /**
     * Returns the cached linkedPaymentIdCodEnabled value and reports it to telemetry as the method
     * result.
     */
    override fun isLinkedPaymentIdCodEnabled(): Boolean {
        return isLinkedPaymentIdCodEnabled_aroundBody33(this, Factory.makeJP(isLinkedPaymentIdCodEnabledPoint, this, this))
    }

    /**
     * Starts the terms check and returns at once. The validator answers later through a listener
     * that may turn the loading flag on in the view model.
     */
    override fun checkForOneAppUberTncAvailable() {
        checkForOneAppUberTncAvailable_aroundBody1(this, Factory.makeJP(checkForOneAppUberTncAvailablePoint, this, this))
    }

    /**
     * Starts the link payment onboarding check once the SDK status reports success for a logged in user.
     */
    override fun startLinkedPaymentFeaturesOnHome() {
        // Subscribes an SDK status observer. When the status is true and the user is logged in,
        // its response runs initiateLinkPaymentOnBoarding; errors are only logged.
        startLinkedPaymentFeaturesOnHome_aroundBody3(this, Factory.makeJP(startLinkedPaymentFeaturesOnHomePoint, this, this))
    }

    /**
     * Disposes the shared composite only if it is not disposed yet; a second call only reports
     * telemetry.
     */
    override fun cleanUp() {
        cleanUp_aroundBody3(this, Factory.makeJP(cleanUpPoint, this, this))
    }

    /**
     * The home screen's state checks: the loyalty and linked payment features and the delivery
     * terms, started when the screen comes up.
     */
    override fun attach() {
        // The first two calls subscribe to the SDK status separately. For a logged in user, both
        // paths can therefore reach initiateLinkPaymentOnBoarding.
        startLoyaltyFeaturesOnHome()
        startLinkedPaymentFeaturesOnHome()
        checkForOneAppUberTncAvailable()
    }

    /**
     * True until cleanUp disposes the composite. It says nothing about whether any subscription is
     * still waiting for a result.
     */
    override fun isActive(): Boolean {
        return !disposables.isDisposed
    }

    /**
     * Reruns only the loyalty decision; the linked payment and terms checks from attach are not
     * repeated.
     */
    override fun refresh() {
        startLoyaltyFeaturesOnHome()
    }

    /**
     * Disposes every observer added to the composite and marks the presenter inactive.
     */
    override fun detach() {
        cleanUp()
    }

    /**
     * Waits for the SDK status. A logged in user with a true status gets either the one-time
     * optional opt-in splash or handleLoggedInScenarios; any other status goes to logoutFlow.
     */
    override fun startLoyaltyFeaturesOnHome() {
        startLoyaltyFeaturesOnHome_aroundBody5(this, Factory.makeJP(startLoyaltyFeaturesOnHomePoint, this, this))
    }

    /**
     * Entry point for a logged in user once no optional opt-in splash is pending; the body shows
     * the order of the branches.
     */
    private fun handleLoggedInScenarios() {
        handleLoggedInScenarios_aroundBody7(this, Factory.makeJP(handleLoggedInScenariosPoint, this, this))
    }

    /**
     * Splits a logged in GDPR user who has not yet interacted with the tutorial or splash by
     * opt-in state: a user who has not opted in gets the store check, and an opted-in user gets
     * the opted-in handling.
     */
    private fun handleLoggedInScenariosExtended() {
        handleLoggedInScenariosExtended_aroundBody9(this, Factory.makeJP(handleLoggedInScenariosExtendedPoint, this, this))
    }

    /**
     * Handles a logged in user when GDPR is disabled, based on the loyalty opt-in state and the pilot mode config.
     */
    private fun handleNonGdprFlow() {
        handleNonGdprFlow_aroundBody11(this, Factory.makeJP(handleNonGdprFlowPoint, this, this))
    }

    /**
     * Checks store loyalty support and posts a scroll message: "not supported" on error or for an
     * unsupported store, and the opt-in message for a supported store only under GDPR.
     */
    private fun handleUnsupportedDeeplink() {
        handleUnsupportedDeeplink_aroundBody21(this, Factory.makeJP(handleUnsupportedDeeplinkPoint, this, this))
    }

    /**
     * Checks if the user needs to be shown the loyalty tutorial and returns the result.
     * @return true if user needs to be shown loyalty tutorial
     */
    fun checkForLoyaltyTutorial(): Boolean {
        // Combines the local "hasSeenLoyaltyTutorial" flag, the tutorial config and the pending
        // check-in state.
        return checkForLoyaltyTutorial_aroundBody19(this, Factory.makeJP(checkForLoyaltyTutorialPoint, this, this))
    }

    /**
     * Checks if the user needs to be shown the link payment onboarding and returns the result.
     * @return true if user needs to be shown link payment onboarding
     */
    fun checkLinkPaymentOnBoardingConditions(): Boolean {
        // Passes the checkLinkPaymentOnBoardingConditions static part to the eligibility body,
        // which returns the combined result.
        return isOnBoardingEligible_aroundBody41(this, Factory.makeJP(checkLinkPaymentOnBoardingConditionsPoint, this, this))
    }

    /**
     * Switches to the loyalty tab and starts the link payment onboarding check.
     */
    fun handleCoachMarkLoggedInUser() {
        // Callers use this when the loyalty tutorial is not shown, so the tab still moves to
        // loyalty and onboarding may follow.
        handleCoachMarkLoggedInUser_aroundBody13(this, Factory.makeJP(handleCoachMarkLoggedInUserPoint, this, this))
    }

    /**
     * Sets the loyalty tab state for a logged out user.
     */
    private fun logoutFlow() {
        // Also runs for a logged in user whose SDK status is false, because the status response
        // sends every non-true case here.
        logoutFlow_aroundBody15(this, Factory.makeJP(logoutFlowPoint, this, this))
    }

    /**
     * Handles a logged in user who has opted in to loyalty.
     */
    private fun handleLoyaltyLoggedInUser() {
        // In pilot mode it decides locally; otherwise it asks for the loyalty support of the
        // selected or nearest store.
        handleLoyaltyLoggedInUser_aroundBody15(this, Factory.makeJP(handleLoyaltyLoggedInUserPoint, this, this))
    }

    /**
     * Shows the link payment onboarding when its conditions are met.
     */
    private fun initiateLinkPaymentOnBoarding() {
        // Serves as the fallback in many loyalty branches, so onboarding is tried when no loyalty
        // screen is posted.
        initiateLinkPaymentOnBoarding_aroundBody31(this, Factory.makeJP(initiateLinkPaymentOnBoardingPoint, this, this))
    }

    /**
     * Switches the activity screen to the link payment onboarding.
     */
    private fun showLinkPaymentOnBoarding() {
        // Performs no checks of its own; its only caller is initiateLinkPaymentOnBoarding, which
        // checks eligibility first.
        showLinkPaymentOnBoarding_aroundBody35(this, Factory.makeJP(showLinkPaymentOnBoardingPoint, this, this))
    }

    /**
     * Checks the store loyalty support for a logged in user who has not opted in to loyalty.
     */
    private fun handleNonLoyaltyLoggedInUser() {
        // Under GDPR it uses checkSelectedOrNearestStoreLoyalty, otherwise
        // isSelectedOrNearestStoreLoyalty, and it always passes true for toInitiateFlow.
        handleNonLoyaltyLoggedInUser_aroundBody17(this, Factory.makeJP(handleNonLoyaltyLoggedInUserPoint, this, this))
    }

    /**
     * Returns a store loyalty observer that is already added to the composite; callers subscribe
     * it themselves. state is passed on to updateTabBasedUserProfile. toInitiateFlow decides
     * whether onboarding and the tutorial or interrupter flow may start.
     */
    private fun getLoyaltyStoreCheckObserver(state: HomeDashboardState, toInitiateFlow: Boolean): McDObserver<Boolean> {
        return getLoyaltyStoreCheckObserver_aroundBody37(this, state, toInitiateFlow, Factory.makeJP(getLoyaltyStoreCheckObserverPoint, this, this, state, Conversions.booleanObject(toInitiateFlow)))
    }

    /**
     * Sets the loyalty tab state from the user profile and, for the splash interrupter state, starts the tutorial or interrupter flow.
     */
    private fun updateTabBasedUserProfile(toInitiateFlow: Boolean, state: HomeDashboardState) {
        updateTabBasedUserProfile_aroundBody19(this, toInitiateFlow, state, Factory.makeJP(updateTabBasedUserProfilePoint, this, this, Conversions.booleanObject(toInitiateFlow), state))
    }

    /**
     * Sets the tabs when the store doesn't support loyalty.
     */
    private fun setTabsForNonLoyaltyStore() {
        setTabsForNonLoyaltyStore_aroundBody21(this, Factory.makeJP(setTabsForNonLoyaltyStorePoint, this, this))
    }

    /**
     * Marks the logout user loyalty mode as seen when the user isn't logged in.
     */
    private fun setIfLogoutUserLoyaltyModeFlag() {
        markLogoutUserLoyaltyModeSeen(this, Factory.makeJP(setIfLogoutUserLoyaltyModeFlagPoint, this, this))
    }

    /**
     * Method used to initiate the loyalty tutorial or interrupter flow.
     */
    private fun initiateLoyaltyTutorialOrInterrupterFlow() {
        initiateLoyaltyTutorialOrInterrupterFlow_aroundBody43(this, Factory.makeJP(initiateLoyaltyTutorialOrInterrupterFlowPoint, this, this))
    }

    /**
     * Method used to initiate the loyalty tutorial or interrupter flow.
     */
    private fun initiateLoyaltyTutorialOrInterrupterFlowExtended() {
        initiateLoyaltyTutorialOrInterrupterFlowExtended_aroundBody45(this, Factory.makeJP(initiateLoyaltyTutorialOrInterrupterFlowExtendedPoint, this, this))
    }

    /**
     * Shows the loyalty tutorial or the splash interrupter for the optional opt-in flow.
     */
    private fun handleOptionalOptInFlow() {
        handleOptionalOptInFlow_aroundBody25(this, Factory.makeJP(handleOptionalOptInFlowPoint, this, this))
    }

    /**
     * Method used to call initial config value checks for loyalty splash interrupter.
     * @return Boolean var to denote if splash interrupter is enabled or not.
     */
    open fun splashInterrupterLoyaltyConfigChecks(): Boolean {
        // Open, and the body functions call it on the instance, so a subclass override changes
        // every branch that consults the splash config.
        return splashInterrupterLoyaltyConfigChecks_aroundBody25(this, Factory.makeJP(splashInterrupterLoyaltyConfigChecksPoint, this, this))
    }

    /**
     * Method used to call initial config value checks for loyalty tutorial.
     * @return Boolean var to denote if Loyalty tutorial needs to be shown or not.
     */
    open fun loyaltyTutorialConfigChecks(): Boolean {
        // Open for the same reason. It is consulted by checkForLoyaltyTutorial,
        // handleOptionalOptInFlow and the logout tutorial branch of updateTabBasedUserProfile.
        return loyaltyTutorialConfigChecks_aroundBody27(this, Factory.makeJP(loyaltyTutorialConfigChecksPoint, this, this))
    }

    /**
     * Holds the join point static parts, the log tag and the body functions that carry each
     * member's logic. Each body takes the presenter as a parameter and reaches its private fields
     * through it.
     */
    companion object {
        private val TAG: String
        private lateinit var setTabsForNonLoyaltyStorePoint: JoinPoint.StaticPart
        private lateinit var setIfLogoutUserLoyaltyModeFlagPoint: JoinPoint.StaticPart
        private lateinit var initiateLoyaltyTutorialOrInterrupterFlowPoint: JoinPoint.StaticPart
        private lateinit var initiateLoyaltyTutorialOrInterrupterFlowExtendedPoint: JoinPoint.StaticPart
        private lateinit var handleOptionalOptInFlowPoint: JoinPoint.StaticPart
        private lateinit var splashInterrupterLoyaltyConfigChecksPoint: JoinPoint.StaticPart
        private lateinit var loyaltyTutorialConfigChecksPoint: JoinPoint.StaticPart
        private lateinit var cleanUpPoint: JoinPoint.StaticPart
        private lateinit var initConfigValuesPoint: JoinPoint.StaticPart
        private lateinit var checkForOneAppUberTncAvailablePoint: JoinPoint.StaticPart
        private lateinit var isLinkedPaymentIdCodEnabledPoint: JoinPoint.StaticPart
        private lateinit var startLinkedPaymentFeaturesOnHomePoint: JoinPoint.StaticPart
        private lateinit var startLoyaltyFeaturesOnHomePoint: JoinPoint.StaticPart
        private lateinit var handleLoggedInScenariosPoint: JoinPoint.StaticPart
        private lateinit var handleLoggedInScenariosExtendedPoint: JoinPoint.StaticPart
        private lateinit var handleNonGdprFlowPoint: JoinPoint.StaticPart
        private lateinit var handleUnsupportedDeeplinkPoint: JoinPoint.StaticPart
        private lateinit var checkForLoyaltyTutorialPoint: JoinPoint.StaticPart
        private lateinit var checkLinkPaymentOnBoardingConditionsPoint: JoinPoint.StaticPart
        private lateinit var handleCoachMarkLoggedInUserPoint: JoinPoint.StaticPart
        private lateinit var logoutFlowPoint: JoinPoint.StaticPart
        private lateinit var handleLoyaltyLoggedInUserPoint: JoinPoint.StaticPart
        private lateinit var initiateLinkPaymentOnBoardingPoint: JoinPoint.StaticPart
        private lateinit var showLinkPaymentOnBoardingPoint: JoinPoint.StaticPart
        private lateinit var handleNonLoyaltyLoggedInUserPoint: JoinPoint.StaticPart
        private lateinit var getLoyaltyStoreCheckObserverPoint: JoinPoint.StaticPart
        private lateinit var updateTabBasedUserProfilePoint: JoinPoint.StaticPart
        private lateinit var areTermsAvailablePoint: JoinPoint.StaticPart
        private lateinit var onErrorPoint: JoinPoint.StaticPart
        private lateinit var onResponsePoint2: JoinPoint.StaticPart
        private lateinit var onErrorPoint2: JoinPoint.StaticPart
        private lateinit var onResponsePoint3: JoinPoint.StaticPart
        private lateinit var onErrorPoint3: JoinPoint.StaticPart
        private lateinit var onResponsePoint4: JoinPoint.StaticPart
        private lateinit var onErrorPoint4: JoinPoint.StaticPart
        private lateinit var onResponsePoint5: JoinPoint.StaticPart
        private lateinit var onErrorPoint5: JoinPoint.StaticPart
        private lateinit var onResponsePoint6: JoinPoint.StaticPart
        private lateinit var onErrorPoint6: JoinPoint.StaticPart

        /**
         * initJoinPoints runs before TAG is assigned, and both are set once. Every lateinit static
         * part must be set here, before any member builds a join point from it, or the access
         * throws.
         */
        init {
            initJoinPoints()
            TAG = HomeStatePresenterImpl::class.java.simpleName
        }

        /**
         * Creates one static part per member and per callback, each recording a method signature
         * that is reported with every execution.
         */
        private fun initJoinPoints() {
            val factory: Factory = Factory("HomeStatePresenterImpl.java", HomeStatePresenterImpl::class.java)
            initConfigValuesPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initConfigValues", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "void"), 57)
            checkForOneAppUberTncAvailablePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkForOneAppUberTncAvailable", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "void"), 70)
            checkLinkPaymentOnBoardingConditionsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkLinkPaymentOnBoardingConditions", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "boolean"), 266)
            handleCoachMarkLoggedInUserPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleCoachMarkLoggedInUser", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "void"), 276)
            logoutFlowPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "logoutFlow", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "void"), 285)
            handleLoyaltyLoggedInUserPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleLoyaltyLoggedInUser", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "void"), 337)
            initiateLinkPaymentOnBoardingPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initiateLinkPaymentOnBoarding", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "void"), 361)
            showLinkPaymentOnBoardingPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showLinkPaymentOnBoarding", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "void"), 370)
            handleNonLoyaltyLoggedInUserPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleNonLoyaltyLoggedInUser", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "void"), 378)
            getLoyaltyStoreCheckObserverPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getLoyaltyStoreCheckObserver", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "com.ralnotra.homedashboard.HomeDashboardState:boolean", "state:toInitiateFlow", "", "com.ralnotra.androidsdk.core.observer.McDObserver"), 397)
            updateTabBasedUserProfilePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateTabBasedUserProfile", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "boolean:com.ralnotra.homedashboard.HomeDashboardState", "toInitiateFlow:state", "", "void"), 431)
            setTabsForNonLoyaltyStorePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setTabsForNonLoyaltyStore", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "void"), 463)
            isLinkedPaymentIdCodEnabledPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isLinkedPaymentIDCODEnabled", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "boolean"), 99)
            setIfLogoutUserLoyaltyModeFlagPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setIfLogoutUserLoyaltyModeFlag", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "void"), 484)
            initiateLoyaltyTutorialOrInterrupterFlowPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initiateLoyaltyTutorialOrInterrupterFlow", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "void"), 495)
            initiateLoyaltyTutorialOrInterrupterFlowExtendedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initiateLoyaltyTutorialOrInterrupterFlowExtended", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "void"), 515)
            handleOptionalOptInFlowPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleOptionalOptInFlow", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "void"), 537)
            splashInterrupterLoyaltyConfigChecksPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "splashInterrupterLoyaltyConfigChecks", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "boolean"), 547)
            loyaltyTutorialConfigChecksPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "loyaltyTutorialConfigChecks", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "boolean"), 552)
            cleanUpPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "cleanUp", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "void"), 557)
            startLinkedPaymentFeaturesOnHomePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startLinkedPaymentFeaturesOnHome", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "void"), 104)
            startLoyaltyFeaturesOnHomePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startLoyaltyFeaturesOnHome", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "void"), 128)
            handleLoggedInScenariosPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleLoggedInScenarios", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "void"), 158)
            handleLoggedInScenariosExtendedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleLoggedInScenariosExtended", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "void"), 185)
            handleNonGdprFlowPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleNonGDPRFlow", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "void"), 196)
            handleUnsupportedDeeplinkPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleUnsupportedDeeplink", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "void"), 222)
            checkForLoyaltyTutorialPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkForLoyaltyTutorial", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl", "", "", "", "boolean"), 256)
            // The remaining parts describe the validator and observer callbacks; each group is
            // built with a fresh factory for the same class.
            val factory2: Factory = Factory("HomeStatePresenterImpl.java", HomeStatePresenterImpl::class.java)
            areTermsAvailablePoint = factory2.makeSJP("method-execution", factory2.makeMethodSig("1", "areTermsAndConditionsAvailable", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl\$1", "boolean", "areNewTncAvailable", "", "void"), 74)
            onErrorPoint = factory2.makeSJP("method-execution", factory2.makeMethodSig("1", "onError", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl\$1", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 83)
            val factory3: Factory = Factory("HomeStatePresenterImpl.java", HomeStatePresenterImpl::class.java)
            onResponsePoint2 = factory3.makeSJP("method-execution", factory3.makeMethodSig("1", "onResponse", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl\$2", "androidx.core.util.Pair", "status", "", "void"), 110)
            onErrorPoint2 = factory3.makeSJP("method-execution", factory3.makeMethodSig("1", "onError", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl\$2", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 118)
            val factory4: Factory = Factory("HomeStatePresenterImpl.java", HomeStatePresenterImpl::class.java)
            onResponsePoint3 = factory4.makeSJP("method-execution", factory4.makeMethodSig("1", "onResponse", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl\$3", "androidx.core.util.Pair", "status", "", "void"), 134)
            onErrorPoint3 = factory4.makeSJP("method-execution", factory4.makeMethodSig("1", "onError", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl\$3", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 149)
            val factory5: Factory = Factory("HomeStatePresenterImpl.java", HomeStatePresenterImpl::class.java)
            onResponsePoint4 = factory5.makeSJP("method-execution", factory5.makeMethodSig("1", "onResponse", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl\$4", "java.lang.Boolean", "isStoreLoyaltySupported", "", "void"), 225)
            onErrorPoint4 = factory5.makeSJP("method-execution", factory5.makeMethodSig("1", "onError", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl\$4", "com.ralnotra.androidsdk.core.McDException", "e", "", "void"), 238)
            val factory6: Factory = Factory("HomeStatePresenterImpl.java", HomeStatePresenterImpl::class.java)
            onResponsePoint5 = factory6.makeSJP("method-execution", factory6.makeMethodSig("1", "onResponse", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl\$5", "java.lang.Boolean", "isStoreLoyaltySupported", "", "void"), 305)
            onErrorPoint5 = factory6.makeSJP("method-execution", factory6.makeMethodSig("1", "onError", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl\$5", "com.ralnotra.androidsdk.core.McDException", "e", "", "void"), 317)
            val factory7: Factory = Factory("HomeStatePresenterImpl.java", HomeStatePresenterImpl::class.java)
            onResponsePoint6 = factory7.makeSJP("method-execution", factory7.makeMethodSig("1", "onResponse", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl\$6", "java.lang.Boolean", "isStoreLoyaltySupported", "", "void"), 400)
            onErrorPoint6 = factory7.makeSJP("method-execution", factory7.makeMethodSig("1", "onError", "com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl\$6", "com.ralnotra.androidsdk.core.McDException", "e", "", "void"), 412)
        }

        private fun cleanUp_aroundBody3(homeStatePresenterImpl: HomeStatePresenterImpl, joinPoint: JoinPoint) {
            // Guard that lets cleanUp run more than once.
            if (!homeStatePresenterImpl.disposables.isDisposed) {
                homeStatePresenterImpl.disposables.dispose()
            }
            // Reports with zero timing values and no result; it is skipped when getGTManager
            // returns null. Each body in this companion ends with a call like this.
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(joinPoint, 0L, 0L, null)
        }

        private fun checkForLoyaltyTutorial_aroundBody19(homeStatePresenterImpl: HomeStatePresenterImpl, joinPoint: JoinPoint): Boolean {
            // Evaluated left to right with short circuit: once the tutorial is marked seen, the
            // config check and its telemetry are skipped. Example: tutorial not seen and config
            // says show, but a check-in is pending, so the result is false.
            val isLoyaltyTutorialValid: Boolean = !DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("hasSeenLoyaltyTutorial", false) && homeStatePresenterImpl.loyaltyTutorialConfigChecks() && !HomeDashboardHelper.isPendingCheckinAvailable()
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(joinPoint, 0L, 0L, Conversions.booleanObject(isLoyaltyTutorialValid))
            return isLoyaltyTutorialValid
        }

        private fun checkForOneAppUberTncAvailable_aroundBody1(homeStatePresenterImpl: HomeStatePresenterImpl, joinPoint: JoinPoint) {
            // The listener builds a join point for each callback and forwards to a helper, which
            // does the work and reports it.
            val validator = TermsAndConditionsValidator(object : TermsAndConditionsValidator.OnTermsAndConditionsAvailable {
                fun handleTermsAndConditionsErrorTrace(mcDException: McDException, jp: JoinPoint) {
                    McDLog.debug(com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl.TAG, "Un-used Method")
                    // On error, loading turns on only when checkTermAndPolicyAvailable returns
                    // false. The error is recorded with the performance analytics interactor in
                    // either case.
                    if (!DataSourceHelper.getAccountProfileInteractor().checkTermAndPolicyAvailable()) {
                        homeStatePresenterImpl.homeDashboardViewModel.getLoadingLiveData().setValue(true)
                    }
                    PerfAnalyticsInteractor.getInstance().recordError(mcDException, null)
                    McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
                }

                fun showTncUpdateIfNeeded(areNewTncAvailable: Boolean, jp: JoinPoint) {
                    val termAndPolicyAvailable: Boolean = DataSourceHelper.getAccountProfileInteractor().checkTermAndPolicyAvailable()
                    // Example: areNewTncAvailable false and the profile check true leaves loading
                    // unchanged; either new terms or a false check sets it to true.
                    if (areNewTncAvailable || !termAndPolicyAvailable) {
                        homeStatePresenterImpl.homeDashboardViewModel.getLoadingLiveData().setValue(true)
                    }
                    McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
                }

                override fun areTermsAndConditionsAvailable(areNewTncAvailable: Boolean) {
                    val jp: JoinPoint = Factory.makeJP(areTermsAvailablePoint, this, this, Conversions.booleanObject(areNewTncAvailable))
                    showTncUpdateIfNeeded(areNewTncAvailable, jp)
                }

                override fun onError(ex: McDException) {
                    val jp: JoinPoint = Factory.makeJP(onErrorPoint, this, this, ex)
                    handleTermsAndConditionsErrorTrace(ex, jp)
                }
            })
            // Starts the sequence; its result arrives through the listener above, not as a return
            // value.
            validator.checkForTermsAndConditionsSequence("5", 5)
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(joinPoint, 0L, 0L, null)
        }

        private fun handleCoachMarkLoggedInUser_aroundBody13(homeStatePresenterImpl: HomeStatePresenterImpl, joinPoint: JoinPoint) {
            // The tab is set to LOYALTY before onboarding is tried, so the tab changes even when
            // onboarding is not eligible.
            homeStatePresenterImpl.homeDashboardViewModel.getLoyaltyTabStateLiveData().setValue(LoyaltyTabState.LOYALTY)
            homeStatePresenterImpl.initiateLinkPaymentOnBoarding()
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(joinPoint, 0L, 0L, null)
        }

        private fun handleLoggedInScenarios_aroundBody7(homeStatePresenterImpl: HomeStatePresenterImpl, joinPoint: JoinPoint) {
            // GDPR on: a user who has not interacted goes to the extended split. An opted-in user
            // goes by tab visibility and tutorial need. A user who has not opted in gets the store
            // message when a refresh is required, and onboarding otherwise. GDPR off hands
            // everything to handleNonGdprFlow.
            if (homeStatePresenterImpl.gdprEnabled) {
                // Interaction is checked before opt-in, so a GDPR user who has not interacted
                // never reaches the tab-visibility branch.
                if (!AppCoreUtils.getLoyaltyTutorialOrSplashInterracted()) {
                    homeStatePresenterImpl.handleLoggedInScenariosExtended()
                } else if (!DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted()) {
                    // Example: opted in and tab hidden goes to handleLoyaltyLoggedInUser. Tab
                    // visible with the tutorial due shows the tutorial on the loyalty tab. Tab
                    // visible without a tutorial takes the coach mark path.
                    if (!AppCoreUtils.isLoyaltyTabVisible()) {
                        homeStatePresenterImpl.handleLoyaltyLoggedInUser()
                    } else if (homeStatePresenterImpl.checkForLoyaltyTutorial()) {
                        homeStatePresenterImpl.homeDashboardViewModel.getLoyaltyTabStateLiveData().setValue(LoyaltyTabState.LOYALTY)
                        homeStatePresenterImpl.homeDashboardViewModel.getActivityScreenLiveData().setValue(HomeDashboardStateViewModel.ActivityScreenState.LOYALTY_TUTORIAL)
                    } else {
                        homeStatePresenterImpl.handleCoachMarkLoggedInUser()
                    }
                } else if (homeStatePresenterImpl.homeDashboardViewModel.isRefreshRequired()) {
                    homeStatePresenterImpl.handleUnsupportedDeeplink()
                } else {
                    homeStatePresenterImpl.initiateLinkPaymentOnBoarding()
                }
            } else {
                homeStatePresenterImpl.handleNonGdprFlow()
            }
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(joinPoint, 0L, 0L, null)
        }

        private fun handleLoggedInScenariosExtended_aroundBody9(homeStatePresenterImpl: HomeStatePresenterImpl, jp: JoinPoint) {
            if (DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted()) {
                homeStatePresenterImpl.handleNonLoyaltyLoggedInUser()
            } else {
                homeStatePresenterImpl.handleLoyaltyLoggedInUser()
            }
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
        }

        private fun handleLoyaltyLoggedInUser_aroundBody15(homeStatePresenterImpl: HomeStatePresenterImpl, jp: JoinPoint) {
            // Pilot mode skips the store check and decides between the tutorial and the coach mark
            // path at once.
            if (homeStatePresenterImpl.loyaltyPilotModeEnabled) {
                if (homeStatePresenterImpl.checkForLoyaltyTutorial()) {
                    homeStatePresenterImpl.homeDashboardViewModel.getLoyaltyTabStateLiveData().setValue(LoyaltyTabState.LOYALTY)
                    homeStatePresenterImpl.homeDashboardViewModel.getActivityScreenLiveData().setValue(HomeDashboardStateViewModel.ActivityScreenState.LOYALTY_TUTORIAL)
                } else {
                    homeStatePresenterImpl.handleCoachMarkLoggedInUser()
                }
            } else {
                // toInitiateFlow is true only while the user has not interacted with the tutorial
                // or splash. So the onboarding fallbacks and
                // initiateLoyaltyTutorialOrInterrupterFlow in the observer run only for such a
                // user.
                DataSourceHelper.getDealLoyaltyModuleInteractor().isSelectedOrNearestStoreLoyalty().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(homeStatePresenterImpl.getLoyaltyStoreCheckObserver(HomeDashboardState.LOYALTY_SPLASH_INTERRUTPER, !AppCoreUtils.getLoyaltyTutorialOrSplashInterracted()))
            }
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
        }

        private fun handleNonGdprFlow_aroundBody11(homeStatePresenterImpl: HomeStatePresenterImpl, jp: JoinPoint) {
            // An opted-in user gets the tutorial when not interacted and due, and the coach mark
            // path otherwise. For a user who has not opted in, the branches are tried in order.
            if (!DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted()) {
                if (!AppCoreUtils.getLoyaltyTutorialOrSplashInterracted() && homeStatePresenterImpl.checkForLoyaltyTutorial()) {
                    homeStatePresenterImpl.homeDashboardViewModel.getLoyaltyTabStateLiveData().setValue(LoyaltyTabState.LOYALTY)
                    homeStatePresenterImpl.homeDashboardViewModel.getActivityScreenLiveData().setValue(HomeDashboardStateViewModel.ActivityScreenState.LOYALTY_TUTORIAL)
                } else {
                    homeStatePresenterImpl.handleCoachMarkLoggedInUser()
                }
            } else if (homeStatePresenterImpl.loyaltyPilotModeEnabled && !AppCoreUtils.getLoyaltyTutorialOrSplashInterracted()) {
                homeStatePresenterImpl.handleNonLoyaltyLoggedInUser()
            } else if (homeStatePresenterImpl.loyaltyPilotModeEnabled && homeStatePresenterImpl.homeDashboardViewModel.isRefreshRequired()) {
                homeStatePresenterImpl.handleUnsupportedDeeplink()
            } else if (homeStatePresenterImpl.splashInterrupterInPilotOff && !AppCoreUtils.getLoyaltyTutorialOrSplashInterracted()) {
                homeStatePresenterImpl.handleNonLoyaltyLoggedInUser()
            } else {
                homeStatePresenterImpl.initiateLinkPaymentOnBoarding()
            }
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
        }

        private fun handleNonLoyaltyLoggedInUser_aroundBody17(homeStatePresenterImpl: HomeStatePresenterImpl, jp: JoinPoint) {
            val moduleInteractor: LoyaltyModuleInteractor = DataSourceHelper.getDealLoyaltyModuleInteractor()
            // GDPR picks the check variant of the store loyalty call; both produce a Boolean
            // consumed by the same observer.
            val isStoreLoyaltyCheckObservable = if (homeStatePresenterImpl.gdprEnabled) moduleInteractor.checkSelectedOrNearestStoreLoyalty() else moduleInteractor.isSelectedOrNearestStoreLoyalty()
            // With toInitiateFlow true, the observer falls back to onboarding for an unsupported
            // store or an error. It also lets updateTabBasedUserProfile start the tutorial or
            // interrupter flow.
            isStoreLoyaltyCheckObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(homeStatePresenterImpl.getLoyaltyStoreCheckObserver(HomeDashboardState.LOYALTY_SPLASH_INTERRUTPER, true))
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
        }

        private fun handleOptionalOptInFlow_aroundBody25(homeStatePresenterImpl: HomeStatePresenterImpl, jp: JoinPoint) {
            // The tutorial config is checked before the splash config. When neither is on, nothing
            // is posted and no onboarding follows.
            if (homeStatePresenterImpl.loyaltyTutorialConfigChecks()) {
                homeStatePresenterImpl.homeDashboardViewModel.getActivityScreenLiveData().setValue(HomeDashboardStateViewModel.ActivityScreenState.LOYALTY_TUTORIAL)
            } else if (homeStatePresenterImpl.splashInterrupterLoyaltyConfigChecks()) {
                homeStatePresenterImpl.homeDashboardViewModel.getDashboardStateLiveData().setValue(HomeDashboardState.LOYALTY_SPLASH_INTERRUTPER)
            }
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
        }

        private fun handleUnsupportedDeeplink_aroundBody21(homeStatePresenterImpl: HomeStatePresenterImpl, jp: JoinPoint) {
            val storeCheckObserver = object : McDObserver<Boolean>() {
                fun handleStoreCheckError(e: McDException, jp: JoinPoint) {
                    // An error shows the same "not supported" message as an unsupported store.
                    homeStatePresenterImpl.homeDashboardViewModel.getScrollStateLiveData().setValue(Pair.create(true, R.string.loyalty_feature_not_supported))
                    McDLog.error(e)
                    McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
                }

                fun handleStoreCheckResponse(isStoreLoyaltySupported: Boolean, jp: JoinPoint) {
                    // A supported store without GDPR posts nothing.
                    if (isStoreLoyaltySupported) {
                        if (homeStatePresenterImpl.gdprEnabled) {
                            homeStatePresenterImpl.homeDashboardViewModel.getScrollStateLiveData().setValue(Pair.create(true, R.string.loyalty_opt_feature))
                        }
                    } else {
                        homeStatePresenterImpl.homeDashboardViewModel.getScrollStateLiveData().setValue(Pair.create(true, R.string.loyalty_feature_not_supported))
                    }
                    McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
                }

                override fun onError(e: McDException) {
                    val jp: JoinPoint = Factory.makeJP(onErrorPoint4, this, this, e)
                    handleStoreCheckError(e, jp)
                }

                override fun onResponse(isStoreLoyaltySupported: Boolean) {
                    val jp: JoinPoint = Factory.makeJP(onResponsePoint4, this, this, isStoreLoyaltySupported)
                    handleStoreCheckResponse(isStoreLoyaltySupported, jp)
                }
            }
            // Added before subscribing, so cleanUp covers it as soon as the request starts.
            homeStatePresenterImpl.disposables.add(storeCheckObserver)
            DataSourceHelper.getDealLoyaltyModuleInteractor().isSelectedOrNearestStoreLoyalty().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(storeCheckObserver)
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
        }

        private fun initConfigValues_aroundBody23(homeStatePresenterImpl: HomeStatePresenterImpl, jp: JoinPoint) {
            homeStatePresenterImpl.loyaltyPilotModeEnabled = DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled()
            homeStatePresenterImpl.splashInterrupterInPilotOff = DataSourceHelper.getDealLoyaltyModuleInteractor().showSplashIntterupterInPilotOFF()
            homeStatePresenterImpl.gdprEnabled = DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()
            homeStatePresenterImpl.linkedPaymentIdCodEnabled = IDAtCoDUtil.isLinkedPaymentEnabled()
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
        }

        private fun initiateLinkPaymentOnBoarding_aroundBody31(homeStatePresenterImpl: HomeStatePresenterImpl, jp: JoinPoint) {
            if (homeStatePresenterImpl.checkLinkPaymentOnBoardingConditions()) {
                homeStatePresenterImpl.showLinkPaymentOnBoarding()
            }
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
        }

        private fun initiateLoyaltyTutorialOrInterrupterFlow_aroundBody43(homeStatePresenterImpl: HomeStatePresenterImpl, jp: JoinPoint) {
            // When the profile passes the splash checks, the extended step decides. Otherwise only
            // an opted-in user can get something: the tutorial when due, or the coach mark path
            // under GDPR. A user who has not opted in gets nothing here.
            if (DataSourceHelper.getAccountProfileInteractor().splashInterrupterProfileChecks()) {
                homeStatePresenterImpl.initiateLoyaltyTutorialOrInterrupterFlowExtended()
            } else {
                if (!DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted()) {
                    if (homeStatePresenterImpl.checkForLoyaltyTutorial()) {
                        homeStatePresenterImpl.homeDashboardViewModel.getActivityScreenLiveData().setValue(HomeDashboardStateViewModel.ActivityScreenState.LOYALTY_TUTORIAL)
                    } else if (homeStatePresenterImpl.gdprEnabled) {
                        homeStatePresenterImpl.handleCoachMarkLoggedInUser()
                    }
                }
            }
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
        }

        private fun initiateLoyaltyTutorialOrInterrupterFlowExtended_aroundBody45(homeStatePresenterImpl: HomeStatePresenterImpl, jp: JoinPoint) {
            // The optional opt-in flow is used only when it is valid and no check-in is pending.
            if (DataSourceHelper.getDealLoyaltyModuleInteractor().isValidOptionalOptInFlow() && !HomeDashboardHelper.isPendingCheckinAvailable()) {
                homeStatePresenterImpl.handleOptionalOptInFlow()
            } else {
                // GDPR user outside pilot mode without loyalty subscriptions while loyalty is enabled
                val showSplashForGdprUser: Boolean = !homeStatePresenterImpl.loyaltyPilotModeEnabled && homeStatePresenterImpl.gdprEnabled && !DataSourceHelper.getAccountProfileInteractor().isLoyaltySubscriptionsPresent() && DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()
                // Reads as (config off and no GDPR splash) or pending check-in. Example: splash
                // config off, a GDPR user outside pilot with no subscriptions and loyalty enabled,
                // and no pending check-in gives the splash. Any pending check-in gives onboarding.
                if (!homeStatePresenterImpl.splashInterrupterLoyaltyConfigChecks() && !showSplashForGdprUser || HomeDashboardHelper.isPendingCheckinAvailable()) {
                    homeStatePresenterImpl.initiateLinkPaymentOnBoarding()
                } else {
                    homeStatePresenterImpl.homeDashboardViewModel.getDashboardStateLiveData().setValue(HomeDashboardState.LOYALTY_SPLASH_INTERRUTPER)
                }
            }
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
        }

        private fun isLinkedPaymentIdCodEnabled_aroundBody33(homeStatePresenterImpl: HomeStatePresenterImpl, jp: JoinPoint): Boolean {
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, Conversions.booleanObject(homeStatePresenterImpl.linkedPaymentIdCodEnabled))
            return homeStatePresenterImpl.linkedPaymentIdCodEnabled
        }

        private fun isOnBoardingEligible_aroundBody41(homeStatePresenterImpl: HomeStatePresenterImpl, jp: JoinPoint): Boolean {
            // All four conditions must hold. Example: enabled, coach mark not seen and no pending
            // check-in, but pilot mode with a non-loyalty user, gives false.
            val isEligble: Boolean = homeStatePresenterImpl.linkedPaymentIdCodEnabled && !AppCoreUtils.isOnBoardingCoachmarkSeen() && !HomeDashboardHelper.isPendingCheckinAvailable() && !ArchPassUtil.isPilotModeOnAndNonLoyaltyUser()
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, Conversions.booleanObject(isEligble))
            return isEligble
        }

        private fun logoutFlow_aroundBody15(homeStatePresenterImpl: HomeStatePresenterImpl, jp: JoinPoint) {
            // Pilot off: the loyalty tab is set at once, with no store check.
            if (!homeStatePresenterImpl.loyaltyPilotModeEnabled) {
                homeStatePresenterImpl.homeDashboardViewModel.getLoyaltyTabStateLiveData().setValue(LoyaltyTabState.LOYALTY)
            } else {
                // On the first pass in pilot mode, the shared store observer runs with
                // toInitiateFlow false. When it reaches updateTabBasedUserProfile, a logged out
                // user is marked as having seen the logout loyalty mode, so later calls take the
                // else branch.
                if (!AppCoreUtils.isLogoutUserLoyaltyModeSeen()) {
                    val observer: McDObserver<Boolean> = homeStatePresenterImpl.getLoyaltyStoreCheckObserver(HomeDashboardState.LOYALTY_SPLASH_INTERRUTPER, false)
                    DataSourceHelper.getDealLoyaltyModuleInteractor().isSelectedOrNearestStoreLoyalty().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
                } else {
                    // Later passes only map store support to the tab, and use NON_LOYALTY on
                    // error.
                    val loyaltyTabObserver = object : McDObserver<Boolean>() {
                        fun handleLoyaltyTabError(e: McDException, jp: JoinPoint) {
                            homeStatePresenterImpl.homeDashboardViewModel.getLoyaltyTabStateLiveData().setValue(LoyaltyTabState.NON_LOYALTY)
                            McDLog.error(e)
                            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
                        }

                        fun handleLoyaltyTabResponse(isStoreLoyaltySupported: Boolean, jp: JoinPoint) {
                            if (isStoreLoyaltySupported) {
                                homeStatePresenterImpl.homeDashboardViewModel.getLoyaltyTabStateLiveData().setValue(LoyaltyTabState.LOYALTY)
                            } else {
                                homeStatePresenterImpl.homeDashboardViewModel.getLoyaltyTabStateLiveData().setValue(LoyaltyTabState.NON_LOYALTY)
                            }
                            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
                        }

                        override fun onError(e: McDException) {
                            val jp: JoinPoint = Factory.makeJP(onErrorPoint5, this, this, e)
                            handleLoyaltyTabError(e, jp)
                        }

                        override fun onResponse(isStoreLoyaltySupported: Boolean) {
                            val jp: JoinPoint = Factory.makeJP(onResponsePoint5, this, this, isStoreLoyaltySupported)
                            handleLoyaltyTabResponse(isStoreLoyaltySupported, jp)
                        }
                    }
                    homeStatePresenterImpl.disposables.add(loyaltyTabObserver)
                    DataSourceHelper.getDealLoyaltyModuleInteractor().isSelectedOrNearestStoreLoyalty().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(loyaltyTabObserver)
                }
            }
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
        }

        private fun loyaltyTutorialConfigChecks_aroundBody27(homeStatePresenterImpl: HomeStatePresenterImpl, jp: JoinPoint): Boolean {
            val loyaltyTutorialAvailable: Boolean = DataSourceHelper.getDealLoyaltyModuleInteractor().shouldShowLoyaltyTutorial()
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, Conversions.booleanObject(loyaltyTutorialAvailable))
            return loyaltyTutorialAvailable
        }

        private fun markLogoutUserLoyaltyModeSeen(homeStatePresenterImpl: HomeStatePresenterImpl, jp: JoinPoint) {
            val isUserLoggedIn: Boolean = DataSourceHelper.getAccountProfileInteractor().isLoggedIn()
            // A logged in user leaves the flag unchanged.
            if (!isUserLoggedIn) {
                AppCoreUtils.setLogoutUserLoyaltyModeSeen(true)
            }
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
        }

        private fun setTabsForNonLoyaltyStore_aroundBody21(homeStatePresenterImpl: HomeStatePresenterImpl, jp: JoinPoint) {
            // Only a non-GDPR, pilot-mode, logged in, opted-in user keeps the LOYALTY tab, with
            // the message flag false. Everyone else gets NON_LOYALTY, with the message flag taken
            // from isRefreshRequired.
            if (!homeStatePresenterImpl.gdprEnabled && homeStatePresenterImpl.loyaltyPilotModeEnabled && DataSourceHelper.getAccountProfileInteractor().isLoggedIn() && !DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted()) {
                homeStatePresenterImpl.homeDashboardViewModel.getLoyaltyTabStateLiveData().setValue(LoyaltyTabState.LOYALTY)
                homeStatePresenterImpl.homeDashboardViewModel.getScrollStateLiveData().setValue(Pair.create(false, R.string.loyalty_feature_not_supported))
            } else {
                homeStatePresenterImpl.homeDashboardViewModel.getLoyaltyTabStateLiveData().setValue(LoyaltyTabState.NON_LOYALTY)
                homeStatePresenterImpl.homeDashboardViewModel.getScrollStateLiveData().setValue(Pair.create(homeStatePresenterImpl.homeDashboardViewModel.isRefreshRequired(), R.string.loyalty_feature_not_supported))
            }
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
        }

        private fun showLinkPaymentOnBoarding_aroundBody35(homeStatePresenterImpl: HomeStatePresenterImpl, jp: JoinPoint) {
            homeStatePresenterImpl.homeDashboardViewModel.getActivityScreenLiveData().setValue(HomeDashboardStateViewModel.ActivityScreenState.LINK_PAYMENT_ON_BOARDING)
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
        }

        private fun splashInterrupterLoyaltyConfigChecks_aroundBody25(homeStatePresenterImpl: HomeStatePresenterImpl, jp: JoinPoint): Boolean {
            val isSplashInterrupterEnabled: Boolean = DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltySplashInterrupterEnabled()
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, Conversions.booleanObject(isSplashInterrupterEnabled))
            return isSplashInterrupterEnabled
        }

        private fun startLinkedPaymentFeaturesOnHome_aroundBody3(homeStatePresenterImpl: HomeStatePresenterImpl, jp: JoinPoint) {
            val statusObserver = object : McDObserver<Pair<Boolean, McDException>>() {
                fun handleLoggedInResponse(pair: Pair<Boolean, McDException>, jp: JoinPoint) {
                    // Only the first element of the status pair is read; the exception element is
                    // ignored.
                    if (pair.first && DataSourceHelper.getAccountProfileInteractor().isLoggedIn()) {
                        homeStatePresenterImpl.initiateLinkPaymentOnBoarding()
                    }
                    McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
                }

                fun logError(e: McDException, jp: JoinPoint) {
                    McDLog.error(e)
                    McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
                }

                override fun onError(e: McDException) {
                    val jp: JoinPoint = Factory.makeJP(onErrorPoint2, this, this, e)
                    logError(e, jp)
                }

                override fun onResponse(status: Pair<Boolean, McDException>) {
                    val jp: JoinPoint = Factory.makeJP(onResponsePoint2, this, this, status)
                    handleLoggedInResponse(status, jp)
                }
            }
            // Subscribed on io and observed on the main thread, so callbacks that set view model
            // values run on the Android main thread.
            SDKManager.getSdkStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(statusObserver)
            homeStatePresenterImpl.disposables.add(statusObserver)
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
        }

        private fun startLoyaltyFeaturesOnHome_aroundBody5(homeStatePresenterImpl: HomeStatePresenterImpl, jp: JoinPoint) {
            val statusObserver = object : McDObserver<Pair<Boolean, McDException>>() {
                fun handleOptionalOptInResponse(pair: Pair<Boolean, McDException>, jp: JoinPoint) {
                    // A false status with a logged in user also goes to logoutFlow.
                    if (pair.first && DataSourceHelper.getAccountProfileInteractor().isLoggedIn()) {
                        if (HomeHelper.shouldShowOptionalOptInSplash()) {
                            homeStatePresenterImpl.homeDashboardViewModel.getDashboardStateLiveData().setValue(HomeDashboardState.LOYALTY_SPLASH_INTERRUTPER)
                            // The flag is cleared right after posting, so the splash shows once
                            // and the next true response falls through to handleLoggedInScenarios.
                            HomeHelper.setShowOptionalOptInSplash(false)
                        } else {
                            homeStatePresenterImpl.handleLoggedInScenarios()
                        }
                    } else {
                        homeStatePresenterImpl.logoutFlow()
                    }
                    McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
                }

                fun logError(e: McDException, jp: JoinPoint) {
                    McDLog.error(e)
                    McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
                }

                // Errors are only logged; no tab or dashboard state is set.
                override fun onError(e: McDException) {
                    val jp: JoinPoint = Factory.makeJP(onErrorPoint3, this, this, e)
                    logError(e, jp)
                }

                override fun onResponse(status: Pair<Boolean, McDException>) {
                    val jp: JoinPoint = Factory.makeJP(onResponsePoint3, this, this, status)
                    handleOptionalOptInResponse(status, jp)
                }
            }
            SDKManager.getSdkStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(statusObserver)
            homeStatePresenterImpl.disposables.add(statusObserver)
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
        }

        private fun getLoyaltyStoreCheckObserver_aroundBody37(homeStatePresenterImpl: HomeStatePresenterImpl, state: HomeDashboardState, toInitiateFlow: Boolean, joinPoint: JoinPoint): McDObserver<Boolean> {
            val storeCheckObserver = object : McDObserver<Boolean>() {
                // An error is treated like an unsupported store: tabs come from
                // setTabsForNonLoyaltyStore, and onboarding runs only when toInitiateFlow is true.
                fun handleStoreCheckError(e: McDException, jp: JoinPoint) {
                    homeStatePresenterImpl.setTabsForNonLoyaltyStore()
                    if (toInitiateFlow) {
                        homeStatePresenterImpl.initiateLinkPaymentOnBoarding()
                    }
                    McDLog.error(e)
                    McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
                }

                fun handleStoreCheckResponse(isStoreLoyaltySupported: Boolean, jp: JoinPoint) {
                    // Example: an unsupported store with the pilot-off splash off gets non-loyalty
                    // tabs. With that switch on, or with a supported store, the observer goes to
                    // updateTabBasedUserProfile.
                    if (!isStoreLoyaltySupported && !homeStatePresenterImpl.splashInterrupterInPilotOff) {
                        homeStatePresenterImpl.setTabsForNonLoyaltyStore()
                        if (toInitiateFlow) {
                            homeStatePresenterImpl.initiateLinkPaymentOnBoarding()
                        }
                    } else {
                        homeStatePresenterImpl.updateTabBasedUserProfile(toInitiateFlow, state)
                    }
                    McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
                }

                override fun onError(e: McDException) {
                    val jp: JoinPoint = Factory.makeJP(onErrorPoint6, this, this, e)
                    handleStoreCheckError(e, jp)
                }

                override fun onResponse(isStoreLoyaltySupported: Boolean) {
                    val jp: JoinPoint = Factory.makeJP(onResponsePoint6, this, this, isStoreLoyaltySupported)
                    handleStoreCheckResponse(isStoreLoyaltySupported, jp)
                }
            }
            // Registered here, so a subscription made by any caller is covered by cleanUp.
            homeStatePresenterImpl.disposables.add(storeCheckObserver)
            // Reports the observer itself as the method result.
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(joinPoint, 0L, 0L, storeCheckObserver)
            return storeCheckObserver
        }

        private fun updateTabBasedUserProfile_aroundBody19(homeStatePresenterImpl: HomeStatePresenterImpl, toInitiateFlow: Boolean, state: HomeDashboardState, jp: JoinPoint) {
            // With the pilot-off splash on, the tab is LOYALTY when toInitiateFlow is true, else
            // NON_LOYALTY. Otherwise it is NON_LOYALTY only when toInitiateFlow is true and the
            // user has not opted in. Example: splash off, toInitiateFlow true, not opted in gives
            // NON_LOYALTY; toInitiateFlow false gives LOYALTY.
            if (homeStatePresenterImpl.splashInterrupterInPilotOff) {
                homeStatePresenterImpl.homeDashboardViewModel.getLoyaltyTabStateLiveData().setValue(if (toInitiateFlow) LoyaltyTabState.LOYALTY else LoyaltyTabState.NON_LOYALTY)
            } else {
                homeStatePresenterImpl.homeDashboardViewModel.getLoyaltyTabStateLiveData().setValue(if (toInitiateFlow && DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted()) LoyaltyTabState.NON_LOYALTY else LoyaltyTabState.LOYALTY)
            }
            // Every caller in this class passes LOYALTY_SPLASH_INTERRUTPER, so this block runs on
            // each call made from here.
            if (state === HomeDashboardState.LOYALTY_SPLASH_INTERRUTPER) {
                // Marks the logout loyalty mode seen for a logged out user before the branches
                // below are tried.
                homeStatePresenterImpl.setIfLogoutUserLoyaltyModeFlag()
                // Calls that may start the flow go here first, as long as pilot mode, GDPR or the
                // pilot-off splash is on.
                if (toInitiateFlow && (homeStatePresenterImpl.loyaltyPilotModeEnabled || homeStatePresenterImpl.gdprEnabled || homeStatePresenterImpl.splashInterrupterInPilotOff)) {
                    homeStatePresenterImpl.initiateLoyaltyTutorialOrInterrupterFlow()
                } else if (homeStatePresenterImpl.loyaltyPilotModeEnabled && !AppCoreUtils.isLogoutTutorialSeen() && !DataSourceHelper.getAccountProfileInteractor().isLoggedIn() && homeStatePresenterImpl.loyaltyTutorialConfigChecks()) {
                    AppCoreUtils.setLogoutTutorialSeen(true)
                    homeStatePresenterImpl.homeDashboardViewModel.getActivityScreenLiveData().setValue(HomeDashboardStateViewModel.ActivityScreenState.LOYALTY_TUTORIAL)
                } else if ((homeStatePresenterImpl.loyaltyPilotModeEnabled || homeStatePresenterImpl.gdprEnabled) && DataSourceHelper.getAccountProfileInteractor().isLoggedIn() && homeStatePresenterImpl.checkForLoyaltyTutorial()) {
                    AppCoreUtils.setLogoutTutorialSeen(true)
                    homeStatePresenterImpl.homeDashboardViewModel.getActivityScreenLiveData().setValue(HomeDashboardStateViewModel.ActivityScreenState.LOYALTY_TUTORIAL)
                }
            }
            McDTelemetryManager.Companion.getGTManager()?.trackMethodExecution(jp, 0L, 0L, null)
        }
    }
}
