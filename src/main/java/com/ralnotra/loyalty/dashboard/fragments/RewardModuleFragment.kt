/*
 * Shows the loyalty dashboard's rewards section, made of an active-rewards list and a
 * redeemable-rewards list with loading, error, outage and locked states. It takes the rewards,
 * points and deal-loyalty view models from the activity scope, so their LiveData is shared with
 * the host activity and any other fragment that uses the same scope. Observers registered in
 * onViewCreated react to integer API statuses and other LiveData changes, and most paths end in
 * updateUI, which picks a layout from the pair of reward and active status values. In the loyalty
 * flow a point status change triggers a reward fetch or an error state; in the non-loyalty deals
 * flow only the active-list, view-all, section-index and outage observers are wired. Item, retry
 * and view-all actions route through the module interactors and also send analytics events.
 */
package com.ralnotra.loyalty.dashboard.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity
import com.ralnotra.loyalty.dashboard.adapter.ActiveRewardAdapter
import com.ralnotra.loyalty.dashboard.adapter.RewardAdapter
import com.ralnotra.loyalty.dashboard.contract.DealLoyaltyRewardContract
import com.ralnotra.loyalty.dashboard.databinding.FragmentRewardModuleBinding
import com.ralnotra.loyalty.dashboard.model.ActiveRewards
import com.ralnotra.loyalty.dashboard.model.ErrorModel
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward
import com.ralnotra.loyalty.dashboard.model.LoyaltyStore
import com.ralnotra.loyalty.dashboard.model.RedeemTabModel
import com.ralnotra.loyalty.dashboard.ui.CustomItemSpaceDecorator
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.loyalty.dashboard.viewholder.BaseViewholder
import com.ralnotra.loyalty.dashboard.viewmodel.DealLoyaltyViewModel
import com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel
import com.ralnotra.loyalty.dashboard.viewmodel.RewardModuleViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.helper.interfaces.LoyaltyModuleInteractor
import com.ralnotra.mcduikit.widget.util.AlertType

/**
 * The binding receives this fragment as its reward contract and retry handler, so layout actions
 * call back into the overrides below.
 */
class RewardModuleFragment : LoyaltyDashboardBaseFragment(), DealLoyaltyRewardContract {
    private lateinit var binding: FragmentRewardModuleBinding
    private lateinit var rewardViewModel: RewardModuleViewModel
    private lateinit var pointViewModel: PointModuleViewModel
    private lateinit var dealLoyaltyViewModel: DealLoyaltyViewModel
    /**
     * Read from the arguments, later replaced by the "REWARDS" entry of the section index map, and
     * handed to both adapters. The reward adapter gets this value plus one when both sections have
     * content.
     */
    private var carouselPosition = 0
    /**
     * Stays null in the non-loyalty deals flow because setupRewardList is skipped there, which is
     * why most calls on it use ?.
     */
    private var rewardAdapter: RewardAdapter? = null
    /**
     * Read once in onViewCreated from the deal module interactor, not from the boolean that
     * getInstance puts into the arguments.
     */
    private var nonLoyaltyDealsFlow = false
    /**
     * Null until the view-all observer first fires; showRewardList changes the view-all link only
     * once this has a value.
     */
    private var viewAllShouldShow: Boolean? = null
    /**
     * Set true by showRewardList and activeRewardsForNonLoyaltyStore and false by hideRewardList;
     * the "content updated" accessibility announcement fires only while it is true.
     */
    private var rewardsOutageShown = false

