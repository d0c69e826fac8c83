/*
 * Serves loyalty dashboard data as RxJava Singles: each public call asks OfferManager or a
 * strategy manager singleton for points, store, rewards, deals or bonuses, and converts the answer
 * with a newly built mapper. The largest path, mapDealStack, fetches deals and/or rewards and
 * matches them by offer and proposition id against the items of a McdDealStack. It fills matched
 * items through copyData, drops items left without an image URL, and records counts and a content
 * type on the stack. That mapping edits the stack's own item list in place. Flags read from
 * DataSourceHelper and LoyaltyDashboardHelper choose between API versions and between deal-only
 * and combined mapping.
 */
package com.ralnotra.loyalty.dashboard.datasource

import android.app.Application
import com.ralnotra.androidsdk.core.McDException
import android.util.Pair

import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.OfferManager
import com.ralnotra.androidsdk.offer.network.model.BonusCampaignOpted
import com.ralnotra.androidsdk.offer.network.model.GroupedTransactionHistory
import com.ralnotra.androidsdk.offer.network.model.LogMissedVisitInfo
import com.ralnotra.androidsdk.offer.network.model.LoyaltyPointsInfo
import com.ralnotra.androidsdk.offer.network.model.LoyaltyRewardOffer
import com.ralnotra.androidsdk.offer.network.model.LoyaltyRewardStore
import com.ralnotra.androidsdk.offer.network.model.ParentOffer
import com.ralnotra.loyalty.dashboard.mapper.LoyaltyActiveRewardV2Mapper
import com.ralnotra.loyalty.dashboard.mapper.LoyaltyActiveRewardsMapper
import com.ralnotra.loyalty.dashboard.mapper.LoyaltyBonusMapper
import com.ralnotra.loyalty.dashboard.mapper.LoyaltyBonusV3Mapper
import com.ralnotra.loyalty.dashboard.mapper.LoyaltyPointsMapper
import com.ralnotra.loyalty.dashboard.mapper.LoyaltyRewardsMapper
import com.ralnotra.loyalty.dashboard.mapper.LoyaltyStoreMapper
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.loyalty.dashboard.model.LoyaltyPoints
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward
import com.ralnotra.loyalty.dashboard.model.LoyaltyStore
import com.ralnotra.loyalty.dashboard.stratagies.LoyaltyDealsStrategyManager
import com.ralnotra.loyalty.dashboard.stratagies.RewardsStrategyManager
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyBonusDetailViewModel
import com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyRewardDetailViewModel
import com.ralnotra.loyalty.dashboard.viewmodel.ViewModelFactory
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.offer.detail.OfferRewardBonusViewModelType
import com.ralnotra.offer.model.McdDealStack
import com.ralnotra.offer.model.McdDealStackItem
import com.ralnotra.offer.util.DealHelper
import com.ralnotra.offer.util.DealItemContentType
import com.ralnotra.offer.util.DealStackContentType

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

/**
 * Keeps no stored state: every mapper property is a getter that builds a new instance on each
 * read, so calls share only the singletons they reach.
 */
class DealLoyaltyDataSourceImpl : DealLoyaltyDataSource {
    /**
     * Whether points are force-fetched is decided by the module interactor's flag, not by the
     * caller; the SDK's LoyaltyPointsInfo is then converted to the dashboard model.
     */
    override fun getLoyaltyPoints(): Single<LoyaltyPoints> {
        return OfferManager.getInstance().fetchPointsInfo(DataSourceHelper.getDealLoyaltyModuleInteractor().isForceFetchLoyaltyPoint())
                .map { loyaltyPointsInfo -> toLoyaltyPoints(loyaltyPointsInfo) }
    }

    private fun toLoyaltyPoints(loyaltyPointsInfo: LoyaltyPointsInfo): LoyaltyPoints {
        return loyaltyPointsMapper.mapLoyaltyPoints(loyaltyPointsInfo)
    }

    /**
     * A getter, not a field: each read constructs a new LoyaltyPointsMapper, and the other mapper
     * properties below work the same way.
     */
    private val loyaltyPointsMapper: LoyaltyPointsMapper
        get() = LoyaltyPointsMapper()

