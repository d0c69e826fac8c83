package com.ralnotra.androidsdk.offer.network.factory;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.offer.network.model.AdvertisablePromotion;
import com.ralnotra.androidsdk.offer.network.model.BonusCampaignOpted;
import com.ralnotra.androidsdk.offer.network.model.DealStackDetail;
import com.ralnotra.androidsdk.offer.network.model.GroupedTransactionHistory;
import com.ralnotra.androidsdk.offer.network.model.LogMissedVisitInfo;
import com.ralnotra.androidsdk.offer.network.model.LoyaltyBonusPoint;
import com.ralnotra.androidsdk.offer.network.model.LoyaltyBonusPointV3;
import com.ralnotra.androidsdk.offer.network.model.LoyaltyCustomerEventResponse;
import com.ralnotra.androidsdk.offer.network.model.LoyaltyEventType;
import com.ralnotra.androidsdk.offer.network.model.LoyaltyPointsInfo;
import com.ralnotra.androidsdk.offer.network.model.LoyaltyRewardOffer;
import com.ralnotra.androidsdk.offer.network.model.LoyaltyRewardStore;
import com.ralnotra.androidsdk.offer.network.model.LoyaltyTransactionHistory;
import com.ralnotra.androidsdk.offer.network.model.Offer;
import com.ralnotra.androidsdk.offer.network.model.OfferAuditInfo;
import com.ralnotra.androidsdk.offer.network.model.OfferAuditResponse;
import com.ralnotra.androidsdk.offer.network.model.OfferDetail;
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption;
import com.ralnotra.androidsdk.offer.network.model.OfferRedemptionDetail;
import com.ralnotra.androidsdk.offer.network.model.OfferRequestParam;
import com.ralnotra.androidsdk.offer.network.model.OfferUnLocker;
import com.ralnotra.androidsdk.offer.network.model.ParentOffer;

import io.reactivex.Single;

import java.util.List;

/**
 * Offer Request facade
 */
public interface OfferRequest {
    /**
     * Fetch the loyalty transaction history.
     *
     * @return Single
     */
    @NonNull
    Single<LoyaltyTransactionHistory> fetchTransactionHistory(@NonNull String orderKeys, @Nullable Integer offset,
                                                              @Nullable Long storeId, @Nullable Integer past);

    /**
     * Fetch the loyalty bonus points for the given offer proposition id.
     *
     * @param propositionId Unique bonus point proposition identifier
     * @return the LoyaltyBonusPoint {@link LoyaltyBonusPoint}
     */
    @NonNull
    Single<List<LoyaltyBonusPoint>> fetchBonusPoints(int propositionId);

    /**
     * Creates an observer that emits {@link OfferAuditResponse} for the given {@link OfferAuditInfo}.
     *
     * @return an observable that emits {@link OfferAuditResponse}
     */
    @NonNull
    Single<OfferAuditResponse> fetchOfferAudit(@NonNull OfferAuditInfo offerAuditInfo);

    /**
     * Reward offers for the given proposition codes.
     *
     * @param propCodes List of proposition codes whose rewards are requested
     * @param offset    current offset
     * @param limit     count of offer
     * @return a collection of LoyaltyRewardOffer
     */
    @NonNull
    Single<LoyaltyRewardOffer> fetchRewardOffer(@NonNull String[] propCodes, int offset, int limit);

    /**
     * Redeem a reward
     *
     * @param propositionId the ID of the reward
     * @param storeId       The store ID
     * @param pId           Aka the barcode
     * @param removeLast    if true - when offer is added, remove the last offer added
     * @param id            the ID if exist
     */

    @NonNull
    Single<OfferRedemption> redeemOffer(int propositionId, @Nullable String storeId,
                                        @Nullable String pId, boolean removeLast, @Nullable String id);

