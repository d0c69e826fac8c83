/*
 * Builds a loyalty dashboard as a vertical list of section containers, each holding a child
 * fragment picked by section name. onCreateView reads the non-loyalty flag. onViewCreated then
 * builds the sections, gets the activity-scoped view models, attaches observers, starts scroll
 * analytics and installs one accessibility delegate on the page, the toolbar and the bottom
 * navigation. Reward and loyalty-state observers reorder the containers by their fixed ids (101
 * rewards, 102 deals, 105 bonus), then publish the new carousel indexes to the view model and the
 * deals fragment. onResume rebuilds the deals section when the location setting has changed, and a
 * location-provider receiver is registered in onResume and removed in onPause.
 */
package com.ralnotra.loyalty.dashboard.fragments

import android.animation.LayoutTransition
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.bonusbuchcomponent.BBPromosFragment
import com.ralnotra.loyalty.dashboard.model.ActiveRewards
import com.ralnotra.loyalty.dashboard.model.ErrorModel
import com.ralnotra.loyalty.dashboard.model.LoyaltyDashboardSection
import com.ralnotra.loyalty.dashboard.model.PointUpdateInfo
import com.ralnotra.loyalty.dashboard.ui.CustomTickerView
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.loyalty.dashboard.util.RewardsContentType
import com.ralnotra.loyalty.dashboard.viewmodel.DealLoyaltyViewModel
import com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel
import com.ralnotra.loyalty.dashboard.viewmodel.RewardModuleViewModel
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.idcod.component.IDAtCoDUtil
import com.ralnotra.offer.listeners.DealErrorListener
import java.util.ArrayList
import java.util.HashMap

/**
 * Implements DealErrorListener and passes itself to getHomeDealFragment when building the deals
 * section; onError turns any reported exception into an ErrorModel on the shared view model.
 */
open class DealsLoyaltyDashbaordFragment : McDBaseFragment(), DealErrorListener {

    /**
     * Holds one container per section, with ids set in prepareSection. Each id is both the lookup
     * key for reordering and the container id the section's fragment is placed into.
     */
    private var sectionContainer: LinearLayout? = null
    /**
     * Obtained from the activity's ViewModelProvider in setupViewModel, so other fragments of the
     * same activity see the same instance; it stays null until then.
     */
    private var dealLoyaltyViewModel: DealLoyaltyViewModel? = null
    private var rewardModuleViewModel: RewardModuleViewModel?= null
    private var rootScrollView: NestedScrollView?= null
    private var parentContainer: FrameLayout?= null
    /**
     * Created in initAnalyticsWithScroll and overwritten by every getLocalVisibleRect call, for
     * both analytics and the header shadow check.
     */
    private var visibleRect: Rect?= null
    /**
     * Section tags already reported as fully visible, so each section is reported at most once per
     * view; the list is recreated in initAnalyticsWithScroll.
     */
    private var visibleSectionNames: ArrayList<String>? = null
    /**
     * Location state seen when the deals section was last built; onResume compares against it to
     * decide whether to rebuild.
     */
    internal var locationEnabled = false
    /**
     * Together with pendingSection, remembers where the deals section was built so
     * prepareDealsAndPunchSection can rebuild it; -1 means no deals section was built.
     */
    private var pendingSectionPosition: Int = -1
    private var pendingSection: LoyaltyDashboardSection? = null
    private var locationReceiver: BroadcastReceiver?= null
    private var nonLoyaltyDealsFlow = false
    private var pointModuleViewModel: PointModuleViewModel? = null
    private lateinit var pointsHeader: CardView
    /**
     * Added to the bonus and deals indexes reported for analytics. It is only ever set to 1, and
     * nothing in this class sets it back to 0.
     */
    private var carouselOffset = 0
    /**
     * Set only by updateSections from the rewards content type; read when choosing whether rewards
     * move below bonus and whether the offset applies.
     */
    private var rewardsUnlocked = false
    /**
     * Once set true it stays true and suppresses the delayed accessibility announcement in
     * updateAccessibility.
     */
    private var oneADUnsupported = false
    /**
     * Kept in a field so the same listener instance can be removed from the view tree in
     * onDestroyView.
     */
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener { onScrolledForAnalytics() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // A missing key or missing arguments leave the flag false, so the loyalty layout is the
        // default.
        arguments?.let {
            if (it.containsKey("NON_LOYALTY_DEALS_UI_ENABLED")) {
                nonLoyaltyDealsFlow = it.getBoolean("NON_LOYALTY_DEALS_UI_ENABLED")
            }
        }
        return inflater.inflate(R.layout.fragment_deal_loyalty_dashbaord, container, false)
    }