    /**
     * skip and take are passed straight to the SDK for paging; only the store response is mapped.
     */
    override fun getLoyaltyRewardsStore(skip: Int, take: Int): Single<LoyaltyStore> {
        return OfferManager.getInstance().fetchRewardStore(skip, take)
                .map { loyaltyRewardStore -> toLoyaltyStore(loyaltyRewardStore) }
    }

    private fun toLoyaltyStore(loyaltyRewardStore: LoyaltyRewardStore): LoyaltyStore {
        return loyaltyStoreMapper.mapLoyaltyStore(loyaltyRewardStore)
    }

    private val loyaltyStoreMapper: LoyaltyStoreMapper
        get() = LoyaltyStoreMapper()

    /**
     * Emits a pair whose first list holds store rewards and whose second holds active rewards.
     * Both halves are requested with the empty-on-failure flag, so a failed fetch yields empty
     * lists rather than an error.
     */
    private fun getRewardsAndActiveRewards(): Single<Pair<List<LoyaltyReward>, List<LoyaltyReward>>> {
        return getRewardListSingle(true).flatMap { loyaltyRewards -> fetchRewardsSource(loyaltyRewards) }
    }

    /**
     * Active rewards are requested only after the store rewards arrive, because this runs inside
     * flatMap; zipWith pairs the already known list with the new fetch.
     */
    private fun fetchRewardsSource(loyaltyRewards: List<LoyaltyReward>): Single<Pair<List<LoyaltyReward>, List<LoyaltyReward>>> {
        return Single.just(loyaltyRewards)
                .zipWith(fetchActiveRewards(true),
                        BiFunction { rewards: List<LoyaltyReward>, activeRewards: List<LoyaltyReward> -> Pair(rewards, activeRewards) })
    }

    /**
     * With the subscription opt-out flag set, offers come from the interactor's empty-deal source
     * and go through the V1 active-reward mapper. Otherwise deals for selectedStoreId go through
     * the V2 mapper and are cut to limit.
     */
    override fun getActiveOffers(offerTypes: Array<Int>?, limit: Int?, forceFetch: Boolean, sort: Boolean, selectedStoreId: Long): Single<List<LoyaltyReward>> {
        return if (DataSourceHelper.getAccountProfileInteractor().isSubscription30OptOut()) {
            DataSourceHelper.getDealModuleInteractor().getEmptyDeals()
                    .map { offer -> mapOfferDeals(offer) }
        } else LoyaltyDealsStrategyManager.getInstance().fetchDealsForStore(selectedStoreId)
                .map { deals -> limitDealsList(limit, loyaltyActiveRewardsV2Mapper.mapActiveRewards(deals)) }
    }

    /**
     * Returns the list itself when it already fits, otherwise a subList view of the first limit
     * items; null input gives a new empty list. Example: limit 8 with 12 rewards gives items 0 to
     * 7, while 5 rewards come back whole. limit must be non-null whenever the list is.
     */
    private fun limitDealsList(limit: Int?, loyaltyRewards: List<LoyaltyReward>?): List<LoyaltyReward> {
        if (loyaltyRewards != null) {
            return if (loyaltyRewards.size <= limit!!) loyaltyRewards else loyaltyRewards.subList(0, limit)
        }
        return ArrayList()
    }

    /**
     * Used only on the opt-out path of getActiveOffers, mapping the parent offer's offers with the
     * V1 mapper.
     */
    private fun mapOfferDeals(offer: ParentOffer): List<LoyaltyReward> {
        return loyaltyActiveRewardsMapper.mapActiveRewards(offer.getOffers())
    }

    /**
     * Example: deals true and rewards true gives BOTH, deals only gives DEALS, rewards only gives
     * REWARDS, and neither gives null.
     */
    private fun getDealStackContentType(isDealsAvailable: Boolean, isRewardsAvailable: Boolean): DealStackContentType? {
        return if (isDealsAvailable && isRewardsAvailable) {
            DealStackContentType.BOTH
        } else if (isDealsAvailable) {
            DealStackContentType.DEALS
        } else if (isRewardsAvailable) {
            DealStackContentType.REWARDS
        } else null
    }

    private val loyaltyActiveRewardsMapper: LoyaltyActiveRewardsMapper
        get() = LoyaltyActiveRewardsMapper()

