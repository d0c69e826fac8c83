/*
 * Shows a single scrolling list of reward, deal and bonus-point sections with a tab row for
 * jumping between sections, and handles the clicks on its items. The view model owns the
 * per-section items, the merged list and the LiveData. This activity observes that data and, for
 * each section update, rebuilds that section through updateData while keeping the scroll position
 * steady. Item clicks check the network, open detail or profile screens through the
 * DataSourceHelper interactors, and send analytics. Lifecycle callbacks refetch data on create and
 * restart, save and restore the list state across pause and resume, and register the location
 * receiver while the activity lives.
 */
package com.ralnotra.loyalty.dashboard.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.adapter.DealsLoyaltyViewAllAdapter
import com.ralnotra.loyalty.dashboard.adapter.McdRibbonTabAdapter
import com.ralnotra.loyalty.dashboard.contract.DealLoyaltyViewAllContract
import com.ralnotra.loyalty.dashboard.databinding.ActivityLoyaltyViewAllBinding
import com.ralnotra.loyalty.dashboard.model.DealsLoyaltyViewAllData
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward
import com.ralnotra.loyalty.dashboard.model.RewardAvailability
import com.ralnotra.loyalty.dashboard.ui.StickyHeaderItemDecoration
import com.ralnotra.loyalty.dashboard.util.DealsLoyaltyViewAllContentType
import com.ralnotra.loyalty.dashboard.util.DealsLoyaltyViewAllSectionType
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.loyalty.dashboard.viewmodel.DealsLoyaltyViewAllViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.analytics.AnalyticsUtils
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.fragment.NoWifiFragment
import com.ralnotra.mcdcoreapp.common.interfaces.IRetryListener
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.model.immersivecampaign.HeaderType
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.common.util.MapUtils
import com.ralnotra.mcdcoreapp.helper.interfaces.LoyaltyModuleInteractor
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.offer.detail.OfferRewardBonusViewModelType
import com.ralnotra.utils.DayPartDomain
import com.ralnotra.utils.OrderRestaurantRepo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Activity that renders the view-all list and implements the adapter contract, so the rows call
 * back into the click methods here. It also implements the no-network retry listener. onCreate
 * must run first: the lateinit binding and viewModel are used by every other callback.
 */
