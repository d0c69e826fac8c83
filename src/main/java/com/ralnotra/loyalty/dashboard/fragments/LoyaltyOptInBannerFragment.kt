/*
 * Shows a loyalty dashboard banner that invites a user who has not joined the rewards program to
 * opt in. A CCPA opted-out user gets different texts and accessibility labels. Every lifecycle
 * callback, click and link handler builds an AspectJ join point from a static part prepared in the
 * companion and hands it to a companion advice function. That function runs the private body, then
 * logs the execution through GTManager when one is available. Get Started leads to an opt-in half
 * sheet, a tutorial or a splash interrupter, depending on network and module flags. Legal links
 * from the sheet push a web fragment and set a shared flag, so onResume reopens the sheet once
 * that page has left the back stack.
 */
package com.ralnotra.loyalty.dashboard.fragments

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity
import com.ralnotra.loyalty.dashboard.activity.LoyaltyProgramBenefitsActivity
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.loyalty.dashboard.model.ErrorModel
import com.ralnotra.loyalty.dashboard.viewmodel.DealLoyaltyViewModel
import com.ralnotra.loyalty.dashboard.viewmodel.SplashInterrupterViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragmentHideHeaderFooter
import com.ralnotra.mcdcoreapp.common.interfaces.LoyaltyOptInSheetContract
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet
import com.ralnotra.mcdcoreapp.helper.interfaces.LoyaltyModuleInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Implements the sheet contract so that LoyaltyOptInSheet can call back here for its legal links
 * and for the result of joining. It also acts as the click listener for both banner buttons.
 */
class LoyaltyOptInBannerFragment : McDBaseFragment(), View.OnClickListener, LoyaltyOptInSheetContract {
    /**
     * The host activity, cast in attachActivity and null until then. Navigation, routing and the
     * deals dashboard intent dereference it with !!, so those paths need the fragment to be
     * attached first.
     */
    var mcdActivity: McDBaseActivity? = null
    /**
     * Set only in the opted-out branch of setupBannerView and null otherwise.
     * restoreAccessibilityFocus uses it under the same opted-out condition, so it is set whenever
     * that method reaches it.
     */
    private var mHeaderTV: McDTextView? = null
    /**
     * Also set only in the opted-out branch. After the sheet is dismissed,
     * restoreAccessibilityFocus hides it from accessibility for a moment and then restores it.
     */
    private var mBtnOptIn: McDTextView? = null
    /**
     * Assigned near the end of setupBannerView from the activity's ViewModelProvider, so it is the
     * activity-scoped instance. Calling handleNoNetwork before the view is created reads it
     * uninitialised and throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DealLoyaltyViewModel
    /**
     * The web page most recently pushed by one of the show*Page methods.
     * checkPrivacyStatementFragmentActive looks this exact instance up in the activity's fragment
     * manager to decide whether the user is still on it.
     */
    var webFragment: McDWebFragmentHideHeaderFooter? = null