    /**
     * Points and store are fetched first and the rewards only after, since fetchRewards runs
     * inside flatMap once that Single succeeds. With the flag set, an error in either step becomes
     * an empty list.
     */
    private fun getRewardListSingle(isEmptyListRequiredOnFailure: Boolean): Single<List<LoyaltyReward>> {
        val rewardsSingle: Single<List<LoyaltyReward>> = RewardsStrategyManager.getInstance().fetchPointsAndStore()
                .flatMap { RewardsStrategyManager.getInstance().fetchRewards() }
        return if (isEmptyListRequiredOnFailure) rewardsSingle.onErrorReturnItem(ArrayList()) else rewardsSingle
    }

    /**
     * The force-fetch choice comes from the module interactor, not from the caller.
     */
    private fun fetchActiveRewards(isEmptyListRequiredOnFailure: Boolean): Single<List<LoyaltyReward>> {
        return getActiveRewards(isEmptyListRequiredOnFailure,
                DataSourceHelper.getDealLoyaltyModuleInteractor().isForceFetchActiveRewards())
    }

    /**
     * With location services off no request is made and an empty deal list is emitted; otherwise
     * the flag is passed through so the strategy manager decides what a failure yields.
     */
    private fun getDealListSingle(isEmptyListRequiredOnFailure: Boolean): Single<List<Deal>> {
        return if (LocationUtil.isLocationEnabled()) {
            LoyaltyDealsStrategyManager.getInstance().checkAndFetchDeals(false, isEmptyListRequiredOnFailure, 0L)
        } else Single.just<List<Deal>>(ArrayList())
    }

    /**
     * The stack comes back untouched unless mapping is required and the stack has items. A known
     * item type selects a single-source mapping. A null or NONE type maps deals and rewards
     * together when the user is opted in and loyalty is enabled, and deals only otherwise.
     */
    override fun mapDealStack(dealStack: McdDealStack, dealItemContentType: DealItemContentType?, isMappingRequired: Boolean): Single<McdDealStack> {
        if (isMappingRequired && !AppCoreUtils.isEmpty(dealStack.getDealStackItems())) {
            return if (dealItemContentType != null && dealItemContentType != DealItemContentType.NONE) {
                when (dealItemContentType) {
                    // Offer items: deals are fetched with errors propagated (flag false) and
                    // matched through mapResponseDeal.
                    DealItemContentType.OFFER -> Single.zip(getDealListSingle(false), Single.just(dealStack),
                            BiFunction { deals: List<Deal>, mcdDealStack: McdDealStack -> mapResponseDeal(deals, mcdDealStack) })
                    DealItemContentType.LOYALTYREWARDS, DealItemContentType.ACTIVEREWARD -> {
                        // Store rewards and active rewards are both fetched without the empty-list
                        // fallback, so either failure fails the chain; the two lists are
                        // concatenated before matching.
                        val loyaltySingles: Single<List<LoyaltyReward>> = getRewardListSingle(false)
                                .zipWith(fetchActiveRewards(false),
                                        BiFunction { loyaltyRewards: List<LoyaltyReward>, activeRewards: List<LoyaltyReward> -> mergeRewards(loyaltyRewards, activeRewards) })
                        // The requested type rides along in the zip so mapResponseReward can tag
                        // new items with it.
                        Single.zip(Single.just(dealItemContentType),
                                loyaltySingles, Single.just(dealStack),
                                Function3 { itemContentType: DealItemContentType, loyaltyRewards: List<LoyaltyReward>, mcdDealStack: McdDealStack -> mapResponseReward(itemContentType, loyaltyRewards, mcdDealStack) })
                    }
                    // Prize items are matched against deals as well, but mapResponsePrize keeps
                    // items that found no deal.
                    DealItemContentType.PRIZE -> Single.zip(getDealListSingle(false), Single.just(dealItemContentType),
                            Single.just(dealStack),
                            Function3 { deals: List<Deal>, itemContentType: DealItemContentType, mcdDealStack: McdDealStack -> mapResponsePrize(deals, itemContentType, mcdDealStack) })
                    else -> Single.just(dealStack)
                }
            } else {
                // Combined path: deals fall back to an empty list on failure, and
                // getRewardsAndActiveRewards does the same for rewards, so one failing source does
                // not cancel the other.
                if (!DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted() && DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()) {
                    Single.zip(getDealListSingle(true), getRewardsAndActiveRewards(), Single.just(dealStack),
                            Function3 { deals: List<Deal>, loyaltyRewards: Pair<List<LoyaltyReward>, List<LoyaltyReward>>, mcdDealStack: McdDealStack -> mapRewardsDealsResponse(deals, loyaltyRewards, mcdDealStack) })
                } else {
                    // Deal-only path: a failed deal fetch fails the returned Single.
                    Single.zip(getDealListSingle(false), Single.just(dealStack),
                            BiFunction { deals: List<Deal>, mcdDealStack: McdDealStack -> mapResponseDeal(deals, mcdDealStack) })
                }
            }
        }
        // Reached when mapping is not required or the stack has no items; nothing is fetched.
        return Single.just(dealStack)
    }