    /**
     * Redeem a reward
     *
     * @param propositionId      the ID of the reward
     * @param offset             the current offset
     * @param storeId            the current store ID
     * @param id                 order ID if it exist
     * @param previousRandomCode the random code to be added to this session
     * @param removeLast         if true - when offer is added, remove the last offer added
     *                           from this session then put this one in
     */
    @NonNull
    Single<OfferRedemption> redeemOfferWithDetails(int propositionId, int offset,
                                                   @Nullable Long storeId, @Nullable String id, @Nullable String previousRandomCode, boolean removeLast,
                                                   @Nullable String details);

    /**
     * Redemption detail for a redeem
     *
     * @param propositionId the ID of the reward
     * @param storeId       the store ID
     * @return Single
     */
    @NonNull
    Single<OfferRedemption> fetchRedemptionForOffer(int propositionId, @Nullable Long storeId, @Nullable Integer offset);

    /**
     * Redemption for the given offset.
     *
     * @return Single
     */
    @NonNull
    Single<OfferRedemption> fetchRedemption(@Nullable Integer offset);

    /**
     * Return the offer detail for the passed in Offer ID
     *
     * @param offerId the ID of the desired offer detail
     * @return OfferDetail the offer detail object describing the offer
     */
    @NonNull
    Single<OfferDetail> fetchOfferDetail(int offerId);

    /**
     * @param propositionId the promotion id
     * @return list of advertisable offers
     */
    @NonNull
    Single<List<AdvertisablePromotion>> fetchAdvertisablePromotions(long propositionId);

    /**
     * Fetch the loyalty bonus point items
     *
     * @return List
     */
    @NonNull
    Single<List<LoyaltyBonusPoint>> fetchAllBonusPoints();


    /**
     * Fetch the loyalty reward stores
     *
     * @return Single
     */
    @NonNull
    Single<LoyaltyRewardStore> fetchRewardStore(@NonNull Integer offset,
                                                @NonNull Integer limit);

    /**
     * Fetch the grouped customer transaction history.
     *
     * @param past    Number of days to get past transaction history
     * @param future  Number of days to get future transaction history
     * @param refresh determines if use cache or if we force refresh cache - skip cache
     * @return Single
     */
    @NonNull
    Single<GroupedTransactionHistory> fetchGroupedTransactions(@Nullable Integer past,
                                                               @Nullable Integer future,
                                                               boolean refresh);

    /**
     * Fetch the DealStack details
     *
     * @param storeId Store ID of the deal stack items
     * @param offset  Current offset
     * @param refresh determines if use cache or if we force refresh cache - skip cache
     * @return Single single of deal stack detail.
     */
    @NonNull
    Single<DealStackDetail> fetchDealStackDetails(@NonNull String storeId, @NonNull Integer offset, boolean refresh);

    /**
     * DealStack payment
     *
     * @param storeId            Store ID of the deal stack Payment
     * @param offset             Current offset
     * @param previousRandomCode Previous random code
     * @param pId                Barcode
     * @return Single
     */
    @NonNull
    Single<DealStackDetail> fetchDealStackPayment(@NonNull String storeId, @NonNull Integer offset,
                                                  @Nullable String previousRandomCode, @Nullable String pId);

    /**
     * Fetches the deal stack for a store with one offer proposition applied. Store ID and offset
     * must be given. offerId is nullable and may be left out.
     */
    @NonNull
    Single<DealStackDetail> fetchDealStackWithOffer(@NonNull String storeId, @NonNull Integer offset,
                                                    int propositionId, @Nullable Long offerId);

    /**
     * Adds a payment to the store's deal stack together with an offer proposition. pId is the
     * barcode, as in fetchDealStackPayment. pId, offerId and previousRandomCode may each be null.
     */
    @NonNull
    Single<DealStackDetail> addDealStackPayment(@NonNull String storeId, @NonNull Integer offset,
                                                int propositionId, @Nullable String pId,
                                                @Nullable Long offerId,
                                                @Nullable String previousRandomCode);

    /**
     * Clears the deal stack of the given store. Only the store ID is taken, with no offset or
     * proposition, unlike the other deal stack calls.
     */
    @NonNull
    Single<DealStackDetail> clearDealStack(@NonNull String storeId);