    /**
     * The platform calls this first. It passes the context through a join point to attachActivity,
     * and the advice logs the call after the body has run.
     */
    override fun onAttach(context: Context) {
        val joinPoint: JoinPoint = Factory.makeJP(onAttachPoint, this, this, context)
        onAttachAdvice(this, context, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun attachActivity(context: Context, point: JoinPoint) {
        // super.onAttach must run before the host activity is read, because Fragment needs its own
        // attach bookkeeping done first.
        super.onAttach(context)
        // A host activity that is not of the base activity type throws ClassCastException here,
        // because the cast is not a safe cast.
        this.mcdActivity = getActivity() as McDBaseActivity?
    }

    /**
     * The three arguments are packed into the join point in the same order as the signature in
     * onCreateViewPoint, so telemetry can report them together with the inflated view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val joinPoint: JoinPoint = Factory.makeJP(
            onCreateViewPoint, this, this, arrayOf<Any?>(inflater, container, savedInstanceState)
        )
        // The advice returns Any?, so the view it logged is cast back to View? for the platform.
        return inflateBannerViewAdvice(
            this, inflater, container, savedInstanceState, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint
        ) as View?
    }

    private fun inflateBannerView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        point: JoinPoint
    ): View {
        // attachToRoot is false because the fragment manager, not the inflater, adds the returned
        // view to the container.
        return inflater.inflate(R.layout.loyalty_opt_in_banner, container, false)
    }

    override fun onResume() {
        val joinPoint: JoinPoint = Factory.makeJP(onResumePoint, this, this)
        onResumeAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * On resume, handles the return from a legal page that was opened from the half sheet.
     * show*Page sets the shared flag before pushing the page, and if that page is no longer in the
     * fragment manager, the sheet is launched again.
     */
    private fun handleResume(point: JoinPoint) {
        super.onResume()
        // Example: the user taps privacy policy in the sheet, so the flag becomes true and
        // webFragment is pushed. The user presses back, the page leaves the back stack and this
        // check is false, so the sheet reopens. While the page is still stacked, nothing happens
        // and the flag stays set.
        if (AppCoreUtils.isFromLoyaltyOptinPrivacyPage() && !this.isPrivacyStatementFragmentActive()) {
            this.launchOptInHalfSheet()
            // Clearing the flag right after the launch makes the reopen happen once, so a later
            // ordinary resume does not show the sheet again.
            AppCoreUtils.setFromLoyaltyOptinPrivacyPage(false)
            // The activity null check guards the cast. Opted-out users have the toolbar hidden
            // again while the reopened sheet is showing.
            if (this.getActivity() != null && DataSourceHelper.getAccountProfileInteractor().isCCPAOptedOut()) {
                (this.getActivity() as BaseActivity).hideToolBar()
            }
        }
    }

    /**
     * The view and the saved state go into the join point, then to setupBannerView through the
     * advice.
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        val joinPoint: JoinPoint = Factory.makeJP(onViewCreatedPoint, this, this, v, savedInstanceState)
        setupBannerViewAdvice(this, v, savedInstanceState, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Fills the inflated banner, wires both buttons to onClick, picks the banner image from app
     * configuration, obtains the shared view model and sends the impression beacon.
     */
    private fun setupBannerView(v: View, savedInstanceState: Bundle?, point: JoinPoint) {
        // Opted-out users get the CCPA title, subtitle and button text. Their header and button
        // references are also kept for accessibility focus handling after the sheet closes.
        if (DataSourceHelper.getAccountProfileInteractor().isCCPAOptedOut()) {
            val headerTV = v.findViewById<McDTextView>(R.id.loyaltyDashboardOptInBannerTitle)
            this.mHeaderTV = headerTV
            val subHeaderTV: TextView = v.findViewById<McDTextView>(R.id.loyaltyDashboardOptInBannerSubTitle)
            val btnOptIn = v.findViewById<McDTextView>(R.id.loyaltyDashboardOptInBannerGetStartedButton)
            this.mBtnOptIn = btnOptIn
            headerTV.setText(this.getString(R.string.ccpa_mymcdonald_reward_and_deal))
            subHeaderTV.setText(this.getString(R.string.ccpa_optin_mymcdonlad_and_unload_reward))
            btnOptIn.setText(this.getString(R.string.ccpa_cta_opt_in))
            // The content descriptions come from separate accessibility strings, so screen readers
            // read a wording other than the text shown on screen.
            headerTV.setContentDescription(this.getString(R.string.ccpa_mymcdonald_reward_and_deal_acs))
            subHeaderTV.setContentDescription(this.getString(R.string.ccpa_optin_mymcdonlad_and_unload_reward_acs))
            val buttonLockDrawableTV: View =
                v.findViewById<View>(R.id.loyaltyDashboardOptInBannerImgLockedRewardStatic)
            buttonLockDrawableTV.setContentDescription(this.getString(R.string.loyalty_optIn_rewards_carousal))
            // The button and Learn More descriptions both append the generic button word with a
            // space, so screen readers announce the element's role after its label.
            btnOptIn.setContentDescription(
                this.getString(R.string.ccpa_cta_opt_in) + " " + this.getString(R.string.accessibility_button_text)
            )
            v.findViewById<View>(R.id.loyaltyDashboardOptInBannerLearnMoreButton).setContentDescription(
                this.getString(R.string.loyalty_learn_more_button_title) + " " + this.getString(
                    R.string.accessibility_button_text
                )
            )
        } else {
            // Users who have not opted out keep the layout's title and button, and only the
            // subtitle is personalised with the profile's first name.
            var subHeaderTV: String?
            val profile: CustomerProfile? =
                DataSourceHelper.getAccountProfileInteractor().getProfile()
            // Falls back to an empty name when there is no profile or the profile has no info. The
            // format string is still applied in that case.
            if (profile != null && profile.getInfo() != null) {
                subHeaderTV = profile.getInfo().getFirstName()
            } else {
                subHeaderTV = ""
            }

            // Example: a first name of Ana is substituted into the loyalty_optIn_subtitle format,
            // and the result replaces the subtitle text. The same variable first holds the name
            // and then the formatted text.
            subHeaderTV = getString(R.string.loyalty_optIn_subtitle, subHeaderTV)
            v.findViewById<McDTextView>(R.id.loyaltyDashboardOptInBannerSubTitle).setText(subHeaderTV)
        }

        // This reference is taken before the configuration block so the feature flag check at the
        // end of the method can replace the image chosen there.
        val unlockedBannerImg: ImageView =
            v.findViewById<ImageView>(R.id.loyaltyDashboardOptInBannerImgLockedRewardStatic)
        // Both listeners point to this fragment. handleOptInClick separates the two by view id.
        v.findViewById<View>(R.id.loyaltyDashboardOptInBannerLearnMoreButton).setOnClickListener(this)
        v.findViewById<View>(R.id.loyaltyDashboardOptInBannerGetStartedButton).setOnClickListener(this)

        // When the configuration key is absent, or its value is empty, the layout's own image
        // stays. The name opt_in_banner_us selects the US locked banner, and any other non-empty
        // name selects the unlocked banner.
        if (AppConfigurationManager.getInstance().hasKey("user_interface.optInBannerImageNameOnLoyaltyDashboard")) {
            val bannerImg: ImageView = v.findViewById<ImageView>(R.id.loyaltyDashboardOptInBannerImgLockedRewardStatic)
            val sImageName = AppConfigurationManager.getInstance()
                .getValueForKey("user_interface.optInBannerImageNameOnLoyaltyDashboard") as String?
            if (!AppCoreUtils.isEmpty(sImageName)) {
                if (sImageName == "opt_in_banner_us") {
                    bannerImg.setImageResource(R.drawable.locked_rewards_banner_us)
                } else {
                    bannerImg.setImageResource(R.drawable.unlocked_rewards_banner)
                }
            }
        }
        // Uses the host activity as the owner, so this fragment and anything else scoped to the
        // same activity share one DealLoyaltyViewModel. This line needs the fragment to be
        // attached.
        viewModel = ViewModelProvider(mcdActivity!!).get(DealLoyaltyViewModel::class.java)
        // The superclass onViewCreated runs only after the banner is fully set up and the view
        // model is assigned.
        super.onViewCreated(v, savedInstanceState)
        // Sent each time the view is created, so recreating the view, for example after returning
        // from the back stack, records another impression.
        trackAnalyticsImpression("1367", "MyMcDonald's Rewards > Impression", "Content Impression")
        // Checked last, so when this flag is true the UK locked image wins over whatever the
        // configured image name selected above.
        if (AppConfigurationManager.getInstance().getBooleanForKey("user_interface.isLoyaltyOptInBannerEnabled")) {
            unlockedBannerImg.setImageResource(R.drawable.locked_rewards_banner_uk)
        }
    }

    /**
     * Called by the sheet when its privacy link is tapped. The advice routes to
     * handlePrivacyPolicyLink, which calls openPrivacyPolicyLink, and that method goes through its
     * own join point, so one tap is logged twice.
     */
    override fun onOpenPrivacyLink() {
        val joinPoint: JoinPoint = Factory.makeJP(onOpenPrivacyLinkPoint, this, this)
        onOpenPrivacyPolicyTapAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Sheet callback for the terms link. It reaches showTermsPage through handleTermsLink and
     * openTermsNConditions, and each of those two methods is logged.
     */
    override fun onOpenTermsAndConditionLink() {
        val joinPoint: JoinPoint = Factory.makeJP(onOpenTermsLinkPoint, this, this)
        onOpenTermsAndConditionsTapAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Sheet callback for the California notice. It reaches showCaliforniaNoticePage through
     * handleCaliforniaNoticeLink and openCaliforniaNoticeLink.
     */
    override fun onOpenCaliforniaNoticeLink() {
        val joinPoint: JoinPoint = Factory.makeJP(onOpenCaliforniaLinkPoint, this, this)
        onOpenCaliforniaNoticeTapAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Sheet callback for the rewards terms. It reaches showRewardsTermsPage through
     * handleRewardsTermsLink and openRewardsTermsNConditionsLink.
     */
    override fun onOpenRewardsTermsNConditionsLink() {
        val joinPoint: JoinPoint = Factory.makeJP(onOpenRewardsLinkPoint, this, this)
        onRewardsTermsAndConditionsTapAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Sheet callback for the financial incentive notice. It reaches showNoticeFinancialPage
     * through handleNoticeFinancialIncentiveLink and openNoticeOfFinancialIncentiveLink.
     */
    override fun onNoticeOfFinancialIncentiveLink() {
        val joinPoint: JoinPoint = Factory.makeJP(onNoticeFinancialLinkPoint, this, this)
        onNoticeOfFinancialIncentiveTapAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Pushes the privacy policy web page, with its URL taken from app configuration.
     */
    override fun openPrivacyPolicyLink() {
        val joinPoint: JoinPoint = Factory.makeJP(openPrivacyPolicyPoint, this, this)
        openPrivacyPolicyAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Pushes the terms page, but only when the network is available. Otherwise it shows a
     * no-connectivity error, as handled in showTermsPage.
     */
    override fun openTermsNConditions() {
        val joinPoint: JoinPoint = Factory.makeJP(openTermsPoint, this, this)
        openTermsAndConditionsAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun openRewardsTermsNConditionsLink() {
        val joinPoint: JoinPoint = Factory.makeJP(openRewardsLinkPoint, this, this)
        openRewardsTermsAndConditionsAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun openNoticeOfFinancialIncentiveLink() {
        val joinPoint: JoinPoint = Factory.makeJP(openNoticeFinancialPoint, this, this)
        openNoticeFinancialAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun openCaliforniaNoticeLink() {
        val joinPoint: JoinPoint = Factory.makeJP(openCaliforniaNoticePoint, this, this)
        openCaliforniaNoticeAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Sends an analytics beacon. The beacon id, event name and event type vary by caller, while
     * the page and content context are fixed in sendAnalyticsImpression.
     */
    fun trackAnalyticsImpression(beaconId: String, eventName: String, eventType: String) {
        val joinPoint: JoinPoint = Factory.makeJP(trackImpressionPoint, this, this, arrayOf<Any?>(beaconId, eventName, eventType))
        trackAnalyticsImpressionAdvice(
            this, beaconId, eventName, eventType, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint
        )
    }

    private fun sendAnalyticsImpression(
        beaconId: String,
        eventName: String,
        eventType: String,
        point: JoinPoint
    ) {
        // Every call writes the same page and content data-layer values and the same page context
        // before firing the beacon, whatever the beacon id.
        val analyticsHelper: AnalyticsHelper = AnalyticsHelper.getInstance()
        analyticsHelper.setDataLayerValue("page.pageName", "MyMcDonald's > Rewards & Deals Hub")
        analyticsHelper.setDataLayerValue("page.pageType", "MyMcDonald's > Rewards & Deals")
        analyticsHelper.setDataLayerValue("content.type", "Loyalty - Not Enrolled")
        analyticsHelper.setDataLayerValue("content.name", "Collect Points to Unlock Rewards")
        analyticsHelper.setPageContext("MyMcDonald's > Rewards & Deals Hub", null)
        // The third argument is a fixed interaction category shared by the impression beacon and
        // both click beacons.
        analyticsHelper.trackBeacon(eventName, eventType, "Loyalty > Loyalty Interaction", beaconId)
    }

    /**
     * Both banner buttons land here. The advice logs this through logClickExecution rather than
     * logMethodExecution.
     */
    override fun onClick(v: View) {
        val joinPoint: JoinPoint = Factory.makeJP(onClickPoint, this, this, v)
        onClickAdvice(this, v, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Entry point for the Get Started or Opt In button. It is wrapped separately, so routing shows
     * up in telemetry apart from the click.
     */
    fun handleGetStartedCTA() {
        val joinPoint: JoinPoint = Factory.makeJP(handleGetStartedPoint, this, this)
        routeOptInFlowAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Chooses what Get Started does. Offline, it sets the no-network state. Opted-out users get
     * the sheet. When pilot mode, the optional splash interrupter and the splash interrupter are
     * all enabled, it shows the tutorial or the splash. In every other case it shows the sheet.
     */
    private fun routeOptInFlow(point: JoinPoint) {
        if (AppCoreUtils.isNetworkAvailable()) {
            val loyaltyModuleInteractor: LoyaltyModuleInteractor = DataSourceHelper.getDealLoyaltyModuleInteractor()
            if (DataSourceHelper.getAccountProfileInteractor().isCCPAOptedOut()) {
                // The host's notification is hidden before the sheet opens for opted-out users.
                // The non-opted-out sheet path leaves it as it is.
                this.mcdActivity!!.hideNotification()
                this.launchOptInHalfSheet()
            } else if (loyaltyModuleInteractor.isLoyaltyPilotModeEnabled() && loyaltyModuleInteractor.isOptionalSplashInterrupter() && loyaltyModuleInteractor.isLoyaltySplashInterrupterEnabled()) {
                if (loyaltyModuleInteractor.shouldShowLoyaltyTutorial()) {
                    // The tutorial takes precedence over the splash interrupter whenever the
                    // interactor says it should be shown.
                    loyaltyModuleInteractor.launchLoyaltyTutorialScreen(this.getActivity(), null, true)
                } else {
                    // Gets the activity-scoped SplashInterrupterViewModel, the same instance that
                    // other holders of this activity scope receive, and asks it to show the
                    // splash.
                    ViewModelProvider(this.requireActivity()).get(SplashInterrupterViewModel::class.java)
                        .showSplashInterrupter(true)
                }
            } else {
                this.launchOptInHalfSheet()
            }
        } else {
            this.handleNoNetwork()
        }
    }

    /**
     * Reached when Get Started is tapped offline and when the sheet reports a join attempt without
     * network.
     */
    fun handleNoNetwork() {
        val joinPoint: JoinPoint = Factory.makeJP(handleNoNetworkPoint, this, this)
        applyNoNetworkStateAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Writes the no-network state into the shared view model, so anything else observing that
     * activity-scoped instance sees the flag and the error.
     */
    private fun applyNoNetworkState(point: JoinPoint) {
        this.viewModel.setNoNetwork(true)
        val errorModel: ErrorModel = ErrorModel(false, true)
        // setValue on LiveData must run on the main thread. Both callers get here from UI
        // callbacks.
        this.viewModel.getErrorLiveData().setValue(errorModel)
    }

    /**
     * Called by the sheet after joining succeeds. It opens the deals loyalty dashboard activity.
     */
    override fun onJoinNowSuccess() {
        val joinPoint: JoinPoint = Factory.makeJP(onJoinNowSuccessPoint, this, this)
        openDealsDashboardAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * The intent and startActivity both use the host activity, so this needs the fragment to still
     * be attached when the sheet reports success.
     */
    private fun openDealsDashboard(point: JoinPoint) {
        val intent: Intent = Intent(
            this.mcdActivity,
            DealsLoyaltyDashboardActivity::class.java
        )
        this.mcdActivity!!.startActivity(intent)
    }

    /**
     * The sheet's no-network report shares the banner's handling, through onJoinNowNoNetworkImpl
     * and then handleNoNetwork.
     */
    override fun onJoinNowNoNetwork() {
        val joinPoint: JoinPoint = Factory.makeJP(onJoinNowNoNetworkPoint, this, this)
        onJoinNowNoNetworkImplAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun onJoinNowNoNetworkImpl(point: JoinPoint) {
        this.handleNoNetwork()
    }

    /**
     * The advice returns the result boxed as Any?. Conversions.booleanValue unboxes it back to a
     * Boolean for handleResume.
     */
    fun isPrivacyStatementFragmentActive(): Boolean {
        val joinPoint: JoinPoint = Factory.makeJP(isPrivacyActivePoint, this, this)
        return Conversions.booleanValue(
            isPrivacyStatementFragmentActiveAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
        )
    }

    /**
     * Used by the resume path and by both sheet branches of routeOptInFlow. Each launch is logged.
     */
    fun launchOptInHalfSheet() {
        val joinPoint: JoinPoint = Factory.makeJP(launchHalfSheetPoint, this, this)
        launchHalfSheetAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Builds a new sheet on every call and passes this fragment as its contract, so its link and
     * join callbacks come back here.
     */
    private fun showOptInHalfSheet(point: JoinPoint) {
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so the
        // sheet can only be launched between onCreateView and onDestroyView.
        val optInHalfSheetView: LoyaltyOptInSheet = LoyaltyOptInSheet(
            this.requireContext(), this.getViewLifecycleOwner(), this
        )
        // The dismiss listener goes through onOptInSheetDismissed, so each dismissal gets its own
        // join point and its own telemetry entry.
        optInHalfSheetView.setOnDismissListener { dialog -> this.onOptInSheetDismissed(dialog) }
        optInHalfSheetView.show()
    }

    /**
     * The dialog is packed into the join point to match the single DialogInterface parameter in
     * dialogDismissPoint.
     */
    private fun onOptInSheetDismissed(dialog: DialogInterface) {
        val joinPoint: JoinPoint = Factory.makeJP(dialogDismissPoint, this, this, dialog)
        restoreAccessibilityFocusAdvice(
            this,
            dialog,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        )
    }

    /**
     * For opted-out users with accessibility enabled, moves focus to the banner header after the
     * sheet closes. The Opt In button is taken out of accessibility and is made important again
     * after the utility's delay, so focus lands on the header first.
     */
    private fun restoreAccessibilityFocus(
        dialog: DialogInterface,
        point: JoinPoint
    ) {
        if (this.getActivity() != null && DataSourceHelper.getAccountProfileInteractor().isCCPAOptedOut() && AccessibilityUtil.isAccessibilityEnabled()) {
            AccessibilityUtil.sendFocusChangeEvent(this.mHeaderTV)
            AccessibilityUtil.setImportantForAccessibility(false, this.mBtnOptIn)
            AccessibilityUtil.setOptInButtonAccessibilityYesAfterDelay(this.mBtnOptIn)
        }
    }

    /**
     * True only when the back stack is not empty and the fragment list contains the last pushed
     * web page. An empty back stack returns false even if that fragment is still listed, and
     * before any page is pushed, contains receives null.
     */
    private fun checkPrivacyStatementFragmentActive(point: JoinPoint): Boolean {
        val fragmentManager: FragmentManager =
            this.requireActivity().getSupportFragmentManager()
        return if (fragmentManager.getBackStackEntryCount() > 0) fragmentManager.getFragments().contains(
            this.webFragment
        ) else false
    }

    /**
     * Separates the two banner buttons by view id. Clicks on any other view do nothing and send no
     * beacon.
     */
    private fun handleOptInClick(
        v: View,
        point: JoinPoint
    ) {
        // Learn More uses the interactor's deeplink when it is not empty and routes it through
        // DeepLinkRouter. Otherwise it opens the program benefits activity directly.
        if (v.getId() == R.id.loyaltyDashboardOptInBannerLearnMoreButton) {
            if (AppCoreUtils.isNotEmpty(
                    DataSourceHelper.getDealLoyaltyModuleInteractor()
                        .learnMoreDeeplink
                )
            ) {
                val intent: Intent = Intent(this.getContext(), DeepLinkRouter::class.java)
                intent.setData(
                    Uri.parse(
                        DataSourceHelper.getDealLoyaltyModuleInteractor().learnMoreDeeplink
                    )
                )
                this.startActivity(intent)
            } else {
                this.mcdActivity!!.startActivity(
                    Intent(
                        this.mcdActivity,
                        LoyaltyProgramBenefitsActivity::class.java
                    )
                )
            }
            // The Learn More click beacon is sent after either navigation path has started.
            this.trackAnalyticsImpression("1369", "Learn More", "Content Click")
        } else if (v.getId() == R.id.loyaltyDashboardOptInBannerGetStartedButton && AppCoreUtils.isActivityAlive(this.mcdActivity)) {
            this.handleGetStartedCTA()
            // The event name follows the opt-out state: Opt In when opted out and Get Started
            // otherwise, so it matches the button text set in setupBannerView.
            this.trackAnalyticsImpression(
                "1368", if (DataSourceHelper.getAccountProfileInteractor()
                        .isCCPAOptedOut()
                ) "Opt In" else "Get Started", "Content Click"
            )
        }
    }

    /**
     * Bridges the sheet callback to the public open method, which adds a second join point for the
     * same tap.
     */
    private fun handleCaliforniaNoticeLink(point: JoinPoint) {
        this.openCaliforniaNoticeLink()
    }

    /**
     * Bridges the sheet's financial incentive callback to its open method.
     */
    private fun handleNoticeFinancialIncentiveLink(point: JoinPoint) {
        this.openNoticeOfFinancialIncentiveLink()
    }

    /**
     * Bridges the sheet's privacy callback to openPrivacyPolicyLink.
     */
    private fun handlePrivacyPolicyLink(point: JoinPoint) {
        this.openPrivacyPolicyLink()
    }

    /**
     * Bridges the sheet's rewards terms callback to its open method.
     */
    private fun handleRewardsTermsLink(point: JoinPoint) {
        this.openRewardsTermsNConditionsLink()
    }

    /**
     * Bridges the sheet's terms callback to openTermsNConditions.
     */
    private fun handleTermsLink(point: JoinPoint) {
        this.openTermsNConditions()
    }

    /**
     * Sets the return flag before pushing the page, so that handleResume reopens the sheet once
     * this page leaves the back stack. The URL comes from a string resource, while the other legal
     * pages read theirs from app configuration.
     */
    fun showCaliforniaNoticePage(point: JoinPoint) {
        AppCoreUtils.setFromLoyaltyOptinPrivacyPage(true)
        val url: String = this.getString(R.string.california_notice_loyalty_url)
        // Uses the same four flags as the privacy, rewards and financial pages. Storing the page
        // in webFragment lets checkPrivacyStatementFragmentActive find it later.
        val footer = McDWebFragmentHideHeaderFooter.newInstance(true, false, true, true, url)
        this.webFragment = footer
        // Every legal page is pushed with the same tag, so the tag does not tell the pages apart.
        AppCoreUtils.navigateToFragmentWithAnimation(
            this.mcdActivity,
            footer,
            "LoyaltyOptInBannerFragment"
        )
    }

    /**
     * Same flow as the California notice: set the flag, build the page, remember it, push it. The
     * URL comes from configuration and may be null if the key is missing.
     */
    private fun showNoticeFinancialPage(point: JoinPoint) {
        AppCoreUtils.setFromLoyaltyOptinPrivacyPage(true)
        val url: String? = AppConfigurationManager.getInstance()
            .getStringForKey("urls.notice_of_financial_incentive")
        val footer = McDWebFragmentHideHeaderFooter.newInstance(true, false, true, true, url)
        this.webFragment = footer
        AppCoreUtils.navigateToFragmentWithAnimation(
            this.mcdActivity,
            footer,
            "LoyaltyOptInBannerFragment"
        )
    }

    /**
     * Privacy policy page, following the same flag, remember and push order as the other legal
     * pages. The URL is read from configuration.
     */
    private fun showPrivacyPolicyPage(point: JoinPoint) {
        AppCoreUtils.setFromLoyaltyOptinPrivacyPage(true)
        val url: String? = AppConfigurationManager.getInstance()
            .getStringForKey("urls.privacy_policy")
        val footer = McDWebFragmentHideHeaderFooter.newInstance(true, false, true, true, url)
        this.webFragment = footer
        AppCoreUtils.navigateToFragmentWithAnimation(
            this.mcdActivity,
            footer,
            "LoyaltyOptInBannerFragment"
        )
    }

    /**
     * Rewards terms page, following the same order. The URL is read from configuration.
     */
    private fun showRewardsTermsPage(point: JoinPoint) {
        AppCoreUtils.setFromLoyaltyOptinPrivacyPage(true)
        val url: String? = AppConfigurationManager.getInstance()
            .getStringForKey("urls.rewards_terms_and_conditions")
        val footer = McDWebFragmentHideHeaderFooter.newInstance(true, false, true, true, url)
        this.webFragment = footer
        AppCoreUtils.navigateToFragmentWithAnimation(
            this.mcdActivity,
            footer,
            "LoyaltyOptInBannerFragment"
        )
    }

    /**
     * Terms differs from the other legal pages. It checks the network first, sets the return flag
     * only for opted-out users, and builds the page with newInstanceForUrl. So for other users,
     * coming back does not reopen the sheet.
     */
    private fun showTermsPage(point: JoinPoint) {
        if (AppCoreUtils.isNetworkAvailable()) {
            if (DataSourceHelper.getAccountProfileInteractor()
                    .isCCPAOptedOut()
            ) {
                AppCoreUtils.setFromLoyaltyOptinPrivacyPage(true)
            }
            val footer = McDWebFragmentHideHeaderFooter.newInstanceForUrl(
                AppConfigurationManager.getInstance().getStringForKey("urls.terms_and_conditions"),
                false,
                true,
                true
            )
            this.webFragment = footer
            AppCoreUtils.navigateToFragmentWithAnimation(
                this.mcdActivity,
                footer,
                "LoyaltyOptInBannerFragment"
            )
        } else {
            (this.requireActivity() as BaseActivity).showErrorNotification(
                com.ralnotra.mcdcoreapp.R.string.error_no_network_connectivity,
                false, true,
                AlertType.ERROR
            )
        }
    }

    /**
     * Holds one static join point description per wrapped method. Every wrapper reads its entry
     * when it calls Factory.makeJP.
     */
    companion object {
        lateinit var onAttachPoint: JoinPoint.StaticPart
        lateinit var onCreateViewPoint: JoinPoint.StaticPart
        lateinit var onViewCreatedPoint: JoinPoint.StaticPart
        lateinit var onClickPoint: JoinPoint.StaticPart
        lateinit var handleGetStartedPoint: JoinPoint.StaticPart
        lateinit var openPrivacyPolicyPoint: JoinPoint.StaticPart
        lateinit var openTermsPoint: JoinPoint.StaticPart
        lateinit var handleNoNetworkPoint: JoinPoint.StaticPart
        lateinit var onJoinNowSuccessPoint: JoinPoint.StaticPart
        lateinit var onJoinNowNoNetworkPoint: JoinPoint.StaticPart
        lateinit var onOpenPrivacyLinkPoint: JoinPoint.StaticPart
        lateinit var onOpenTermsLinkPoint: JoinPoint.StaticPart
        lateinit var onOpenCaliforniaLinkPoint: JoinPoint.StaticPart
        lateinit var onOpenRewardsLinkPoint: JoinPoint.StaticPart
        lateinit var onNoticeFinancialLinkPoint: JoinPoint.StaticPart
        lateinit var openRewardsLinkPoint: JoinPoint.StaticPart
        lateinit var openNoticeFinancialPoint: JoinPoint.StaticPart
        lateinit var openCaliforniaNoticePoint: JoinPoint.StaticPart
        lateinit var onResumePoint: JoinPoint.StaticPart
        lateinit var isPrivacyActivePoint: JoinPoint.StaticPart
        lateinit var launchHalfSheetPoint: JoinPoint.StaticPart
        lateinit var trackImpressionPoint: JoinPoint.StaticPart
        lateinit var dialogDismissPoint: JoinPoint.StaticPart

        /**
         * preClinit runs when the companion is initialised, so every lateinit static part is
         * assigned before any instance wrapper reads it.
         */
        init {
            preClinit()
        }

        // Builds the join point descriptions once, when the class is loaded.
        @JvmStatic
        fun preClinit() {
            // The factory takes a source file name and the class. Each makeSJP pairs the
            // method-execution kind with a signature built from modifiers, name, declaring type,
            // colon-separated parameter types and names, exceptions and return type.
            val factory: Factory = Factory(
                "LoyaltyOptInBannerFragment.java",
                LoyaltyOptInBannerFragment::class.java
            )
            onAttachPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "onAttach", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment",
                    "android.content.Context", "context", "", "void"
                ), 70
            )
            onCreateViewPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "onCreateView", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                    "inflater:container:savedInstanceState", "", "android.view.View"
                ), 79
            )
            onOpenPrivacyLinkPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "onOpenPrivacyLink", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "", "", "", "void"
                ), 254
            )
            onOpenTermsLinkPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "onOpenTermsAndConditionLink", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "", "", "", "void"
                ), 259
            )
            onOpenCaliforniaLinkPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "onOpenCaliforniaNoticeLink", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "", "", "", "void"
                ), 264
            )
            onOpenRewardsLinkPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "onOpenRewardsTermsNConditionsLink", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "", "", "", "void"
                ), 269
            )
            onNoticeFinancialLinkPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "onNoticeOfFinancialIncentiveLink", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "", "", "", "void"
                ), 274
            )
            openRewardsLinkPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "2", "openRewardsTermsNConditionsLink", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "", "", "", "void"
                ), 281
            )
            openNoticeFinancialPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "2", "openNoticeOfFinancialIncentiveLink", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "", "", "", "void"
                ), 292
            )
            openCaliforniaNoticePoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "2", "openCaliforniaNoticeLink", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "", "", "", "void"
                ), 303
            )
            onResumePoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "onResume", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "",
                    "", "", "void"
                ), 311
            )
            isPrivacyActivePoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "2", "isPrivacyStatementFragmentActive", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "", "", "", "boolean"
                ), 329
            )
            onViewCreatedPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "onViewCreated", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "android.view.View:android.os.Bundle", "view:savedInstanceState",
                    "", "void"
                ), 84
            )
            launchHalfSheetPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "2", "launchOptInHalfSheet", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "", "", "", "void"
                ), 340
            )
            trackImpressionPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "2", "trackAnalyticsImpression", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "java.lang.String:java.lang.String:java.lang.String", "beaconId:eventName:eventType",
                    "", "void"
                ), 361
            )
            // Describes the sheet dismiss handler, which receives the dialog as its only
            // parameter. Telemetry receives the method name given in this signature.
            dialogDismissPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1002", "lambda\$launchOptInHalfSheet\$0", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "android.content.DialogInterface", "dialog",
                    "", "void"
                ), 343
            )
            // The click signature has a single View parameter named v, which matches onClick.
            onClickPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "android.view.View", "v", "", "void"),
                149
            )
            handleGetStartedPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "2", "handleGetStartedCTA", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "", "",
                    "", "void"
                ), 177
            )
            openPrivacyPolicyPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "openPrivacyPolicyLink", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "", "", "", "void"
                ), 205
            )
            openTermsPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "openTermsNConditions", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "", "", "", "void"
                ), 218
            )
            handleNoNetworkPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "2", "handleNoNetwork", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "", "", "", "void"
                ), 238
            )
            onJoinNowSuccessPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "onJoinNowSuccess", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "", "", "", "void"
                ), 244
            )
            onJoinNowNoNetworkPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "onJoinNowNoNetwork", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyOptInBannerFragment", "", "", "", "void"
                ), 249
            )
        }

        // Each advice runs the method body and then reports the execution to telemetry.
        @JvmStatic
        fun routeOptInFlowAdvice(
            fragment: LoyaltyOptInBannerFragment,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // With no telemetry manager available, the safe call skips logging and the body has
            // still run.
            fragment.routeOptInFlow(proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            // The body returns nothing, so the advice returns null and the wrapper ignores it.
            return null
        }

        @JvmStatic
        fun applyNoNetworkStateAdvice(
            fragment: LoyaltyOptInBannerFragment,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // Writes the no-network state and then logs, so the log entry follows the view model
            // update.
            fragment.applyNoNetworkState(proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun openDealsDashboardAdvice(
            fragment: LoyaltyOptInBannerFragment,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // Logs only after startActivity has returned from the dashboard launch.
            fragment.openDealsDashboard(proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun isPrivacyStatementFragmentActiveAdvice(
            fragment: LoyaltyOptInBannerFragment,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // Boxes the result so it can be logged and returned through Any?. The wrapper unboxes
            // it again.
            val active: Any? = Conversions.booleanObject(fragment.checkPrivacyStatementFragmentActive(proceedingJoinPoint))
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, active)
            return active
        }

        @JvmStatic
        fun onJoinNowNoNetworkImplAdvice(
            fragment: LoyaltyOptInBannerFragment,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // Delegates to handleNoNetwork, so one sheet report logs this method and
            // handleNoNetwork separately.
            fragment.onJoinNowNoNetworkImpl(proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun restoreAccessibilityFocusAdvice(
            fragment: LoyaltyOptInBannerFragment,
            dialog: DialogInterface,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // Restores accessibility focus after the sheet is dismissed, then logs.
            fragment.restoreAccessibilityFocus(dialog, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun trackAnalyticsImpressionAdvice(
            fragment: LoyaltyOptInBannerFragment,
            beaconId: String,
            eventName: String,
            eventType: String,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // Sends the analytics beacon before the telemetry entry, so both happen on each call.
            fragment.sendAnalyticsImpression(beaconId, eventName, eventType, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onResumeAdvice(
            fragment: LoyaltyOptInBannerFragment,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // handleResume calls super.onResume itself, so the platform's resume handling happens
            // inside the body, before the log entry.
            fragment.handleResume(proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setupBannerViewAdvice(
            fragment: LoyaltyOptInBannerFragment,
            view: View,
            savedInstanceState: Bundle?,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // Runs the whole banner setup, including the superclass onViewCreated, before the view
            // creation is logged.
            fragment.setupBannerView(view, savedInstanceState, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onOpenPrivacyPolicyTapAdvice(
            fragment: LoyaltyOptInBannerFragment,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // Privacy link tap from the sheet, routed to the bridge method.
            fragment.handlePrivacyPolicyLink(proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onOpenTermsAndConditionsTapAdvice(
            fragment: LoyaltyOptInBannerFragment,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // Terms link tap from the sheet, routed to the bridge method.
            fragment.handleTermsLink(proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onOpenCaliforniaNoticeTapAdvice(
            fragment: LoyaltyOptInBannerFragment,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // California notice tap from the sheet, routed to the bridge method.
            fragment.handleCaliforniaNoticeLink(proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onRewardsTermsAndConditionsTapAdvice(
            fragment: LoyaltyOptInBannerFragment,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // Rewards terms tap from the sheet, routed to the bridge method.
            fragment.handleRewardsTermsLink(proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onNoticeOfFinancialIncentiveTapAdvice(
            fragment: LoyaltyOptInBannerFragment,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // Financial incentive notice tap from the sheet, routed to the bridge method.
            fragment.handleNoticeFinancialIncentiveLink(proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onClickAdvice(
            fragment: LoyaltyOptInBannerFragment,
            view: View,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // This is the only advice that logs through logClickExecution, so banner taps are
            // reported as clicks rather than plain method runs.
            fragment.handleOptInClick(view, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logClickExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onAttachAdvice(
            fragment: LoyaltyOptInBannerFragment,
            context: Context,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // The host activity reference is set inside the body, so it exists before this log
            // entry and before any later lifecycle step.
            fragment.attachActivity(context, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun launchHalfSheetAdvice(
            fragment: LoyaltyOptInBannerFragment,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // Builds and shows the sheet. Logging happens after show has returned, not after the
            // sheet is dismissed.
            fragment.showOptInHalfSheet(proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun openPrivacyPolicyAdvice(
            fragment: LoyaltyOptInBannerFragment,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // Pushes the privacy policy page through showPrivacyPolicyPage.
            fragment.showPrivacyPolicyPage(proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun openCaliforniaNoticeAdvice(
            fragment: LoyaltyOptInBannerFragment,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // Pushes the California notice page through showCaliforniaNoticePage.
            fragment.showCaliforniaNoticePage(proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun openNoticeFinancialAdvice(
            fragment: LoyaltyOptInBannerFragment,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // Pushes the financial incentive notice through showNoticeFinancialPage.
            fragment.showNoticeFinancialPage(proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun openRewardsTermsAndConditionsAdvice(
            fragment: LoyaltyOptInBannerFragment,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // Pushes the rewards terms page through showRewardsTermsPage.
            fragment.showRewardsTermsPage(proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun openTermsAndConditionsAdvice(
            fragment: LoyaltyOptInBannerFragment,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // Pushes the terms page, or shows the offline error, through showTermsPage.
            fragment.showTermsPage(proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun inflateBannerViewAdvice(
            fragment: LoyaltyOptInBannerFragment,
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
            joinPoint: JoinPoint,
            aspect: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // The inflated view is the one value that the advice both logs as the result and
            // returns to onCreateView.
            val view: View = fragment.inflateBannerView(inflater, container, savedInstanceState, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, view)
            return view
        }
    }
}