@AndroidEntryPoint
open class DealsLoyaltyViewAllActivity : Hilt_DealsLoyaltyViewAllActivity(), IRetryListener, DealLoyaltyViewAllContract {
    internal lateinit var viewModel: DealsLoyaltyViewAllViewModel
    /**
     * Read from the NAVIGATION_FROM_VIEWALL_TYPE extra in onCreate and stays null when that extra
     * is absent.
     */
    internal var navigationType: String? = null
    /**
     * Must be read from the intent before setExtendedObservers runs, because it decides whether
     * the loyalty-points observer is attached at all.
     */
    private var fromDeepLink = false
    @Inject
    lateinit var dayPartDomain: DayPartDomain
    @Inject
    lateinit var orderRestaurantRepo: OrderRestaurantRepo
    @Inject
    lateinit var channelMenuDomain: ChannelMenuDomain
    /**
     * Layout manager state captured in onPause and consumed once in onResume, which then resets it
     * to null.
     */
    private var savedListState: Parcelable? = null
    /**
     * Created and registered in onResume only while null, so repeated resumes do not register a
     * second receiver. onDestroy unregisters it and clears it.
     */
    private var locationReceiver: BroadcastReceiver? = null
    /**
     * Set from the device setting in onCreate.
     */
    internal var locationEnabled = false
    /**
     * Store-unsupported value captured in onRestart, with null read as false. reloadOnStoreChange
     * compares the next emission against it.
     */
    private var previousLoyaltyState = false
    /**
     * True after onCreate and onRestart until the first store-unsupported emission is handled.
     * While true, that emission forces a full refresh and reloadOnEmptyQuery may refresh.
     */
    private var restarted = false
    /**
     * When true, the next tab selection skips its navigation analytics. handleSectionTabSelection
     * resets it to false on every call, so it suppresses at most one event.
     */
    internal var suppressTabAnalytics = false
    /**
     * Taken from the STORE_ID extra in onCreate, and stays 0 when the extra is missing. It is
     * passed to every refreshData call.
     */
    internal var storeId: Long = 0L
    /**
     * A value of -1 means no restored position. onResume sets it from the first fully visible row
     * when a non-first section is selected. updateData uses it as a lower bound for its scroll
     * target.
     */
    private var scrollPosition = -1
    internal lateinit var binding: ActivityLoyaltyViewAllBinding
    companion object {
        private val logTag: String = DealsLoyaltyDashboardActivity::class.java.name
    }
    /**
     * Picks between a light and a full reload when the store-unsupported flag emits. A full
     * refresh happens right after create or restart, or when the value differs from
     * previousLoyaltyState. For example, previous false and new null do not match, so it
     * refreshes. A matching value only loads loyalty data, and only if it is not yet loaded and a
     * loyalty restaurant is selected. Either way the restart flag is cleared.
     */
    private fun reloadOnStoreChange(isStoreUnsupportedLoyalty: Boolean?) {
        if (restarted.not() && previousLoyaltyState == isStoreUnsupportedLoyalty) {
            if (viewModel.isLoyaltyDataLoaded().not() && DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyRestaurantSelected()) {
                viewModel.loadLoyaltyData()
            }
        } else {
            viewModel.refreshData(storeId)
        }
        restarted = false
    }
    /**
     * Expands or collapses the locked rewards around the show/hide row at position. It keeps the
     * first visible row's offset, then notifies the adapter with exact ranges so that only the
     * affected rows animate.
     */
    override fun onShowRewardsClick(position: Int, rewardListItemObj: LoyaltyReward, isHideBtnClicked: Boolean) {
        val lockedRewardCount = viewModel.getLockedRewards().size
        // Offset of the first attached child, falling back to 0 when the list has no children. It
        // is reapplied after collapsing so the viewport does not jump.
        val top = binding.getLayoutManager().getChildAt(0)?.top ?: 0
        val visibleCurrentPosition = getVisibleCurrentPostion()
        // The view model takes an int flag: 1 when showing the locked rewards and 0 when hiding
        // them.
        val showLocked = if (!isHideBtnClicked) 1 else 0
        val interactionLabel = if (isHideBtnClicked) "Hide Locked Rewards" else "Show Locked Rewards"
        viewModel.setLockedRewardsShown(showLocked, position)
        // Collapse case with position 10 and 3 locked rewards: rows 8 to 10 are removed, row 7 is
        // rebound and focused. The scroll target is the smaller of the first visible row and 7, so
        // the view never stays below the removed block.
        if (isHideBtnClicked) {
            val startPos = position - lockedRewardCount
            val newVisibleCurrentPos = Math.min(visibleCurrentPosition, startPos)
            binding.getLayoutManager().scrollToPositionWithOffset(newVisibleCurrentPos, top)
            binding.viewAllList.adapter!!.notifyItemRangeRemoved(position + 1 - lockedRewardCount, lockedRewardCount)
            binding.viewAllList.adapter!!.notifyItemRangeChanged(startPos, 1)
            setShowHideAccessibility(startPos, false)
        } else {
            binding.viewAllList.adapter!!.notifyItemRangeInserted(position + 1, lockedRewardCount)
            binding.viewAllList.adapter!!.notifyItemRangeChanged(position, lockedRewardCount + 1)
            setShowHideAccessibility(position + 1, true)
        }
        AnalyticsHelper.getLoyaltyInstance().trackLoyaltyInteraction(interactionLabel, "Rewards & Deals", rewardListItemObj.points.toString(), "Loyalty > Loyalty Interaction", "829")
    }
    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_loyalty_view_all
    }
    /**
     * Returns 0 because this screen hosts no main fragment container; the no-network fragment uses
     * its own holder view instead.
     */
    override fun getFragmentContainerId(): Int {
        return 0
    }
    override fun getNavigationActivity(): String {
        return "REWARDS_DEALS_VIEW_ALL_ACTIVITY"
    }
    /**
     * Reloads only the section carried by the failed row, not the whole page. The analytics
     * position is not used here.
     */
    override fun onErrorRetryClick(viewAllData: DealsLoyaltyViewAllData, analyticsPosition: Int) {
        viewModel.retrySection(viewAllData)
    }
    /**
     * Opens the deal only when online and shows the no-network alert otherwise. The analytics
     * below run in both cases.
     */
    override fun dealsItemClicked(item: Deal, analyticsPosition: Int) {
        if (!AppCoreUtils.isNetworkAvailable()) {
            showErrorNotification(R.string.loyalty_no_wifi, false, true, AlertType.ERROR)
        } else {
            launchDealDetail(item)
        }
        AnalyticsHelper.getInstance().setOfferData(item.offerId, item.name)
        AnalyticsHelper.getInstance().setDataLayerValue("offers.displayType", item.offerType)
        // A result of 0 from the current-day validity check is tagged Regular; any other result is
        // tagged Unavailable.
        if (DataSourceHelper.getDealModuleInteractor().isOfferValidForCurrentDay(item) == 0) {
            AnalyticsHelper.getInstance().setDataLayerValue("content.version", "Regular")
        } else {
            AnalyticsHelper.getInstance().setDataLayerValue("content.version", "Unavailable")
        }
        AnalyticsHelper.getLoyaltyInstance().trackDealClick(
            viewModel.getAnalyticsPosition(analyticsPosition).toString(),
            item.name,
            "Rewards & Deals",
            "Offers",
            item.name,
            "Offers > Deal Interaction",
            item.offerType.toString(),
            "826"
        )
        // Clears the offer data set above, so it does not carry over into later events.
        AnalyticsHelper.getInstance().setOfferData(-1L, "")
    }
    /**
     * Unlike deal clicks, a bonus click sends analytics only when the network is available. Its
     * content version reflects whether the user has opted in.
     */
    override fun bonusItemClicked(bonus: LoyaltyBonus, analyticsPosition: Int) {
        if (!AppCoreUtils.isNetworkAvailable()) {
            showErrorNotification(R.string.loyalty_no_wifi, false, true, AlertType.ERROR)
        } else {
            launchFlowBasedOnBonus(bonus)
            AnalyticsHelper.getInstance().setDataLayerValue("content.version", if (bonus.isOptedIn) "Unlocked" else "Locked")
            AnalyticsHelper.getLoyaltyInstance().trackBonusClick(
                viewModel.getBonusPosition(bonus).toString(),
                bonus.offerName,
                "Rewards & Deals",
                "Bonus",
                "",
                "Loyalty > Loyalty Interaction",
                "828"
            )
        }
    }
    /**
     * Same flow as bonusItemClicked but without the content version field, and tracked under its
     * own category and event id.
     */
    override fun passiveItemClicked(bonus: LoyaltyBonus, analyticsPosition: Int) {
        if (!AppCoreUtils.isNetworkAvailable()) {
            showErrorNotification(R.string.loyalty_no_wifi, false, true, AlertType.ERROR)
        } else {
            launchFlowBasedOnBonus(bonus)
            AnalyticsHelper.getLoyaltyInstance().trackBonusClick(
                viewModel.getBonusPosition(bonus).toString(),
                bonus.offerName,
                "Rewards & Deals",
                "Treat Yourself Bonus",
                "",
                "Loyalty > Loyalty Interaction",
                "1183"
            )
        }
    }
    /**
     * Opens the reward detail screen through the loyalty interactor with the reward parcelled in
     * the bundle. sendAnalyticsData runs even when the offline alert is shown instead.
     */
    override fun rewardItemClicked(rewardItem: LoyaltyReward, itemPosition: Int) {
        if (!AppCoreUtils.isNetworkAvailable()) {
            showErrorNotification(R.string.loyalty_no_wifi, false, true, AlertType.ERROR)
        } else {
            val dealLoyaltyModuleInteractor: LoyaltyModuleInteractor = DataSourceHelper.getDealLoyaltyModuleInteractor()
            val bundle = Bundle()
            bundle.putParcelable("key_loyalty_offer_detail", rewardItem)
            bundle.putInt("key_reward_offer_id", rewardItem.offerType)
            dealLoyaltyModuleInteractor.showARewardDetailActivity(this, bundle)
        }
        sendAnalyticsData(rewardItem, itemPosition)
    }
    /**
     * Builds an ordered attribute map and tracks one reward click. Nothing is sent while
     * isLoyaltyAndOptedOut is true. Active rewards are reported as ready to redeem. All other
     * rewards add their points, and are reported as available unless their availability is
     * NOT_AVAILABLE_IN_DAYPART or OUTAGE, both of which are reported as Outage.
     */
    private fun sendAnalyticsData(rewardItem: LoyaltyReward, itemPosition: Int) {
        val map = LinkedHashMap<String, Any>()
        MapUtils.put(map, "event.position", viewModel.getAnalyticsPosition(itemPosition).toString())
        if (!isLoyaltyAndOptedOut()) {
            if (rewardItem.isActiveRewards) {
                MapUtils.put(map, "content.type", "Ready to Redeem")
                AnalyticsHelper.getLoyaltyInstance().trackRewardClick(
                    rewardItem.name,
                    "Rewards & Deals",
                    viewModel.getAnalyticsPosition(itemPosition).toString(),
                    "Offers > Deal Interaction",
                    "150",
                    map
                )
            } else {
                MapUtils.put(map, "product.points", rewardItem.points.toString())
                MapUtils.put(map, "content.type", "Rewards")
                if (rewardItem.rewardAvailability != RewardAvailability.NOT_AVAILABLE_IN_DAYPART
                    && rewardItem.rewardAvailability != RewardAvailability.OUTAGE
                ) {
                    MapUtils.put(map, "content.version", "Available")
                } else {
                    MapUtils.put(map, "content.version", "Outage")
                }
                AnalyticsHelper.getLoyaltyInstance().trackRewardClick(
                    rewardItem.name,
                    "Rewards & Deals",
                    viewModel.getAnalyticsPosition(itemPosition).toString(),
                    "Loyalty > Loyalty Interaction",
                    "827",
                    map
                )
            }
        }
    }
    /**
     * Driven by the view model's no-network LiveData. Showing adds NoWifiFragment to the back
     * stack under the name noWifi and hides the toolbar and the bottom bars. Hiding pops that
     * entry inclusively and restores them.
     */
    private fun onWiFiChange(show: Boolean) {
        if (show) {
            val b = Bundle()
            val noWifiFragment = NoWifiFragment()
            noWifiFragment.arguments = b
            // commitAllowingStateLoss lets the transaction go through even if the observer fires
            // after the activity state was saved, where a plain commit would throw.
            supportFragmentManager.beginTransaction().replace(R.id.no_wifi_holder, noWifiFragment).addToBackStack("noWifi").commitAllowingStateLoss()
            hideToolBar()
            showHideBottomBagBar(false)
            showBottomNavigation(false)
            findViewById<View>(R.id.no_wifi_holder).visibility = View.VISIBLE
        } else {
            supportFragmentManager.popBackStack("noWifi", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            showToolBar()
            setToolBarLeftIcon(R.drawable.back_chevron)
            showBottomNavigation(true)
            showHideBottomBagBar(true)
            findViewById<View>(R.id.no_wifi_holder).visibility = View.GONE
        }
    }
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        McDLog.debug(logTag, "Un-used Method")
    }
    /**
     * The code 5001 matches the request code used to launch the birthday screen in
     * launchFlowBasedOnBonus, so only a successful return from that screen shows the success
     * alert.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5001 && resultCode == RESULT_OK) {
            showErrorNotification(getString(R.string.text_birthday_successfully_changed), false, false, AlertType.SUCCESS)
        }
    }

    private fun onRewardsChange(rewards: List<Any?>?) {
        updateData(DealsLoyaltyViewAllSectionType.REWARDS, rewards)
    }

    private fun onDealschange(deals: List<Any?>?) {
        updateData(DealsLoyaltyViewAllSectionType.DEAL, deals)
    }

    /**
     * Offers the back press to each visible base fragment in order, and stops at the first one
     * whose handleBackPress returns true. It returns false when none handles it, and onBackPressed
     * then finishes the activity.
     */
    override fun isChildFragmentHandledBack(): Boolean {
        var hasActiveFragment = false
        for (fragment in supportFragmentManager.fragments) {
            if (fragment != null
                && fragment.isVisible
                && fragment is McDBaseFragment
                && fragment.handleBackPress()
            ) {
                hasActiveFragment = true
                break
            }
        }
        return hasActiveFragment
    }

    /**
     * Runs after onCreate and on every return to the screen. It sets the bottom selector according
     * to the opted-out flow, registers the location receiver once, and restores the list state
     * saved in onPause.
     */
    override fun onResume() {
        super.onResume()
        showHideBottomBagBar(true)
        if (isLoyaltyAndOptedOut()) {
            showSelector(2)
        } else {
            showSelector(9)
        }
        if (locationReceiver == null) {
            initializeGPSChangeListener()
            registerReceiver(locationReceiver, IntentFilter("android.location.PROVIDERS_CHANGED"))
        }
        // The saved state is applied only once. scrollPosition records the restored first fully
        // visible row, so that later section updates do not scroll above it; this happens only
        // when a section other than the first is selected.
        if (savedListState != null && binding.getLayoutManager() != null) {
            binding.getLayoutManager().onRestoreInstanceState(savedListState)
            scrollPosition = if (viewModel.getSelectedSectionPosition() != 0) {
                binding.getLayoutManager().findFirstCompletelyVisibleItemPosition()
            } else {
                -1
            }
            savedListState = null
        }
    }
    /**
     * Returns 0 when no layout manager is bound yet, so callers can compute offsets before the
     * list is ready.
     */
    private fun getVisibleCurrentPostion(): Int {
        return if (binding.getLayoutManager() != null) {
            binding.getLayoutManager().findFirstVisibleItemPosition()
        } else {
            0
        }
    }

    /**
     * Refreshes after create or restart only when the status message is empty and the
     * store-unsupported value has not yet been emitted. This covers the case where the store
     * observer will not trigger the refresh.
     */
    private fun reloadOnEmptyQuery(statusMessage: String?) {
        if (restarted && AppCoreUtils.isEmpty(statusMessage) && viewModel.getStoreUnsupportedLoyalty().getValue() == null) {
            viewModel.refreshData(storeId)
        }
    }

    /**
     * Opens the shared offer, reward and bonus detail screen in bonus mode, with the bonus
     * parcelled under the same key that reward details use. A request code of -1 is passed.
     */
    private fun openBonusDetail(loyaltyBonus: LoyaltyBonus) {
        val bundle = Bundle()
        bundle.putParcelable("key_loyalty_offer_detail", loyaltyBonus)
        val intent = Intent()
        intent.putExtras(bundle)
        intent.putExtra(
            "DEAL_DETAIL_TYPE",
            OfferRewardBonusViewModelType.TYPE_BONUS
        )
        DataSourceHelper.getDealModuleInteractor().launch(
            "OFFER_REWARD_BONUS",
            intent, this, -1,
            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT
        )
    }

    /**
     * The check for Profile ignores case. A Profile bonus with attributeId 1 opens the birthday
     * screen when unlocked, and the detail screen when locked. A Profile bonus with any other
     * attributeId opens nothing. Every other bonus type opens the detail screen.
     */
    private fun launchFlowBasedOnBonus(bonus: LoyaltyBonus) {
        if (bonus.bonusType.equals("Profile", ignoreCase = true)) {
            if (1 == bonus.attributeId) {
                if (!LoyaltyDashboardHelper.isBonusLocked(bonus)) {
                    DataSourceHelper.getAccountProfileInteractor().launch(
                        "CHANGE_BIRTHDAY_ACTIVITY",
                        Intent(), this, 5001,
                        AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT
                    )
                } else {
                    openBonusDetail(bonus)
                }
            }
        } else {
            openBonusDetail(bonus)
        }
    }

    /**
     * Bonus point updates are ignored in the non-loyalty flow, so that section keeps its previous
     * items there.
     */
    private fun onBonusPointChange(loyaltyBonuses: List<Any?>?) {
        if (!isLoyaltyAndOptedOut()) {
            updateData(DealsLoyaltyViewAllSectionType.BONUS_POINTS, loyaltyBonuses)
        }
    }

    /**
     * Called both from tab clicks and from the view model's selected-section LiveData. It acts
     * only when the position is non-null and differs from the stored one. This guard stops the tab
     * select and the LiveData update from feeding back into each other.
     */
    internal fun handleSectionTabSelection(selectedSectionPosition: Int?) {
        if (selectedSectionPosition != null && viewModel.getSelectedSectionPosition() != selectedSectionPosition) {
            val tabLayout = binding.sectionTabLayout
            tabLayout.setSmoothScrollingEnabled(true)
            val tab = tabLayout.getTabAt(selectedSectionPosition)
            tab?.select()
            if (!suppressTabAnalytics) {
                AnalyticsHelper.getInstance().trackNavigation(
                    "Category > " + viewModel.getSections()[selectedSectionPosition].title,
                    "Rewards & Deals",
                    "Navigation",
                    "Loyalty > Loyalty Interaction",
                    "824"
                )
            }
            viewModel.setSelectedSectionPosition(selectedSectionPosition)
        }
        // Resets on every call, even when the selection was skipped, so a suppression request
        // never survives past one call.
        suppressTabAnalytics = false
        // The content description is refreshed even when the selection did not change.
        selectedSectionPosition?.let { setTabContainerContentDescription(it) }
    }
    /**
     * Called from the no-network screen. It does nothing while still offline. Otherwise it clears
     * the no-network state, which pops that fragment through onWiFiChange, and then refetches.
     */
    override fun onRetry() {
        if (AppCoreUtils.isNetworkAvailable()) {
            viewModel.setNoWifiState(false)
            viewModel.fetchData(orderRestaurantRepo)
        }
    }
    override fun onBackPressed() {
        if (!isChildFragmentHandledBack()) {
            finish()
        }
    }
    override fun onDestroy() {
        // Releases the view model's resources before the views are torn down.
        viewModel.release()
        // Detaches the adapter, so it drops its callback on the view model's longer-lived list.
        binding.viewAllList.adapter = null
        val receiver = locationReceiver
        if (receiver != null) {
            unregisterReceiver(receiver)
            locationReceiver = null
        }
        super.onDestroy()
    }
    /**
     * When accessibility is on, focus goes to the show/hide button after a collapse and to the
     * first revealed row after an expand. The view is looked up after the delay, because it may
     * not be laid out earlier.
     */
    private fun setShowHideAccessibility(focusPosition: Int, isShowEnabled: Boolean) {
        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            // Moves accessibility focus once the show/hide animation has settled.
            Handler(Looper.getMainLooper()).postDelayed({
                val view = binding.getLayoutManager().findViewByPosition(focusPosition)
                if (view != null) {
                    requestAccessibiltiyFocus(
                        if (!isShowEnabled) view.findViewById<View>(R.id.loyaltyViewAllShowHideButton) else view
                    )
                }
            }, 250L)
        }
    }
    override fun renderBasketBag() {
        super.renderBasketBag()
        setLoyaltyPoints()
    }
    /**
     * A false or null value leaves the shown balance unchanged.
     */
    private fun refreshPointBalance(value: Boolean?) {
        if (java.lang.Boolean.TRUE == value) {
            setUpLoyaltyPointBalance()
        }
    }
    /**
     * Reloads the toolbar, the balance and the dashboard after the basket closes, but only when
     * the no-network state is explicitly false. A null value is skipped.
     */
    override fun onBasketExited() {
        super.onBasketExited()
        if (viewModel.getNoWifiState() != null && java.lang.Boolean.FALSE == viewModel.getNoWifiState().value) {
            setupToolbar()
            setUpLoyaltyPointBalance()
            viewModel.reloadDashboard()
        }
    }
    /**
     * The order matters. Intent extras are read before observers are attached, because
     * fromDeepLink decides which observers exist. Section titles are localised before the tab
     * adapter reads them. Placeholder items are published before the adapter is bound. restarted
     * is set before fetchData, so that the first store emission forces a full refresh.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoyaltyViewAllBinding.bind(findViewById(R.id.view_all_loyalty_root_view))
        binding.viewAllList.setLayoutManager(LinearLayoutManager(this))
        viewModel = ViewModelProvider(this).get(DealsLoyaltyViewAllViewModel::class.java)
        viewModel.setOrderRestaurantRepo(orderRestaurantRepo)
        viewModel.setMenuDomains(channelMenuDomain, dayPartDomain)
        val intent = intent
        // All extras are optional. Without NAVIGATION_FROM_VIEWALL_TYPE, navigationType stays
        // null, fromDeepLink stays false and storeId stays 0.
        if (intent != null && intent.getExtras() != null && intent.hasExtra(
                "NAVIGATION_FROM_VIEWALL_TYPE"
            )
        ) {
            navigationType =
                intent.getExtras()!!.getString("NAVIGATION_FROM_VIEWALL_TYPE")
            val errorMessage = intent.getExtras()!!.getString("ERROR_MESSAGE")
            // A non-empty ERROR_MESSAGE extra is shown as a warning as soon as the screen opens.
            if (!AppCoreUtils.isNullOrEmpty(errorMessage)) {
                showErrorNotification(errorMessage, false, false, AlertType.WARNING)
            }
            fromDeepLink =
                intent.getBooleanExtra("NAVIGATION_FROM_DEEPLINK", false)
            storeId = intent.getLongExtra("STORE_ID", 0L)
        }
        viewModel.setContract(this)
        setupToolbar()
        setToolBarLeftIcon(R.drawable.back_chevron)
        showToolBarBackBtn()
        updateMarketListWithLocalisedString()
        prepareViewAllList()
        initTabAdapters(binding)
        setObservers()
        setBindingData(binding)
        viewModel.initSectionTabs(viewModel.getSections())
        restarted = true
        viewModel.fetchData(orderRestaurantRepo)
        locationEnabled = LocationUtil.isLocationEnabled()
        // The view model names the next section to load, and this observer hands the request
        // straight back to it.
        viewModel.getSectionToLoad().observe(this) { type ->
            viewModel.loadSection(type)
        }
        binding.viewAllContainer.layoutTransition.enableTransitionType(4)
        // Routes system back presses through onBackPressed.
        val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * The header icon is shown only in the opted-out flow. Otherwise it is hidden and disabled, so
     * it takes no clicks.
     */
    private fun setupToolbar() {
        showHideArchusView(true)
        if (isLoyaltyAndOptedOut()) {
            mToolBar.setHeaderIcon(R.drawable.archus)
        } else {
            mToolBar.headerIcon.setVisibility(View.GONE)
            mToolBar.setHeaderIconEnabled(false)
        }
        setAccessibilityForHeaderIcon("\u00a0")
        setUpLoyaltyIcons("Deals & Rewards Hub")
    }
    /**
     * Saves the list state so that onResume can restore the scroll position after another screen
     * has covered this one.
     */
    override fun onPause() {
        super.onPause()
        if (binding.getLayoutManager() != null) {
            savedListState = binding.getLayoutManager().onSaveInstanceState()
        }
    }
    /**
     * Pushes the cached offer counts and segment flag into analytics before the page view is
     * tracked.
     */
    override fun onStart() {
        super.onStart()
        setImmersiveToolbarView(HeaderType.LOYALTY_DASHBOARD)
        AnalyticsUtils.getInstance()
            .setOfferCounts(
                DataSourceHelper.getLocalCacheManagerDataSource()
                    .getInt("nonsegmented_offer_count", 0),
                DataSourceHelper.getLocalCacheManagerDataSource()
                    .getInt("segmented_offer_count", 0),
                DataSourceHelper.getLocalCacheManagerDataSource()
                    .getBoolean("segmented_user", false)
            )
        // The page view is tracked unless the flag asks to skip it once.
        if (!AppCoreConstants.skipPageViewTracking) {
            AnalyticsHelper.getInstance().trackView(
                "MyRestaurantApp > Rewards & Deals > View All List",
                "MyRestaurantApp > Rewards & Deals",
                "Loyalty > Loyalty Interaction",
                "823"
            )
        }
        // skipPageViewTracking is a one-shot flag: it is cleared after every start, so only one
        // page view is skipped.
        AppCoreConstants.skipPageViewTracking = false
    }
    /**
     * The back chevron is tracked as a click and then goes through the same back handling as a
     * system back. All other views fall through to the base class.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.mcdBackNavigationButton) {
            AnalyticsHelper.getInstance().trackClick("Back", null, "Global > Navigation", "4")
            onBackPressed()
            return
        }
        super.onClick(view)
    }
    /**
     * Captures the store-unsupported value before refetching, so that reloadOnStoreChange can tell
     * whether the store's loyalty support changed while the activity was stopped.
     */
    override fun onRestart() {
        super.onRestart()
        restarted = true
        previousLoyaltyState = java.lang.Boolean.TRUE == viewModel.getStoreUnsupportedLoyalty().getValue()
        viewModel.fetchData(orderRestaurantRepo)
    }
    /**
     * Gives every section a header row and a shimmer placeholder row, then builds and publishes
     * the merged list. The list therefore shows all section headers with loading rows before any
     * data arrives.
     */
    private fun prepareViewAllList() {
        for (section in viewModel.getSectionTypes()) {
            val data1 = DealsLoyaltyViewAllData()
            data1.setSectionType(section)
            data1.setContentType(DealsLoyaltyViewAllContentType.HEADER)
            val data2 = DealsLoyaltyViewAllData()
            data2.setSectionType(section)
            data2.setContentType(DealsLoyaltyViewAllContentType.SHIMMER)
            val list: MutableList<Any> = ArrayList()
            list.add(data1)
            list.add(data2)
            viewModel.setSectionItems(section, list)
        }
        viewModel.buildViewAllList()
        viewModel.publishViewAllList()
    }

    /**
     * Hides or shows the tabs together with their divider, and returns the list to the top in both
     * cases.
     */
    private fun hideTabLayout(hide: Boolean) {
        binding.apply {
            sectionTabLayout.visibility = if (hide) View.GONE else View.VISIBLE
            tabDivider.visibility = if (hide) View.GONE else View.VISIBLE
        }
        binding.getLayoutManager().scrollToPosition(0)
    }

    /**
     * Passes the deal through the intent and marks the launch as coming from the loyalty screen. A
     * request code of -1 is passed.
     */
    private fun launchDealDetail(deal: Deal) {
        val intent = Intent()
        intent.putExtra("DEAL_NOTIFICATION", deal)
        intent.putExtra("NAVIGATION_FROM_HOME_DEALS", true)
        intent.putExtra(
            "FRAGMENT_LOADED_FOR_KEY",
            "FROM_LOYALTY"
        )
        DataSourceHelper.getDealModuleInteractor().launch(
            "DEALS",
            intent, this,
            -1,
            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT
        )
    }

    /**
     * The divider starts hidden. The tab adapter is kept up to date only by the list-change
     * callback on the section tabs, because no other reference to it is kept here.
     */
    private fun initTabAdapters(bindingView: ActivityLoyaltyViewAllBinding) {
        bindingView.tabDivider.setVisibility(View.GONE)
        val ribbonTabAdapter = McdRibbonTabAdapter(
            viewModel.getSections(),
            bindingView
        )
        viewModel.getSectionTabs().setOnTabClickListener { position ->
            handleSectionTabSelection(position)
        }
        viewModel.getSectionTabs().addOnListChangedCallback(RibbonTabItemListChangeListener(this, ribbonTabAdapter))
    }

    /**
     * Binds the view model to the layout, the list and the tab layout. It attaches the adapter
     * with sticky section headers and the item animator, and forwards tab state changes to the tab
     * layout.
     */
    private fun setBindingData(binding: ActivityLoyaltyViewAllBinding) {
        binding.setViewModel(viewModel)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.setLayoutManager(layoutManager)
        binding.viewAllList.setViewModel(viewModel)
        val viewAllAdapter = DealsLoyaltyViewAllAdapter(viewModel, this, orderRestaurantRepo)
        binding.viewAllList.adapter = viewAllAdapter
        binding.viewAllList.addItemDecoration(StickyHeaderItemDecoration(viewAllAdapter))
        val itemAnimator = DefaultItemAnimator()
        // These durations set the timing that the 250 ms accessibility focus delay in
        // setShowHideAccessibility waits for.
        itemAnimator.addDuration = 250
        itemAnimator.removeDuration = 250
        this.binding.viewAllList.setItemAnimator(itemAnimator)
        binding.sectionTabLayout.setViewModel(viewModel)
        viewModel.getTabState().observe(
            this@DealsLoyaltyViewAllActivity
        ) { tabState ->
            binding.sectionTabLayout.onTabStateChanged(tabState)
        }
        LinearLayoutManager(this).orientation =
            LinearLayoutManager.VERTICAL
    }

    /**
     * Each section LiveData goes through updateData. The no-network, selected-section,
     * store-unsupported and status-message streams drive the screen state and reload decisions
     * described in their handlers.
     */
    private fun setObservers() {
        viewModel.getRewards().observe(this) { rewards ->
            onRewardsChange(rewards)
        }
        viewModel.getDeals().observe(this) { deals ->
            onDealschange(deals)
        }
        viewModel.getBonusPoints().observe(this) { bonusPoints ->
            onBonusPointChange(bonusPoints)
        }
        viewModel.getNoWifiState().observe(this) { show ->
            onWiFiChange(show)
        }
        viewModel.getSelectedSection().observe(this) { sectionPosition ->
            handleSectionTabSelection(sectionPosition)
        }
        viewModel.getStoreUnsupportedLoyalty().observe(this) { isStoreUnsupportedLoyalty ->
            reloadOnStoreChange(isStoreUnsupportedLoyalty)
        }
        viewModel.getStatusMessage().observe(this) { statusMessage ->
            reloadOnEmptyQuery(statusMessage)
        }
        setExtendedObservers()
    }
    /**
     * Returns true in the non-loyalty deals flow. Toolbar, selector, analytics and bonus handling
     * all branch on it.
     */
    private fun isLoyaltyAndOptedOut(): Boolean {
        return DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow()
    }

    private fun initializeGPSChangeListener() {
        // Reloads the data when the device location setting is switched on or off.
        // PROVIDERS_CHANGED can arrive without the overall location setting changing. The data is
        // refreshed only on a real change from the value stored in locationEnabled.
        locationReceiver = LocationProvidersChangedReceiver(this)
    }

    /**
     * Observers for tab visibility and the full-screen shimmer. The loyalty-points observer is
     * attached only when the screen was opened from a deep link.
     */
    private fun setExtendedObservers() {
        viewModel.getHideTabLayout().observe(
            this@DealsLoyaltyViewAllActivity
        ) { hide -> hideTabLayout(hide) }
        viewModel.getShowShimmer().observe(
            this@DealsLoyaltyViewAllActivity
        ) { showShimmer ->
            if (java.lang.Boolean.TRUE == showShimmer) {
                binding.shimmerLayout.visibility = View.VISIBLE
            } else {
                binding.shimmerLayout.visibility = View.GONE
            }
        }
        if (fromDeepLink) {
            viewModel.getLoyaltyPointsUpdated().observe(
                this@DealsLoyaltyViewAllActivity
            ) { value -> refreshPointBalance(value) }
        }
    }

    /**
     * Replaces each section title, which must name a string resource in this package, with its
     * localised text. getIdentifier returns 0 for an unknown name, and getString then throws.
     */
    private fun updateMarketListWithLocalisedString() {
        for (dataObj in viewModel.getSections()) {
            val resID =
                resources.getIdentifier(dataObj.title, "string", packageName)
            dataObj.title = getString(resID)
        }
    }

    /**
     * Replaces one section's rows and rebuilds the merged list while keeping the viewport steady.
     * It is synchronized on the activity, so overlapping calls rebuild the list one at a time.
     */
    @Synchronized
    private fun updateData(tabType: DealsLoyaltyViewAllSectionType, dataList: List<Any?>?) {
        val itemView = binding.getLayoutManager().getChildAt(0)
        // Only a positive offset of the first child is kept. A partly scrolled-off child, whose
        // top is negative, is pinned flush at 0 instead.
        val top =
            if (itemView != null && itemView.getTop() > 0) itemView.getTop() else 0
        val currentItem = getVisibleCurrentPostion()
        val newObj = viewModel.buildSectionItems(tabType, dataList)
        // The target is computed from the new row count before the section is stored, using the
        // opted-out variant in the non-loyalty flow.
        val targetPosition = if (isLoyaltyAndOptedOut()) {
            viewModel.getOptedOutScrollPosition(tabType, newObj.size)
        } else {
            viewModel.getScrollPosition(tabType, currentItem, newObj.size)
        }
        viewModel.setSectionItems(tabType, newObj)
        viewModel.buildViewAllList()
        viewModel.publishViewAllList()
        // The final target is never above the position restored in onResume. For example, a target
        // of 3 with a restored position of 12 scrolls to row 12, while the initial -1 never wins.
        binding.getLayoutManager().scrollToPositionWithOffset(
            Math.max(
                targetPosition,
                scrollPosition
            ), top
        )
    }

    /**
     * Announces the selected section title together with the selected and category-actions
     * strings. It is skipped when there are no tabs or accessibility is off.
     */
    internal fun setTabContainerContentDescription(position: Int) {
        if (!ListUtils.isEmpty(viewModel.getSectionTabs()) && AccessibilityUtil.isAccessibilityEnabled()) {
            binding.tabContainer.contentDescription = viewModel.getSectionTitle(position) + " " +
                getString(R.string.selected) + ". " + getString(R.string.acs_category_actions)
        }
    }
}
