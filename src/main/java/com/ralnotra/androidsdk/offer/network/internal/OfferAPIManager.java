/*
 * Gives a signed-in customer's offer calls one path to the network and the offer store. Most
 * methods fill a request's parameter map, then call item or list. Both go through fetch, which
 * builds a FetchRequest on OfferManager's storage manager with a fresh storage key and swaps in
 * its skipCache form when refresh is set. Deal stack changes, grouped history and bonus opt-ins
 * instead build a fetcher class of this package and wrap its toSingleItem. Every returned Single
 * passes through McDHelper.switchThreadOnDemand. The class keeps no state of its own, and
 * GuestOfferAPIManager reuses its package-private helpers.
 */
package com.ralnotra.androidsdk.offer.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.core.network.parser.ListToItem;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.telemetry.TelemetryManager;
import com.ralnotra.androidsdk.core.util.McDHelper;
import com.ralnotra.androidsdk.offer.OfferManager;
import com.ralnotra.androidsdk.offer.network.factory.OfferRequest;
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
import com.ralnotra.androidsdk.offer.network.request.IdentificationCodeIdAtCODRequest;
import com.ralnotra.androidsdk.offer.network.request.IdentificationCodeRequest;
import com.ralnotra.androidsdk.offer.network.request.LogMissedVisitRequest;
import com.ralnotra.androidsdk.offer.network.request.LoyaltyBonusPointsRequest;
import com.ralnotra.androidsdk.offer.network.request.LoyaltyBonusPointsV3Request;
import com.ralnotra.androidsdk.offer.network.request.LoyaltyEventRequest;
import com.ralnotra.androidsdk.offer.network.request.LoyaltyPointsRequest;
import com.ralnotra.androidsdk.offer.network.request.LoyaltyRewardStoreOffersRequest;
import com.ralnotra.androidsdk.offer.network.request.LoyaltyRewardStoreRequest;
import com.ralnotra.androidsdk.offer.network.request.LoyaltyTransactionHistoryRequest;
import com.ralnotra.androidsdk.offer.network.request.MonopolyRequest;
import com.ralnotra.androidsdk.offer.network.request.OfferAdvertisablePromotionRequest;
import com.ralnotra.androidsdk.offer.network.request.OfferAuditRequest;
import com.ralnotra.androidsdk.offer.network.request.OfferDetailRequest;
import com.ralnotra.androidsdk.offer.network.request.OfferRedemptionDetailRequest;
import com.ralnotra.androidsdk.offer.network.request.OfferRedemptionIdAtCODRequest;
import com.ralnotra.androidsdk.offer.network.request.OfferRedemptionRequest;
import com.ralnotra.androidsdk.offer.network.request.OfferUnLockRequest;
import com.ralnotra.androidsdk.offer.network.request.OfferWalletRequest;
import com.ralnotra.androidsdk.offer.network.request.PostDealStackPaymentRequest;
import com.ralnotra.androidsdk.offer.network.request.RemoveFromDealStackRequest;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

