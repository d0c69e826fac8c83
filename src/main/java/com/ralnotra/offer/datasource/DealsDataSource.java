package com.ralnotra.offer.datasource;

import android.location.Location;

import com.ralnotra.androidsdk.offer.network.model.LoyaltyCustomerEventResponse;
import com.ralnotra.androidsdk.offer.network.model.LoyaltyEventType;
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption;
import com.ralnotra.androidsdk.offer.network.model.OfferRedemptionDetail;
import com.ralnotra.androidsdk.offer.network.model.OfferUnLocker;
import com.ralnotra.mcdcoreapp.common.model.Deal;
import com.ralnotra.mcdcoreapp.common.model.DealDetails;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * DealsDataSource is the interface that describes the methods for all types of Deals data access that will be provided.
 *
 */
public interface DealsDataSource {
    /**
     * Emits the unlocker for one offer id, either as a single value or as an error.
     */
    @NonNull
    Single<OfferUnLocker> getOfferUnLocker(int offerId);

    /**
     * Both flags are required primitives, so every call states whether to force a refresh.
     */
    @NonNull
    Single<List<Deal>> getDeals(boolean forceRefresh, boolean favorite);

    @NonNull
    Single<Deal> getDeal(final int id);

    /**
     * The location is required, but dealIds may be null.
     */
    @NonNull
    Single<List<Deal>> getDealsNearby(@NonNull final Location location, @Nullable final Integer[] dealIds, boolean forceRefresh, boolean favorite);

    /**
     * Unique ids are Long, while category ids are Integer and may be null.
     */
    @NonNull
    Single<List<Deal>> getDealsByIds(@NonNull final Long[] uniqueIdList, @Nullable final Integer[] categoryIds, boolean forceRefresh, boolean favorite);

    @NonNull
    Single<Deal> getDealByCodes(@NonNull final String[] codes);

    @NonNull
    Single<DealDetails> getDealDetails(int id);

    @NonNull
    Single<LoyaltyCustomerEventResponse> getLoyaltyCustomerEvent(final LoyaltyEventType loyaltyEventType);

    /**
     * The offer, phone and store filters may each be null. The cached flag is always given.
     */
    @NonNull
    Single<OfferRedemption> getOfferRedemption(@Nullable final Long offerId, @Nullable final String customerPhoneNumber, @Nullable final String uniqueStoreId, boolean cached);

    @NonNull
    Single<OfferRedemption> getOfferRedemptionById(@Nullable final Long offerRedemptionId);

    /**
     * currentPage is a primitive, so a page is always given. offerId and campaignId may be null.
     */
    @NonNull
    Single<OfferRedemption> getOfferRedemptionByIds(final int currentPage, @Nullable final Long offerId, @Nullable final Long campaignId);

    /**
     * Retrieves OfferRedemption for the user within the given range.
     * @param requestType type of the request.
     * @param offerId Id of the offer.
     * @param since Start of the range.
     * @param sinceSeq Start sequence of the range.
     * @param until End of the range.
     * @param forceRefresh Identifies whether this is a fresh request.
     * @return Single with the requested range.
     */
    @NonNull
    Single<OfferRedemption> getOfferRedemptionForUser(final int requestType,
                                                      @Nullable final Long offerId,
                                                      @Nullable final Long since,
                                                      @Nullable final String sinceSeq,
                                                      @Nullable final String until,
                                                      boolean forceRefresh);

    @NonNull
    Single<OfferRedemptionDetail> getRedemptionDetail(final int uniqueTransactionId, final long unlockerId);

}
