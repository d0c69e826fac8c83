package com.ralnotra.loyalty.dashboard.datasource;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.core.observer.McDObserver;
import com.ralnotra.androidsdk.offer.network.model.BonusCampaignOpted;
import com.ralnotra.androidsdk.offer.network.model.GroupedTransactionHistory;
import com.ralnotra.androidsdk.offer.network.model.LogMissedVisitInfo;
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus;
import com.ralnotra.loyalty.dashboard.model.LoyaltyPoints;
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward;
import com.ralnotra.loyalty.dashboard.model.LoyaltyStore;
import com.ralnotra.offer.detail.OfferRewardBonusViewModelType;
import com.ralnotra.offer.model.McdDealStack;
import com.ralnotra.offer.util.DealItemContentType;
import io.reactivex.Single;
import java.util.List;

/**
 * The loyalty dashboard's data: points, reward store and rewards, active rewards, bonuses, the
 * deal stack's mapping, missed visits and the points history. (Java, so that Kotlin callers read
 * its getters as properties, e.g. {@code loyaltyBonuses}.)
 */
public interface DealLoyaltyDataSource {

    Single<LoyaltyPoints> getLoyaltyPoints();

    Single<LoyaltyStore> getLoyaltyRewardsStore(int skip, int take);

    Single<List<LoyaltyReward>> getActiveOffers(Integer[] offerTypes, Integer limit, boolean forceFetch, boolean sort, long selectedStoreId);

    Single<McdDealStack> mapDealStack(McdDealStack dealStack, DealItemContentType dealItemContentType, boolean isMappingRequired);

    ViewModel getViewModel(OfferRewardBonusViewModelType viewModelType, Fragment fragment);

    Single<List<LoyaltyBonus>> getLoyaltyBonuses();

    Single<LoyaltyBonus> getLoyaltyBonusDetail(int campaignId);

    void fetchRewardsWithPointsAndStore(McDObserver<List<LoyaltyReward>> rewardsObserver);

    Single<List<LoyaltyReward>> getLoyaltyRewardStoreOffer(String[] storeIds, int skip, int take);

    Single<BonusCampaignOpted> bonusCampaignOptedIn(int campaignId);

    Single<HashMapResponse> logMissedVisit(LogMissedVisitInfo logMissedVisitInfo);

    Single<GroupedTransactionHistory> getCustomerGroupedExpirationTransactionHistory(Integer past, Integer future, boolean forceFetch);

    Single<List<LoyaltyReward>> getActiveRewards(boolean isEmptyListRequiredOnFailure, boolean isForceFetchRequire);

    /**
     * Refreshes the user's points (and the rewards store); the listener hears when that is done.
     */
    void fetchRewardPoints(LoyaltyRewardDetailListener listener);

    /**
     * Told when a reward's details have been fetched, or why they could not be.
     */
    interface LoyaltyRewardDetailListener {
        void onSuccess(LoyaltyReward loyaltyReward);

        void onFailure(McDException error);
    }
}