    /**
     * Adds an offer to the store's deal stack by its proposition code, which is a string here
     * while the payment calls take a numeric proposition id. The device id and details are
     * optional.
     */
    @NonNull
    Single<DealStackDetail> addToDealStack(@NonNull String storeId, @NonNull Integer offset,
                                           @NonNull String propositionCode,
                                           @Nullable String uniqueDeviceId,
                                           @Nullable String details);

    /**
     * Fetches the unlocker for one offer. The store ID is nullable, so the lookup need not be tied
     * to a store.
     */
    @NonNull
    Single<OfferUnLocker> fetchOfferUnlocker(final int offerId, @Nullable Long storeId);

    /**
     * Fetches the V3 bonus points of a single campaign. fetchBonusPointsV3 below returns them
     * without a campaign filter.
     */
    @NonNull
    Single<List<LoyaltyBonusPointV3>> fetchBonusPointsV3ByCampaign(final int campaignId);

    /**
     * Reads whether the customer has opted into the campaign. The result type is the same as for
     * optInBonusCampaign.
     */
    @NonNull
    Single<BonusCampaignOpted> fetchBonusCampaignOpted(final int campaignId);

    /**
     * Opts the customer into the campaign and emits the resulting opt-in state.
     */
    @NonNull
    Single<BonusCampaignOpted> optInBonusCampaign(final int campaignId);
    /**
     * Fetch the loyalty bonus points.
     *
     * @return the LoyaltyBonusPoint {@link LoyaltyBonusPointV3}
     */
    @NonNull
    Single<List<LoyaltyBonusPointV3>> fetchBonusPointsV3();

    /**
     * Cleans the caches
     */
    void resetOfferCache();

    /**
     * Returns the points information for the current customer
     *
     * @param refresh flag to refresh points info cache
     * @return the points information
     */
    @NonNull
    Single<LoyaltyPointsInfo> fetchPointsInfo(boolean refresh);

    /**
     * Requests for guest users, grouped apart from the customer calls above. An OfferRequest
     * implementation does not provide these; callers need a GuestOfferRequest.
     */
    interface GuestOfferRequest {
        /**
         * Fetch the offers for guest users.
         *
         * @param category The proposition category of the offers
         * @return Single the offer list
         */
        @NonNull
        Single<ParentOffer> fetchGuestOffers(@Nullable Integer category, boolean refresh, boolean shouldPutInCache);

        /**
         * Fetch the offers for guest users near a location.
         *
         * @param location Location
         * @return Single the offer list
         */
        @NonNull
        Single<ParentOffer> fetchGuestOffersNearby(@NonNull Location location, @Nullable Double distance,
                                                   @Nullable Double maxResults, @Nullable OfferRequestParam param);

        /**
         * Retrieves the Offer details for the given Offer IDs
         *
         * @return list of offer details
         */
        @NonNull
        Single<ParentOffer> fetchGuestOffersByIds(@NonNull Long[] offerIds, @Nullable String categoryId, @NonNull OfferRequestParam param);

    }

    /**
     * Retrieves the Offer for the given Offer Codes
     *
     * @return the offer
     */
    @NonNull
    Single<Offer> fetchOffers(@NonNull String[] propositionCodes);

    /**
     * Retrieves a Parent Offer given an OfferRequestParam
     *
     * @return the parent offer
     */
    @NonNull
    Single<ParentOffer> fetchParentOffer(@NonNull OfferRequestParam requestParam);

    /**
     * Logs missed visits
     *
     * @return the response map
     */
    @NonNull
    Single<HashMapResponse> logMissedVisit(LogMissedVisitInfo logMissedVisitInfo);

    /**
     * Fetches customerEvent response for the requested event type
     *
     * @return customer event response
     */
    @NonNull
    Single<LoyaltyCustomerEventResponse> fetchCustomerEvent(@NonNull LoyaltyEventType eventType);

    /**
     * Fetches Redemption Detail response for the offerId
     *
     * @param offerId
     * @param storeId
     * @return OfferRedemptionDetail details
     */
    @NonNull Single<OfferRedemptionDetail> fetchRedemptionDetail(final int offerId, @Nullable Long storeId);
}
