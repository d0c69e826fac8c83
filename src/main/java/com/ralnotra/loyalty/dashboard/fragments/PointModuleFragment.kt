/*
 * Drives the loyalty points module of the dashboard: a tier-marked progress bar, a points-expiring
 * button, a store or fulfillment line and a history link. On view creation it binds views,
 * registers LiveData observers on two activity-scoped ViewModels and draws the last stored point
 * value, then asks PointModuleViewModel to fetch the reward store. The fetch result arrives
 * through observers that call setPointValue, which chooses an animated or a static update. Every
 * bar progress change goes through setProgressValues, which also stores the shown value as the
 * next starting point and can start the celebration. Status codes pushed into getApiStatus drive
 * accessibility focus and the inherited section display, and the start and stop callbacks settle a
 * running animation.
 */
package com.ralnotra.loyalty.dashboard.fragments

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity
import com.ralnotra.loyalty.dashboard.databinding.FragmentPointModuleBinding
import com.ralnotra.loyalty.dashboard.model.LoyaltyStore
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.loyalty.dashboard.viewmodel.DealLoyaltyViewModel
import com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.view.ViewUtil
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel
import com.ralnotra.mcduikit.widget.McDAppCompatTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.utils.OrderRestaurantRepo
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject

/**
 * Hilt injects orderRestaurantRepo before the fragment is used. The fields contentView,
 * loadingView and errorView, and onSectionStatusChanged, come from the base class and are filled
 * or called here.
 */
@AndroidEntryPoint
class PointModuleFragment : Hilt_PointModuleFragment() {

    //region variables
    lateinit var binding: FragmentPointModuleBinding
    /**
     * Obtained from the activity's ViewModelProvider in onCreateView, so other fragments of the
     * same activity share this instance and its LiveData.
     */
    lateinit var pointModuleViewModel: PointModuleViewModel
    lateinit var dealLoyaltyViewModel: DealLoyaltyViewModel
    /**
     * Set in initViews and used by handlePointsExpiring, so initViews must run first or this
     * lateinit access throws.
     */
    lateinit var expiringCtaView: View
    lateinit var locationIcon: ImageView
    private lateinit var mStoreInfoText: McDAppCompatTextView
    /**
     * Set to true when the bar reaches unlockedTier and the celebration is requested. onStop reads
     * it so a stop can cancel that pending celebration, and onStart clears it.
     */
    var animationPending = false
    /**
     * The tier value the current animation is heading for. The bar callback in setProgressValues
     * compares the reached value with it; it keeps its default of 0 until setPointValue runs the
     * animated path.
     */
    var unlockedTier = 0
    /**
     * Only ever set to true here, by the loyaltyOneAdUnsupported observer. When true, the status 4
     * branch of setAccessablityFocus skips its focus move and announcement.
     */
    var isOneAdUnsupported = false
    //endregion

    var wasStopped = false

    /**
     * Consulted only in updateStoreDetails, when orderV2 is enabled, to read the selected order
     * channel.
     */
    @Inject
    lateinit var orderRestaurantRepo: OrderRestaurantRepo

    //region Override Methods
    override fun onStart() {
        // The base onStart runs before the fragment's own state is reset.
        super.onStart()
        // Any celebration requested before the stop is dropped, because onStop already moved the
        // bar to the final balance.
        animationPending = false
        // This is the same as assigning false: wasStopped is only true between onStop and the next
        // onStart, which keeps the bar callback from starting a celebration during that gap.
        if (wasStopped) {
            wasStopped = false
        }
        // Returning to the screen may follow a basket or deal-stack change made elsewhere;
        // checkAndUpdatePoint redraws the bar only if that local point usage changed.
        checkAndUpdatePoint()
    }

    override fun onStop() {
        super.onStop()
        // Runs only when an animation is still running or a celebration is pending, so a settled
        // bar is left alone.
        if (binding.animatingBar.isAnimating || animationPending) {
            binding.animatingBar.stopAnimation()
            // Jumping to the balance with prev equal to current leaves the bar at its final value
            // and stores that value as the next visit's starting point.
            val currentPoints = LoyaltyDashboardHelper.getUserBalancePoint()
            setProgressValues(currentPoints,currentPoints)
            // Set after the jump so the bar callback skips the celebration until onStart clears
            // the flag.
            wasStopped = true
        }
    }

