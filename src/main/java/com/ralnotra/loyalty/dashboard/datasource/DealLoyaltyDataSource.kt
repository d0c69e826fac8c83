package com.ralnotra.loyalty.dashboard.datasource

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.BonusCampaignOpted
import com.ralnotra.androidsdk.offer.network.model.GroupedTransactionHistory
import com.ralnotra.androidsdk.offer.network.model.LogMissedVisitInfo
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.loyalty.dashboard.model.LoyaltyPoints
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward
import com.ralnotra.loyalty.dashboard.model.LoyaltyStore
import com.ralnotra.offer.detail.OfferRewardBonusViewModelType
import com.ralnotra.offer.model.McdDealStack
import com.ralnotra.offer.util.DealItemContentType
import io.reactivex.Single

/**
 * The loyalty dashboard's data: points, reward store and rewards, active rewards, bonuses, the
 * deal stack's mapping, missed visits and the points history.
 */
interface DealLoyaltyDataSource {

    fun getLoyaltyPoints(): Single<LoyaltyPoints>

    fun getLoyaltyRewardsStore(skip: Int, take: Int): Single<LoyaltyStore>

    fun getActiveOffers(offerTypes: Array<Int>?, limit: Int?, forceFetch: Boolean, sort: Boolean, selectedStoreId: Long): Single<List<LoyaltyReward>>

    fun mapDealStack(dealStack: McdDealStack, dealItemContentType: DealItemContentType?, isMappingRequired: Boolean): Single<McdDealStack>

    fun getViewModel(viewModelType: OfferRewardBonusViewModelType?, fragment: Fragment): ViewModel?

    fun getLoyaltyBonuses(): Single<List<LoyaltyBonus>>

    fun getLoyaltyBonusDetail(campaignId: Int): Single<LoyaltyBonus>

    fun fetchRewardsWithPointsAndStore(rewardsObserver: McDObserver<List<LoyaltyReward>>)

    fun getLoyaltyRewardStoreOffer(storeIds: Array<String>, skip: Int, take: Int): Single<List<LoyaltyReward>>

    fun bonusCampaignOptedIn(campaignId: Int): Single<BonusCampaignOpted>

    fun logMissedVisit(logMissedVisitInfo: LogMissedVisitInfo): Single<HashMapResponse>

    fun getCustomerGroupedExpirationTransactionHistory(past: Int?, future: Int?, forceFetch: Boolean): Single<GroupedTransactionHistory>

    fun getActiveRewards(isEmptyListRequiredOnFailure: Boolean, isForceFetchRequire: Boolean): Single<List<LoyaltyReward>>

    /**
     * Told when a reward's details have been fetched, or why they could not be.
     */
    interface LoyaltyRewardDetailListener {
        fun onSuccess(loyaltyReward: LoyaltyReward)

        fun onFailure(error: McDException?)
    }
}
