/*
 * Loads the dashboard's reward card and active rewards, and exposes them as LiveData plus a layout
 * decision. fetchRewards gets the store rewards, tags each with availability when outage data is
 * known, groups them into tiers through LoyaltyDashboardHelper, and shows one tier. Both of its
 * callbacks then call fetchActiveRewards. Active rewards are sorted by valid-to date.
 * rewardsContentMerger watches the redeem tab, the active status and the active rewards, and turns
 * them into a RewardsContentType. Each handler reads the merger's current value back, so the order
 * of emissions matters. All merger updates are skipped while the non-loyalty deals UI flag holds
 * true.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import androidx.databinding.ObservableInt
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.loyalty.dashboard.datasource.DealLoyaltyDataSource
import com.ralnotra.loyalty.dashboard.datasource.DealLoyaltyDataSourceImpl
import com.ralnotra.loyalty.dashboard.model.ActiveRewards
import com.ralnotra.loyalty.dashboard.model.ErrorModel
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward
import com.ralnotra.loyalty.dashboard.model.RedeemTabModel
import com.ralnotra.loyalty.dashboard.model.RewardAvailability
import com.ralnotra.loyalty.dashboard.model.UnAvailableRewardProducts
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.loyalty.dashboard.util.RewardsContentType
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Collections

class RewardModuleViewModel : ViewModel() {

    /**
     * Created in init; every network call in this class goes through it.
     */
    private var dealLoyaltyDataSource: DealLoyaltyDataSource? = null
    private var activeRewardsLiveData: MutableLiveData<ActiveRewards>? = null
    /**
     * Last successful active rewards response. It is set only in fetchActiveRewards.onResponse and
     * is not cleared on error. A non-null value is one of the conditions for RE_ARRANGE in
     * onActiveRewardsChanged.
     */
    private var loyaltyRewards: List<LoyaltyReward>? = null
    private var tier: ObservableInt? = null
    private var redeemTabLiveData: MutableLiveData<RedeemTabModel>? = null
    /**
     * Set to 5 in init. It is the threshold for showing "view all" and the per-tier cache size in
     * getRewardListToCache.
     */
    private var visibleRewardLimit: Int = 0
    private var nonLoyaltyDealsUIEnabled: MutableLiveData<Boolean>? = null
    private var showViewAll: MutableLiveData<Boolean>? = null
    /**
     * Set true only by the fetchActiveRewards callbacks, after success or failure. The store
     * reward call never sets it.
     */
    private var rewardApiCallOver = false
    // Status values: 1 = loading, 2 = no data, 3 = error, 4 = data received
    private var rewardApiStatus: MutableLiveData<Int>? = null
    /**
     * Uses the same status codes as rewardApiStatus and starts at 1 in init.
     */
    private var activeApiStatus: MutableLiveData<Int>? = null
    private var errorFound: MutableLiveData<ErrorModel>? = null
    /**
     * Emits the layout type. Handlers compare against its current value, so a transition depends
     * on what was emitted before.
     */
    private var rewardsContentMerger: MediatorLiveData<RewardsContentType>? = null
    private var loyaltyUnsupportedStore: Boolean = false
    private var activeRewardSectionAvailable: MutableLiveData<Boolean>? = null
    /**
     * Last outage data passed to onOutageProductResponse. While it is null, fetchRewards skips
     * availability tagging and no outage breadcrumb is logged.
     */
    private var outageProducts: UnAvailableRewardProducts? = null

    init {
        init()
    }

    /**
     * Every LiveData is created before addMediatorLiveData, because addSource dereferences them
     * with !!. The default ActiveRewards and RedeemTabModel values keep the !! reads in
     * updateViewAllVisibility from throwing before any response arrives.
     */
    private fun init() {
        dealLoyaltyDataSource = DealLoyaltyDataSourceImpl()
        activeRewardsLiveData = MutableLiveData()
        nonLoyaltyDealsUIEnabled = MediatorLiveData()
        activeRewardsLiveData?.value = ActiveRewards()
        redeemTabLiveData = MutableLiveData()
        redeemTabLiveData?.value = RedeemTabModel()
        rewardApiStatus = MutableLiveData()
        activeApiStatus = MutableLiveData()
        rewardsContentMerger = MediatorLiveData()
        activeRewardSectionAvailable = MutableLiveData()
        tier = ObservableInt()
        visibleRewardLimit = 5
        showViewAll = MutableLiveData()
        showViewAll?.value = false
        errorFound = MutableLiveData()
        activeApiStatus?.value = 1

        rewardApiCallOver = false
        addMediatorLiveData()
    }

    private fun addMediatorLiveData() {
        // The !! inside the lambda throws if a null RedeemTabModel is ever set on the source.
        rewardsContentMerger?.addSource(redeemTabLiveData!!) { redeemTabModel ->
            onRedeemTabChanged(redeemTabModel!!)
        }
        rewardsContentMerger?.addSource(activeApiStatus!!) { integer -> onActiveApiStatusChanged(integer!!) }
        addMediatorLiveDataExtended()
    }

    /**
     * Clears only the cached reward UI and reloads active rewards. The RedeemTabModel currently in
     * redeemTabLiveData is left as it is.
     */
    fun handleRewardStoreFailure() {
        LoyaltyDashboardHelper.clearRewardUICache()
        fetchActiveRewards()
    }


    /**
     * Overwrites whatever the merger held, RE_ARRANGE included, with the new lock state.
     */
    private fun onRedeemTabChanged(redeemTabModel: RedeemTabModel) {
        if (!isNonLoyaltyDealsUIFlow()) {
            if (redeemTabModel.isLocked) {
                rewardsContentMerger?.value = RewardsContentType.IS_LOCKED
            } else {
                rewardsContentMerger?.value = RewardsContentType.IS_UN_LOCKED
            }
        }
    }

    /**
     * Its only transition is IS_LOCKED to RE_ARRANGE when the status is 3. For example, a locked
     * tier emits IS_LOCKED, then the active call fails and sets 3, and the merger switches to
     * RE_ARRANGE.
     */
    private fun onActiveApiStatusChanged(integer: Int) {
        if (!isNonLoyaltyDealsUIFlow()) {
            val rewardsContentType = rewardsContentMerger?.value
            if (integer == 3 && (rewardsContentType != null && rewardsContentType == RewardsContentType.IS_LOCKED)) {
                rewardsContentMerger?.value = RewardsContentType.RE_ARRANGE
            }
        }
    }

    private fun addMediatorLiveDataExtended() {
        rewardsContentMerger?.addSource(activeRewardsLiveData!!) { activeRewards -> onActiveRewardsChanged(activeRewards!!) }
    }

    /**
     * Does nothing until the merger holds a value. A locked tier with an empty active list after a
     * successful response switches to RE_ARRANGE.
     */
    private fun onActiveRewardsChanged(activeRewards: ActiveRewards) {
        if (!isNonLoyaltyDealsUIFlow()) {
            val rewardsContentType = rewardsContentMerger?.value
            if (rewardsContentType != null) {
                if (rewardsContentType === RewardsContentType.IS_LOCKED && activeRewards.activeRewards != null && activeRewards.activeRewards.isEmpty() && loyaltyRewards != null) {
                    rewardsContentMerger?.value = RewardsContentType.RE_ARRANGE
                } else if (isLoyaltyUnsupportedStore()) {
                    // In a loyalty-unsupported store this emits RESET unless the merger holds
                    // RE_ARRANGE, or holds IS_LOCKED with no active rewards. For example,
                    // IS_UN_LOCKED gives RESET, IS_LOCKED with 2 active rewards gives RESET, and
                    // IS_LOCKED with none stays unchanged.
                    if (rewardsContentType !== RewardsContentType.RE_ARRANGE && (rewardsContentType !== RewardsContentType.IS_LOCKED || AppCoreUtils.isNotEmpty(
                            activeRewards.activeRewards
                        ))
                    ) {
                        rewardsContentMerger?.value = RewardsContentType.RESET
                    }
                }
            }
        }
    }

    /**
     * True only when the LiveData holds true; a null value counts as false.
     */
    fun isNonLoyaltyDealsUIFlow(): Boolean {
        return nonLoyaltyDealsUIEnabled != null && getIsNonLoyaltyDealsUIEnabled()?.value != null &&
                getIsNonLoyaltyDealsUIEnabled()!!.value!!
    }

    /**
     * Needs delivery enabled and the fulfillment type set to delivery. On top of that, either
     * isLoyaltyRestaurantSelected must be false, or the current restaurant must not support
     * loyalty. With no current restaurant, only the first of those two checks counts.
     */
    fun isDeliveryModeOnForLoyaltyUnsupportedStore(): Boolean {
        val isDeliveryModeOn = DataSourceHelper.getOrderModuleInteractor().isDeliverEnabled &&
                DataSourceHelper.getOrderModuleInteractor().isFulfillmentTypeDelivery
        val isLoyaltySupportedStoreSelected =
            !DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyRestaurantSelected
        val currentRestaurant = DataSourceHelper.getOrderModuleInteractor().currentRestaurant
        var currentStoreUnsupportedForDeliver = false
        if (currentRestaurant != null) {
            currentStoreUnsupportedForDeliver =
                !DataSourceHelper.getRestaurantDataSourceInteractor().isLoyaltySupported(currentRestaurant)
        }

        return isDeliveryModeOn && (isLoyaltySupportedStoreSelected || currentStoreUnsupportedForDeliver)
    }

    /**
     * True when the current tier holds rewards to show; the dashboard orders its sections by it.
     */
    fun isRewardsEnabled(): Boolean {
        return AppCoreUtils.isNotEmpty(redeemTabLiveData?.value?.rewardsList)
    }

    /**
     * True only when the active rewards LiveData holds a model whose list is non-empty.
     */
    fun isActiveRewardsAvailable(): Boolean {
        return getActiveRewards()?.value != null && AppCoreUtils.isNotEmpty(
            getActiveRewards()!!.value!!.activeRewards
        )
    }

    /**
     * Status 1 is set synchronously, so observers see loading before the request starts. Work runs
     * on the io scheduler and results come back on the main thread, which LiveData setValue
     * requires.
     */
    fun fetchActiveRewards() {
        activeApiStatus?.value = 1
        dealLoyaltyDataSource!!.getActiveOffers(
            arrayOf(14),
            8,
            DataSourceHelper.getDealLoyaltyModuleInteractor().isForceFetchActiveRewards,
            true,
            0L
        )
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : McDObserver<List<LoyaltyReward>>() {
                // The status is set to 3 before the rewards are replaced with an empty model. The
                // merger therefore handles the error status first, then the empty rewards.
                override fun onError(e: McDException) {
                    rewardApiCallOver = true
                    activeApiStatus!!.value = 3
                    activeRewardsLiveData!!.value = ActiveRewards()
                    // Errors with these two codes still update the UI state but are not recorded
                    // in analytics.
                    if (e.genericErrorCode != -10020 &&
                        e.genericErrorCode != -10037
                    ) {
                        PerfAnalyticsInteractor.getInstance().recordError(e, null)
                    }
                }

                // The response is stored in the field before updateActiveRewards, which reads it.
                // The force-fetch flag is cleared only on success, so a failed call keeps forcing
                // the next one.
                override fun onResponse(loyaltyRewards: List<LoyaltyReward>) {
                    this@RewardModuleViewModel.loyaltyRewards = loyaltyRewards
                    rewardApiCallOver = true
                    DataSourceHelper.getDealLoyaltyModuleInteractor()
                        .setForceFetchActiveRewards(false)
                    updateActiveRewards()
                    BreadcrumbUtils.reportLoyaltyActiveRewards(null, loyaltyRewards.size)
                }
            })
    }

    // This function is used to update the active rewards
    fun updateActiveRewards() {
        // Copies the response into a new list so the sort leaves the stored response order
        // untouched. A null or empty response gives an empty list and status 2; otherwise the
        // status is 4. The rewards are set before the status, so the merger sees the rewards
        // first.
        val activeRewards = ActiveRewards()
        val rewardActiveList = ArrayList<LoyaltyReward>()
        if (AppCoreUtils.isNotEmpty(loyaltyRewards)) {
            rewardActiveList.addAll(loyaltyRewards!!)
        }
        Collections.sort(rewardActiveList, LoyaltyDashboardHelper.getValidToComparator())
        activeRewards.activeRewards = rewardActiveList
        activeRewardsLiveData!!.value = activeRewards
        activeApiStatus!!.value =
            if (AppCoreUtils.isEmpty(rewardActiveList)) 2 else 4
        updateViewAllVisibility()
    }

    /**
     * With the limit at 5: 6 active rewards show "view all". So do 3 active rewards when the tier
     * is non-empty and totalRewardCount is 7. A totalRewardCount of exactly 5 does not.
     */
    private fun updateViewAllVisibility() {
        val activeRewards = activeRewardsLiveData!!.value!!.activeRewards
        val rewardList = redeemTabLiveData!!.value!!.rewardsList
        val allRewardCount = redeemTabLiveData!!.value!!.totalRewardCount
        var isVisible = false
        if (AppCoreUtils.isNotEmpty(activeRewards) && activeRewards!!.size > visibleRewardLimit) {
            isVisible = true
        } else if (AppCoreUtils.isNotEmpty(rewardList) && allRewardCount > visibleRewardLimit) {
            isVisible = true
        }
        showViewAll!!.value = isVisible
    }

    /**
     * Empties the reward card and drops the cached rewards, for when the points behind them could
     * not be loaded. The active rewards stay.
     */
    fun clearRewards() {
        LoyaltyDashboardHelper.clearRewardUICache()
        // Setting a fresh model also reaches onRedeemTabChanged through the merger while it is
        // observed.
        redeemTabLiveData!!.value = RedeemTabModel()
        // With the reward list emptied, only the active rewards count can now make "view all"
        // visible.
        updateViewAllVisibility()
    }

    fun isLoyaltyUnsupportedStore(): Boolean {
        return loyaltyUnsupportedStore
    }

    fun fetchRewards(storeId: String) {
        // Both callbacks end in fetchActiveRewards, so the active rewards reload after the store
        // rewards, whatever the outcome.
        dealLoyaltyDataSource?.getLoyaltyRewardStoreOffer(arrayOf(storeId), 0, 100)
            ?.subscribeOn(
                Schedulers.io()
            )
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : McDObserver<List<LoyaltyReward>>() {
                public override fun onError(e: McDException) {
                    if (e.genericErrorCode != -10020 &&
                        e.genericErrorCode != -10037
                    ) {
                        PerfAnalyticsInteractor.getInstance().recordError(e, McDMiddlewareError.getLocalizedMessage(e))
                    }
                    // ErrorModel(false, e) carries the failure. setEmptyRewardCard uses
                    // ErrorModel(true, null) for a load that succeeded but had nothing to show.
                    errorFound!!.value =
                        ErrorModel(
                            false,
                            e
                        )
                    rewardApiStatus!!.value = 3
                    LoyaltyDashboardHelper.clearRewardUICache()
                    fetchActiveRewards()
                }

                public override fun onResponse(loyaltyRewards: List<LoyaltyReward>) {
                    // Availability is written into the reward objects before setRewardData groups
                    // them, so the tiers carry it. updateDataForBreadcrumb then reads the tier
                    // that setRewardData just set.
                    if (outageProducts != null) {
                        updateRewardsWithUnAvailableStatus(loyaltyRewards, outageProducts!!)
                    }
                    setRewardData(loyaltyRewards, false)
                    updateDataForBreadcrumb()
                    fetchActiveRewards()
                }
            })
    }

    /**
     * With fromCache true, the list is neither filtered by fulfillment type nor written back to
     * the cache or the point map. Empty input, or no tiers from filterRewards, gives the empty
     * card with status 2. Status 4 is set before setTierData publishes the tier.
     */
    fun setRewardData(rewardList: List<LoyaltyReward>, fromCache: Boolean) {
        if (AppCoreUtils.isNotEmpty(rewardList)) {
            var loyaltyRewards: List<LoyaltyReward> = rewardList
            if (!fromCache) {
                loyaltyRewards =
                    LoyaltyDashboardHelper.filterRewardsBasedOnFulfillmentType(rewardList)
            }
            val categories = LoyaltyDashboardHelper.filterRewards(
                loyaltyRewards,
                LoyaltyDashboardHelper.getUserBalancePoint(),
                -1
            )
            if (AppCoreUtils.isNotEmpty(categories)) {
                rewardApiStatus!!.value = 4
                setTierData(categories)
                if (!fromCache) {
                    LoyaltyDashboardHelper.updateRewardUIcache(getRewardListToCache(categories))
                    LoyaltyDashboardHelper.updateRewardPointMap(loyaltyRewards)
                }
            } else {
                setEmptyRewardCard()
            }
        } else {
            setEmptyRewardCard()
        }
    }

    /**
     * Clears the cached reward UI so the cache matches the empty card.
     */
    private fun setEmptyRewardCard() {
        errorFound!!.value = ErrorModel(true, null)
        rewardApiStatus!!.value = 2
        LoyaltyDashboardHelper.clearRewardUICache()
    }

    fun isRewardApiCallOver(): Boolean {
        return rewardApiCallOver
    }

    /**
     * Holds the tier number of the tier chosen by setTierData, not necessarily the first tier.
     */
    fun getFirstTierObservableField(): ObservableInt? {
        return tier
    }

    fun getRewardList(): MutableLiveData<RedeemTabModel>? {
        return redeemTabLiveData
    }

    // Keeps the first visibleRewardLimit + 1 rewards of every tier
    private fun getRewardListToCache(rewardCategorizedList: List<RedeemTabModel>): List<LoyaltyReward> {
        // With the limit at 5, a tier of 9 rewards contributes its first 6 and a tier of 4
        // contributes all 4, in tier order.
        val rewardToCache: MutableList<LoyaltyReward> = ArrayList()
        for (redeemTabModel in rewardCategorizedList) {
            val originalList = redeemTabModel.rewardsList
            val toIndex = if (redeemTabModel.rewardsList.size > visibleRewardLimit) {
                visibleRewardLimit + 1
            } else {
                redeemTabModel.rewardsList.size
            }
            val visibleList = originalList.subList(0, toIndex)
            rewardToCache.addAll(visibleList)
        }
        return rewardToCache
    }

    fun getShowViewAll(): MutableLiveData<Boolean>? {
        return showViewAll
    }

    fun getRewardApiStatus(): MutableLiveData<Int>? {
        return rewardApiStatus
    }

    fun getIsNonLoyaltyDealsUIEnabled(): MutableLiveData<Boolean>? {
        return nonLoyaltyDealsUIEnabled
    }

    fun getActiveApiStatus(): MutableLiveData<Int>? {
        return activeApiStatus
    }

    fun getErrorFound(): MutableLiveData<ErrorModel>? {
        return errorFound
    }

    fun getRewardsContentMerger(): MediatorLiveData<RewardsContentType>? {
        return rewardsContentMerger
    }
    fun setLoyaltyUnsupportedStore(isLoyaltyUnsupportedStore: Boolean) {
        loyaltyUnsupportedStore = isLoyaltyUnsupportedStore
    }

    fun getIsActiveRewardAndRewardSectionAvailable(): MutableLiveData<Boolean>? {
        return activeRewardSectionAvailable
    }

    private fun setTierData(redeemTabModels: List<RedeemTabModel>) {
        // Pick the last unlocked tier before the first locked one
        var currentIndex = 0
        // If the first tier is locked, currentIndex stays 0 and that tier is still chosen. If none
        // is locked, the last tier is chosen. For example, unlocked, unlocked, locked picks index
        // 1.
        for (i in redeemTabModels.indices) {
            if (redeemTabModels[i].isLocked) {
                break
            }
            currentIndex = i
        }
        val currentRedeemItem = if (redeemTabModels.size != 0) {
            redeemTabModels[currentIndex]
        } else {
            RedeemTabModel()
        }
        // The tier number and LiveData change only when the chosen tier has rewards; "view all" is
        // recomputed either way.
        if (AppCoreUtils.isNotEmpty(currentRedeemItem.rewardsList)) {
            tier!!.set(currentRedeemItem.tier)
            redeemTabLiveData!!.value = currentRedeemItem
        }
        updateViewAllVisibility()
    }

    private fun updateDataForBreadcrumb() {
        val redeemTabModel = redeemTabLiveData!!.value
        // Logs only when the shown tier has rewards and outage data is known. Each reward falls
        // into exactly one bucket: product outage ids, daypart outage ids, or the available count.
        if (redeemTabModel != null && AppCoreUtils.isNotEmpty(redeemTabModel.rewardsList) && outageProducts != null) {
            val data: MutableMap<String, Any?> = HashMap()
            data["interactingScreen"] = "Dashboard"
            data["points"] = LoyaltyDashboardHelper.getUserBalancePoint()
            data["rewardsEligible"] = redeemTabModel.rewardsList.size
            val outageRewardsProduct = StringBuilder()
            val outageRewardsDaypart = StringBuilder()
            val rewardsAvailable: MutableList<Int> = ArrayList()
            for (loyaltyReward in redeemTabModel.rewardsList) {
                when (loyaltyReward.rewardAvailability) {
                    RewardAvailability.OUTAGE -> {
                        outageRewardsProduct.append(loyaltyReward.offerPropositionId).append(", ")
                    }
                    RewardAvailability.NOT_AVAILABLE_IN_DAYPART -> {
                        outageRewardsDaypart.append(loyaltyReward.offerPropositionId).append(", ")
                    }
                    else -> {
                        rewardsAvailable.add(loyaltyReward.offerPropositionId)
                    }
                }
            }
            // Each id was appended with ", ", so this trims the trailing separator.
            removeLastComma(outageRewardsProduct)
            removeLastComma(outageRewardsDaypart)
            data["rewardsProductOutage"] = outageRewardsProduct.toString()
            data["rewardsDaypartOutage"] = outageRewardsDaypart.toString()
            data["rewardsAvailable"] = rewardsAvailable.size
            data["daypart"] = outageProducts!!.currentMenuName
            data["storeId"] = DataSourceHelper.getOrderModuleInteractor().currentRestaurantId
            PerfAnalyticsInteractor.getInstance()
                .logBreadcrumb("loyaltyRewardOutages", data, false)
        }
    }

    private fun updateRewardsWithUnAvailableStatus(
        loyaltyRewards: List<LoyaltyReward>,
        unAvailableRewardProducts: UnAvailableRewardProducts
    ) {
        // Tags rewards in place; the checks run in order. With no aggregated products, a reward is
        // OUTAGE. If nothing is left after removing outage ids, it is also OUTAGE. If the daypart
        // list is non-empty and none of the remaining products are in it, it is
        // NOT_AVAILABLE_IN_DAYPART. Otherwise it is AVAILABILE. For example, products 10 and 11
        // with outage 11 and daypart product 12 leave 10, which is not in the daypart list, so the
        // reward is NOT_AVAILABLE_IN_DAYPART.
        val outages = ListUtils.toIntegerList(unAvailableRewardProducts.outageProducts)
        for (loyaltyReward in loyaltyRewards) {
            if (AppCoreUtils.isEmpty(loyaltyReward.aggregatedProducts)) {
                loyaltyReward.rewardAvailability = RewardAvailability.OUTAGE
            } else {
                // Works on a copy so removeAll and retainAll leave the reward's own product list
                // unchanged.
                val rewardAggregatedProducts = ArrayList(loyaltyReward.aggregatedProducts)
                rewardAggregatedProducts.removeAll(outages)
                if (rewardAggregatedProducts.isEmpty()) {
                    loyaltyReward.rewardAvailability = RewardAvailability.OUTAGE
                } else {
                    if (AppCoreUtils.isNotEmpty(unAvailableRewardProducts.productsAvailableInCurrentDaypart)) {
                        rewardAggregatedProducts.retainAll(unAvailableRewardProducts.productsAvailableInCurrentDaypart)
                        if (rewardAggregatedProducts.isEmpty()) {
                            loyaltyReward.rewardAvailability =
                                RewardAvailability.NOT_AVAILABLE_IN_DAYPART
                        } else {
                            loyaltyReward.rewardAvailability = RewardAvailability.AVAILABILE
                        }
                    } else {
                        loyaltyReward.rewardAvailability = RewardAvailability.AVAILABILE
                    }
                }
            }
        }
    }

    private fun removeLastComma(builder: StringBuilder?) {
        // Removes two characters, the length of ", ". An empty builder is left alone, and a null
        // builder throws.
        if (builder!!.length > 0) {
            builder.delete(builder.length - 2, builder.length)
        }
    }

    fun getActiveRewards() = activeRewardsLiveData

    /**
     * Stores the argument even when it is null, so later fetchRewards calls skip tagging.
     */
    fun onOutageProductResponse(outageProducts: UnAvailableRewardProducts?) {
        this.outageProducts = outageProducts
        val redeemTabModel = redeemTabLiveData!!.value
        if (redeemTabModel != null && AppCoreUtils.isNotEmpty(redeemTabModel.rewardsList) && outageProducts != null) {
            updateRewardsWithUnAvailableStatus(redeemTabModel.rewardsList, outageProducts)
            // Sets the same model again after tagging its rewards in place, so observers are
            // notified and redraw the availability.
            redeemTabLiveData!!.value = redeemTabModel
            updateDataForBreadcrumb()
        }
    }
}