    /**
     * Inflates the binding, gets both activity-scoped ViewModels and hands the layout its
     * variables. Views are not looked up here; initViews does that in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPointModuleBinding.inflate(inflater)
        pointModuleViewModel = ViewModelProvider(requireActivity()).get(PointModuleViewModel::class.java)
        dealLoyaltyViewModel =
            ViewModelProvider(requireActivity()).get(DealLoyaltyViewModel::class.java)
        binding.pointModuleViewModel = pointModuleViewModel
        // Makes LiveData bound in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        // The layout's history link calls onHistoryClick on this handler.
        binding.clickHandler = ClickHandler()
        binding.moduleFragment = this
        // Passed to the layout as a ready string.
        binding.noDataPointsString = getString(R.string.loyalty_no_data_points)
        return binding.root
    }

    /**
     * Order matters: initViews fills the lateinit views used by the observers and by setData's
     * handlePointsExpiring, addObservers must be registered before setData pushes a status and
     * starts the fetch, and setData then draws the cached state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loyaltyDashboardViewHistoryLink.paintFlags =
            binding.loyaltyDashboardViewHistoryLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Raises the overlay above the bar's layout siblings so it covers them while it is shown.
        binding.moduleOverlay.elevation = 5f
        initViews()
        addObservers()
        setData()
    }

    /**
     * Puts the module back to status 1, moves accessibility focus to the loading overlay and
     * announces the loading text, then repeats the reward store fetch. The fetch result comes back
     * through the observers in addObservers.
     */
    override fun onRetryClicked() {
        pointModuleViewModel.getApiStatus().setValue(1)
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
            loadingView,
            ""
        )
        AccessibilityUtil.sayPolite(
            getString(
                R.string.loyalty_section_loading,
                getString(R.string.loyalty_section_points)
            )
        )
        pointModuleViewModel.fetchRewardStore()
    }
    //endregion

    //region Methods
    fun initViews() {
        // These fields come from the base class, which uses them to show the content, loading
        // overlay or error card for each status.
        contentView = binding.backgroundImage
        loadingView = binding.loyaltyOverlayText.root
        // Gives the overlay the same loading text that onRetryClicked announces, so it reads
        // correctly when it takes focus.
        loadingView?.contentDescription = getString(R.string.loyalty_section_loading,getString(R.string.loyalty_section_points))
        errorView = binding.errorContainer
        expiringCtaView = binding.pointsExpiringCta
        // Looked up by id rather than through the binding. Both views are lateinit and used later
        // by updateStoreDetails and updateStoreDetailsExtended.
        mStoreInfoText = binding.root.findViewById(R.id.store_info)
        locationIcon = binding.root.findViewById(R.id.location_icon)
    }

    /**
     * Draws the cached state at once, then starts the fetch. If a cached point value exists (not
     * -1) and a reward store is cached, the bar shows the previous visit's value without movement
     * and status 5 is set. Otherwise status 1 is set and nothing is drawn. The fetch and the
     * expiring-points observer are set up in both cases.
     */
    fun setData() {
        val currentPoint = LoyaltyDashboardHelper.getUserCurrentPoint()
        val currentStore = LoyaltyDashboardHelper.getCurrentRewardStore()
        if (currentPoint != -1 && currentStore != null) {
            var prevPoint = LoyaltyDashboardHelper.getDashboardPrevVisitPointValue()
            val prevLocalPoints = LoyaltyDashboardHelper.getPrevLocalPointsUsed()
            // Points taken by the basket plus the deal stack make up the local usage that is
            // compared with the last recorded usage.
            val updatedPoints = LoyaltyDashboardHelper.getPointsFromBasket() + LoyaltyDashboardHelper.getPointsFromDealStack()
            // On a change, the previously recorded local usage is added back to the start value
            // and the new usage is stored. Example: stored prev 400, recorded usage 100, now 0, so
            // the bar starts at 500 and the recorded usage becomes 0.
            if (prevLocalPoints !=updatedPoints){
                prevPoint+=prevLocalPoints
                LoyaltyDashboardHelper.updatePrevLocalPointsUsed(updatedPoints)
            }
            // Markers must be set before the bar is drawn so the accessibility text matches the
            // tiers.
            setStepBar()
            // The same value is passed as current and prev, so the bar is shown at a fixed value;
            // this also stores it back as the prev visit value.
            setProgressValues(prevPoint, prevPoint)
            binding.pointsContainer.visibility = View.VISIBLE
            pointModuleViewModel.getApiStatus().setValue(5)
        } else {
            pointModuleViewModel.getApiStatus().setValue(1)
        }
        // Always runs, so the cached view is later replaced by fresh data through
        // getPointModuleApiFetched.
        pointModuleViewModel.fetchRewardStore()
        handlePointsExpiring()
    }

    /**
     * Acts only when the status is 4. It compares the current basket plus deal-stack usage with
     * the last recorded usage and, on a change, records it, redraws the bar at the balance without
     * movement and posts basketClosed. The basketClosed observer calls this method again; that
     * second call finds the usage equal and does nothing, so it does not loop.
     */
    fun checkAndUpdatePoint() {
        if (pointModuleViewModel.getApiStatus().value == 4) {
            val prevLocalPoints = LoyaltyDashboardHelper.getPrevLocalPointsUsed()
            val pointsFromBasket = LoyaltyDashboardHelper.getPointsFromBasket()
            val pointsFromDealStack = LoyaltyDashboardHelper.getPointsFromDealStack()
            val userBalancePoint = LoyaltyDashboardHelper.getUserBalancePoint()
            val updatedPoints = pointsFromBasket + pointsFromDealStack
            if (prevLocalPoints != updatedPoints) {
                LoyaltyDashboardHelper.updatePrevLocalPointsUsed(updatedPoints)
                setProgressValues(userBalancePoint, userBalancePoint)
                dealLoyaltyViewModel.basketClosed.setValue(true)
            }
        }
    }

    /**
     * Registers every observer of this view. All use viewLifecycleOwner, so they stop when the
     * view is destroyed and are added again with a new view.
     */
    fun addObservers() {
        pointModuleViewModel.getErrorFound().observe(viewLifecycleOwner) { errorModel ->
            if (errorModel != null) {
                // A null error model is ignored. A non-empty model logs the no-point-data and
                // no-data-card messages as back-end errors.
                val analyticsHelper = AnalyticsHelper.getSharedInstance()
                if (!errorModel.isEmpty) {
                    val noPointDataMessage = getString(R.string.loyalty_no_point_data_message)
                    val noDataCardMessage = String.format(
                        getString(R.string.loyalty_no_data_card_message),
                        getString(R.string.loyalty_no_data_card_rewards)
                    )
                    analyticsHelper.trackError("none", noPointDataMessage, "Back-End")
                    analyticsHelper.trackError("none", noDataCardMessage, "Back-End")
                } else {
                    // The empty case logs the exception's error code, or "none" when there is no
                    // exception, with a type from getErrorType, and forwards the model to
                    // DealLoyaltyViewModel.errorLiveData.
                    analyticsHelper.trackError(
                        if (errorModel.exception != null) errorModel.exception.errorCode.toString() else "none",
                        String.format(
                            getString(R.string.loyalty_error_msg),
                            getString(R.string.loyalty_no_point_rewards)
                        ),
                        LoyaltyDashboardHelper.getErrorType(errorModel.exception)
                    )
                    // Fetches the same activity-scoped DealLoyaltyViewModel instance that
                    // dealLoyaltyViewModel already holds.
                    ViewModelProvider(requireActivity()).get(DealLoyaltyViewModel::class.java)
                        .errorLiveData.setValue(errorModel)
                }
            }
        }
        // Any non-null value means fetched data is ready; setPointValue(false) may animate from
        // the stored previous value.
        pointModuleViewModel.getPointModuleApiFetched().observe(viewLifecycleOwner) { isPointModuleApiFetched ->
            if (isPointModuleApiFetched != null)
                setPointValue(false)
        }
        // After the celebration ends, setPointValue(true) continues from the stored value without
        // the animated path, moving the bar on from the tier to the full balance.
        pointModuleViewModel.getCelebratoryAnimEnded().observe(viewLifecycleOwner) { isCelebratoryAnimEnded ->
            isCelebratoryAnimEnded?.let {
                setPointValue(true)
            }
        }
        // Each non-null status first updates focus and content description, then lets the base
        // class switch the visible section.
        pointModuleViewModel.getApiStatus().observe(viewLifecycleOwner) { apiStatus ->
            if (apiStatus != null) {
                setAccessablityFocus(apiStatus)
                // The base shows this module's result (overlay, content, error card) itself.
                onSectionStatusChanged(apiStatus, true)
            }
        }
        // The value is force-unwrapped, so a null posted here throws. It fades the bar and the
        // history link together.
        pointModuleViewModel.getAlphaAnimationValue().observe(viewLifecycleOwner) { alphaValue ->
            binding.animatingBar.alpha = alphaValue!!
            binding.loyaltyDashboardViewHistoryLink.alpha = alphaValue
        }
        // Each address update redraws the store line and its change-location link.
        dealLoyaltyViewModel.storeAddress.observe(viewLifecycleOwner) { address ->
            updateStoreDetails(address)
        }
        addDealLoyaltyModelObserver()
    }

    /**
     * basketClosed re-checks local point usage; loyaltyOneAdUnsupported only latches
     * isOneAdUnsupported to true and never clears it.
     */
    fun addDealLoyaltyModelObserver() {
        dealLoyaltyViewModel.basketClosed.observe(viewLifecycleOwner) { basketClosed ->
            if (basketClosed == true) {
                checkAndUpdatePoint()
            }
        }
        dealLoyaltyViewModel.loyaltyOneAdUnsupported.observe(viewLifecycleOwner) { isLoyaltyOneADUnsupported ->
            if (true == isLoyaltyOneADUnsupported) {
                isOneAdUnsupported = true
            }
        }
    }

    /**
     * Statuses 2 and 3 make the module layout focusable with a message and move focus to it only
     * if the loading overlay held focus. Status 4 clears that and, when accessibility is on and
     * isOneAdUnsupported is false, moves focus from the overlay to the heading and announces the
     * update. Statuses 1 and 5 only clear the layout's focus and description. Any other value
     * changes nothing.
     */
    fun setAccessablityFocus(apiStatus: Int) {
        when (apiStatus) {
            2 -> {
                binding.pointsModuleLayout.isFocusableInTouchMode = true
                binding.pointsModuleLayout.contentDescription = getString(R.string.loyalty_no_point_data_message)
                setFocusAccessibility()
            }
            3 -> {
                binding.pointsModuleLayout.isFocusableInTouchMode = true
                binding.pointsModuleLayout.contentDescription = String.format(
                    getString(R.string.loyalty_error_msg),
                    getString(R.string.loyalty_no_data_points)
                )
                setFocusAccessibility()
            }
            4 -> {
                binding.pointsModuleLayout.isFocusableInTouchMode = false
                binding.pointsModuleLayout.contentDescription = ""
                if (AccessibilityUtil.isAccessibilityEnabled() && !isOneAdUnsupported) {
                    if (loadingView?.isAccessibilityFocused == true) {
                        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(binding.appNameHeading, "")
                    }
                    AccessibilityUtil.sayPolite(
                        getString(
                            R.string.loyalty_section_content_updated,
                            getString(R.string.loyalty_section_points)
                        )
                    )
                }
            }
            1, 5 -> {
                binding.pointsModuleLayout.isFocusableInTouchMode = false
                binding.pointsModuleLayout.contentDescription = ""
            }
        }
    }

    /**
     * Focus moves to the module layout only when accessibility is on and the loading overlay
     * currently holds accessibility focus, so focus held elsewhere is left where it is.
     */
    fun setFocusAccessibility() {
        if (AccessibilityUtil.isAccessibilityEnabled() && loadingView?.isAccessibilityFocused == true) {
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(binding.pointsModuleLayout, "")
        }
    }

    /**
     * Reads the cached "loyaltyStore" object and, if it has offer tiers, copies them into bar
     * markers and builds the bar's spoken description from the balance. With no store or no tiers
     * the bar keeps its old markers and description.
     */
    fun setStepBar() {
        val userBalancePoint = LoyaltyDashboardHelper.getUserBalancePoint()
        val store = DataSourceHelper.getLocalCacheManagerDataSource()
            .getObject("loyaltyStore", LoyaltyStore::class.java)
        val offerTiers = store?.offerTiers
        if (offerTiers != null && offerTiers.isNotEmpty()) {
            val markers = ArrayList<Int?>()
            for (tier in offerTiers) {
                markers.add(tier)
            }
            binding.animatingBar.setMarkers(markers)
            binding.animatingBar.contentDescription = getAccessibilityText(userBalancePoint, markers)
        }
    }

    /**
     * Refreshes the markers first, because getUnlockedTier reads binding.animatingBar.markers. A
     * balance of -1 only updates the ViewModel with -1. Otherwise accessibility or a first launch
     * forces a static update; else a rise from the stored previous value animates and anything
     * else updates in place.
     */
    fun setPointValue(isFromCelebrationFlow: Boolean) {
        val prevPoint = LoyaltyDashboardHelper.getDashboardPrevVisitPointValue()
        val userBalancePoint = LoyaltyDashboardHelper.getUserBalancePoint()
        setStepBar()
        if (userBalancePoint != -1) {
            binding.pointsContainer.clearAnimation()
            if (checkAccesibility(userBalancePoint)) {
                return
            }
            if (!isFromCelebrationFlow && userBalancePoint > prevPoint) {
                // Example: stored 300, balance 1200, and getUnlockedTier returns 1000. Since 1000
                // > 300, the bar animates 300 to 1000 and unlockedTier is 1000, so reaching it
                // starts the celebration. When the celebration ends, setPointValue(true) moves on
                // from 1000 to 1200. If the returned tier is -1 or not above 300, the bar goes
                // straight to 1200.
                val tier = LoyaltyDashboardHelper.getUnlockedTier(userBalancePoint, binding.animatingBar.markers)
                unlockedTier = tier
                performAnimationWithFadeIn(
                    if (tier != -1 && tier > prevPoint) tier else userBalancePoint,
                    prevPoint
                )
            } else {
                performUpdateWithoutAnimation(userBalancePoint, prevPoint)
            }
        } else {
            pointModuleViewModel.updatePointInfo(userBalancePoint, userBalancePoint, 0)
        }
    }

    /**
     * Returns true, after drawing the bar at the given value with no movement, when the
     * accessibility setting is on or this is the first dashboard launch. The first-launch flag is
     * cleared, so only one launch is handled this way.
     */
    fun checkAccesibility(currentUserProgress: Int): Boolean {
        val result = AccessibilityUtil.isAccessibilitySettingsEnabled() || LoyaltyDashboardHelper.isFirstTimeDashboardLaunch()
        if (result) {
            if(LoyaltyDashboardHelper.isFirstTimeDashboardLaunch()){
                LoyaltyDashboardHelper.updateFistTimeDashboardLaunch(false)
            }
            performUpdateWithoutAnimation(currentUserProgress, currentUserProgress)
        }
        return result
    }

    /**
     * Shows the points container and draws the bar from prev to current without setting a new
     * duration, unlike performAnimationWithFadeIn.
     */
    fun performUpdateWithoutAnimation(currentPoint: Int, prevPoint: Int) {
        binding.pointsContainer.visibility = View.VISIBLE
        setProgressValues(currentPoint, prevPoint)
    }

    /**
     * Duration scales with the share of the bar covered, with a floor of 2000, using integer
     * division. Example: from 500 to 1500 on a total of 6000 gives 1000 * 3000 / 6000 = 500, so
     * 2000 is used. From 0 to 6000 on 6000 gives 3000.
     */
    fun performAnimationWithFadeIn(userPoint: Int, prevProgress: Int) {
        val animationTime = Math.max((userPoint - prevProgress) * 3000 / binding.animatingBar.totalProgress, 2000)
        binding.animatingBar.setAnimationTimeInMilliSec(animationTime)
        setProgressValues(userPoint, prevProgress)
    }

    /**
     * The single place where the bar is told to move. It also writes the points to the ViewModel
     * and, at the end, stores currentProgress as the previous visit value, so the next
     * setPointValue or setData starts from what was last shown.
     */
    fun setProgressValues(currentProgress: Int, prevProgress: Int) {
        binding.animatingBar.setPrevProgress(prevProgress)
        binding.animatingBar.setAnimationDelay(0L)
        pointModuleViewModel.updatePointInfo(currentProgress, prevProgress, 0)
        binding.animatingBar.setProgressWithAnimation(currentProgress) { postAnimValue ->
            // the bar reached the newly unlocked tier, so the celebration can start
            if (postAnimValue == unlockedTier && !wasStopped) {
                animationPending = true
                pointModuleViewModel.getShouldShowCelebratoryAnimation().setValue(true)
            }
        }
        // Runs right after starting the animation, not when it ends, so the stored value is the
        // target even if a stop interrupts the bar.
        LoyaltyDashboardHelper.updateDashboardPrevVisitPointValue(currentProgress)
    }

    /**
     * Copies the markers, drops a leading 0 and returns an empty string if no tier remains. Each
     * remaining marker must be non-null, since !! throws. A tier is unlocked when progress is at
     * least its value: for markers 0, 500, 1000 and progress 700, unlocked is 500 and locked is
     * 1000.
     */
    fun getAccessibilityText(progress: Int, markers: List<Int?>?): String {
        var finalText = ""
        val allTiers = ArrayList<Int?>()
        if (markers != null) {
            allTiers.addAll(markers)
        }
        if (allTiers.isNotEmpty()) {
            if (allTiers[0] == 0) {
                allTiers.removeAt(0)
            }
            if (allTiers.isEmpty()) {
                return ""
            }
            val unlockedTiers = ArrayList<Int?>()
            val lockedTiers = ArrayList<Int?>()
            for (tier in allTiers) {
                if (progress < tier!!) {
                    lockedTiers.add(tier)
                } else {
                    unlockedTiers.add(tier)
                }
            }
            finalText = getText(unlockedTiers, lockedTiers, allTiers)
        }
        return finalText
    }

    /**
     * None unlocked gives the no-tier message listing the locked tiers; all unlocked gives the
     * max-tier message with the last unlocked tier. Otherwise both lists are non-empty and the
     * mixed message is built.
     */
    fun getText(unlockedTiers: ArrayList<Int?>, lockedTiers: ArrayList<Int?>, steps: List<Int?>): String {
        if (unlockedTiers.size == 0) {
            return String.format(getString(R.string.loyalty_acs_no_tier_unlocked), getAllLockedTiers(lockedTiers))
        }
        if (unlockedTiers.size == steps.size) {
            val tierFormat = getString(R.string.loyalty_acs_point_reward_tier)
            return String.format(
                getString(R.string.loyalty_acs_max_tier_unlocked),
                String.format(tierFormat, unlockedTiers[unlockedTiers.size - 1])
            )
        }
        return getLockedUnlockedTiers(lockedTiers, unlockedTiers)
    }

    /**
     * Items are joined with ", " between middle items, and the "and" resource goes before the last
     * item with no added spacing. Example: three tiers give A, B, then the "and" text followed by
     * C; two tiers give A, then the "and" text followed by B; one tier gives A alone.
     */
    fun getAllLockedTiers(lockedTiers: List<Int?>): String {
        val builder = StringBuilder()
        val pointsFormat = getString(R.string.loyalty_acs_points)
        val and = getString(R.string.loyalty_acs_and)
        for (i in lockedTiers.indices) {
            if (lockedTiers.size > 1 && i == lockedTiers.size - 1) {
                builder.append(and)
            } else if (i > 0 && i < lockedTiers.size - 1) {
                builder.append(", ")
            }
            builder.append(String.format(pointsFormat, lockedTiers[i]))
        }
        return builder.toString()
    }

    /**
     * Joins the unlocked tiers with the tier format in the same pattern as getAllLockedTiers, then
     * hands the result and the "and" text on for the locked part.
     */
    fun getLockedUnlockedTiers(lockedTiers: List<Int?>, unlockedTiers: List<Int?>): String {
        val tierFormat = getString(R.string.loyalty_acs_point_reward_tier)
        val and = getString(R.string.loyalty_acs_and)
        val unlockedStr = StringBuilder()
        for (i in unlockedTiers.indices) {
            if (unlockedTiers.size > 1 && i == unlockedTiers.size - 1) {
                unlockedStr.append(and)
            } else if (i > 0 && i < unlockedTiers.size - 1) {
                unlockedStr.append(", ")
            }
            unlockedStr.append(String.format(tierFormat, unlockedTiers[i]))
        }
        return getLockedUnlockedTiersExtended(lockedTiers, unlockedStr, and)
    }

    /**
     * Only called when at least one tier is locked. A single locked tier uses its own message; two
     * or more are joined with a bare "," between middle items and the "and" text before the last.
     */
    fun getLockedUnlockedTiersExtended(lockedTiers: List<Int?>, unlockedStr: StringBuilder, and: String): String {
        val pointsFormat = getString(R.string.loyalty_acs_points)
        if (lockedTiers.size == 1) {
            return String.format(
                getString(R.string.loyalty_acs_one_locked_tier),
                unlockedStr,
                String.format(pointsFormat, lockedTiers[0])
            )
        }
        val lockedStr = StringBuilder()
        for (i in lockedTiers.indices) {
            if (lockedTiers.size > 1 && i == lockedTiers.size - 1) {
                lockedStr.append(and)
            } else if (i > 0 && i < lockedTiers.size - 1) {
                lockedStr.append(",")
            }
            lockedStr.append(String.format(pointsFormat, lockedTiers[i]))
        }
        return String.format(getString(R.string.loyalty_acs_tiers_status), unlockedStr, lockedStr)
    }

    /**
     * The expiring-points button leads to the same history screen as the history link, but with
     * the no-network message used here.
     */
    fun onPointsExpiringCTAClick() {
        launchHistoyTransaction()
    }

    fun launchHistoyTransaction() {
        // Without a network an error notification is shown if the fragment still has an activity,
        // which must be a BaseActivity for the cast. Otherwise the history screen is launched with
        // the fragment's context.
        if (!AppCoreUtils.isNetworkAvailable()) {
            if (activity != null)
                (activity as BaseActivity).showErrorNotification(
                    R.string.error_no_network_connection,
                    false,
                    true,
                    AlertType.ERROR
                )
        } else {
            DataSourceHelper.getDealLoyaltyModuleInteractor().launchLoyaltyHistory(context)
        }
    }

    /**
     * Registers an observer that shows the button with the formatted count when more than 0 points
     * are expiring and hides it otherwise, then sets its click listener. It is reached from
     * setData in onViewCreated, so there is one observer per view.
     */
    fun handlePointsExpiring() {
        // display CTA to handle expiring points
        dealLoyaltyViewModel.pointsExpiring.observe(viewLifecycleOwner) { pointsExpired ->
            if (pointsExpired > 0) {
                val buttonText = String.format(getString(R.string.expiring_points), pointsExpired)
                val pointsExpiringCta =
                    binding.root.findViewById<ConstraintLayout>(R.id.pointsExpiringCta)
                // The spoken description wraps the same text shown on the button in the button
                // description format.
                pointsExpiringCta.contentDescription =
                    requireActivity().getString(R.string.acs_text_button, buttonText)
                binding.root.findViewById<McDAppCompatTextView>(R.id.loyaltyDashboardPointsExpiringText).text =
                    buttonText
                expiringCtaView.visibility = View.VISIBLE

            } else
                expiringCtaView.visibility = View.GONE
        }
        /*
         * Add a click listener
         */
        expiringCtaView.setOnClickListener {
            onPointsExpiringCTAClick()
        }
    }

    /**
     * A null address leaves the store line unchanged. The address has each run of three non-word
     * characters removed; for example "A , B" becomes "AB", because space, comma, space is one
     * such run. Without the delivery module the store-selector text is used; with it, the pickup
     * or delivery label and icon are chosen and delivery shows the saved delivery address line
     * instead of the store address.
     */
    fun updateStoreDetails(address: String?) {
        if(address != null) {
            var addressText =  address.replace("[^\\w]{3}".toRegex(), "")
            binding.storeInfo.visibility = View.VISIBLE
            if(!DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled) {
                addressText = String.format(getString(R.string.location_selector_dashboard), addressText)
                updateStoreDetailsExtended(addressText,getString(R.string.change_location_dashboard))
            } else {
                // With orderV2 the selected channel from the repo decides delivery; otherwise the
                // fulfillment type string is compared with the DELIVERY constant's name.
                val isDelivery : Boolean = if (AppCoreUtils.orderV2Enabled()){
                    orderRestaurantRepo.getSelectedChannel() == Channel.DELIVERY
                }else {
                    DataSourceHelper.getDeliveryModuleInteractor().fulfillmentType.equals(AppCoreConstants.FulfillmentType.DELIVERY.toString())
                }
                val imageId = if (isDelivery) R.drawable.switcher_mcdelivery else R.drawable.location_picker_dashboard
                locationIcon.setImageResource(imageId)
                addressText = String.format(getString(R.string.loyalty_oneapp_location_selector),
                    if(isDelivery) getString(R.string.loyalty_oneapp_delivery) else getString(R.string.loyalty_oneapp_pickup),
                    if(isDelivery) DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData.addressLineOne else addressText)
                updateStoreDetailsExtended(addressText, getString(R.string.change_location_dashboard))
            }
        }
    }

    /**
     * Sets the text and spoken description, and makes the change-location part a clickable span.
     * LinkMovementMethod is needed for the span to receive taps.
     */
    fun updateStoreDetailsExtended (toastMessage: String, changeLocation: String){
        val storeInfoContentDescription = "$toastMessage $changeLocation"
        mStoreInfoText.text = toastMessage
        mStoreInfoText.contentDescription = storeInfoContentDescription
        mStoreInfoText.movementMethod = LinkMovementMethod.getInstance()
        ViewUtil.setClickableSpan(mStoreInfoText, 3, changeLocation, context) {
            launchRestaurantOrFulfillmentScreen()
        }

        // Runs only when returning from the fulfillment selection screen and
        // restaurantSearchRemoved is exactly false; null does not count. The flag is reset so the
        // delayed focus on the store line happens once.
        if(activity is DealsLoyaltyDashboardActivity && (activity as DealsLoyaltyDashboardActivity).isFromFulfillmentSelectionScreen()
            && false == dealLoyaltyViewModel.restaurantSearchRemoved.value){
            (activity as DealsLoyaltyDashboardActivity).setFromFulfillmentSelectionScreen(false)
            AccessibilityUtil.setDelayedFocus(mStoreInfoText, 2000)
        }

    }

    /**
     * Logs the change-location analytics, then asks the restaurant module to open restaurant
     * search with a flag marking entry from this dashboard. CLEAR_TOP brings back an existing
     * instance of the target instead of stacking a new one.
     */
    fun launchRestaurantSearchActivity() {
        trackChangeLocationCTA()
        val intent = Intent()
        intent.putExtra("NAVIGATION_FROM_DEAL_LOYALTY", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        DataSourceHelper.getRestaurantModuleInteractor()
            .launch("RESTAURANT_SEARCH", intent, context, -1, true)
    }

    /**
     * The page name and type are written to the data layer before the view and event are tracked,
     * so both calls carry them.
     */
    fun trackChangeLocationCTA() {
        val analyticsHelper = AnalyticsHelper.getInstance()
        analyticsHelper.setDataLayerValue("page.pageName", "MyExampleApp > Rewards & Deals Hub")
        analyticsHelper.setDataLayerValue("page.pageType", "MyExampleApp > Rewards & Deals")
        AnalyticsHelper.getInstance().trackView("MyExampleApp > Rewards & Deals Hub", null)
        analyticsHelper.trackEvent("Change Location", "Dashboard", "Loyalty", "Loyalty > Loyalty Interaction", "1199")
    }

    /**
     * Without the delivery module the change-location tap opens restaurant search; with it,
     * fulfillment analytics are sent and the fulfillment screen opens.
     */
    fun launchRestaurantOrFulfillmentScreen() {
        if (!DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled) {
            launchRestaurantSearchActivity()
        } else {
            sendAnalyticForFulfillmentScreen()
            LoyaltyDashboardHelper.launchFulfillmentScreen(activity)
        }
    }

    /**
     * Pickup or delivery picks both the event name and the beacon id; the beacon and label go into
     * the data layer before the page event is tracked.
     */
    fun sendAnalyticForFulfillmentScreen() {
        val analyticsHelper = AnalyticsHelper.getInstance()
        val eventName = if (LoyaltyDashboardHelper.isFulfillmentTypeIsPickup()) "Change Pick Up" else "Change Delivery"
        val beaconId = if (LoyaltyDashboardHelper.isFulfillmentTypeIsPickup()) "1370" else "1371"
        analyticsHelper.trackView("MyExampleApp > Rewards & Deals Hub", null)
        analyticsHelper.setDataLayerValue("beacon.id", beaconId)
        analyticsHelper.setDataLayerValue("event.label", "Loyalty > Loyalty Interaction")
        analyticsHelper.trackPageEvent(
            eventName,
            "Dashboard",
            "MyExampleApp > Rewards & Deals",
            "Loyalty",
            "MyExampleApp > Rewards & Deals Hub"
        )
    }
    //endregion

    inner class ClickHandler {

        /**
         * Called by the layout for the history link. It tracks the tap first, then opens history.
         */
        fun onHistoryClick(view: View?) {
            AnalyticsHelper.getInstance().trackEvent(
                "View History",
                "Dashboard",
                "Loyalty",
                "Loyalty > Loyalty Interaction",
                "800"
            )
            // Resolves to the inner class's own launchHistoyTransaction, not the fragment's, so
            // the no-network message here is loyalty_no_wifi.
            launchHistoyTransaction()
        }

        /**
         * Same network check and launch as the fragment's method but with a different error
         * string; the activity must be a BaseActivity for the cast.
         */
        fun launchHistoyTransaction(){
            if (!AppCoreUtils.isNetworkAvailable()) {
                if (activity != null)
                    (activity as BaseActivity).showErrorNotification(
                        R.string.loyalty_no_wifi,
                        false,
                        true,
                        AlertType.ERROR
                    )
            }else {
                DataSourceHelper.getDealLoyaltyModuleInteractor().launchLoyaltyHistory(context)
            }
        }
    }
}