    private fun updatePointBalance(pointBalance: CustomTickerView, pointBalanceContainer: ConstraintLayout,
        archieIcon: ImageView, pointsText: McDTextView, pointUpdateInfo: PointUpdateInfo) {
        pointUpdateInfoBasedOnCurrentProgress(pointBalance, pointBalanceContainer, archieIcon,
            pointsText, pointUpdateInfo)
    }

    /**
     * A null value counts as false for the view model. Only true reorders:
     * rearrangeRewardBonusCarousel places bonus right after rewards, then
     * resetRewardPosition(false) places deals above rewards, and the analytics indexes are
     * republished.
     */
    private fun onLoyaltyUnsupportedRestaurant(value: Boolean?) {
        rewardModuleViewModel!!.setLoyaltyUnsupportedStore(value == true)
        if (true == value) {
            rearrangeRewardBonusCarousel()
            resetRewardPosition(false)
            incrementDealIndexForAnalytics()
            updateCarouselIndexForAnalytics()
        }
    }

    /**
     * Only true is acted on; false or null leaves an earlier true in place, and deals are moved
     * above rewards.
     */
    private fun onLoyaltyOneADUnsupported(value: Boolean?) {
        if (value == true) {
            oneADUnsupported = true
            resetRewardPosition(false)
        }
    }

    /**
     * Runs on every scroll change in the view tree. It reports newly visible sections and marks
     * scrolling true once the page has left the top; it never sets the flag back to false.
     */
    private fun onScrolledForAnalytics() {
        performActionOnVisibleSections()
        if (rootScrollView!!.scrollY > 0) {
            dealLoyaltyViewModel!!.isScrolling.value = true
        }
    }

    private fun onToolbarQrCodeClick() {
        (requireActivity() as McDBaseActivity).launchQRCodeActivity("COLLECT_POINT")
    }

    private fun onQrCodeButtonClick(it: View) {
        onToolbarQrCodeClick()
    }

    /**
     * Runs after a delay, so it first checks that the activity, view and fragment manager are
     * still usable before reading strings.
     */
    private fun sendAccessibilitySay() {
        if (!isActivityAlive() || view == null || requireActivity().supportFragmentManager.isDestroyed) {
            return
        }
        val updatedSection = getString(R.string.deal_loyalty_view_all_my_rewards)
        val message: String = getString(R.string.acs_hompage_updated_section, updatedSection)
        if (AccessibilityUtil.isAccessibilityEnabled())  {
            AccessibilityUtil.sayPolite(message)
        }
    }