    /**
     * Each ViewModel is scoped to the fragment through ViewModelProvider, so repeated calls for
     * the same fragment and type return the same instance. Any other type, or null, gives null.
     */
    override fun getViewModel(viewModelType: OfferRewardBonusViewModelType?, fragment: Fragment): ViewModel? {
        if (viewModelType === OfferRewardBonusViewModelType.TYPE_REWARD) {
            return ViewModelProvider(fragment, ViewModelFactory.getInstance(ApplicationContext.getContext() as Application))
                    .get(LoyaltyRewardDetailViewModel::class.java)
        } else if (viewModelType === OfferRewardBonusViewModelType.TYPE_BONUS) {
            return ViewModelProvider(fragment, ViewModelFactory.getInstance(ApplicationContext.getContext() as Application))
                    .get(LoyaltyBonusDetailViewModel::class.java)
        }
        return null
    }

    /**
     * The V3 flag switches the endpoint and its mapper together; each branch pairs one SDK call
     * with its own mapper.
     */
    override fun getLoyaltyBonuses(): Single<List<LoyaltyBonus>> {
        return if (LoyaltyDashboardHelper.isBonusApiVersionV3Enabled()) {
            OfferManager.getInstance().fetchBonusPointsV3()
                    .map { loyaltyBonusPoints -> loyaltyBonusV3Mapper.mapLoyaltyBonuses(loyaltyBonusPoints) }
        } else OfferManager.getInstance().fetchAllBonusPoints()
                .map { loyaltyBonusPoints -> loyaltyBonusMapper.mapLoyaltyBonuses(loyaltyBonusPoints) }
    }

    private val loyaltyBonusV3Mapper: LoyaltyBonusV3Mapper
        get() = LoyaltyBonusV3Mapper()

    /**
     * Same version switch as getLoyaltyBonuses, for one campaign; the mapped list is reduced to
     * its first bonus through firstOrEmpty.
     */
    override fun getLoyaltyBonusDetail(campaignId: Int): Single<LoyaltyBonus> {
        return if (LoyaltyDashboardHelper.isBonusApiVersionV3Enabled()) {
            OfferManager.getInstance().fetchBonusPointsV3ByCampaign(campaignId)
                    .map { loyaltyBonusPoints -> loyaltyBonusV3Mapper.mapLoyaltyBonuses(loyaltyBonusPoints) }
                    .map { loyaltyBonuses -> firstOrEmpty(loyaltyBonuses) }
        } else OfferManager.getInstance().fetchBonusPoints(campaignId)
                .map { loyaltyBonusPoints -> loyaltyBonusMapper.mapLoyaltyBonuses(loyaltyBonusPoints) }
                .map { loyaltyBonuses -> firstOrEmpty(loyaltyBonuses) }
    }

