/*
 * Hosts the rewards and deals hub. It picks a loyalty or non-loyalty mode from the account and
 * deal settings, then shows one of four screens: the dashboard fragment, a full-screen no-network
 * fragment, a link-payment onboarding screen or a delivery-not-available screen. onCreate sets up
 * view models whose LiveData drive the store and delivery warning banners, the point balance and a
 * Lottie celebration animation. Its steps run in a fixed order because later steps read lateinit
 * views and view models that earlier steps set. isConnected, set by the network check and by API
 * errors, controls back handling, the animation and the bottom bag bar. A connectivity receiver is
 * registered in onStart and unregistered in onStop.
 */
package com.ralnotra.loyalty.dashboard.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieAnimationView
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.loyalty.dashboard.databinding.ActivityDealLoyaltyBinding
import com.ralnotra.loyalty.dashboard.fragments.DealsLoyaltyDashbaordFragment
import com.ralnotra.loyalty.dashboard.model.ErrorModel
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashBoardMode
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.loyalty.dashboard.util.LoyaltyDeepLinkUtils
import com.ralnotra.loyalty.dashboard.viewmodel.DealLoyaltyViewModel
import com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel
import com.ralnotra.loyalty.dashboard.viewmodel.RewardModuleViewModel
import com.ralnotra.loyalty.dashboard.viewmodel.SplashInterrupterViewModel
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.fragment.NoWifiFragment
import com.ralnotra.mcdcoreapp.common.interfaces.LoyaltyCoachMarkListener
import com.ralnotra.mcdcoreapp.common.interfaces.OnRetryStatusListener
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.immersivecampaign.HeaderType
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ArchPassUtil
import com.ralnotra.mcdcoreapp.common.util.ImmersiveCampaignHelper
import com.ralnotra.mcdcoreapp.helper.interfaces.LoyaltyModuleInteractor
import com.ralnotra.mcdcoreapp.listeners.QrCodeToolbarClickListener
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.offer.idcod.component.IDAtCoDUtil
import com.ralnotra.utils.DayPartDomain
import com.ralnotra.utils.OrderRestaurantRepo

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class DealsLoyaltyDashboardActivity : Hilt_DealsLoyaltyDashboardActivity(),
    QrCodeToolbarClickListener, OnRetryStatusListener, LoyaltyCoachMarkListener {

    companion object {
        @JvmField
        val TAG: String = DealsLoyaltyDashboardActivity::class.java.name
    }

    /**
     * Passed to DealLoyaltyViewModel.fetchStoreSupportStatus each time handleShowQRorStoreError
     * runs in loyalty mode.
     */
    @Inject
    lateinit var orderRestaurantRepo: OrderRestaurantRepo

    /**
     * Handed to the deal view model once, through initDomains, together with dayPartDomain.
     */
    @Inject
    lateinit var channelMenuDomain: ChannelMenuDomain

    @Inject
    lateinit var dayPartDomain: DayPartDomain

    /**
     * Found inside the toolbar by setupToolbar. hideQrBanner reads it, so setupToolbar must run
     * before any path that reaches hideQrBanner, such as showFullScreenFragment.
     */
    private lateinit var separatorView: View
    private lateinit var qrCodeArrowView: ImageView
    /**
     * Set only in loyalty mode by initViewModel. Reading it in non-loyalty mode, for example
     * through getPointModuleViewModel, throws UninitializedPropertyAccessException.
     */
    private lateinit var pointModuleViewModel: PointModuleViewModel
    /**
     * Always set by initViewModel. handleUnsupportedStore uses it, and that method is reached only
     * from an observer registered after this assignment.
     */
    private lateinit var rewardModuleViewModel: RewardModuleViewModel
    /**
     * Set by checkForNetworkConnection and setNoWifiWhenApiError. While it is false, back closes
     * the screen, the celebration does not start, API errors are ignored and the bag bar is
     * hidden.
     */
    private var isConnected: Boolean = false
    /**
     * True from the moment the onboarding screen is launched until coachMarkClicked clears it.
     * While it is true, back reruns coachMarkClicked instead of leaving.
     */
    private var linkPaymentLaunched: Boolean = false

    /**
     * Holds the full-screen fragments (no-network). Its visibility is always the opposite of
     * dashboardContainer: showLoyaltyDashboardFragment and showFullScreenFragment swap the two.
     */
    var fragmentContainer: LinearLayout? = null
    private var dashboardContainer: LinearLayout? = null

    lateinit var dealLoyaltyViewModel: DealLoyaltyViewModel
    private lateinit var binding: ActivityDealLoyaltyBinding
    private var networkReceiver: BroadcastReceiver? = null
    /**
     * Snapshot taken in onRestart of whether the store was unsupported before the support status
     * is fetched again. Exposed through getPreviousStoreUnSupportedLoyalty.
     */
    private var previousStoreUnsupported: Boolean = false
    /**
     * True once onCreate has run its full path, and false again from onRestart on. The two early
     * returns in onCreate leave it false. Exposed through getFirstTime.
     */
    private var pageReady: Boolean = false
    /**
     * Last loyalty tab state seen. onResume compares it with the current state to choose the
     * second argument of showSelector(2, …).
     */
    private var loyaltyTabState = 0
    /**
     * Null until setDashBoardType runs. Null counts as non-loyalty mode because
     * isLoyaltyDashBoardUIEnabled compares for equality with LOYALTY_MODE.
     */
    private var dashboardMode: LoyaltyDashBoardMode? = null
    /**
     * Read once in onCreate. It is the first condition of checkLinkPaymentOnBoardingConditions.
     */
    private var idAtCoDEnabled: Boolean = false
    /**
     * Set to true only by handleLoyaltyOneADUnsupported, and nothing in this class sets it back.
     * It sends a tap on the banner to the fulfillment screen instead of restaurant search, and it
     * keeps the store details when the store is unsupported.
     */
    private var deliveryUnsupported: Boolean = false
    /**
     * Set from handleIntent when the fulfillment-selector caller extra matches. Other code reads
     * it through isFromFulfillmentSelectionScreen.
     */
    private var fromFulfillmentSelectionScreen: Boolean = false

    override fun getContentPageLayoutId(): Int {
        return com.ralnotra.loyalty.dashboard.R.layout.activity_deal_loyalty
    }

    override fun getFragmentContainerId(): Int {
        // The view the dashboard fragment replaces in showLoyaltyDashboardFragment. The no-network
        // fragment goes into fragmentContainer instead.
        return com.ralnotra.loyalty.dashboard.R.id.deal_loyalty_layout
    }

    override fun getDataLayerPage(): String {
        return "MyExampleApp > Rewards & Deals Hub"
    }

    override fun getDataLayerPageType(): String {
        return "MyExampleApp > Rewards & Deals"
    }

    override fun getNavigationActivity(): String {
        return "REWARDS_AND_DEALS"
    }

    override fun showHideArchusView(isVisible: Boolean) {
        // In loyalty mode the archus view stays hidden whatever the caller asks, so setupToolbar's
        // showHideArchusView(true) has no effect there.
        if (isLoyaltyDashBoardUIEnabled()) {
            super.showHideArchusView(false)
        } else {
            super.showHideArchusView(isVisible)
        }
    }

    /**
     * Styles the arch-pass banner for the given alert type. It sets the banner's background, side
     * line and icon, and writes the severity word plus errorMsg as the container's
     * contentDescription. Any other AlertType value leaves the banner unchanged.
     */
    private fun setupAlertRes(errorMsg: String?, prefix: AlertType) {
        when (prefix) {
            AlertType.ERROR -> {
                val ERROR_MSG = "CRITICAL ERROR "
                binding.archPassLayout.archPassContainer.contentDescription = ERROR_MSG + errorMsg
                binding.archPassLayout.alertBackground.setBackgroundResource(R.drawable.border_alert_error)
                binding.archPassLayout.alertLine.setBackgroundResource(R.drawable.border_alert_line_error)
                binding.archPassLayout.alertIcon.setImageResource(R.drawable.ic_alert_error)
            }
            AlertType.WARNING -> {
                val WARNING_MSG = "WARNING "
                binding.archPassLayout.archPassContainer.contentDescription = WARNING_MSG + errorMsg
                binding.archPassLayout.alertBackground.setBackgroundResource(R.drawable.border_alert_warning)
                binding.archPassLayout.alertLine.setBackgroundResource(R.drawable.border_alert_line_warning)
                binding.archPassLayout.alertIcon.setImageResource(R.drawable.ic_alert_warning)
            }
            AlertType.INFO -> {
                val INFO_MSG = "INFORMATION "
                binding.archPassLayout.archPassContainer.contentDescription = INFO_MSG + errorMsg
                binding.archPassLayout.alertBackground.setBackgroundResource(R.drawable.border_alert_info)
                binding.archPassLayout.alertLine.setBackgroundResource(R.drawable.border_alert_line_info)
                binding.archPassLayout.alertIcon.setImageResource(R.drawable.ic_alert_info)
            }
            AlertType.SUCCESS -> {
                val SUCCESS_MSG = "SUCCESS "
                binding.archPassLayout.archPassContainer.contentDescription = SUCCESS_MSG + errorMsg
                binding.archPassLayout.alertBackground.setBackgroundResource(R.drawable.border_alert_success)
                binding.archPassLayout.alertLine.setBackgroundResource(R.drawable.border_alert_line_success)
                binding.archPassLayout.alertIcon.setImageResource(R.drawable.ic_alert_success)
            }
            else -> {
            }
        }
    }

    /**
     * Hides the toolbar, its back button and the header icon's accessibility when the user opted
     * out under CCPA or the screen is in loyalty mode. Otherwise it shows the user-specific header
     * icon. In both cases it then sets up the loyalty icons and looks up the separator and QR
     * arrow views that hideQrBanner needs.
     */
    private fun setupToolbar() {
        showHideArchusView(true)
        if (DataSourceHelper.getAccountProfileInteractor().isCCPAOptedOut() || isLoyaltyDashBoardUIEnabled()) {
            hideToolBar()
            hideToolBarBackBtn()
            disableAccessibilityForHeaderIcon()
        } else {
            mToolBar.setHeaderIcon(AppCoreUtilsExtended.getHeaderIconBasedOnUser())
            setAccessibilityForHeaderIcon("\u00a0")
        }
        setUpLoyaltyIcons("Deals & Rewards Hub")
        separatorView = mToolBar.findViewById(com.ralnotra.loyalty.dashboard.R.id.separator)
        qrCodeArrowView = mToolBar.findViewById(com.ralnotra.loyalty.dashboard.R.id.iv_qr_code_arrow)
    }

    private fun handleNonLoyaltyDealsFlow() {
        showLoyaltyIcons(false)
    }

    /**
     * The extra tells the restaurant search that it was opened from this hub. The launch uses
     * request code -1 and a new-task flag added by addActivityNewTask.
     */
    fun launchRestaurantSearchActivity() {
        Intent().apply {
            putExtra("NAVIGATION_FROM_DEAL_LOYALTY", true)
            addActivityNewTask(this)
            DataSourceHelper.getRestaurantModuleInteractor().launch(
                "RESTAURANT_SEARCH",
                this,
                this@DealsLoyaltyDashboardActivity,
                -1,
                true
            )
        }
    }

    //if one ap is disabled and the fulfillment type is delivery
    private fun shouldShowDealsAndDeliveryNotAvailable(): Boolean {
        // True only when one-app delivery is off and the current fulfillment type is delivery.
        // onCreate then hands off to the delivery module and stops setting up the screen.
        return !DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled() &&
            DataSourceHelper.getOrderModuleInteractor().isFulfillmentTypeDelivery()
    }

    /**
     * Fetches loyalty data again only when loyalty is enabled, the user is logged in and has not
     * declined loyalty. Otherwise the view model is left untouched.
     */
    private fun handlePointsExpiringCTA() {
        if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()
            && DataSourceHelper.getAccountProfileInteractor().isLoggedIn()
            && !DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted) {

            dealLoyaltyViewModel.refreshLoyaltyData()
        }
    }

    private fun isLoyaltyDashBoardUIEnabled(): Boolean {
        return dashboardMode == LoyaltyDashBoardMode.LOYALTY_MODE
    }

    /**
     * Makes a new observer bound to this activity on each call. onResume passes it to ArchPassUtil
     * to update the banner text for the current store.
     */
    private fun getUpdateArchPassStringObserver(): McDObserver<Boolean> {
        return DealsLoyaltyDashboardArchPassObserver(this)
    }

    /**
     * Returns pageReady, not a separate first-launch flag.
     */
    fun getFirstTime(): Boolean {
        return pageReady
    }

    fun getPreviousStoreUnSupportedLoyalty(): Boolean {
        return previousStoreUnsupported
    }

    // What the screen's basket listener, network receiver and animation listener reach.
    internal fun setupToolbarBridge() = setupToolbar()

    internal fun hideQrBannerBridge() = hideQrBanner()

    internal fun stopCelebratoryAnimationBridge() = stopCelebratoryAnimation()

    internal fun isLoyaltyDashBoardEnabled(): Boolean = isLoyaltyDashBoardUIEnabled()

    internal fun isLinkPaymentLaunched(): Boolean = linkPaymentLaunched

    internal fun getDashboardMode(): LoyaltyDashBoardMode? = dashboardMode

    internal fun getPointModuleViewModel(): PointModuleViewModel = pointModuleViewModel

    /** The network receiver's refresh: the loyalty data are fetched again as on a restart. */
    internal fun refreshLoyaltyBridge() = handlePointsExpiringCTA()

    private fun navigateToLinkPaymentOnBoardingScreen() {
        Intent().apply {
            // Set before the launch so that a back press or a result with request code 16 brings
            // the user back through coachMarkClicked.
            linkPaymentLaunched = true
            DataSourceHelper.getPaymentModuleInteractor().launch(
                "LINK_PAYMENT_ON_BOARDING_ACTIVITY",
                this,
                this@DealsLoyaltyDashboardActivity,
                16,
                true
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding attaches to the layout the base class already inflated from
        // getContentPageLayoutId, so root_view must exist in that layout.
        binding = ActivityDealLoyaltyBinding.bind(findViewById<View>(com.ralnotra.loyalty.dashboard.R.id.root_view))
        idAtCoDEnabled = IDAtCoDUtil.isIdAtCodEnabled()
        // Both containers are assigned before the delivery early return. The !! reads later in
        // this class rely on that.
        fragmentContainer = binding.fullScreenContainer
        dashboardContainer = binding.dashboardContainer
        binding.setClickListener(this)
        // The early return skips the view models, the animation listeners and setupToolbar. That
        // is why onRestart checks whether dealLoyaltyViewModel was initialized.
        if (shouldShowDealsAndDeliveryNotAvailable()) {
            DataSourceHelper.getDeliveryModuleInteractor().showRewardsAndDealsNotAvailableScreen(
                this@DealsLoyaltyDashboardActivity,
                intent.extras
            )
            return
        }
        // Order matters here. The mode must be known before initViewModel chooses its observers,
        // and setupToolbar must run before launchFragment can reach showFullScreenFragment, which
        // reads the toolbar views.
        setDashBoardType()
        initViewModel()
        initAnimListener()
        handleShowQRorStoreError()
        handlePointsExpiringCTA()
        initNetworkReceiver()
        setupToolbar()
        // Both flags can be on at once. The Canada asset, set second, then replaces the first one.
        if (AppCoreUtils.isShowNewLoyaltyCelebratoryAnimation()) {
            findViewById<LottieAnimationView>(com.ralnotra.loyalty.dashboard.R.id.coinExplosionView)
                .setAnimation(com.ralnotra.loyalty.dashboard.R.raw.celebratory_us)
        }
        if (AppCoreUtils.useCanadaMarketCelebratoryAnimation()) {
            findViewById<LottieAnimationView>(com.ralnotra.loyalty.dashboard.R.id.coinExplosionView)
                .setAnimation(com.ralnotra.loyalty.dashboard.R.raw.celebratory_ca)
        }
        when {
            // Loyalty mode goes through checkAndLaunchCoachmark and continues with this method
            // even if onboarding was launched. Non-loyalty mode with onboarding conditions met
            // returns at once, so the selector, intent handling, pageReady and the back callback
            // are skipped.
            isLoyaltyDashBoardUIEnabled() -> {
                checkAndLaunchCoachmark()
            }
            checkLinkPaymentOnBoardingConditions() -> {
                navigateToLinkPaymentOnBoardingScreen()
                return
            }
            else -> {
                handleNonLoyaltyDealsFlow()
                launchFragment()
            }
        }
        // showSelector's extra flag is passed only here; onResume calls it without the flag in
        // loyalty mode.
        showSelector(9, true)
        // Stores the tab state before handleIntent so onResume's first comparison does not see a
        // change.
        loyaltyTabState = AppCoreUtils.getLoyaltyTabState()
        handleIntent(intent)
        pageReady = true

        // Takes the archus view out of the accessibility tree only when accessibility services are
        // on.
        if(AccessibilityUtil.isAccessibilityEnabled()){
            AccessibilityUtil.setImportantForAccessibilityNo(mArchusView)
        }

        // Routes system and gesture back presses to the onBackPressed override below for as long
        // as the activity exists.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            })
    }

    override fun onRestart() {
        super.onRestart()
        // Cleared before the refresh steps, so getFirstTime reports false for every start after
        // the first.
        pageReady = false
        // Captured before handleShowQRorStoreError fetches the status again, so it holds the value
        // from before the restart.
        previousStoreUnsupported = ::dealLoyaltyViewModel.isInitialized &&
            dealLoyaltyViewModel.getStoreUnsupportedLiveData().value == true
        // Runs even when onCreate returned early, because it uses only module interactors.
        handleSwitchToPickUp()
        // After the delivery early return in onCreate the view model was never created, so the
        // loyalty refresh steps are skipped.
        if (!::dealLoyaltyViewModel.isInitialized) return
        handleShowQRorStoreError()
        handlePointsExpiringCTA()
    }

    /**
     * Observer for the store-unsupported LiveData. true shows the warning banner and records the
     * error in analytics; false hides the banner. The arch-pass state is pushed only when no order
     * is in progress.
     */
    private fun handleUnsupportedStore(toShowToastError: Boolean) {
        if (!DataSourceHelper.getOrderModuleInteractor().isOrderInProgress) {
            ArchPassUtil.updateArchPassState(this, !toShowToastError, 9)
        }
        if (toShowToastError) {
            // Fills error.code with "none" only when it is empty, so a code set earlier is kept
            // for this error event.
            if (AnalyticsHelper.getInstance().getDataLayerValue("error.code").isEmpty()) {
                AnalyticsHelper.getInstance().setDataLayerValue("error.code", "none")
            }
            AnalyticsHelper.getInstance().trackErrorMessage(
                getString(com.ralnotra.loyalty.dashboard.R.string.mymcd_unsupported_toast_text),
                "Back-End"
            )
            AnalyticsHelper.getInstance()
                .setDataLayerValue(
                    "page.pageName",
                    "MyExampleApp > Rewards & Deals Hub"
                )
            AnalyticsHelper.getInstance().setDataLayerValue("page.pageType", "MyExampleApp > Rewards & Deals")
            AnalyticsHelper.getInstance()
                .trackView(
                    "MyExampleApp > Rewards & Deals Hub",
                    null
                )
        }
        // The banner is styled as a warning from its current contentDescription.
        // handleLoyaltyUnSupportedErrorForAccessibility may overwrite that description later when
        // toShowToastError is true.
        val archPassContainer: ViewGroup = binding.archPassLayout.archPassContainer
        setupAlertRes(
            AccessibilityUtil.getMyMcdAccessibilityString(archPassContainer.contentDescription),
            AlertType.WARNING
        )
        archPassContainer.visibility = if (toShowToastError) View.VISIBLE else View.GONE
        // In the non-loyalty deals flow the store details are hidden and their data cleared. When
        // delivery is unsupported they are kept, because that banner belongs to the delivery case.
        if (rewardModuleViewModel.isNonLoyaltyDealsUIFlow() && !deliveryUnsupported) {
            binding.archPassLayout.storeDetailsView.visibility = View.GONE
            binding.archPassLayout.setArchPassData(null)
        }
        if (toShowToastError && LoyaltyDashboardHelper.isLoyaltyOneAppEnabled()) {
            handleLoyaltyUnSupportedErrorForAccessibility()
        }

    }

    /**
     * Builds the spoken text, for example "WARNING, " plus the unsupported text, plus the button
     * hint when not on delivery. On delivery the double-tap action is removed; otherwise it is
     * added. It then moves accessibility focus to the banner.
     */
    private fun handleLoyaltyUnSupportedErrorForAccessibility() {
        val content = StringBuilder()
        content.append("WARNING")
        content.append(", ")
        content.append(getString(com.ralnotra.loyalty.dashboard.R.string.mymcd_unsupported_toast_text))
        if (DataSourceHelper.getOrderModuleInteractor().isFulfillmentTypeDelivery()) {
            AccessibilityUtil.removeDoubleTapToActivateForClickAction(binding.archPassLayout.archPassContainer)
        } else {
            content.append(getString(com.ralnotra.loyalty.dashboard.R.string.accessibility_button_text))
            AccessibilityUtil.addDoubleTapToActivateForClickAction(binding.archPassLayout.archPassContainer)
        }
        binding.archPassLayout.archPassContainer.contentDescription = content.toString()
        AccessibilityUtil.requestFocusAndShowErrorMessage(binding.archPassLayout.archPassContainer, null)
    }

    /**
     * Runs through showFullScreenFragment, so the dashboard is hidden and the animation stopped.
     * onRetry later brings the dashboard back.
     */
    private fun showNoWifiFragment() {
        this@DealsLoyaltyDashboardActivity.showFullScreenFragment(NoWifiFragment())
    }

    override fun onResume() {
        super.onResume()
        // In loyalty mode the banner text is refreshed only when an order is in progress or the
        // screen was opened from a deep link that asked for the earn-code screen.
        if (isLoyaltyDashBoardUIEnabled()) {
            showSelector(9)
            // The elvis binds tighter than &&. The value is true only when the intent exists and
            // both NAVIGATION_FROM_DEEPLINK and isLoyaltyEarncodeScreen are true, so the !! runs
            // only when intent was non-null.
            val isCheckoutOpenInCleverTap =
                intent?.getBooleanExtra(
                    "NAVIGATION_FROM_DEEPLINK",
                    false
                ) ?: false &&
                    intent!!.getBooleanExtra("isLoyaltyEarncodeScreen", false)
            if (DataSourceHelper.getOrderModuleInteractor().isOrderInProgress ||
                isCheckoutOpenInCleverTap
            ) {
                ArchPassUtil.updateArchPassStringBasedOnStore(getUpdateArchPassStringObserver())
            }
        } else {
            if (DataSourceHelper.getAccountProfileInteractor().isCCPAIDCODEnable) {
                showSelector(9)
            } else {
                // The second argument is true only when the loyalty tab state changed since the
                // last stored value. The new state is then stored for the next resume.
                showSelector(2, loyaltyTabState != AppCoreUtils.getLoyaltyTabState())
            }
            loyaltyTabState = AppCoreUtils.getLoyaltyTabState()
        }
        showHideBottomBagBar(isConnected)
        showDeepLinkError()
    }

    private fun showDeepLinkError() {
        // The flag is cleared before the notification is shown, so one deep-link error is shown
        // once. The campaignID extra chooses a bonus warning; without it the error is a generic
        // reward-detail one.
        if (AppCoreUtils.isDeeplinkErrorNotification()) {
            AppCoreUtils.setShowDeeplinkErrorNotification(false)
            if (intent.hasExtra("campaignID")) {
                showErrorNotification(
                    com.ralnotra.loyalty.dashboard.R.string.bonus_not_available,
                    false,
                    true,
                    AlertType.WARNING
                )
            } else {
                showErrorNotification(
                    com.ralnotra.loyalty.dashboard.R.string.loyalty_reward_detail_error_msg,
                    false,
                    true,
                    AlertType.ERROR
                )
            }
        }
        // Not cleared: as long as the intent keeps this extra, the CCPA info banner and its
        // analytics come back on every resume.
        if (intent.hasExtra("isNonLoyaltyCCPA")) {
            showErrorNotificationForCCPA()
        }
    }

    override fun onToolbarQrCodeClick() {

    }

    override fun onRetryStarted() {
    }

    /**
     * Called by the no-network fragment's retry. Nothing happens until checkForNetworkConnection
     * reports a connection. The refresh steps run before the dashboard fragment replaces the
     * no-network one.
     */
    override fun onRetry() {
        if (checkForNetworkConnection()) {
            handleShowQRorStoreError()
            handlePointsExpiringCTA()
            setupToolbar()
            showLoyaltyDashboardFragment()
        }
    }

    /**
     * Swaps the containers back to the dashboard and passes NON_LOYALTY_DEALS_UI_ENABLED as the
     * inverse of loyalty mode. It replaces the fragment under a fixed tag. Plain commit throws if
     * state was already saved, unlike the commitAllowingStateLoss used for full-screen fragments.
     */
    private fun showLoyaltyDashboardFragment() {
        showHideBottomBagBar(isConnected)
        if (!isLoyaltyDashBoardUIEnabled()) {
            showLoyaltyIcons(true)
        } else {
            hideToolBar()
        }
        dashboardContainer!!.visibility = View.VISIBLE
        fragmentContainer!!.visibility = View.GONE

        showBottomNavigation(true)
        val arguments = Bundle()
        arguments.putBoolean(
            "NON_LOYALTY_DEALS_UI_ENABLED",
            !isLoyaltyDashBoardUIEnabled()
        )
        val loyaltyDashboardFragment = DealsLoyaltyDashbaordFragment()

        loyaltyDashboardFragment.arguments = arguments
        supportFragmentManager.beginTransaction()
            .replace(getFragmentContainerId(), loyaltyDashboardFragment, "DealsLoyaltyDashbaordFragment")
            .commit()
    }

    private fun launchFragment() {
        // When offline, checkForNetworkConnection has already shown the no-network fragment
        // itself, so nothing more is needed here.
        if (checkForNetworkConnection()) {
            showLoyaltyDashboardFragment()
        }
    }

    private fun hideQrBanner() {
        // Acts only while the QR arrow is visible: it hides the banner and the arrow and shows the
        // separator in their place.
        if (qrCodeArrowView.visibility == View.VISIBLE) {
            binding.qrBannerLayout.qrBanner.visibility = View.GONE
            qrCodeArrowView.visibility = View.GONE
            separatorView.visibility = View.VISIBLE
        }
    }

    private fun showFullScreenFragment(fragment: Fragment) {
        stopCelebratoryAnimation()
        dashboardContainer!!.visibility = View.GONE
        fragmentContainer!!.visibility = View.VISIBLE
        showLoyaltyIcons(false)
        showBottomNavigation(false)
        hideQrBanner()
        hideProgressTracker()
        if (!isLoyaltyDashBoardUIEnabled()) {
            showHideArchusView(true)
        }
        mToolBar.setMyMcDLogoIcon(0)
        // Reuses the launch intent's extras as the fragment arguments and adds
        // SHOW_MY_MCDONALDS_LOGO. An intent without extras gets an empty bundle.
        val arguments = if (intent.extras != null) {
            intent.extras
        } else {
            Bundle()
        }
        arguments?.putBoolean("SHOW_MY_MCDONALDS_LOGO", true)
        fragment.arguments = arguments
        // commitAllowingStateLoss lets this replace run even after onSaveInstanceState, as it can
        // from retry or error callbacks.
        supportFragmentManager.beginTransaction().replace(
            fragmentContainer!!.id,
            fragment
        ).commitAllowingStateLoss()
    }

    /**
     * All three must hold: logged in, foundational check-in, and a cart waiting for check-in. A
     * true value blocks the link-payment onboarding.
     */
    private fun isPendingCheckinAvailable() : Boolean {
        return DataSourceHelper.getAccountProfileInteractor().isLoggedIn()
            && DataSourceHelper.getOrderModuleInteractor().isFoundationalCheckIn
            && DataSourceHelper.getOrderModuleInteractor().isCartPendingForCheckInAvailable
    }

    private fun handleShowQRorStoreError() {
        // The result arrives through the store-unsupported and delivery-unsupported LiveData
        // observed in initViewModel, which are registered only in loyalty mode.
        if (isLoyaltyDashBoardUIEnabled()) {
            dealLoyaltyViewModel.fetchStoreSupportStatus(orderRestaurantRepo)
        }
    }

    override fun renderBasketBag() {
        if (shouldShowBasketBag()) {
            mBottomBagBarQuantity.text = DataSourceHelper.getOrderModuleInteractor().totalBagCount.toString()
            // The bag bar is shown unless the count is exactly 1 and the store-selection design is
            // on. A count of 3 shows it; a count of 1 with the flag on only updates the quantity
            // text.
            if (DataSourceHelper.getOrderModuleInteractor().totalBagCount != 1 ||
                !AppCoreUtils.isStoreSelectionAndNewWallDesignEnable()) {
                showHideBottomBagBar(true)
            }
            setLoyaltyPoints()
            loadBasket(DealsLoyaltyDashboardBasketListener(this@DealsLoyaltyDashboardActivity))
        } else {
            // With no basket to show, the right toolbar icon is hidden only if the basket panel is
            // not open. The price is cleared either way.
            if (!isBasketShown) {
                hideToolBarRightIcon()
            }
            updateBasketPrice("")
        }
    }

    /**
     * Loyalty-mode entry: onboarding when its conditions hold, otherwise the dashboard, subject to
     * the network check.
     */
    private fun checkAndLaunchCoachmark() {
        if (checkLinkPaymentOnBoardingConditions()) {
            navigateToLinkPaymentOnBoardingScreen()
        } else {
            launchFragment()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 16 is the request code of navigateToLinkPaymentOnBoardingScreen. Any result, including a
        // cancel, continues through coachMarkClicked. 5001 shows the birthday message only on
        // RESULT_OK.
        if (requestCode == 16) {
            coachMarkClicked()
        } else if (requestCode == 5001 && resultCode == RESULT_OK) {
            showErrorNotification(
                getString(com.ralnotra.loyalty.dashboard.R.string.text_birthday_successfully_changed),
                false,
                false, AlertType.SUCCESS
            )
        }
    }

    /**
     * Clears the onboarding flag first, then checks the conditions again. If the coach mark is
     * still unseen, onboarding opens again. Otherwise the toolbar comes back (unless the user
     * opted out under CCPA) with accessibility focus, and the dashboard loads.
     */
    override fun coachMarkClicked() {
        linkPaymentLaunched = false
        if (checkLinkPaymentOnBoardingConditions()) {
            navigateToLinkPaymentOnBoardingScreen()
        } else {
            if (!DataSourceHelper.getAccountProfileInteractor().isCCPAOptedOut) {
                showToolBar()
                requestAccessibiltiyFocus(mcdToolBar)
            }
            launchFragment()
        }
    }

    private fun checkLinkPaymentOnBoardingConditions(): Boolean {
        // All four must hold: ID at CoD enabled, onboarding coach mark not seen, no pending
        // check-in, and not a non-loyalty user in pilot mode.
        return (idAtCoDEnabled &&
            !AppCoreUtils.isOnBoardingCoachmarkSeen() &&
            !isPendingCheckinAvailable() && !ArchPassUtil.isPilotModeOnAndNonLoyaltyUser())
    }

    /**
     * Sets the page, event, error and form fields in the data layer before trackErrorMessage so
     * that the error call sends them. error.code keeps any earlier value.
     */
    private fun analyticsForErrorToastNotificationForCCPA() {
        AnalyticsHelper.getInstance().setDataLayerValue(
            "page.pageName",
            "MyExampleApp > Rewards & Deals Hub"
        )
        AnalyticsHelper.getInstance().setDataLayerValue("page.pageType", "MyExampleApp > Rewards & Deals")
        AnalyticsHelper.getInstance()
            .trackView(
                "MyExampleApp > Rewards & Deals Hub",
                null
            )
        AnalyticsHelper.getInstance().setDataLayerValue("event.name", "MyExampleApp > Rewards & Deals Hub")
        AnalyticsHelper.getInstance().setDataLayerValue("event.type", "Alert")
        if (AnalyticsHelper.getInstance().getDataLayerValue("error.code").isEmpty()) {
            AnalyticsHelper.getInstance()
                .setDataLayerValue(
                    "error.code",
                    "none"
                )
        }
        AnalyticsHelper.getInstance().setDataLayerValue("content.formName", "none")
        AnalyticsHelper.getInstance().trackErrorMessage(
            getString(com.ralnotra.loyalty.dashboard.R.string.ccpa_deeplink_non_loyalty_dashboard_error_msg),
            "Other"
        )
    }

    /**
     * Shows the CCPA message as an info banner. The inner background is made non-focusable so that
     * the container alone is read out. INVISIBLE keeps the layout space of the store details while
     * hiding them.
     */
    private fun showErrorNotificationForCCPA() {
        binding.archPassLayout.loyaltyDashboardStoreUnsupportedError.text =
            getString(com.ralnotra.loyalty.dashboard.R.string.ccpa_deeplink_non_loyalty_dashboard_error_msg)
        AccessibilityUtil.removeDoubleTapToActivateForClickAction(binding.archPassLayout.archPassContainer)
        AccessibilityUtil.requestFocusAndShowErrorMessage(binding.archPassLayout.archPassContainer, null)
        binding.archPassLayout.archPassContainer.contentDescription =
            getString(com.ralnotra.loyalty.dashboard.R.string.ccpa_deeplink_non_loyalty_dashboard_error_msg)
        setupAlertRes(
            AccessibilityUtil.getMyMcdAccessibilityString(binding.archPassLayout.archPassContainer.contentDescription),
            AlertType.INFO
        )
        AccessibilityUtil.setImportantForAccessibilityNo(binding.archPassLayout.alertBackground)
        binding.archPassLayout.alertBackground.isFocusable = false
        binding.archPassLayout.storeDetailsView.visibility = View.INVISIBLE
        binding.setArchPassVisible(true)
        // Show ArchPass container along with message
        binding.archPassLayout.archPassContainer.visibility = View.VISIBLE
        analyticsForErrorToastNotificationForCCPA()
    }

    private fun startCelebratoryAnim() {
        // The celebration plays only while connected. A trigger while offline is dropped.
        if (isConnected) {
            binding.coinExplosionView.setVisibility(View.VISIBLE)
            binding.coinExplosionView.playAnimation()
        }
    }

    private fun sendBannerClickEvent() {
        AnalyticsHelper.getInstance().setDataLayerValue("content.type", "Loyalty")
        AnalyticsHelper.getInstance()
            .trackEvent(
                "Tool Tip",
                "Dashboard",
                "Loyalty > Loyalty Interaction",
                "798"
            )
    }

    override fun onBackPressed() {
        // While isConnected is false, back simply closes the screen.
        if(!isConnected) {
            finish()
            return
        }
        if (linkPaymentLaunched) {
            coachMarkClicked()
            return
        }
        if (isBasketShown) {
            if (isLoyaltyDashBoardUIEnabled()) {
                hideToolBar()
            }
        }
        // The home launch clears the task, but this method does not return. The basket and
        // back-stack handling below still run afterwards.
        if (intent.hasExtra("isDeeplinkLaunchHomeNav")) {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            DataSourceHelper.getHomeHelper().launch(
                "HOME",
                intent,
                this,
                -1,
                AppCoreConstants.AnimationType.NONE
            )
        }
        val fragment = supportFragmentManager.findFragmentById(com.ralnotra.loyalty.dashboard.R.id.basket_holder)
        // The fragment types 1 and 3 are checked by the order interactor. With no fragment in
        // basket_holder, type 3 is still checked with null. Only when neither matches does the
        // back stack pop, or the activity finish when the stack is empty.
        if (fragment != null && DataSourceHelper.getOrderModuleInteractor()
                .checkFragmentType(fragment, 1)) {
            hideBasket()
        } else {
            if (DataSourceHelper.getOrderModuleInteractor().checkFragmentType(fragment, 3)) {
                supportFragmentManager.popBackStack()
            } else {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStackImmediate()
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Not used on this screen; only logs the call.
     */
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        McDLog.debug(TAG, "Un-used Method")
    }

    private fun initAnimListener() {
        // The celebration's end moves the balance on from the unlocked tier (PointModuleFragment).
        binding.coinExplosionView.addAnimatorListener(DealsLoyaltyDashboardAnimationListener(this))
        // A second listener that hides the view and cancels any rest of the animation on end,
        // independent of the balance listener added above.
        binding.coinExplosionView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                stopCelebratoryAnimation()
            }
        })
    }

    private fun stopCelebratoryAnimation() {
        // Cancels only a running animation but always hides the view, so it is safe to call from
        // onStop and showFullScreenFragment at any time.
        if (binding.coinExplosionView.isAnimating) {
            binding.coinExplosionView.cancelAnimation()
        }
        binding.coinExplosionView.setVisibility(View.GONE)
    }

    private fun handleIntent(intent: Intent?) {
        if (intent != null && intent.extras != null) {
            // The back button is hidden in loyalty mode or when SHOW_BACK_NAVIGATION is missing or
            // false, and shown only for a non-loyalty launch that asks for it.
            if (isLoyaltyDashBoardUIEnabled() || !intent.getBooleanExtra("SHOW_BACK_NAVIGATION", false)) {
                hideToolBarBackBtn()
            } else {
                showToolBarBackBtn()
            }
            // A non-empty ERROR_MESSAGE extra is shown as a warning notification as soon as the
            // screen opens.
            val errorMessage = intent.getStringExtra("ERROR_MESSAGE")
            if (AppCoreUtils.isNotEmpty(errorMessage)) {
                showErrorNotification(errorMessage, false, false, AlertType.WARNING)
            }
            if (intent.extras!!.containsKey("FULFILLMENT_SELECTOR_CALLER")
                && intent.extras!!.getString("FULFILLMENT_SELECTOR_CALLER") ==
                "INTENT_EXTRA_FULFILLMENT_SELECTOR_CALLER_REWARD_DEALS"
            ) {
                setFromFulfillmentSelectionScreen(true)
            }
            // Deep-link routing runs last, after the back button, error message and fulfillment
            // flag are set from the same extras.
            LoyaltyDeepLinkUtils.handleDeepLinkIntent(intent, this)
        }
    }

    private fun initNetworkReceiver() {
        networkReceiver = DealsLoyaltyDashboardRefreshReceiver(this)
    }

    /**
     * Does nothing when no receiver exists.
     */
    private fun unRegisterForNetworkChange() {
        networkReceiver?.let {
            unregisterReceiver(it)
        }
    }

    private fun registerForNetworkChange() {
        // After the delivery early return in onCreate no receiver was created, so one is built
        // here before the first registration.
        if (networkReceiver == null) {
            initNetworkReceiver()
        }
        registerReceiver(networkReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }

    private fun initViewModel() {
        // ViewModelProvider(this) scopes these to the activity, so fragments that ask at activity
        // scope get the same instances.
        rewardModuleViewModel = ViewModelProvider(this)[RewardModuleViewModel::class.java]
        dealLoyaltyViewModel = ViewModelProvider(this)[DealLoyaltyViewModel::class.java]
        // The domains must be set before any fetch, and handleShowQRorStoreError and
        // handlePointsExpiringCTA run after this in onCreate.
        dealLoyaltyViewModel.initDomains(
            channelMenuDomain,
            dayPartDomain
        )
        val loyaltyModuleInteractor: LoyaltyModuleInteractor = DataSourceHelper.getDealLoyaltyModuleInteractor()
        // The branch is fixed at creation. A mode change found later by onStart's setDashBoardType
        // does not add or remove these observers.
        if (isLoyaltyDashBoardUIEnabled()) {
            pointModuleViewModel = ViewModelProvider(this)[PointModuleViewModel::class.java]
            pointModuleViewModel.getPointModuleApiFetched().observe(this) { isPointsAvailable ->
                updatePointBalance(isPointsAvailable)
            }
            pointModuleViewModel.getShouldShowCelebratoryAnimation().observe(this) { startCelebratoryAnim() }
            dealLoyaltyViewModel.getStoreUnsupportedLiveData().observe(this) { isUnsupported ->
                handleUnsupportedStore(isUnsupported)
            }
            dealLoyaltyViewModel.getDeliveryLoyaltyUnsupportedLiveData().observe(this) { isDeliveryLoyaltyUnSupported ->
                handleLoyaltyOneADUnsupported(isDeliveryLoyaltyUnSupported)
            }
        } else if (loyaltyModuleInteractor.isValidOptionalOptInFlow &&
                loyaltyModuleInteractor.isLoyaltySplashInterrupterEnabled) {
            val splashInterrupterViewModel = ViewModelProvider(this) [SplashInterrupterViewModel::class.java]
            splashInterrupterViewModel.getShowSplashLiveData().observe(this) { isSplash -> finishIfSplashEnabled(isSplash) }
        }
        // Registered in every mode. Errors are turned into the no-network screen only while
        // isConnected is true, so repeat errors while offline do not replace it again.
        dealLoyaltyViewModel.getErrorLiveData().observe(this) { errorModel ->
            if (isConnected) {
                setNoWifiWhenApiError(errorModel)
            }
        }
    }

    private fun updatePointBalance(isPointsAvailable: Boolean?) {
        // A null value does nothing. true and false both update the balance, and the loyalty icons
        // are hidden while offline.
        if (isPointsAvailable != null) {
            setUpLoyaltyPointBalance()
            if (!isConnected) {
                showLoyaltyIcons(false)
            }
        }
    }

    private fun finishIfSplashEnabled(isSplash: Boolean) {
        // A true value returns to the home screen with no animation and closes this one.
        if (isSplash) {
            resumeHomeScreenActivityForSplash(AppCoreConstants.AnimationType.NONE)
            finish()
        }
    }

    private fun setDashBoardType() {
        // Recomputed in onCreate and in every onStart. A CCPA opt-out or the non-loyalty deals
        // flow gives NON_LOYALTY_MODE; everything else gives LOYALTY_MODE.
        dashboardMode = if (DataSourceHelper.getAccountProfileInteractor().isCCPAOptedOut
            || DataSourceHelper.getDealModuleInteractor()
                .isNonLoyaltyDealsFlow) {
            LoyaltyDashBoardMode.NON_LOYALTY_MODE
        } else {
            LoyaltyDashBoardMode.LOYALTY_MODE
        }
    }

    fun setFromFulfillmentSelectionScreen(fromFulfillmentSelectionScreen: Boolean) {
        this.fromFulfillmentSelectionScreen = fromFulfillmentSelectionScreen
    }

    fun isFromFulfillmentSelectionScreen(): Boolean {
        return fromFulfillmentSelectionScreen
    }

    private fun checkForNetworkConnection(): Boolean {
        // Offline with no dashboard data and no cache for the current flow: the method reports
        // connected and returns true, and the no-network fragment is not shown. Offline with data
        // or cache: the no-network fragment is shown, isConnected becomes false and the view model
        // is told.
        if (!AppCoreUtils.isNetworkAvailable()) {
            if (!dealLoyaltyViewModel.isDashboardDataAvailable() &&
                (if (DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow)
                    !LoyaltyDashboardHelper.isCacheDataAvailableForNonLoyalty() else !LoyaltyDashboardHelper.isCacheDataAvailable())) {
                isConnected = true
                return true
            }
            showNoWifiFragment()
            isConnected = false
            dealLoyaltyViewModel.setNetworkAvailable(false)
        } else {
            isConnected = true
        }
        return isConnected
    }

    private fun setNoWifiWhenApiError(model: ErrorModel) {
        // && binds tighter than ||. The screen switches only when the error is a no-network error
        // or a network exception, and the device is offline at that moment.
        if ((model.isNoNetwork ||
                model.exception != null &&
                LoyaltyDashboardHelper.isNetworkError(model.exception)) &&
            !AppCoreUtils.isNetworkAvailable()) {
            showNoWifiFragment()
            isConnected = false
        }
    }

    override fun onClick(view: View) {
        // binding.setClickListener(this) in onCreate routes these taps here. The QR banner hides
        // itself and sends analytics; the arch-pass banner opens fulfillment or restaurant search.
        // Any other view goes to the base class.
        if (view.id == binding.qrBannerLayout.qrBanner.id) {
            hideQrBanner()
            sendBannerClickEvent()
        } else if (view.id == binding.archPassLayout.archPassContainer.id) {
            if (deliveryUnsupported) {
                LoyaltyDashboardHelper.launchFulfillmentScreen(this)
            } else {
                launchRestaurantSearchActivity()
            }
        } else {
            super.onClick(view)
        }
    }

    private fun handleSwitchToPickUp() {
        // Runs only when a pick-up switch is pending and currentPODType is 1. The pending flag is
        // cleared before the switch, so the switch runs once.
        if (DataSourceHelper.getRestaurantModuleInteractor().isPickUpSwitchPending() &&
            DataSourceHelper.getOrderModuleInteractor().currentPODType == 1
        ) {
            DataSourceHelper.getRestaurantModuleInteractor().setPickUpSwitchPending(false)
            DataSourceHelper.getOrderModuleInteractor().switchToPickUpFulfillment(this)
        }
    }

    override fun onStart() {
        super.onStart()
        setDashBoardType()
        // Paired with unRegisterForNetworkChange in onStop, so the receiver is registered only
        // while the screen is started.
        registerForNetworkChange()
        setImmersiveToolbarView(HeaderType.LOYALTY_DASHBOARD)
        // Page analytics are sent only when online and not skipped. The skip flag is cleared
        // afterwards, so one skip covers one start.
        if (AppCoreUtils.isNetworkAvailable() && !AppCoreConstants.skipPageAnalytics) {
            AnalyticsHelper.getCampaignAnalytics()
                .setContentVersion(ImmersiveCampaignHelper.getAnalyticsContentVersion())
            AnalyticsHelper.getCampaignAnalytics()
                .trackPageEventLabel(
                    "MyExampleApp > Rewards & Deals Hub", "MyExampleApp > Rewards & Deals",
                    "Loyalty > Loyalty Interaction", "797"
                )
            AnalyticsHelper.getInstance()
                .trackPageLoad(
                    "MyExampleApp > Rewards & Deals Hub",
                    "MyExampleApp > Rewards & Deals"
                )
        }
        AppCoreConstants.skipPageAnalytics = false
    }

    override fun onStop() {
        super.onStop()
        // The animation is stopped and hidden before the receiver goes, so a later start begins
        // without a running celebration.
        stopCelebratoryAnimation()
        unRegisterForNetworkChange()
    }

    private fun handleLoyaltyOneADUnsupported(isDeliveryLoyaltyUnSupported: Boolean?) {
        // Only true acts; false or null leave the banner and deliveryUnsupported as they were. The
        // banner text is the delivery error, and the spoken text adds the button hint with a
        // double-tap action before focus moves to it.
        if (isDeliveryLoyaltyUnSupported == true) {
            deliveryUnsupported = true
            binding.archPassLayout.archPassContainer.visibility = View.VISIBLE
            binding.archPassLayout.loyaltyDashboardStoreUnsupportedError.text =
                getString(com.ralnotra.loyalty.dashboard.R.string.loyalty_delivery_error_notification)
            setupAlertRes(
                getString(com.ralnotra.loyalty.dashboard.R.string.loyalty_delivery_error_notification) + " " +
                    getString(com.ralnotra.loyalty.dashboard.R.string.accessibility_button_text),
                AlertType.WARNING
            )
            AccessibilityUtil.addDoubleTabToActivate(binding.archPassLayout.archPassContainer)
            AccessibilityUtil.requestFocusAndShowErrorMessage(binding.archPassLayout.archPassContainer, null)
        }
    }
}