    /**
     * One delegate instance is shared by the page container, toolbar and bottom navigation, and
     * the host identity tells them apart. Focus on the toolbar scrolls to the top; focus on the
     * navigation bar scrolls toward the bottom.
     */
    private fun getAccessibilityDelegate(): View.AccessibilityDelegate {
      return object: View.AccessibilityDelegate() {
          override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
              // Keep the content next to a focused toolbar or navigation bar in view.
              if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                  val activity = requireActivity() as McDBaseActivity
                  if (host === activity.mcdToolBar) {
                      handleToolBarViewAccessibility()
                  } else if (host === activity.getBottomNavigationView()) {
                      handleNavigationViewAccessibility()
                  }
              }
              // The default result is always returned, so the event still propagates; the
              // scrolling above is only a side effect.
              return handleAccessibilityEvent(host, child, event)
          }
      }
    }

    /**
     * A section counts as seen only when its visible height is at least its full height. For
     * example, a 400 px section with 399 px on screen is not reported yet. getLocalVisibleRect
     * returns false when nothing of it is visible.
     */
    private fun sendVisibleSectionAnalyticData(view: View) {
        if (view.getLocalVisibleRect(visibleRect) && visibleRect!!.height() >= view.height && !visibleSectionNames!!.contains(view.tag.toString())) {
            val sectionName = view.tag.toString()
            visibleSectionNames!!.add(sectionName)
            dealLoyaltyViewModel!!.sectionVisiblityLiveData.value = sectionName
        }
    }

    /**
     * Deals fragment used when location is on; it carries the shimmer flag, the loyalty origin key
     * and its carousel position.
     */
    private fun getDealsFragment(position: Int) : Fragment {
        val argument = Bundle()
        argument.putBoolean("TO_SHOW_SHIMMER",true)
        argument.putString("FRAGMENT_LOADED_FOR_KEY", "FROM_LOYALTY")
        argument.putInt("LOYALTY_CAROUSEL_SECTION_POSITION_KEY", position)
        return DataSourceHelper.getHomeHelper().getHomeDealFragment(argument, this)
    }

    /**
     * Used when location is off; the same origin and position arguments, without the shimmer flag.
     */
    private fun getNoLocationDealFragment(position: Int) : Fragment {
        val argument = Bundle()
        argument.putString("FRAGMENT_LOADED_FOR_KEY", "FROM_LOYALTY")
        argument.putInt("LOYALTY_CAROUSEL_SECTION_POSITION_KEY", position)
        return DataSourceHelper.getHomeHelper().getHomeNoLocationDealFragment(argument)
    }

    override fun onError(mcDException: McDException) {
        dealLoyaltyViewModel!!.isServerOrNetworkError.value = ErrorModel(false, mcDException)
    }

    /**
     * Returns -1 when no view has that id, since indexOfChild matches no child. Callers add
     * carouselOffset to this result.
     */
    private fun getIndex(id: Int): Int{
        val dealsSectionContainer = sectionContainer!!.findViewById<View?>(id)
        return sectionContainer!!.indexOfChild(dealsSectionContainer)
    }

    /**
     * pointsHeader must be assigned before the sections are built, because inflateDashboardSection
     * makes it visible for POINTS. setupViewModel must run before addObserver, which dereferences
     * the view models with !!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pointBalanceContainer = view.findViewById<ConstraintLayout>(R.id.point_balance_container)
        val headerContainerDashboard = view.findViewById<ConstraintLayout>(R.id.header_container_dashboard)
        val archieCoinImage = view.findViewById<ImageView>(R.id.loyaltyDashboardCoinImage)
        pointsHeader = view.findViewById(R.id.points_header)
        val pointText = view.findViewById<McDTextView>(R.id.loyaltyDashboardPointsText)
        val mcdLogo = pointsHeader.findViewById<ImageView>(R.id.loyaltyDashboardMyMLogo)
        mcdLogo.contentDescription = getString(R.string.personalized_experience) + " " +
                getString(R.string.loyalty_acs_mymcdonals)
        val pointBalance = view.findViewById<CustomTickerView>(R.id.point_balance)
        pointModuleViewModel = ViewModelProvider(requireActivity()).get(PointModuleViewModel::class.java)
        val loyaltyDashboardQrCode = view.findViewById<ImageView>(R.id.loyaltyDashboardQRCode)
        // The QR button shows only for a logged-in user outside the non-loyalty deals flow and
        // with ID at CoD disabled.
        loyaltyDashboardQrCode.visibility = if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn
                && !DataSourceHelper.getDealModuleInteractor()
                .isNonLoyaltyDealsFlow && !IDAtCoDUtil.isIdAtCodEnabled()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        loyaltyDashboardQrCode.setOnClickListener(::onQrCodeButtonClick)
        sectionContainer = view.findViewById(R.id.sectionContainer)
        rootScrollView = view.findViewById(R.id.rootScrollView)
        parentContainer = view.findViewById(R.id.parent_container)
        // The loyalty list numbers carousel positions; the non-loyalty list passes 0 for every
        // section and may add the CCPA header.
        if (!nonLoyaltyDealsFlow) {
            prepareDashboardSections(LoyaltyDashboardHelper.getLoyaltyDashboardSections())
        } else {
            prepareDashboardSectionsForNonLoyalty(LoyaltyDashboardHelper.getNonLoyaltyDashboardSections())
            if (DataSourceHelper.getAccountProfileInteractor().isCCPAOptedOut) {
                setupCCPAToolbar(view)
            }
        }
        setLayoutTransition()
        setupViewModel()
        addObserver(pointBalance, pointBalanceContainer, archieCoinImage, headerContainerDashboard, pointText)
        initAnalyticsWithScroll()
        // The same delegate goes on activity-owned views; onDestroyView clears it from the toolbar
        // and navigation bar.
        val accessibilityDelegate: View.AccessibilityDelegate = getAccessibilityDelegate()
        parentContainer!!.accessibilityDelegate = accessibilityDelegate
        (requireActivity() as McDBaseActivity).mcdToolBar.accessibilityDelegate = accessibilityDelegate
        (requireActivity() as McDBaseActivity).getBottomNavigationView()?.accessibilityDelegate = accessibilityDelegate
    }

    private fun setupCCPAToolbar(view: View) {
        pointsHeader.visibility = View.VISIBLE
        view.findViewById<View>(R.id.separator_ccpa).visibility = View.VISIBLE
        view.findViewById<View>(R.id.loyaltyDashboardMyMLogo).importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * shiftViewPosition moves the target to the other side of the dependent view. With true,
     * rewards ends up above deals; with false, deals ends up above rewards. Example: children
     * [points, rewards, deals] with false gives deals index 2 > rewards index 1. Deals is removed
     * and reinserted at index 1, giving [points, deals, rewards].
     */
    private fun resetRewardPosition(hasRewards: Boolean) {
        val rewardsSectionContainer = sectionContainer!!.findViewById<View?>(101)
        val dealsSectionContainer = sectionContainer!!.findViewById<View?>(102)

        if (hasRewards) {
            if (sectionContainer!!.indexOfChild(dealsSectionContainer) < sectionContainer!!.indexOfChild(rewardsSectionContainer)) {
                shiftViewPosition(rewardsSectionContainer, dealsSectionContainer)
            }
        } else {
            if (rewardsSectionContainer != null && sectionContainer!!.indexOfChild(dealsSectionContainer) > sectionContainer!!.indexOfChild(rewardsSectionContainer)) {
                shiftViewPosition(dealsSectionContainer, rewardsSectionContainer)
            }
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so all of them stop at onDestroyView and are
     * added again for a new view.
     */
    private fun addObserver(pointBalance: CustomTickerView, pointBalanceContainer: ConstraintLayout,
        archieCoinImage: ImageView, headerContainerDashboard: ConstraintLayout, pointText: McDTextView) {
        rewardModuleViewModel!!.getRewardsContentMerger()!!.observe(viewLifecycleOwner) {rewardsContentType -> updateSections(rewardsContentType)}
        rewardModuleViewModel!!.getActiveRewards()!!.observe(viewLifecycleOwner) {activeRewards -> activeRewardObserver(activeRewards) }
        rootScrollView!!.setOnScrollChangeListener(onNestedScrollViewChangeListener(headerContainerDashboard))
        pointModuleViewModel!!.getPointUpdateInfo().observe(viewLifecycleOwner) {
            info -> updatePointBalance(pointBalance, pointBalanceContainer, archieCoinImage, pointText, info)
        }
        pointModuleViewModel!!.getShouldShowCelebratoryAnimation().observe(
            viewLifecycleOwner, CustomTickerObserver(pointBalance))
        dealLoyaltyViewModel!!.loyaltyUnsupportedRestaurant.observe(viewLifecycleOwner) { value -> onLoyaltyUnsupportedRestaurant(value) }
        dealLoyaltyViewModel!!.loyaltyOneADUnsupported.observe(viewLifecycleOwner) { value -> onLoyaltyOneADUnsupported(value) }
    }

    /**
     * Loyalty flow only. The header gets a shadow once the points section is fully scrolled out of
     * view, and white otherwise. Alpha is 1 - scrollY / (pointsHeight / 1.7). Example: a height of
     * 340 gives 200; scrollY 50 gives alpha 0.75, and scrollY 300 gives -0.5, because the value is
     * not limited to 0..1.
     */
    private fun onNestedScrollChanged(headerContainerDashboard: ConstraintLayout,
        v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (!nonLoyaltyDealsFlow) {
            val pointsSectionContainer = sectionContainer!!.findViewById<View?>(R.id.point_container)
            if (pointsSectionContainer != null && !pointsSectionContainer.getLocalVisibleRect(visibleRect)) {
                headerContainerDashboard.background = ContextCompat.getDrawable(requireContext(), R.drawable.points_shadow)
            } else {
                headerContainerDashboard.setBackgroundColor(ContextCompat.getColor(ApplicationContext.getContext(), R.color.mcd_white))
            }
            var headerViewHeight = 0.0f
            if (null != pointsSectionContainer) {
                headerViewHeight = pointsSectionContainer.height / 1.7f
            }
            val percentage = scrollY / (headerViewHeight / 100.0f)
            val headerTranslation = percentage / 100.0f
            pointModuleViewModel!!.getAlphaAnimationValue().value = 1.0f - headerTranslation
        }
    }

    private fun onNestedScrollViewChangeListener(headerContainerDashboard: ConstraintLayout): NestedScrollView.OnScrollChangeListener {
        return NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onNestedScrollChanged(
                headerContainerDashboard, v, scrollX, scrollY, oldScrollX, oldScrollY
            )
        }
    }

    /**
     * Content types other than locked and unlocked leave rewardsUnlocked unchanged.
     */
    private fun updateSections(rewardsContentType: RewardsContentType) {
        when (rewardsContentType) {
            RewardsContentType.IS_LOCKED -> rewardsUnlocked = false
            RewardsContentType.IS_UN_LOCKED -> rewardsUnlocked = true

            else -> { }
        }
    }

    /**
     * Nothing happens until the rewards API call is over. With rewards enabled and neither active
     * rewards nor unlocked rewards, rewards moves below bonus; otherwise rewards moves above
     * deals. With rewards not enabled, the flag passed needs both active rewards and a second
     * isRewardsEnabled check. Every path republishes the analytics indexes.
     */
    private fun activeRewardObserver(activeRewards: ActiveRewards?) {
        if (rewardModuleViewModel!!.isRewardApiCallOver()) {
            val consumed = rewardModuleViewModel!!.isRewardsEnabled()
            if (consumed) {
                if (!isActiveRewardsAvailable() && !rewardsUnlocked) {
                    rearrangeSection()
                } else {
                    resetRewardPosition(true)
                    incrementDealIndexForAnalytics()
                }
            } else {
                resetRewardPosition(isActiveRewardsAvailable() && rewardModuleViewModel!!.isRewardsEnabled())
                incrementDealIndexForAnalytics()
            }
            updateCarouselIndexForAnalytics()
        }
    }

    /**
     * True only when the LiveData has a value and its activeRewards collection is not empty.
     */
    private fun isActiveRewardsAvailable() = rewardModuleViewModel!!.getActiveRewards()!!.value != null
                && AppCoreUtils.isNotEmpty(rewardModuleViewModel!!.getActiveRewards()!!.value!!.activeRewards)

    /**
     * Maps a section name to a fixed container id and a new fragment. Matching here is
     * case-sensitive. An unknown name leaves the fragment null and the id 0, so
     * inflateDashboardSection adds nothing for it.
     */
    private fun prepareSection(section: LoyaltyDashboardSection, position: Int) {
        var fragment: Fragment? = null
        var id = 0
        when (section.dashBoardSectionName) {
            "POINTS" -> {
                id = 100
                fragment = PointModuleFragment()
            }

            "REWARDS" -> {
                id = 101
                fragment = RewardModuleFragment.getInstance(position, nonLoyaltyDealsFlow)
            }

            "DEALS" -> {
                id = 102
                // Records the location state, position and section, so onResume can rebuild deals
                // with the other fragment type when location is toggled.
                locationEnabled = LocationUtil.isLocationEnabled()
                pendingSectionPosition = position
                pendingSection = section
                fragment = if (locationEnabled) getDealsFragment(position) else getNoLocationDealFragment(position)
            }

            "BONUS" -> {
                id = 105
                fragment = BonusModuleFragment.getInstance(position)
            }

            "BB_PROMO" -> {
                id = 999
                fragment = BBPromosFragment()
            }

            "LEARN_MORE" -> {
                id = 104
                // The education component is chosen only when the configuration key exists and is
                // true; otherwise LearnMoreFragment is used.
                fragment =
                    if (AppConfigurationManager.getConfiguration()
                            .hasKey("user_interface.shouldShowLoyaltyEducationComponentOnLoyaltyDashboard")
                        && AppConfigurationManager.getConfiguration()
                            .getBooleanForKey("user_interface.shouldShowLoyaltyEducationComponentOnLoyaltyDashboard")
                    ) {
                        LoyaltyEducationFragment()
                    } else {
                        LearnMoreFragment()
                    }
            }
            "OPT_IN_BANNER" -> {
                id = 108
                fragment = LoyaltyOptInBannerFragment()
            }
            "MCCAFE_LOYALTY_EDUCATION" -> {
                id = 110
                fragment = McCafeLoyaltyTileFragmentAU()
            }
            "VOUCHER" -> {
                id = 111
                fragment = VoucherModuleFragment()
            }
        }
        inflateDashboardSection(section, fragment, id)
    }

    private fun pointUpdateInfoBasedOnCurrentProgress(
        pointBalance: CustomTickerView,
        pointBalanceContainer: ConstraintLayout, mCoinTextView: ImageView,
        pointsText: McDTextView, pointUpdateInfo: PointUpdateInfo) {
        // A progress of 0 or more animates the ticker from prevProgress to currentProgress without
        // delay. A negative value hides the balance with INVISIBLE, which keeps its space, and
        // removes the coin icon with GONE.
        if (pointUpdateInfo.currentProgress > -1) {
            pointBalance.setPreviousValue(pointUpdateInfo.prevProgress)
            pointBalance.setmAnimationDelayDuration(0)
            pointBalance.setValue(pointUpdateInfo.currentProgress)
            pointBalance.contentDescription = getString(R.string.loyalty_acs_points, pointUpdateInfo.currentProgress)
            pointBalanceContainer.visibility = View.VISIBLE
            if (pointsHeader.visibility == View.VISIBLE) {
                try {
                    // The points text is set only while the header is shown. A
                    // NumberFormatException from the plural lookup is logged and leaves the old
                    // text.
                    pointsText.text = resources.getQuantityString(R.plurals.loyalty_currency_points_program_benefits,
                        pointUpdateInfo.currentProgress)
                } catch (exception: NumberFormatException) {
                    McDLog.e(TAG, exception.message, exception)
                }
            }
            mCoinTextView.visibility = if (AppConfigurationManager.getConfiguration().getBooleanForKey("loyalty.isMCoinIconEnabled")) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            pointBalanceContainer.visibility = View.INVISIBLE
            mCoinTextView.visibility = View.GONE
        }
    }

    /**
     * Inflated without a parent, so addView supplies default layout params. The id lets fragments
     * be placed into it and lets reordering find it; the tag carries the section name for
     * visibility analytics.
     */
    private fun inflateSectionContainer(sectionName: String, id: Int) {
        val sectionContainerView = layoutInflater.inflate(R.layout.loyalty_section_container, null)
        sectionContainerView.id = id
        sectionContainerView.tag = sectionName
        sectionContainerView.visibility = View.VISIBLE
        sectionContainer!!.addView(sectionContainerView)
    }

    /**
     * POINTS and LEARN_MORE don't advance the carousel position, and each other section advances
     * it before being built. Example: [POINTS, REWARDS, DEALS, LEARN_MORE, BONUS] get positions 0,
     * 1, 2, 2, 3.
     */
    private fun prepareDashboardSections(loyaltyDashboardSections: List<LoyaltyDashboardSection>) {
        var position = 0
        for (i in loyaltyDashboardSections.indices) {
            val sectionName = loyaltyDashboardSections[i].dashBoardSectionName
            if (!"POINTS".equals(sectionName, ignoreCase = true)
                && !"LEARN_MORE".equals(sectionName,ignoreCase = true)){
                position ++
            }
            prepareSection(loyaltyDashboardSections[i], position)
        }
    }

    /**
     * REWARDS is never built here. When the user has opted out of CCPA, only OPT_IN_BANNER is
     * built.
     */
    private fun prepareDashboardSectionsForNonLoyalty(loyaltyDashboardSections: List<LoyaltyDashboardSection>) {
        for (i in loyaltyDashboardSections.indices) {
            if (!DataSourceHelper.getAccountProfileInteractor().isCCPAOptedOut
                || loyaltyDashboardSections[i].dashBoardSectionName ==
                "OPT_IN_BANNER"
            ) {
                if (loyaltyDashboardSections[i].dashBoardSectionName
                    != "REWARDS"
                ) {
                    prepareSection(loyaltyDashboardSections[i], 0)
                }
            }
        }
    }

    /**
     * Runs only when rewards sits below bonus. Bonus is removed and reinserted at the old rewards
     * index, ending just after rewards. Example: [bonus, rewards] becomes [rewards, bonus].
     */
    private fun rearrangeRewardBonusCarousel() {
        val rewardsSectionContainer = sectionContainer!!.findViewById<View?>(101)
        val bonusSectionContainer = sectionContainer!!.findViewById<View?>(105)
        if (sectionContainer!!.indexOfChild(rewardsSectionContainer) >sectionContainer!!.indexOfChild(bonusSectionContainer)) {
            shiftViewPosition(bonusSectionContainer, rewardsSectionContainer)
        }
    }

    /**
     * The reverse of rearrangeRewardBonusCarousel: when rewards is above bonus, rewards ends just
     * after bonus. Example: [rewards, x, bonus] becomes [x, bonus, rewards].
     */
    private fun rearrangeSection() {
        val rewardsSectionContainer = sectionContainer!!.findViewById<View?>(101)
        val bonusSectionContainer = sectionContainer!!.findViewById<View?>(105)
        if (sectionContainer!!.indexOfChild(rewardsSectionContainer) < sectionContainer!!.indexOfChild(bonusSectionContainer)) {
            shiftViewPosition(rewardsSectionContainer, bonusSectionContainer)
        }
    }

    /**
     * Called after each successful move. The announcement is posted 350 ms later on the current
     * thread's looper, and only when accessibility is on and the oneAD flag is not set. Subclasses
     * may override it.
     */
    protected open fun updateAccessibility() {
        val enabled = AccessibilityUtil.isAccessibilityEnabled() && !oneADUnsupported
        if (enabled) {
            Handler().postDelayed({ sendAccessibilitySay() }, 350)

        }
    }

    /**
     * The offset becomes 1 only when active rewards exist and rewards are unlocked; other states
     * leave the current value.
     */
    private fun incrementDealIndexForAnalytics() {
        if (isActiveRewardsAvailable() && rewardsUnlocked) {
            carouselOffset = 1
        }
    }

    /**
     * Publishes only the bonus index, shifted by the offset. Example: bonus at child index 3 with
     * offset 1 is reported as 4. It then refreshes the deals index.
     */
    private fun updateCarouselIndexForAnalytics() {
        val map = HashMap<String, Int>()
        map["BONUS"] = getIndex(105) + carouselOffset
        dealLoyaltyViewModel!!.carouselPositions.value = map
        refreshDealCarouselIndex()
    }

    /**
     * An existing container is reused, so rebuilding deals replaces the fragment in the same
     * container instead of adding a second one.
     */
    private fun inflateDashboardSection(section: LoyaltyDashboardSection, fragment: Fragment?, id: Int) {
        if (section.dashBoardSectionName == "POINTS") {
            pointsHeader.visibility = View.VISIBLE
        }
        if (null != fragment) {
            if (sectionContainer!!.findViewById<View?>(id) == null) {
                inflateSectionContainer(section.dashBoardSectionName, id)
            }
            addFragment(fragment, id)
        }
    }

    /**
     * Called after every move. It publishes raw rewards and bonus indexes without carouselOffset,
     * unlike updateCarouselIndexForAnalytics, and stores the rewards position in
     * LoyaltyDashboardHelper.
     */
    private fun updateCarouselIndex() {
        val map = HashMap<String, Int>()
        val rewardPosition = getIndex(101)
        map["REWARDS"] = rewardPosition
        map["BONUS"] = getIndex(105)
        LoyaltyDashboardHelper.setRewardCarouselPosition(rewardPosition)
        dealLoyaltyViewModel!!.carouselPositions.value = map
        refreshDealCarouselIndex()
    }

    /**
     * Looks up the deals fragment by its container id in the child manager. It skips when the
     * shifted index is negative or no fragment is attached yet, which is possible because the
     * commit in addFragment is not executed immediately.
     */
    private fun refreshDealCarouselIndex() {
        val index = getIndex(102)
        val fragment: Fragment? = childFragmentManager.findFragmentById(102)
        val newIndex = index + carouselOffset
        if (newIndex >= 0 && null != fragment) {
            DataSourceHelper.getHomeHelper().setCarouselIndex(fragment, newIndex, 1)
        }
    }

    /**
     * Only direct children with a tag, which are the section containers, are checked for full
     * visibility.
     */
    open fun performActionOnVisibleSections() {
        for (index in 0 until sectionContainer!!.childCount) {
            val view = sectionContainer!!.getChildAt(index)
            if (null != view && null != view.tag) {
                sendVisibleSectionAnalyticData(view)
            }
        }
    }

    /**
     * Must run before any scroll callback, since both scroll handlers use visibleRect. The
     * listener sits on the view tree observer, so it fires for any scroll in that tree, not just
     * the root scroll view.
     */
    private fun initAnalyticsWithScroll() {
        visibleSectionNames = ArrayList()
        visibleRect = Rect()
        rootScrollView!!.getHitRect(visibleRect)
        rootScrollView!!.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
    }

    /**
     * Animates containers whose bounds change without being added or removed, such as sections
     * growing after loading.
     */
    private fun setLayoutTransition() {
        sectionContainer!!.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    private fun initializeGPSChangeListener() {
        locationReceiver = LocationProvidersReceiver(this)
    }

    /**
     * A change in location state since the deals section was built rebuilds it with the matching
     * fragment. The receiver for the platform's PROVIDERS_CHANGED broadcast is created and
     * registered only when none is held, which avoids a double registration.
     */
    override fun onResume() {
        super.onResume()
        val isLocationEnabled = LocationUtil.isLocationEnabled()
        if (isLocationEnabled != locationEnabled) {
            prepareDealsAndPunchSection()
        }
        if (null == locationReceiver) {
            initializeGPSChangeListener()
            requireActivity().registerReceiver(locationReceiver, IntentFilter("android.location.PROVIDERS_CHANGED"))
        }
    }

    /**
     * Scoped to the activity, so the state and flags observed here are shared with sibling
     * fragments.
     */
    private fun setupViewModel() {
        dealLoyaltyViewModel = ViewModelProvider(requireActivity())
            .get(DealLoyaltyViewModel::class.java)
        rewardModuleViewModel = ViewModelProvider(requireActivity())
            .get(RewardModuleViewModel::class.java)
    }

    /**
     * If the page's last child doesn't fit below the current scroll position, it scrolls down by
     * the container height, which NestedScrollView clamps to its scroll range. Returns true
     * whenever both views exist, even without scrolling.
     */
    internal fun handleNavigationViewAccessibility(): Boolean {
        parentContainer?.let { frameLayout ->
            rootScrollView?.let { nestedScrollView ->
                val childCount = frameLayout.childCount
                if (childCount > 0) {
                    val lastChild = frameLayout.getChildAt(childCount - 1)
                    if (nestedScrollView.scrollY + lastChild.height < frameLayout.height) {
                        nestedScrollView.scrollTo(0, frameLayout.height)
                    }
                }
                return true
            }
            return false
        }
        return false
    }

    /**
     * Reports only the online state; when there is no network, nothing is sent from here.
     */
    override fun onStart() {
        super.onStart()
        if (AppCoreUtils.isNetworkAvailable()) {
            onNetworkStateChanged(true)
        }
    }

    /**
     * The index is read before the target is removed. A target above the dependent then lands just
     * after it, and one below lands just before it. A missing dependent gives -1, so the target
     * stays removed. The published indexes are refreshed in either case.
     */
    private fun shiftViewPosition(targetContainer: View, dependentContainer: View) {
        val index = sectionContainer!!.indexOfChild(dependentContainer)
        sectionContainer!!.removeView(targetContainer)
        if (index in 0..sectionContainer!!.childCount) {
            sectionContainer!!.addView(targetContainer, index)
            updateAccessibility()
        }
        updateCarouselIndex()
    }

    /** The hosts' own handling of the event, as without the delegate. */
    internal fun handleAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
        return View.AccessibilityDelegate().onRequestSendAccessibilityEvent(host, child, event)
    }

    /**
     * Puts the section's fragment into its container (the view with [id] in the section list). The
     * container sits in this fragment's view, so the fragment is added as a child, through the
     * manager that [refreshDealCarouselIndex] looks it up in.
     */
    private fun addFragment(fragment: Fragment, id: Int) {
        childFragmentManager.beginTransaction().replace(id, fragment).commitAllowingStateLoss()
    }

    /** Tells the sections' view model whether the device is online (the activity reports offline). */
    private fun onNetworkStateChanged(isConnected: Boolean) {
        dealLoyaltyViewModel?.setNetworkAvailable(isConnected)
    }

    /**
     * Returns the page to the top when the toolbar gains accessibility focus; returns false only
     * when there is no scroll view.
     */
    internal fun handleToolBarViewAccessibility(): Boolean {
        rootScrollView?.let {
            if (it.scrollY > 0) {
                it.scrollTo(0, 0)
            }
            return true
        }
        return false
    }

    /**
     * Goes through prepareSection again, which re-reads the location setting, updates
     * locationEnabled, and replaces the fragment in the existing deals container.
     */
    internal fun prepareDealsAndPunchSection() {
        val section = pendingSection
        if (section != null && pendingSectionPosition != -1) {
            prepareSection(section, pendingSectionPosition)
        }
    }

    /**
     * The receiver is unregistered before super and set to null, so the next onResume registers a
     * fresh one.
     */
    override fun onPause() {
        if (null != locationReceiver) {
            requireActivity().unregisterReceiver(locationReceiver)
            locationReceiver = null
        }
        super.onPause()
    }

    /**
     * The scroll listener and the delegates on activity-owned views refer to this fragment, so
     * they are detached before the view goes; the page container's delegate leaves with the view
     * itself.
     */
    override fun onDestroyView() {
        rootScrollView?.viewTreeObserver?.removeOnScrollChangedListener(scrollChangedListener)
        (requireActivity() as McDBaseActivity).mcdToolBar.accessibilityDelegate = null
        (requireActivity() as McDBaseActivity).getBottomNavigationView()?.accessibilityDelegate = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "DealsLoyaltyDashbaordFragment"
    }
}