    companion object {
        @JvmStatic
        fun getInstance(position: Int, isLoyaltyDealsUIEnabled: Boolean): RewardModuleFragment {
            // The key "carousal_position" must match the key read in onViewCreated exactly,
            // including its spelling.
            val bundle = Bundle()
            bundle.putInt("carousal_position", position)
            bundle.putBoolean("NON_LOYALTY_DEALS_UI_ENABLED", isLoyaltyDealsUIEnabled)
            val fragment = RewardModuleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * View models come from ViewModelProvider(requireActivity()), so the instances outlive this
     * fragment and are shared through the activity. The binding gets a lifecycle owner so that
     * LiveData expressions in the layout update, and the error view starts hidden.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRewardModuleBinding.inflate(inflater)
        rewardViewModel = ViewModelProvider(requireActivity()).get(RewardModuleViewModel::class.java)
        pointViewModel = ViewModelProvider(requireActivity()).get(PointModuleViewModel::class.java)
        dealLoyaltyViewModel = ViewModelProvider(requireActivity()).get(DealLoyaltyViewModel::class.java)
        binding.setViewModel(rewardViewModel)
        binding.lifecycleOwner = this
        binding.setRewardContract(this)
        binding.setRetryHandler(this)
        binding.setNoPointRewardsText(getString(R.string.loyalty_no_point_rewards))
        binding.setNoDataCardText(getString(R.string.loyalty_no_data_card_rewards))
        binding.setShowError(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before initView because both adapters capture carouselPosition when
        // they are constructed.
        val args = arguments
        if (args != null && args.containsKey("carousal_position")) {
            carouselPosition = args.getInt("carousal_position", 0)
        }
        nonLoyaltyDealsFlow = DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow()
        initView()
        // Observers are added before setData so that the status written there reaches the
        // registered observers. In the non-loyalty flow, active status 2 makes the active observer
        // run updateUI.
        addObservers()
        if (!nonLoyaltyDealsFlow) {
            setData()
        } else if (LocationUtil.isLocationEnabled()) {
            rewardViewModel.getRewardApiStatus()!!.value = 4
        } else {
            rewardViewModel.getActiveApiStatus()!!.value = 2
        }
    }

    /**
     * Decides what to refetch from what is cached. With no store it fetches the store, with a
     * store but points of -1 it fetches points, and with both it fetches rewards, or calls
     * handleRewardStoreFailure for an unsupported store. After a points fetch, point status 4
     * makes the point observer call fetchReward. Reward status is set to 1 first, and focus moves
     * to the loading container for accessibility.
     */
    override fun onRetryClicked() {
        val userCurrentPoint = LoyaltyDashboardHelper.getUserCurrentPoint()
        val currentStore: LoyaltyStore? = LoyaltyDashboardHelper.getCurrentRewardStore()
        // A null unsupported-store value counts as supported here.
        val loyaltyNotAvailable: Boolean = dealLoyaltyViewModel.loyaltyUnsupportedStore.value == true
        rewardViewModel.getRewardApiStatus()!!.value = 1
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(binding.loadingLayout.loadingContainer, "")
        if (currentStore == null) {
            pointViewModel.getApiStatus()!!.value = 1
            rewardViewModel.getRewardApiStatus()!!.value = 1
            pointViewModel.fetchRewardStore()
        } else {
            if (userCurrentPoint == -1) {
                pointViewModel.getApiStatus()!!.value = 1
                rewardViewModel.getRewardApiStatus()!!.value = 1
                pointViewModel.fetchPoints(false)
            } else {
                rewardViewModel.getRewardApiStatus()!!.value = 1
                if (!loyaltyNotAvailable) {
                    rewardViewModel.fetchRewards(currentStore.storeId)
                } else {
                    rewardViewModel.handleRewardStoreFailure()
                }
            }
        }
        AnalyticsHelper.getExistingInstance().trackEvent("Refresh > My Rewards", "Dashboard", "Loyalty")
    }

    /**
     * The cache is used only when the points differ from -1, a store exists and the reward cache
     * is non-empty. For example, points of 250 with a store but an empty cache set reward status
     * to 1 instead.
     */
    private fun setData() {
        val rewardCache = LoyaltyDashboardHelper.getRewardUICache()
        val pointCache = LoyaltyDashboardHelper.getUserCurrentPoint()
        val currentStore: LoyaltyStore? = LoyaltyDashboardHelper.getCurrentRewardStore()
        if (pointCache != -1 && currentStore != null && AppCoreUtils.isNotEmpty(rewardCache)) {
            rewardViewModel.setRewardData(rewardCache!!, true)
        } else {
            rewardViewModel.getRewardApiStatus()!!.value = 1
        }
    }

    /**
     * Runs only when the host is a McDBaseActivity. Offline, it shows an error notification and
     * does not navigate; otherwise it passes the reward as a parcelable and its offerType under
     * "key_reward_offer_id".
     */
    override fun itemClicked(reward: LoyaltyReward) {
        if (activity is McDBaseActivity) {
            if (!AppCoreUtils.isNetworkAvailable()) {
                (activity as McDBaseActivity).showErrorNotification(R.string.loyalty_no_wifi,
                    false,
                    true,
                    AlertType.ERROR)
            } else {
                val dealLoyaltyModuleInteractor: LoyaltyModuleInteractor =
                    DataSourceHelper.getDealLoyaltyModuleInteractor()
                val bundle = Bundle()
                bundle.putParcelable("key_loyalty_offer_detail", reward)
                bundle.putInt("key_reward_offer_id", reward.offerType)
                dealLoyaltyModuleInteractor.showARewardDetailActivity(activity, bundle)
            }
        }
    }

    /**
     * contentView and loadingView are fields of the base fragment that setLoading works with. The
     * active list is always set up, while the redeemable list is set up only in the loyalty flow.
     */
    private fun initView() {
        contentView = binding.rewardsContainer
        loadingView = binding.loadingLayout.root
        binding.rewardsHeader.loyaltyDashboardViewAllLink.setOnClickListener { viewAllClicked() }
        setupActiveRewardsList()
        if (!nonLoyaltyDealsFlow) {
            setupRewardList()
        }

        binding.loadingLayout.loadingContainer.contentDescription =
            getString(R.string.loyalty_section_loading,
                getString(R.string.loyalty_section_rewards))
    }

    /**
     * setHasStableIds is called before the adapter is attached, because RecyclerView throws if it
     * is changed once the adapter has registered observers.
     */
    private fun setupActiveRewardsList() {
        val activeRewardAdapter: RecyclerView.Adapter<BaseViewholder<ActiveRewards>> =
            ActiveRewardAdapter(this, carouselPosition)
        binding.activeRewardsRecyclerView.setItemViewCacheSize(10)
        activeRewardAdapter.setHasStableIds(true)
        binding.activeRewardsRecyclerView.addItemDecoration(getItemDecorator())
        binding.activeRewardsRecyclerView.adapter = activeRewardAdapter
    }

    /**
     * Builds a new decorator on each call, so each list gets its own instance, as an empty
     * anonymous subclass that takes five dimension resources.
     */
    private fun getItemDecorator(): CustomItemSpaceDecorator {
        return object : CustomItemSpaceDecorator(
            resources.getDimension(R.dimen.dim_18),
            resources.getDimension(R.dimen.dim_4),
            resources.getDimension(R.dimen.dim_4),
            resources.getDimension(R.dimen.dim_13),
            resources.getDimension(R.dimen.dim_0)) {}
    }

    /**
     * Unlike the active adapter, this adapter also receives the deal-loyalty view model and is
     * kept in a field for later updates of carousel position and menu name.
     */
    private fun setupRewardList() {
        rewardAdapter =
            RewardAdapter(this, carouselPosition, dealLoyaltyViewModel)
        binding.rewardsRecyclerView.setItemViewCacheSize(10)
        rewardAdapter?.setHasStableIds(true)
        binding.rewardsRecyclerView.addItemDecoration(getItemDecorator())
        binding.rewardsRecyclerView.adapter = rewardAdapter
    }

    /**
     * Point status 4 fetches rewards, or marks store failure for an unsupported store. Statuses 2
     * and 3 are copied to the reward status after the reward list has been cleared or emptied, and
     * any other status is ignored.
     */
    private fun addPointApiObserver() {
        pointViewModel.getApiStatus()!!.observe(viewLifecycleOwner,
            Observer { pointApiStatus: Int? ->
                if (pointApiStatus == null) return@Observer
                val isLoyaltyNotSupported: Boolean = dealLoyaltyViewModel.loyaltyUnsupportedStore.value == true
                if (pointApiStatus != 2 && pointApiStatus != 3) {
                    if (pointApiStatus == 4) {
                        if (!isLoyaltyNotSupported) {
                            fetchReward()
                        } else {
                            rewardViewModel.handleRewardStoreFailure()
                        }
                    }
                } else {
                    // When active status is null or 4 and active rewards exist, an empty
                    // RedeemTabModel replaces the list and the rewards layout is hidden. For
                    // example, with point status 2, active status 4 and one active reward, the
                    // reward status becomes 2 and updateUI shows only the active layout.
                    val activeApiStatus = rewardViewModel.getActiveApiStatus()!!.value
                    if (activeApiStatus == null || activeApiStatus == 4) {
                        val activeRewards = rewardViewModel.getActiveRewards()!!.value!!
                        if (!AppCoreUtils.isEmpty(activeRewards.activeRewards)) {
                            rewardViewModel.getRewardList()!!.value = RedeemTabModel()
                            binding.rewardsLayout.visibility = View.GONE
                        } else {
                            rewardViewModel.clearRewards()
                        }
                    } else {
                        rewardViewModel.clearRewards()
                    }
                    // Writing the reward status here fires the reward observer, which then calls
                    // updateUI.
                    rewardViewModel.getRewardApiStatus()!!.value = pointApiStatus
                }
            }
        )
    }

    /**
     * A model whose isEmpty is false is tracked as a back-end error with code "none". Otherwise
     * the exception's error code, or "none" without an exception, is tracked and the model is
     * posted to rewardError on the same activity-scoped DealLoyaltyViewModel.
     */
    private fun addErrorObserver() {
        rewardViewModel.getErrorFound()!!.observe(viewLifecycleOwner, Observer { errorModel: ErrorModel? ->
            if (errorModel == null) return@Observer
            if (!errorModel.isEmpty) {
                val errorMsg: String = String.format(getString(R.string.loyalty_no_data_card_message),
                    getString(R.string.loyalty_no_data_card_rewards))
                AnalyticsHelper.getExistingInstance().trackError("none",
                    errorMsg,
                    "Back-End")
            } else {
                val responseCode: String = if (errorModel.exception != null) {
                    errorModel.exception.errorCode.toString()
                } else "none"
                val errorMsg: String = String.format(getString(R.string.loyalty_error_msg),
                    getString(R.string.loyalty_no_point_rewards))
                AnalyticsHelper.getExistingInstance().trackError(responseCode,
                    errorMsg,
                    LoyaltyDashboardHelper.getErrorType(errorModel.exception))
                ViewModelProvider(requireActivity()).get(DealLoyaltyViewModel::class.java).rewardError
                    .value = errorModel
            }
        })
    }

    /**
     * At active status 4, it announces loaded content if the reward status is already set to
     * something other than 4. If the reward list is non-empty, it shifts the reward carousel by
     * one and flags both sections as available, then calls updateUI. Active status 2 updates the
     * UI only in the non-loyalty flow.
     */
    private fun addActiveRewardObserver() {
        rewardViewModel.getActiveApiStatus()!!.observe(viewLifecycleOwner,
            Observer { activeApiStatus: Int? ->
                if (activeApiStatus == null) return@Observer
                if (activeApiStatus == 4) {
                    if (rewardViewModel.getRewardApiStatus()!!.value != null
                        && rewardViewModel.getRewardApiStatus()!!.value != 4
                    ) {
                        setAcceptabilityForContentLoaded()
                    }
                    if (rewardViewModel.getRewardList()!!.value != null
                        && AppCoreUtils.isNotEmpty(rewardViewModel.getRewardList()!!.value!!.rewardsList)
                    ) {
                        rewardAdapter!!.setCarouselPosition(carouselPosition + 1)
                        rewardViewModel.getIsActiveRewardAndRewardSectionAvailable()!!.value =
                            true
                    }
                    updateUI()
                } else if (activeApiStatus == 2 && nonLoyaltyDealsFlow) {
                    updateUI()
                }
            })
        // Any change to the active rewards re-evaluates which parts of the section are visible for
        // the current store.
        rewardViewModel.getActiveRewards()!!.observe(viewLifecycleOwner,
            Observer { checkLoyaltyStoreAndProceed() })
    }

    /**
     * Acts only when accessibility is on and rewards are displayed. Focus moves to the rewards
     * heading only if the loading container held it, and then a polite announcement follows.
     */
    private fun setAcceptabilityForContentLoaded() {
        if (AccessibilityUtil.isAccessibilityEnabled() && rewardsOutageShown) {
            if (binding.loadingLayout.loadingContainer.isAccessibilityFocused) {
                AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
                    binding.rewardsHeader.loyaltyDashboardMyRewardsAndBonusesHeading, "")
            }
            AccessibilityUtil.sayPolite(getString(R.string.loyalty_section_content_updated,
                getString(R.string.loyalty_section_rewards)))
        }
    }

    /**
     * The error, point, reward, unsupported-store and basket observers exist only in the loyalty
     * flow; the remaining four are always registered.
     */
    private fun addObservers() {
        if (!nonLoyaltyDealsFlow) {
            addErrorObserver()
            addPointApiObserver()
            addRewardObserver()
            addLoyaltyUnsupportedStoreObserver()
            addBasketClosedObserver()
        }
        addActiveRewardObserver()
        addViewAllObserver()
        addSectionIndexObserver()
        addUnavailableRewardObserver()
    }

    /**
     * The menu name is skipped when no reward adapter exists, but the outage products are always
     * forwarded to the rewards view model.
     */
    private fun addUnavailableRewardObserver() {
        dealLoyaltyViewModel.outageProducts
            .observe(viewLifecycleOwner,
                Observer { outageProducts ->
                    rewardAdapter?.setCurrentMenuName(outageProducts.currentMenuName)
                    rewardViewModel.onOutageProductResponse(outageProducts)
                })
    }

    /**
     * After the first time, a change in unsupported state compared with the previous store
     * refetches rewards; otherwise only visibility is re-evaluated. The !! on the observed value
     * is reached only when getFirstTime() is false, because && short-circuits.
     */
    private fun addLoyaltyUnsupportedStoreObserver() {
        dealLoyaltyViewModel.loyaltyUnsupportedStore.observe(viewLifecycleOwner,
            Observer { toShowToastError: Boolean? ->
                val dashboardActivity = requireActivity() as DealsLoyaltyDashboardActivity
                if (!dashboardActivity.getFirstTime()
                    && dashboardActivity.getPreviousStoreUnSupportedLoyalty() != toShowToastError!!
                ) {
                    fetchReward()
                } else {
                    checkLoyaltyStoreAndProceed()
                }
                binding.rewardsRecyclerView.adapter!!.notifyDataSetChanged()
            })
    }

    @Synchronized
    private fun checkLoyaltyStoreAndProceed() {
        if (nonLoyaltyDealsFlow || dealLoyaltyViewModel.loyaltyUnsupportedStore.value == null) return
        val loyaltyStoreUnsupported: Boolean = dealLoyaltyViewModel.loyaltyUnsupportedStore.value == true
        rewardViewModel.setLoyaltyUnsupportedStore(loyaltyStoreUnsupported)
        // && binds tighter than ||, so the list is hidden for delivery without one-app loyalty, or
        // for any unsupported store. For example, with one-app enabled, delivery selected and a
        // supported store, the list is shown.
        if (!LoyaltyDashboardHelper.isLoyaltyOneAppEnabled()
            && DataSourceHelper.getOrderModuleInteractor().isFulfillmentTypeDelivery
            || loyaltyStoreUnsupported
        ) {
            hideRewardList(loyaltyStoreUnsupported)
        } else {
            showRewardList()
        }
    }

    /**
     * Undoes everything the hide paths change. The view-all link follows only the last raw flag,
     * without the extra conditions applied in addViewAllObserver.
     */
    private fun showRewardList() {
        rewardsOutageShown = true
        binding.partialOutageLayout.root.visibility = View.GONE
        binding.outageLayout.root.visibility = View.GONE
        binding.rewardsRecyclerView.visibility = View.VISIBLE
        binding.activeRewardsRecyclerView.visibility = View.VISIBLE
        binding.rewardsContainer.visibility = View.VISIBLE
        binding.loyaltyDashboardReadyToRedeemHeading.visibility = View.VISIBLE
        viewAllShouldShow?.let {
            binding.rewardsHeader.loyaltyDashboardViewAllLink.visibility =
                if (it) View.VISIBLE else View.GONE
            binding.rewardsHeader.viewAllArrow.visibility =
                if (viewAllShouldShow == true) View.VISIBLE else View.GONE
        }
        binding.loyaltyDashboardPointsTierHeading.visibility = View.VISIBLE
    }

    /**
     * With delivery and no one-app loyalty, the whole section becomes the outage layout with the
     * delivery message, and deliveryUnavailable is set. For an unsupported store, existing active
     * rewards stay visible under a partial-outage banner; with none, the full outage layout shows
     * the store message. The points-tier heading is hidden in all cases.
     */
    private fun hideRewardList(isLoyaltyUnsupportedStore: Boolean) {
        rewardsOutageShown = false
        binding.rewardsRecyclerView.visibility = View.GONE
        binding.rewardsHeader.loyaltyDashboardViewAllLink.visibility = View.INVISIBLE
        binding.loadingLayout.loadingContainer.visibility = View.GONE
        if (!LoyaltyDashboardHelper.isLoyaltyOneAppEnabled()
            && DataSourceHelper.getOrderModuleInteractor().isFulfillmentTypeDelivery
        ) {
            hideEntireRewardList()
            binding.outageLayout.loyaltyDashboardDeliveryOutageError.text =
                getString(R.string.loyalty_delivery_unavailable_message)
            dealLoyaltyViewModel.deliveryUnavailable
                .value = true
        } else {
            if (isLoyaltyUnsupportedStore) {
                if (rewardViewModel.isActiveRewardsAvailable()) {
                    activeRewardsForNonLoyaltyStore()
                } else {
                    hideEntireRewardList()
                    binding.outageLayout.loyaltyDashboardDeliveryOutageError.text =
                        getString(R.string.loyalty_store_not_available)
                }
            }
        }
        binding.loyaltyDashboardPointsTierHeading.visibility = View.GONE
    }

    /**
     * The rewards recycler view itself is not touched here; hideRewardList has already hidden it.
     */
    private fun hideEntireRewardList() {
        binding.rewardsHeader.loyaltyDashboardViewAllLink.visibility = View.INVISIBLE
        binding.partialOutageLayout.root.visibility = View.GONE
        binding.activeRewardsRecyclerView.visibility = View.GONE
        binding.rewardsContainer.visibility = View.GONE
        binding.loyaltyDashboardReadyToRedeemHeading.visibility = View.GONE
        binding.outageLayout.root.visibility = View.VISIBLE
    }

    /**
     * Setting the flag true lets later content-loaded announcements fire. Both show/hide buttons
     * are hidden because the redeemable list is not offered for this store.
     */
    private fun activeRewardsForNonLoyaltyStore() {
        rewardsOutageShown = true
        binding.rewardsHeader.loyaltyDashboardViewAllLink.visibility = View.VISIBLE
        binding.partialOutageLayout.loyaltyDashboardDeliveryOutageError.text =
            getString(R.string.some_rewards_not_available)
        binding.partialOutageLayout.root.visibility = View.VISIBLE
        binding.outageLayout.root.visibility = View.GONE
        binding.loyaltyDashboardReadyToRedeemHeading.visibility = View.VISIBLE
        binding.activeRewardsRecyclerView.visibility = View.VISIBLE
        binding.loyaltyDashboardShowRewardsButton.visibility = View.GONE
        binding.loyaltyDashboardHideRewardsButton.visibility = View.GONE
    }

    /**
     * Any non-null value, true or false, reloads the reward UI from the cache, but only when the
     * cache is non-empty.
     */
    private fun addBasketClosedObserver() {
        dealLoyaltyViewModel.basketClosed.observe(viewLifecycleOwner,
            Observer { isBasketClosed: Boolean? ->
                val rewardListModel = LoyaltyDashboardHelper.getRewardUICache()
                if (isBasketClosed != null && AppCoreUtils.isNotEmpty(rewardListModel)) {
                    rewardViewModel.setRewardData(rewardListModel!!, true)
                }
            })
    }

    /**
     * The "REWARDS" entry is cast to Int and applied only once the reward adapter exists. The
     * active observer may later add one to it.
     */
    private fun addSectionIndexObserver() {
        dealLoyaltyViewModel.sectionIndexMap.observe(viewLifecycleOwner,
            Observer { sectionIndexMap ->
                if (AppCoreUtils.isNotEmpty(sectionIndexMap) && sectionIndexMap.containsKey("REWARDS") && rewardAdapter != null) {
                    carouselPosition = sectionIndexMap["REWARDS"] as Int
                    rewardAdapter?.setCarouselPosition(carouselPosition)
                }
            })
    }

    /**
     * The raw flag is stored for showRewardList. The link shows when the flag is true and view-all
     * is not disabled, or when no loyalty restaurant is selected and active rewards exist. For
     * example, a false flag with no restaurant and active rewards still shows the link.
     */
    private fun addViewAllObserver() {
        rewardViewModel.getShowViewAll()!!.observe(viewLifecycleOwner,
            Observer { shouldShowViewAll: Boolean? ->
                if (shouldShowViewAll != null) {
                    viewAllShouldShow = shouldShowViewAll
                    val shouldShowInPointsOnly =
                        java.lang.Boolean.TRUE == shouldShowViewAll && !dealLoyaltyViewModel.isViewAllDisabled()
                    val shouldShowInRewardsContext =
                        !DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyRestaurantSelected && rewardViewModel.isActiveRewardsAvailable()
                    val showViewAll = (shouldShowInPointsOnly || shouldShowInRewardsContext)
                    binding.rewardsHeader.loyaltyDashboardViewAllLink.visibility =
                        if (showViewAll) View.VISIBLE else View.GONE
                    binding.rewardsHeader.viewAllArrow.visibility =
                        if (showViewAll) View.VISIBLE else View.GONE
                }
            })
    }

    override fun viewAllClicked() {
        launchRewardsViewAll()
    }

    /**
     * preventDoubleClick gates both the launch and the analytics event. The extra tells the
     * view-all screen to open in its rewards mode.
     */
    private fun launchRewardsViewAll() {
        if (!LoyaltyDashboardHelper.preventDoubleClick()) {
            val intent = Intent()
            intent.putExtra("NAVIGATION_FROM_VIEWALL_TYPE", "VIEWALL_REWARDS")
            DataSourceHelper.getDealLoyaltyModuleInteractor()
                .launch("REWARDS_DEALS_VIEW_ALL_ACTIVITY", intent, activity, -1,
                    AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
            AnalyticsHelper.getExistingInstance()
                .trackInteraction("My Rewards > View All", "Dashboard", "Loyalty", "Loyalty > Loyalty Interaction", "805")
        }
    }

    /**
     * Status 4 with an active status that is set but not 4 announces loaded content. Statuses 2
     * and 3 move accessibility focus to the error card if the loading view held it. The base
     * fragment is told about every non-null status before the layout is updated.
     */
    private fun addRewardObserver() {
        rewardViewModel.getRewardApiStatus()!!.observe(viewLifecycleOwner,
            Observer { rewardApiStatus: Int? ->
                if (rewardApiStatus == null) return@Observer
                if (rewardApiStatus == 4
                    && rewardViewModel.getActiveApiStatus()!!.value != null
                    && rewardViewModel.getActiveApiStatus()!!.value != 4
                ) {
                    setAcceptabilityForContentLoaded()
                } else if ((rewardApiStatus == 2 || rewardApiStatus == 3)
                    && binding.loadingLayout.loadingContainer.isAccessibilityFocused
                ) {
                    AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(binding.errorLayout.errorCard, "")
                }
                onSectionStatusChanged(rewardApiStatus, false)
                handleRewardAPIStatus(rewardApiStatus)
            })
    }

    private fun handleRewardAPIStatus(rewardApiStatus: Int) {
        // Statuses 2, 3 and 4 refresh the section; any other hides the error view
        when (rewardApiStatus) {
            2, 3, 4 -> updateUI()
            else -> binding.setShowError(false)
        }
    }

    /**
     * Both statuses must hold a value here, as !! throws otherwise. While both are 1 nothing
     * changes. If neither is 4 the error card shows; if only one is 4 only that section shows; if
     * both are 4 the work is deferred to updateUIExtended. For example, active 2 and reward 3 show
     * the error card in its empty form.
     */
    private fun updateUI() {
        val rewardApiStatus: Int = rewardViewModel.getRewardApiStatus()!!.value!!
        val activeApiStatus: Int = rewardViewModel.getActiveApiStatus()!!.value!!
        if (activeApiStatus == 1 && rewardApiStatus == 1) {
            return
        }
        if (activeApiStatus != 4 && rewardApiStatus != 4) {
            handleErrorScenario()
        } else if (activeApiStatus != 4) {
            binding.rewardsLayout.visibility = View.VISIBLE
            binding.activeRewardsLayout.visibility = View.GONE
            binding.loyaltyDashboardShowRewardsButton.visibility = View.GONE
            if (nonLoyaltyDealsFlow) {
                binding.activeRewardsContainer.visibility = View.GONE
            }
            binding.setShowError(false)
        } else if (rewardApiStatus != 4) {
            binding.rewardsLayout.visibility = View.GONE
            binding.activeRewardsLayout.visibility = View.VISIBLE
            binding.setShowError(false)
            binding.loyaltyDashboardShowRewardsButton.visibility = View.GONE
        } else {
            updateUIExtended()
        }
        setLoading(false)
    }

    /**
     * The work is posted to the root view's message queue, so it runs after the current pass and
     * calls setLoading(false) again once it is done. A locked reward model shows the "show
     * rewards" button in place of the list; this is skipped in the non-loyalty flow or for an
     * unsupported store.
     */
    private fun updateUIExtended() {
        binding.root.post {
            binding.activeRewardsContainer.visibility = View.VISIBLE
            binding.activeRewardsLayout.visibility = View.VISIBLE
            val isUserLoyaltyUnsupported: Boolean = dealLoyaltyViewModel.loyaltyUnsupportedStore.value == true
            if (!nonLoyaltyDealsFlow && !isUserLoyaltyUnsupported) {
                val redeemTabModel = rewardViewModel.getRewardList()!!.value!!
                binding.loyaltyDashboardShowRewardsButton.visibility =
                    if (redeemTabModel.isLocked) View.VISIBLE else View.GONE
                binding.rewardsLayout.visibility =
                    if (redeemTabModel.isLocked) View.GONE else View.VISIBLE
                if (redeemTabModel.isLocked) {
                    binding.loyaltyDashboardHideRewardsButton.visibility = View.GONE
                }
            }
            setLoading(false)
        }
    }

    /**
     * Status 3 gives the card dim_2 elevation and sets the empty flag on the error layout, while
     * any other value uses dim_0 and a non-empty error.
     */
    private fun handleErrorScenario() {
        val rewardApiStatus: Int = rewardViewModel.getRewardApiStatus()!!.value!!
        binding.rewardsLayout.visibility = View.GONE
        binding.activeRewardsLayout.visibility = View.GONE
        binding.errorLayout.errorCard.useCompatPadding = true
        binding.errorLayout.errorCard.cardElevation =
            resources.getDimension(if (rewardApiStatus == 3) R.dimen.dim_2 else R.dimen.dim_0)
        binding.errorLayout.setIsEmpty(rewardApiStatus == 3)
        binding.setShowError(true)
        binding.loyaltyDashboardShowRewardsButton.visibility = View.GONE
    }

    /**
     * Does nothing, and leaves the statuses unchanged, when there is no current store or its
     * storeId is empty.
     */
    private fun fetchReward() {
        val currentRewardStore: LoyaltyStore? = LoyaltyDashboardHelper.getCurrentRewardStore()
        if (currentRewardStore != null && AppCoreUtils.isNotEmpty(currentRewardStore.storeId)) {
            rewardViewModel.fetchRewards(currentRewardStore.storeId)
        }
    }

    /**
     * Reveals the reward list, scrolls it to the top and moves accessibility focus to the
     * points-tier heading. The button text serves as the analytics label.
     */
    override fun onShowRewardsClick() {
        binding.loyaltyDashboardShowRewardsButton.visibility = View.GONE
        binding.loyaltyDashboardHideRewardsButton.visibility = View.VISIBLE
        binding.rewardsLayout.visibility = View.VISIBLE
        binding.rewardsRecyclerView.scrollToPosition(0)
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(binding.loyaltyDashboardPointsTierHeading, null)
        AnalyticsHelper.getInstance()
            .trackInteraction(binding.loyaltyDashboardShowRewardsButton.text.toString(), "Dashboard", "Loyalty",
                "Loyalty > Loyalty Interaction", "808")
    }

    /**
     * Reverses onShowRewardsClick and puts accessibility focus back on the show button.
     */
    override fun onHideRewardsClick() {
        binding.loyaltyDashboardHideRewardsButton.visibility = View.GONE
        binding.loyaltyDashboardShowRewardsButton.visibility = View.VISIBLE
        binding.rewardsLayout.visibility = View.GONE
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(binding.loyaltyDashboardShowRewardsButton, null)
        AnalyticsHelper.getInstance()
            .trackEvent(binding.loyaltyDashboardHideRewardsButton.text.toString(), "Dashboard", "Loyalty")
    }
}