/**
 * Runs the offer module's requests for a signed-in customer: offers, deal stack, redemptions and
 * loyalty. Each call builds its request (the values that are given go in its parameters), runs it
 * through a {@link FetchRequest} on the offer store, and emits the answer.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OfferAPIManager implements OfferRequest {

    /**
     * orderKeys is always sent. offset, storeId and past are sent only when not null, so a null
     * leaves the key out rather than sending a null value.
     */
    @NonNull
    @Override
    public Single<LoyaltyTransactionHistory> fetchTransactionHistory(@NonNull final String orderKeys,
                                                                     @Nullable final Integer offset,
                                                                     @Nullable final Long storeId,
                                                                     @Nullable final Integer past) {
        final Request<LoyaltyTransactionHistory> request = new LoyaltyTransactionHistoryRequest<>();
        final Map<String, Object> params = request.getParams();
        params.put("orderKeys", orderKeys);
        putIfGiven(params, "offset", offset);
        putIfGiven(params, "storeId", storeId);
        putIfGiven(params, "past", past);
        // A read, so refresh is false and a stored fresh answer can serve it.
        return item(request, false);
    }

    @NonNull
    @Override
    public Single<List<LoyaltyBonusPoint>> fetchBonusPoints(final int propositionId) {
        final Request<LoyaltyBonusPoint> request = new LoyaltyBonusPointsRequest<>();
        // The proposition id goes out under the campaignId key; the whole list is returned without
        // refresh.
        request.getParams().put("campaignId", propositionId);
        return list(request, false);
    }

    @NonNull
    @Override
    public Single<OfferAuditResponse> fetchOfferAudit(@NonNull final OfferAuditInfo offerAuditInfo) {
        final Request<OfferAuditResponse> request = new OfferAuditRequest<>();
        // The audit info is attached with setStorage rather than spread into parameters. refresh
        // is true, so each audit goes to the server.
        request.setStorage(offerAuditInfo);
        return item(request, true);
    }

    @NonNull
    @Override
    public Single<LoyaltyRewardOffer> fetchRewardOffer(@NonNull final String[] propCodes, final int offset,
                                                       final int limit) {
        final Request<LoyaltyRewardOffer> request = new LoyaltyRewardStoreOffersRequest<>();
        final Map<String, Object> params = request.getParams();
        // String.join builds one comma-separated value, for example {"A1","B2"} becomes "A1,B2";
        // offset and limit are primitives and always sent.
        params.put("propositionCodes", String.join(",", propCodes));
        params.put("offset", offset);
        params.put("limit", limit);
        return item(request, false);
    }

    @NonNull
    @Override
    public Single<OfferRedemption> redeemOffer(final int propositionId, @Nullable final String storeId,
                                               @Nullable final String pId, final boolean removeLast,
                                               @Nullable final String id) {
        // The proposition id goes into the request constructor rather than the parameter map.
        final Request<OfferRedemption> request = new OfferRedemptionRequest<>(propositionId);
        final Map<String, Object> params = request.getParams();
        putIfGiven(params, "storeId", storeId);
        putIfGiven(params, "pId", pId);
        // removeLast is put even when false, whereas storeId, pId and id are left out when null.
        // refresh is true because a redemption must reach the server.
        params.put("removeLast", removeLast);
        putIfGiven(params, "id", id);
        return item(request, true);
    }

    @NonNull
    @Override
    public Single<OfferRedemption> redeemOfferWithDetails(final int propositionId, final int offset,
                                                          @Nullable final Long storeId, @Nullable final String id,
                                                          @Nullable final String previousRandomCode,
                                                          final boolean removeLast, @Nullable final String details) {
        // Follows the same pattern as redeemOffer through the IdAtCOD request: offset and
        // removeLast are always sent, while storeId, id, previousRandomCode and details are sent
        // only when given.
        final Request<OfferRedemption> request = new OfferRedemptionIdAtCODRequest<>(propositionId);
        final Map<String, Object> params = request.getParams();
        params.put("offset", offset);
        putIfGiven(params, "storeId", storeId);
        putIfGiven(params, "id", id);
        putIfGiven(params, "previousRandomCode", previousRandomCode);
        params.put("removeLast", removeLast);
        putIfGiven(params, "details", details);
        return item(request, true);
    }

    @NonNull
    @Override
    public Single<OfferRedemption> fetchRedemptionForOffer(final int propositionId, @Nullable final Long storeId,
                                                           @Nullable final Integer offset) {
        final Request<OfferRedemption> request = new IdentificationCodeIdAtCODRequest<>();
        final Map<String, Object> params = request.getParams();
        // Here propositionId travels as a parameter, not through the request constructor as in the
        // redeem calls; refresh is true.
        params.put("propositionId", propositionId);
        putIfGiven(params, "storeId", storeId);
        putIfGiven(params, "offset", offset);
        return item(request, true);
    }

    @NonNull
    @Override
    public Single<OfferRedemption> fetchRedemption(@Nullable final Integer offset) {
        final Request<OfferRedemption> request = new IdentificationCodeRequest<>();
        // With offset null, no parameter is added here; refresh is true.
        putIfGiven(request.getParams(), "offset", offset);
        return item(request, true);
    }

    @NonNull
    @Override
    public Single<OfferDetail> fetchOfferDetail(final int offerId) {
        // Detail reads go through item with refresh false, so a stored answer can be reused.
        return item(new OfferDetailRequest<>(offerId), false);
    }

    @NonNull
    @Override
    public Single<List<AdvertisablePromotion>> fetchAdvertisablePromotions(final long propositionId) {
        // The long proposition id goes to the request constructor, and the whole list is returned.
        return list(new OfferAdvertisablePromotionRequest<>(propositionId), false);
    }

    @NonNull
    @Override
    public Single<List<LoyaltyBonusPoint>> fetchAllBonusPoints() {
        // Same request class as fetchBonusPoints, but no campaignId parameter is set.
        return list(new LoyaltyBonusPointsRequest<>(), false);
    }

    @NonNull
    @Override
    public Single<LoyaltyRewardStore> fetchRewardStore(@NonNull final Integer offset, @NonNull final Integer limit) {
        final Request<LoyaltyRewardStore> request = new LoyaltyRewardStoreRequest<>();
        // offset and limit are non-null Integers and are put without a null check.
        request.getParams().put("offset", offset);
        request.getParams().put("limit", limit);
        return item(request, false);
    }

    @NonNull
    @Override
    public Single<GroupedTransactionHistory> fetchGroupedTransactions(@Nullable final Integer past,
                                                                      @Nullable final Integer future,
                                                                      final boolean refresh) {
        // Does not go through fetch: the fetcher gets past, future, refresh and a new storage key
        // and produces the single item itself, so refresh is honoured inside the fetcher.
        return McDHelper.switchThreadOnDemand(
                new CustomerTransactionHistoryFetcher(past, future, refresh, storageKey()).toSingleItem());
    }

    @NonNull
    @Override
    public Single<DealStackDetail> fetchDealStackDetails(@NonNull final String storeId, @NonNull final Integer offset,
                                                         final boolean refresh) {
        // Same shape as fetchGroupedTransactions, with storeId and offset in place of the past and
        // future range.
        return McDHelper.switchThreadOnDemand(
                new DealStackDetailFetcher(storeId, offset, refresh, storageKey()).toSingleItem());
    }

    /**
     * Removes the payment from the store's deal stack (the third value is the barcode, the fourth
     * the previous random code, as the callers hand them in).
     */
    @NonNull
    @Override
    public Single<DealStackDetail> fetchDealStackPayment(@NonNull final String storeId, @NonNull final Integer offset,
                                                         @Nullable final String pId,
                                                         @Nullable final String previousRandomCode) {
        // The fetcher receives both codes exactly as given, plus a new storage key.
        return McDHelper.switchThreadOnDemand(
                new DeleteDealStackPayment(storeId, offset, pId, previousRandomCode, storageKey()).toSingleItem());
    }

    /**
     * Removes the offer proposition from the store's deal stack and emits the stack that is left.
     */
    @NonNull
    @Override
    public Single<DealStackDetail> fetchDealStackWithOffer(@NonNull final String storeId, @NonNull final Integer offset,
                                                           final int propositionId, @Nullable final Long offerId) {
        // propositionId goes to the constructor; storeId and offset are always sent.
        final Request<DealStackDetail> request = new RemoveFromDealStackRequest<>(propositionId);
        final Map<String, Object> params = request.getParams();
        params.put("storeId", storeId);
        params.put("offset", offset);
        // offerId is sent only when positive: null, 0 or -1 leave it out, while 7 is sent.
        if (offerId != null && offerId > 0) {
            params.put("offerId", offerId);
        }
        return item(request, true);
    }

    @NonNull
    @Override
    public Single<DealStackDetail> addDealStackPayment(@NonNull final String storeId, @NonNull final Integer offset,
                                                       final int propositionId, @Nullable final String pId,
                                                       @Nullable final Long offerId,
                                                       @Nullable final String uniqueDeviceId) {
        // All six values go to AddToDealStack unchanged, with the storage key placed before
        // uniqueDeviceId in its constructor.
        return McDHelper.switchThreadOnDemand(
                new AddToDealStack(storeId, offset, propositionId, pId, offerId, storageKey(), uniqueDeviceId)
                        .toSingleItem());
    }

    @NonNull
    @Override
    public Single<DealStackDetail> clearDealStack(@NonNull final String storeId) {
        // Only the store id and a new storage key are needed.
        return McDHelper.switchThreadOnDemand(new ClearDealStack(storeId, storageKey()).toSingleItem());
    }

    /**
     * Adds the payment (the barcode and the previous random code, as the callers hand them in) to
     * the store's deal stack.
     */
    @NonNull
    @Override
    public Single<DealStackDetail> addToDealStack(@NonNull final String storeId, @NonNull final Integer offset,
                                                  @NonNull final String pId,
                                                  @Nullable final String previousRandomCode,
                                                  @Nullable final String requestType) {
        // pId is required and always sent, unlike previousRandomCode and requestType; refresh is
        // true.
        final Request<DealStackDetail> request = new PostDealStackPaymentRequest<>();
        final Map<String, Object> params = request.getParams();
        params.put("storeId", storeId);
        params.put("offset", offset);
        params.put("pId", pId);
        putIfGiven(params, "previousRandomCode", previousRandomCode);
        putIfGiven(params, "requestType", requestType);
        return item(request, true);
    }

    @NonNull
    @Override
    public Single<OfferUnLocker> fetchOfferUnlocker(final int offerId, @Nullable final Long storeId) {
        // offerId goes to the constructor, and storeId is sent only when not null; refresh is
        // true.
        final Request<OfferUnLocker> request = new OfferUnLockRequest<>(offerId);
        putIfGiven(request.getParams(), "storeId", storeId);
        return item(request, true);
    }

    @NonNull
    @Override
    public Single<List<LoyaltyBonusPointV3>> fetchBonusPointsV3ByCampaign(final int campaignId) {
        final Request<LoyaltyBonusPointV3> request = new LoyaltyBonusPointsV3Request<>();
        // Same as fetchBonusPoints, but through the V3 request and returning V3 models.
        request.getParams().put("campaignId", campaignId);
        return list(request, false);
    }

    @NonNull
    @Override
    public Single<BonusCampaignOpted> fetchBonusCampaignOpted(final int campaignId) {
        // Same fetcher as optInBonusCampaign, but with false instead of true as its last argument.
        return McDHelper.switchThreadOnDemand(
                new BonusCampaignOptedInFetcher(campaignId, storageKey(), false).toSingleItem());
    }

    /**
     * The V3 opt-in: the stored V3 bonus point of the campaign is marked opted in.
     */
    @NonNull
    @Override
    public Single<BonusCampaignOpted> optInBonusCampaign(final int campaignId) {
        return McDHelper.switchThreadOnDemand(
                new BonusCampaignOptedInFetcher(campaignId, storageKey(), true).toSingleItem());
    }

    @NonNull
    @Override
    public Single<List<LoyaltyBonusPointV3>> fetchBonusPointsV3() {
        return list(new LoyaltyBonusPointsV3Request<>(), false);
    }

    /**
     * Deletes every answer stored in the offer store, so that the next calls go to the server.
     */
    @Override
    public void resetOfferCache() {
        // Asks OfferManager for the storage manager on each call, the same source that fetch uses.
        final StorageManager storageManager = OfferManager.getInstance().getStorageManager();
        final Storage storage = storageManager.getStorage();
        try {
            storage.deleteAll();
        } finally {
            storage.close();
            storageManager.close();
        }
    }

    @NonNull
    @Override
    public Single<LoyaltyPointsInfo> fetchPointsInfo(final boolean refresh) {
        // The only method in this class that passes the caller's refresh straight to item.
        return item(new LoyaltyPointsRequest<>(), refresh);
    }

    @NonNull
    @Override
    public Single<Offer> fetchOffers(@NonNull final String[] propositionCodes) {
        final Request<Offer> request = new MonopolyRequest<>();
        // The codes go out as one comma-separated value, as in fetchRewardOffer, and refresh is
        // true.
        request.getParams().put("propositionCodes", String.join(",", propositionCodes));
        return item(request, true);
    }

    @NonNull
    @Override
    public Single<ParentOffer> fetchParentOffer(@NonNull final OfferRequestParam requestParam) {
        final Request<ParentOffer> request = new OfferWalletRequest<>();
        // putParams copies every given value of the request parameters; a param with no values set
        // adds nothing.
        putParams(request.getParams(), requestParam);
        return item(request, false);
    }

    @NonNull
    @Override
    public Single<HashMapResponse> logMissedVisit(final LogMissedVisitInfo logMissedVisitInfo) {
        final Request<HashMapResponse> request = new LogMissedVisitRequest<>();
        // As in fetchOfferAudit, the info object goes in through setStorage and refresh is true;
        // the answer is read as a HashMapResponse.
        request.setStorage(logMissedVisitInfo);
        return item(request, true);
    }

    @NonNull
    @Override
    public Single<LoyaltyCustomerEventResponse> fetchCustomerEvent(@NonNull final LoyaltyEventType eventType) {
        final Request<LoyaltyCustomerEventResponse> request = new LoyaltyEventRequest<>();
        // name() sends the enum constant's declared name, so renaming a LoyaltyEventType constant
        // changes what the server receives.
        request.getParams().put("eventType", eventType.name());
        return item(request, true);
    }

    @NonNull
    @Override
    public Single<OfferRedemptionDetail> fetchRedemptionDetail(final int offerId, @Nullable final Long storeId) {
        final Request<OfferRedemptionDetail> request = new OfferRedemptionDetailRequest<>(offerId);
        // storeId is sent only when given; refresh is false, unlike the other redemption calls.
        putIfGiven(request.getParams(), "storeId", storeId);
        return item(request, false);
    }

    /**
     * Puts the given values of the offer parameters in the request's parameters, under the names
     * that the offer requests' response mappers read back.
     */
    static void putParams(@NonNull final Map<String, Object> params, @Nullable final OfferRequestParam param) {
        // A null param adds nothing and leaves the map as it was.
        if (param == null) {
            return;
        }
        putIfGiven(params, "latitude", param.getLatitude());
        putIfGiven(params, "longitude", param.getLongitude());
        putIfGiven(params, "distance", param.getDistance());
        putIfGiven(params, "timezoneOffsetInMinutes", param.getTimezoneOffsetInMinutes());
        // fulfillmentType and exclude are put only by this version; the guest manager's putParams
        // sends the other nine keys but not these two.
        putIfGiven(params, "fulfillmentType", param.getFulfillmentType());
        putIfGiven(params, "limit", param.getLimit());
        putIfGiven(params, "storeIds", param.getStoreIds());
        putIfGiven(params, "optOuts", param.getOptOuts());
        putIfGiven(params, "offerType", param.getOfferType());
        putIfGiven(params, "storeUniqueIdType", param.getStoreUniqueIdType());
        putIfGiven(params, "exclude", param.getExclude());
    }

    static void putIfGiven(@NonNull final Map<String, Object> params, @NonNull final String name,
                           @Nullable final Object value) {
        // Only non-null values go in, and an existing key is never removed. putIfGiven(params,
        // "offset", null) leaves the map unchanged, while an offset of 0 is stored. The method is
        // package-private, so GuestOfferAPIManager follows the same rule.
        if (value != null) {
            params.put(name, value);
        }
    }

    @NonNull
    static String storageKey() {
        // Each call asks TelemetryManager for a newly generated id, so every request or fetcher
        // built here gets its own key rather than a shared one.
        return TelemetryManager.getInstance().generateId();
    }

    /**
     * @param refresh goes to the server even when a fresh answer is stored.
     */
    @NonNull
    static <T> Single<T> item(@NonNull final Request<T> request, final boolean refresh) {
        // fetch yields a list, and ListToItem maps it to one T, so item suits requests whose
        // answer is a single object.
        return McDHelper.switchThreadOnDemand(fetch(request, refresh).map(new ListToItem<>()));
    }

    @NonNull
    static <T> Single<List<T>> list(@NonNull final Request<T> request, final boolean refresh) {
        // Returns the fetched list as it is, with the same thread handling as item.
        return McDHelper.switchThreadOnDemand(fetch(request, refresh));
    }

    @NonNull
    private static <T> Single<List<T>> fetch(@NonNull final Request<T> request, final boolean refresh) {
        // Builds a new FetchRequest on every call, tied to OfferManager's storage manager, the
        // request and a fresh key.
        final FetchRequest<T, Object> fetchRequest =
                new FetchRequest<>(OfferManager.getInstance().getStorageManager(), request, storageKey());
        // With refresh false, the FetchRequest is returned as the Single itself; with true, its
        // skipCache variant is returned instead.
        return refresh ? fetchRequest.skipCache() : fetchRequest;
    }
}