    /**
     * Rewards are requested only after points and store are fetched, and the Boolean result is not
     * read. A failure in the first step reaches the observer through onError; otherwise the
     * rewards Single is subscribed with the observer directly.
     */
    override fun fetchRewardsWithPointsAndStore(rewardsObserver: McDObserver<List<LoyaltyReward>>) {
        RewardsStrategyManager.getInstance().fetchPointsAndStore()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(isFetched: Boolean) {
                        // The SDK answers on its worker thread: the rewards reach the observer on the main thread.
                        RewardsStrategyManager.getInstance().fetchRewards().observeOn(AndroidSchedulers.mainThread()).subscribe(rewardsObserver)
                    }

                    override fun onError(e: Throwable) {
                        rewardsObserver.onError(e)
                    }
                })
    }

    /**
     * The points and store are fetched and cached first; the listener then gets an empty reward, as
     * the caller only waits for the refresh.
     */
    override fun fetchRewardPoints(listener: DealLoyaltyDataSource.LoyaltyRewardDetailListener) {
        RewardsStrategyManager.getInstance().fetchPointsAndStore()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(isFetched: Boolean) {
                        listener.onSuccess(LoyaltyReward())
                    }

                    override fun onError(e: Throwable) {
                        // A Throwable that is not already an McDException is wrapped in a new one,
                        // built with -1 and the original as arguments, so the listener always
                        // receives an McDException.
                        listener.onFailure(e as? McDException ?: McDException(-1, e))
                    }
                })
    }

    private val loyaltyBonusMapper: LoyaltyBonusMapper
        get() = LoyaltyBonusMapper()

    private val loyaltyRewardsMapper: LoyaltyRewardsMapper
        get() = LoyaltyRewardsMapper()

    /**
     * storeIds, skip and take go straight to the SDK; the reward-offer response is mapped to a
     * list of rewards.
     */
    override fun getLoyaltyRewardStoreOffer(@NonNull storeIds: Array<String>, skip: Int, take: Int): Single<List<LoyaltyReward>> {
        return OfferManager.getInstance().fetchRewardOffer(storeIds, skip, take)
                .map { loyaltyRewardOffer -> mapRewardOffer(loyaltyRewardOffer) }
    }

    private fun mapRewardOffer(loyaltyRewardOffer: LoyaltyRewardOffer): List<LoyaltyReward> {
        return loyaltyRewardsMapper.mapRewards(loyaltyRewardOffer)
    }

    /**
     * The V3 flag switches between an opt-in call and a fetch of the opted state; either way the
     * BonusCampaignOpted is returned without mapping.
     */
    @NonNull
    override fun bonusCampaignOptedIn(campaignId: Int): Single<BonusCampaignOpted> {
        return if (LoyaltyDashboardHelper.isBonusApiVersionV3Enabled()) {
            OfferManager.getInstance().optInBonusCampaign(campaignId)
        } else OfferManager.getInstance().fetchBonusCampaignOpted(campaignId)
    }

    @NonNull
    override fun logMissedVisit(logMissedVisitInfo: LogMissedVisitInfo): Single<HashMapResponse> {
        // Passed to the SDK unchanged, with no mapping of the response.
        return OfferManager.getInstance().logMissedVisit(logMissedVisitInfo)
    }

    /**
     * No reordering happens here: for each stack item the first mapped item that matches is handed
     * to the stack item's copyData, and the inner loop stops. Stack items with no match are left
     * as they were.
     */
    private fun sortDealStackItems(mcdDealItems: List<McdDealStackItem>, dealStackItems: List<McdDealStackItem>) {
        for (stackItem in dealStackItems) {
            for (mcdDealItem in mcdDealItems) {
                // The matching rule is chosen by the mapped item's content type, not the stack
                // item's.
                if (isMatchingNonOffer(mcdDealItem.getDealItemContentType(), stackItem, mcdDealItem)
                        || isMatchingOffer(mcdDealItem.getDealItemContentType(), stackItem, mcdDealItem)) {
                    stackItem.copyData(mcdDealItem)
                    break
                }
            }
        }
    }

    /**
     * For OFFER items, a non-zero equal offer id or an equal proposition id is enough, since &&
     * binds before ||. Example: a source offer id of 0 skips the id test, leaving only proposition
     * ids to compare.
     */
    private fun isMatchingOffer(type: DealItemContentType?, src: McdDealStackItem, test: McdDealStackItem): Boolean {
        return type == DealItemContentType.OFFER && (src.getOfferID() != 0L && src.getOfferID() == test.getOfferID()
                || src.getOfferPropositonId() == test.getOfferPropositonId())
    }

    /**
     * Other types need both ids equal, so two items with offer id 0 and the same proposition id
     * match.
     */
    private fun isMatchingNonOffer(type: DealItemContentType?, src: McdDealStackItem, test: McdDealStackItem): Boolean {
        return (type != DealItemContentType.OFFER && src.getOfferID() == test.getOfferID()
                && src.getOfferPropositonId() == test.getOfferPropositonId())
    }

    /**
     * Returns true only when at least one stack item found a deal. The deal list passes through
     * DealHelper.removeActiveRewards before the emptiness check.
     */
    private fun isDeals(dealList: List<Deal>?, dealStackItems: List<McdDealStackItem>): Boolean {
        DealHelper.removeActiveRewards(dealList)
        if (AppCoreUtils.isNotEmpty(dealList)) {
            val mcdDealStackItems = mapFromDeals(dealList!!, dealStackItems)
            if (AppCoreUtils.isNotEmpty(mcdDealStackItems)) {
                sortDealStackItems(mcdDealStackItems, dealStackItems)
                return true
            }
        }
        return false
    }

    /**
     * Builds new items instead of editing the stack. Each stack item without an image URL is
     * paired with the first deal whose non-zero offer id or proposition id matches. The new item
     * takes ids and the invalid flag from the stack item, and image, name and a type parsed from
     * the offer bucket from the deal.
     */
    private fun mapFromDeals(dealList: List<Deal>, dealStackItems: List<McdDealStackItem>): List<McdDealStackItem> {
        val mcdDealStackItems: MutableList<McdDealStackItem> = ArrayList()
        for (mcdDealStackItem in dealStackItems) {
            if (!AppCoreUtils.isEmpty(mcdDealStackItem.getImageURL())) {
                continue
            }
            for (deal in dealList) {
                if (deal.getOfferId() != 0L && deal.getOfferId() == mcdDealStackItem.getOfferID()
                        || deal.getOfferPropositionId() == mcdDealStackItem.getOfferPropositonId()) {
                    val dealStackItem = McdDealStackItem()
                    dealStackItem.setOfferID(mcdDealStackItem.getOfferID())
                    dealStackItem.setOfferPropositonId(mcdDealStackItem.getOfferPropositonId())
                    dealStackItem.setImageURL(deal.getImageUrl())
                    dealStackItem.setInvalidItem(mcdDealStackItem.isInvalidItem())
                    dealStackItem.setDescription(deal.getName())
                    dealStackItem.setDealItemContentType(DealItemContentType.fromString(deal.getOfferBucket()))
                    mcdDealStackItems.add(dealStackItem)
                    break
                }
            }
        }
        return mcdDealStackItems
    }

    /**
     * Store rewards are matched first, then active rewards; the result is true if either pass
     * mapped anything.
     */
    private fun isRewards(loyaltyRewards: Pair<List<LoyaltyReward>, List<LoyaltyReward>>, dealStackItems: List<McdDealStackItem>): Boolean {
        val rewardList: List<LoyaltyReward>? = loyaltyRewards.first
        var isRewardsAvailable = false
        if (rewardList != null) {
            isRewardsAvailable = isLoyaltyActivePunchRewards(rewardList, dealStackItems,
                    false, DealItemContentType.LOYALTYREWARDS)
        }
        val activeRewardList: List<LoyaltyReward>? = loyaltyRewards.second
        // Active rewards keep the result already found for the reward list
        return if (activeRewardList != null) isLoyaltyActivePunchRewards(activeRewardList, dealStackItems,
                isRewardsAvailable, DealItemContentType.ACTIVEREWARD) else isRewardsAvailable
    }

    /**
     * The incoming flag is returned unchanged unless this pass maps at least one item, when it
     * becomes true; this is what lets isRewards chain two passes.
     */
    private fun isLoyaltyActivePunchRewards(activeRewards: List<LoyaltyReward>?, dealStackItems: List<McdDealStackItem>, rewards: Boolean,
                                            dealItemContentType: DealItemContentType?): Boolean {
        var rewards = rewards
        if (AppCoreUtils.isNotEmpty(activeRewards)) {
            val mcdDealStackItems: List<McdDealStackItem> = mapFromRewards(activeRewards!!, dealStackItems, dealItemContentType)
            if (AppCoreUtils.isNotEmpty(mcdDealStackItems)) {
                sortDealStackItems(mcdDealStackItems, dealStackItems)
                rewards = true
            }
        }
        return rewards
    }

    /**
     * Unlike mapFromDeals, both offer id and proposition id must be equal. Stack items already
     * carrying an image URL are skipped, and each stack item takes at most one reward.
     */
    private fun mapFromRewards(loyaltyRewards: List<LoyaltyReward>, dealStackItems: List<McdDealStackItem>,
                               typeLoyaltyRewards: DealItemContentType?): List<McdDealStackItem> {
        val mcdDealStackItems: MutableList<McdDealStackItem> = ArrayList()
        for (mcdDealStackItem in dealStackItems) {
            if (!AppCoreUtils.isEmpty(mcdDealStackItem.getImageURL())) {
                continue
            }
            for (activeReward in loyaltyRewards) {
                if (activeReward.getOfferId() == mcdDealStackItem.getOfferID()
                        && activeReward.getOfferPropositionId() == mcdDealStackItem.getOfferPropositonId()) {
                    mcdDealStackItems.add(getMappedMcdDealStackItem(mcdDealStackItem, activeReward, typeLoyaltyRewards))
                    break
                }
            }
        }
        return mcdDealStackItems
    }

    /**
     * Ids and the invalid flag come from the stack item; image, name and points come from the
     * reward.
     */
    private fun getMappedMcdDealStackItem(dealStackItem: McdDealStackItem, reward: LoyaltyReward, typeLoyaltyRewards: DealItemContentType?): McdDealStackItem {
        val dealStackItemTemp = McdDealStackItem()
        dealStackItemTemp.setOfferID(dealStackItem.getOfferID())
        dealStackItemTemp.setOfferPropositonId(dealStackItem.getOfferPropositonId())
        dealStackItemTemp.setImageURL(reward.getImageUrl())
        dealStackItemTemp.setInvalidItem(dealStackItem.isInvalidItem())
        dealStackItemTemp.setDescription(reward.getName())
        dealStackItemTemp.setDealItemContentType(typeLoyaltyRewards)
        // An offer id marks an active reward, its absence a store reward
        if (dealStackItemTemp.getOfferID() != 0L && typeLoyaltyRewards == DealItemContentType.LOYALTYREWARDS) {
            // Example: offer id 42 requested as LOYALTYREWARDS is stored as ACTIVEREWARD, while
            // offer id 0 requested as ACTIVEREWARD is stored as LOYALTYREWARDS.
            dealStackItemTemp.setDealItemContentType(DealItemContentType.ACTIVEREWARD)
        } else if (dealStackItemTemp.getOfferID() == 0L && typeLoyaltyRewards == DealItemContentType.ACTIVEREWARD) {
            dealStackItemTemp.setDealItemContentType(DealItemContentType.LOYALTYREWARDS)
        }
        dealStackItemTemp.setRewardPoint(reward.getPoints())
        return dealStackItemTemp
    }

    /**
     * past, future and forceFetch are passed to the SDK unchanged.
     */
    override fun getCustomerGroupedExpirationTransactionHistory(past: Int?, future: Int?, forceFetch: Boolean): Single<GroupedTransactionHistory> {
        return OfferManager.getInstance().fetchGroupedTransactions(past, future, forceFetch)
    }

    override fun getActiveRewards(isEmptyListRequiredOnFailure: Boolean, isForceFetchRequire: Boolean): Single<List<LoyaltyReward>> {
        // Goes through getActiveOffers with limit 8, so at most 8 active rewards come back, and
        // with selectedStoreId 0L.
        val rewardsSingle: Single<List<LoyaltyReward>> = getActiveOffers(arrayOf(14), 8, isForceFetchRequire, true, 0L)
        return if (isEmptyListRequiredOnFailure) rewardsSingle.onErrorReturnItem(ArrayList()) else rewardsSingle
    }

    private val loyaltyActiveRewardsV2Mapper: LoyaltyActiveRewardV2Mapper
        get() = LoyaltyActiveRewardV2Mapper()

    /**
     * Edits the stack's own list in place. Example: total count 10, 7 items, of which 4 end with
     * an image URL. Then 3 are removed, the not-mapped count is 10 - 4 = 6 and valid mappings are
     * 4. The content type is DEALS whether or not anything matched.
     */
    private fun mapResponseDeal(deals: List<Deal>, dealStack: McdDealStack): McdDealStack {
        val list: MutableList<McdDealStackItem> = dealStack.getDealStackItems()
        isDeals(deals, list)
        // Drop items that could not be mapped to a deal
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val mcdDealStackItem = iterator.next()
            if (AppCoreUtils.isEmpty(mcdDealStackItem.getImageURL())) {
                iterator.remove()
            }
        }
        dealStack.setItemsNotMappedCount(dealStack.getTotalCount() - list.size)
        dealStack.setDealStackContentType(DealStackContentType.DEALS)
        dealStack.setTotalValidMappings(list.size)
        return dealStack
    }

    private fun mapResponsePrize(deals: List<Deal>, dealType: DealItemContentType,
                                 dealStack: McdDealStack): McdDealStack {
        val list: MutableList<McdDealStackItem> = dealStack.getDealStackItems()
        // Here the not-mapped count is taken before matching and nothing is removed. Prize items
        // without a deal therefore stay in the list and count toward valid mappings.
        dealStack.setItemsNotMappedCount(dealStack.getTotalCount() - list.size)
        isDeals(deals, list)
        dealStack.setDealStackContentType(DealStackContentType.DEALS)
        dealStack.setTotalValidMappings(list.size)
        return dealStack
    }

    /**
     * The requested type tags new items, and getMappedMcdDealStackItem may flip it by offer id;
     * the stack's content type is REWARDS whatever matched.
     */
    private fun mapResponseReward(dealType: DealItemContentType, activeRewards: List<LoyaltyReward>,
                                  dealStack: McdDealStack): McdDealStack {
        val list: MutableList<McdDealStackItem> = dealStack.getDealStackItems()
        isLoyaltyActivePunchRewards(activeRewards, list, false, dealType)
        // Drop items that could not be mapped to a reward
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val mcdDealStackItem = iterator.next()
            if (AppCoreUtils.isEmpty(mcdDealStackItem.getImageURL())) {
                iterator.remove()
            }
        }
        dealStack.setItemsNotMappedCount(dealStack.getTotalCount() - list.size)
        dealStack.setDealStackContentType(DealStackContentType.REWARDS)
        dealStack.setTotalValidMappings(list.size)
        return dealStack
    }

    /**
     * Deals are matched before rewards, and the reward pass skips stack items that already carry
     * an image URL.
     */
    private fun mapRewardsDealsResponse(deals: List<Deal>?, loyaltyRewards: Pair<List<LoyaltyReward>, List<LoyaltyReward>>?,
                                        dealStack: McdDealStack): McdDealStack {
        var isDealsWithinStack = false
        var isRewardsWithinStack = false
        val list: MutableList<McdDealStackItem> = dealStack.getDealStackItems()
        isDealsWithinStack = isDeals(deals, list)
        if (loyaltyRewards != null) {
            isRewardsWithinStack = isRewards(loyaltyRewards, list)
        }
        // Drop items that could not be mapped to a reward or a deal
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val mcdDealStackItem = iterator.next()
            if (AppCoreUtils.isEmpty(mcdDealStackItem.getImageURL())) {
                iterator.remove()
            }
        }
        dealStack.setItemsNotMappedCount(dealStack.getTotalCount() - list.size)
        dealStack.setTotalValidMappings(list.size)
        // When neither source matched but items remain (ones that already had an image URL), the
        // stack keeps its current content type. Otherwise the two flags decide, which gives null
        // when neither matched and the list is empty.
        if (!isRewardsWithinStack && !isDealsWithinStack && AppCoreUtils.isNotEmpty(list)) {
            dealStack.setDealStackContentType(dealStack.getDealStackContentType())
        } else {
            dealStack.setDealStackContentType(getDealStackContentType(isDealsWithinStack, isRewardsWithinStack))
        }
        return dealStack
    }

    companion object {
        /**
         * An empty list yields a new LoyaltyBonus() instead of an error, so getLoyaltyBonusDetail
         * always emits a value on success.
         */
        private fun firstOrEmpty(loyaltyBonuses: List<LoyaltyBonus>): LoyaltyBonus {
            return if (loyaltyBonuses.isEmpty()) LoyaltyBonus() else loyaltyBonuses[0]
        }

        /**
         * Store rewards precede active rewards; since mapFromRewards stops at the first match, a
         * stack item matching both takes the store reward.
         */
        private fun mergeRewards(loyaltyRewards: List<LoyaltyReward>, activeRewards: List<LoyaltyReward>): List<LoyaltyReward> {
            val rewards: MutableList<LoyaltyReward> = ArrayList()
            rewards.addAll(loyaltyRewards)
            rewards.addAll(activeRewards)
            return rewards
        }
    }
}
