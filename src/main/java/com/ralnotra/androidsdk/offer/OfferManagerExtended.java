/*
 * Facade that puts the offer, guest offer and offer condition operations behind one type. Every
 * method builds a fresh helper through one of three static factories, forwards its arguments
 * unchanged and returns the helper's result as is. The class keeps no state between calls, so any
 * caching or session data lives in the helpers or beyond them. No scheduling, retry or error
 * handling is added here.
 */
package com.ralnotra.androidsdk.offer;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.configuration.manager.RootManager;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.offer.network.factory.OfferCondition;
import com.ralnotra.androidsdk.offer.network.factory.OfferRequest;
import com.ralnotra.androidsdk.offer.network.factory.SlpOffer;
import com.ralnotra.androidsdk.offer.network.internal.GuestOfferAPIManager;
import com.ralnotra.androidsdk.offer.network.internal.OfferAPIManager;
import com.ralnotra.androidsdk.offer.network.internal.OfferConditionManager;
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

abstract class OfferManagerExtended extends RootManager implements OfferRequest,
  OfferRequest.GuestOfferRequest, OfferCondition, SlpOffer {

  public OfferManagerExtended() {
  }

  /**
   * Returns a new OfferAPIManager on each call; nothing here caches it, so each forwarded call
   * gets its own instance.
   */
  @NonNull
  public static OfferRequest createOfferApiManager() {
    return new OfferAPIManager();
  }

  /**
   * A new GuestOfferAPIManager per call, used only by the three fetchGuestOffers methods.
   */
  @NonNull
  public static GuestOfferRequest createGuestOfferManager() {
    return new GuestOfferAPIManager();
  }

  /**
   * A new OfferConditionManager per call, used only by the four synchronous match and availability
   * checks.
   */
  @NonNull
  public static OfferCondition createConditionManager() {
    return new OfferConditionManager();
  }

  @NonNull
  @Override
  public Single<HashMapResponse> logMissedVisit(LogMissedVisitInfo logMissedVisitInfo) {
    // Returns the helper's Single unchanged, so errors reach the subscriber exactly as the helper
    // emits them.
    return createOfferApiManager().logMissedVisit(logMissedVisitInfo);
  }

  @NonNull
  @Override
  public Single<LoyaltyPointsInfo> fetchPointsInfo(boolean includePoolPoints) {
    // includePoolPoints is passed through untouched.
    return createOfferApiManager().fetchPointsInfo(includePoolPoints);
  }

  @NonNull
  @Override
  public Single<OfferAuditResponse> fetchOfferAudit(@NonNull OfferAuditInfo offerAuditInfo) {
    return createOfferApiManager().fetchOfferAudit(offerAuditInfo);
  }

  @NonNull
  @Override
  public Single<List<LoyaltyBonusPoint>> fetchAllBonusPoints() {
    return createOfferApiManager().fetchAllBonusPoints();
  }

  @NonNull
  @Override
  public Single<List<LoyaltyBonusPoint>> fetchBonusPoints(int campaignId) {
    // campaignId is forwarded as is; this class does no check on its value.
    return createOfferApiManager().fetchBonusPoints(campaignId);
  }

  @NonNull
  @Override
  public Single<List<LoyaltyBonusPointV3>> fetchBonusPointsV3() {
    return createOfferApiManager().fetchBonusPointsV3();
  }

  @NonNull
  @Override
  public Single<List<LoyaltyBonusPointV3>> fetchBonusPointsV3ByCampaign(int campaignId) {
    // Same pass-through as fetchBonusPointsV3, narrowed by campaignId.
    return createOfferApiManager().fetchBonusPointsV3ByCampaign(campaignId);
  }

  @NonNull
  @Override
  public Single<ParentOffer> fetchParentOffer(@Nullable OfferRequestParam offerRequestParam) {
    // The nullable request parameter is forwarded even when null; the helper decides what null
    // means.
    return createOfferApiManager().fetchParentOffer(offerRequestParam);
  }

  @NonNull
  @Override
  public Single<Offer> fetchOffers(@NonNull String[] dsIds) {
    // The dsIds array is handed over as the same reference, not copied here.
    return createOfferApiManager().fetchOffers(dsIds);
  }

  @NonNull
  @Override
  public Single<OfferDetail> fetchOfferDetail(int offerId) {
    return createOfferApiManager().fetchOfferDetail(offerId);
  }

  @Override
  public void resetOfferCache() {
    // The cleared cache is not held by this class; the reset runs on a freshly created
    // OfferAPIManager.
    createOfferApiManager().resetOfferCache();
  }

  @NonNull
  @Override
  public Single<LoyaltyCustomerEventResponse> fetchCustomerEvent(
    @NonNull LoyaltyEventType eventType) {
    return createOfferApiManager().fetchCustomerEvent(eventType);
  }

  @NonNull
  @Override
  public Single<LoyaltyRewardOffer> fetchRewardOffer(@NonNull String[] rewardIds, int gmInfo, int skip) {
    // Arguments keep their order: reward ids, then gmInfo, then skip.
    return createOfferApiManager().fetchRewardOffer(rewardIds, gmInfo, skip);
  }

  @NonNull
  @Override
  public Single<LoyaltyRewardStore> fetchRewardStore(@NonNull Integer page,
    @NonNull Integer skip) {
    return createOfferApiManager().fetchRewardStore(page, skip);
  }

  @NonNull
  @Override
  public Single<DealStackDetail> fetchDealStackDetails(@NonNull String skip,
    @NonNull Integer page, boolean offerId) {
    // Forwarded in the declared order: skip, page, offerId.
    return createOfferApiManager().fetchDealStackDetails(skip, page, offerId);
  }

  @NonNull
  @Override
  public Single<OfferRedemption> redeemOffer(int offerId, @Nullable String id,
    @Nullable String quantity, boolean unLocker, @Nullable String scanToken) {
    // All five arguments reach the helper in order, with the three nullable strings passed through
    // even when null.
    return createOfferApiManager().redeemOffer(offerId, id, quantity, unLocker, scanToken);
  }

  @NonNull
  @Override
  public Single<OfferRedemption> redeemOfferWithDetails(int offerId, int dealstackID,
    @Nullable Long quantity, @Nullable String id, @Nullable String quantityStr,
    boolean unLocker, @Nullable String scanToken) {
    // Seven arguments are forwarded in order; quantity as a boxed Long and quantityStr as a String
    // are both passed, and either may be null.
    return createOfferApiManager().redeemOfferWithDetails(offerId, dealstackID, quantity, id,
      quantityStr, unLocker, scanToken);
  }

  @NonNull
  @Override
  public Single<OfferRedemption> fetchRedemption(@Nullable Integer skip) {
    // A null skip is forwarded unchanged.
    return createOfferApiManager().fetchRedemption(skip);
  }

  @NonNull
  @Override
  public Single<OfferRedemptionDetail> fetchRedemptionDetail(int redemptionId,
    @Nullable Long quantity) {
    // The nullable quantity goes through unchanged alongside redemptionId.
    return createOfferApiManager()
      .fetchRedemptionDetail(redemptionId, quantity);
  }

  @NonNull
  @Override
  public Single<OfferUnLocker> fetchOfferUnlocker(int offerId, @Nullable Long timestamp) {
    // timestamp may be null and is passed as is.
    return createOfferApiManager().fetchOfferUnlocker(offerId, timestamp);
  }

  @NonNull
  @Override
  public Single<OfferRedemption> fetchRedemptionForOffer(int offerId, @Nullable Long quantity,
    @Nullable Integer timestamp) {
    // Here the timestamp is an Integer, not the Long used by fetchOfferUnlocker; values go through
    // without conversion.
    return createOfferApiManager().fetchRedemptionForOffer(offerId, quantity, timestamp);
  }

  @NonNull
  @Override
  public Single<DealStackDetail> fetchDealStackPayment(@NonNull String offerType,
    @NonNull Integer gmInfo, @Nullable String offlineId, @Nullable String offerId) {
    // offlineId and offerId may be null; gmInfo is required.
    return createOfferApiManager().fetchDealStackPayment(offerType, gmInfo, offlineId, offerId);
  }

  @NonNull
  @Override
  public Single<DealStackDetail> fetchDealStackWithOffer(@NonNull String skip,
    @NonNull Integer offlineId, int offerId, @Nullable Long offerType) {
    // Argument order matches the helper's: skip, offlineId, offerId, offerType.
    return createOfferApiManager().fetchDealStackWithOffer(skip, offlineId, offerId, offerType);
  }

  @Override
  public boolean matchesOffer(@NonNull Offer offer) {
    // Unlike the API calls, the condition checks return a plain boolean at once rather than a
    // Single.
    return createConditionManager().matchesOffer(offer);
  }

  @Override
  public boolean matchesDetail(@NonNull OfferDetail offerDetail) {
    return createConditionManager().matchesDetail(offerDetail);
  }

  @Override
  public boolean isOfferAvailable(@NonNull Offer offer) {
    // Answered by a new OfferConditionManager made for this call alone.
    return createConditionManager().isOfferAvailable(offer);
  }

  @Override
  public boolean isDetailAvailable(@NonNull OfferDetail offerDetail) {
    return createConditionManager().isDetailAvailable(offerDetail);
  }

  @NonNull
  @Override
  public Single<DealStackDetail> addToDealStack(@NonNull String nameOnCard,
    @NonNull Integer cardType, @NonNull String currencyCode,
    @Nullable String purchaseIdentifier, @Nullable String uuid) {
    // Card and purchase details are forwarded in order; purchaseIdentifier and uuid may be null.
    return createOfferApiManager().addToDealStack(nameOnCard, cardType, currencyCode,
      purchaseIdentifier, uuid);
  }

  @NonNull
  @Override
  public Single<DealStackDetail> addDealStackPayment(@NonNull String nameOnCard,
    @NonNull Integer cardType, int cardExpirationYear,
    @Nullable String tenderReferenceNumber, @Nullable Long expirationMonth,
    @Nullable String sku) {
    // cardExpirationYear is a primitive int, so it cannot be null; the last three values may be.
    return createOfferApiManager().addDealStackPayment(nameOnCard, cardType, cardExpirationYear,
      tenderReferenceNumber, expirationMonth, sku);
  }

  @NonNull
  @Override
  public Single<List<AdvertisablePromotion>> fetchAdvertisablePromotions(long id) {
    // The long id is passed unchanged.
    return createOfferApiManager().fetchAdvertisablePromotions(id);
  }

  @NonNull
  @Override
  public Single<DealStackDetail> clearDealStack(@NonNull String skip) {
    // Forwards skip to the helper's clearDealStack and returns its Single.
    return createOfferApiManager().clearDealStack(skip);
  }

  @NonNull
  @Override
  public Single<GroupedTransactionHistory> fetchGroupedTransactions(@Nullable Integer skip,
    @Nullable Integer beforeDate, boolean type) {
    // Both Integer filters may be null and are forwarded with the boolean flag.
    return createOfferApiManager().fetchGroupedTransactions(skip, beforeDate, type);
  }

  @NonNull
  @Override
  public Single<LoyaltyTransactionHistory> fetchTransactionHistory(@NonNull String email,
    @Nullable Integer page, @Nullable Long skip, @Nullable Integer latitude) {
    // email is required; page, skip and latitude may be null.
    return createOfferApiManager().fetchTransactionHistory(email, page, skip, latitude);
  }

  @NonNull
  @Override
  public Single<ParentOffer> fetchGuestOffers(
    @Nullable Integer betweenSlot, boolean includeNonGuestOffers, boolean creativeDetailsOnly) {
    // Guest calls go to a fresh GuestOfferAPIManager instead of OfferAPIManager.
    return createGuestOfferManager()
      .fetchGuestOffers(betweenSlot, includeNonGuestOffers, creativeDetailsOnly);
  }

  @NonNull
  @Override
  public Single<ParentOffer> fetchGuestOffersNearby(@NonNull Location location,
    @Nullable Double longitude, @Nullable Double maxDistance,
    @Nullable OfferRequestParam requestParam) {
    // location must be non-null while longitude, maxDistance and requestParam may be null; all are
    // passed as given.
    return createGuestOfferManager().fetchGuestOffersNearby(location, longitude, maxDistance,
      requestParam);
  }

  @NonNull
  @Override
  public Single<ParentOffer> fetchGuestOffersByIds(@NonNull Long[] stores,
    @Nullable String lat, @NonNull OfferRequestParam requestParam) {
    // The stores array reference goes through uncopied, and requestParam is required here although
    // it is optional for fetchGuestOffersNearby.
    return createGuestOfferManager().fetchGuestOffersByIds(stores, lat, requestParam);
  }

  @NonNull
  @Override
  public Single<BonusCampaignOpted> optInBonusCampaign(int bonusCampaignId) {
    // Opting in and reading the opt-in state both take the same bonusCampaignId and go through
    // OfferAPIManager.
    return createOfferApiManager().optInBonusCampaign(bonusCampaignId);
  }

  @NonNull
  @Override
  public Single<BonusCampaignOpted> fetchBonusCampaignOpted(int bonusCampaignId) {
    return createOfferApiManager().fetchBonusCampaignOpted(bonusCampaignId);
  }

}
