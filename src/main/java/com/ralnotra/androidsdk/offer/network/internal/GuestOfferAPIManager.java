package com.ralnotra.androidsdk.offer.network.internal;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.offer.network.factory.OfferRequest;
import com.ralnotra.androidsdk.offer.network.model.OfferRequestParam;
import com.ralnotra.androidsdk.offer.network.model.ParentOffer;
import com.ralnotra.androidsdk.offer.network.request.GuestOffersRequest;

import io.reactivex.Single;

import java.util.Map;

/**
 * Runs the offer requests of a guest (no customer signed in): the offers to browse, those near a
 * place and those of given restaurants.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class GuestOfferAPIManager implements OfferRequest.GuestOfferRequest {

    /**
     * @param category         the offer type asked for, or null for all.
     * @param refresh          goes to the server even when a fresh answer is stored.
     * @param shouldPutInCache whether the answer is stored.
     */
    @NonNull
    @Override
    public Single<ParentOffer> fetchGuestOffers(@Nullable final Integer category, final boolean refresh,
                                                final boolean shouldPutInCache) {
        final GuestOffersRequest<ParentOffer> request = createRequest(shouldPutInCache);
        if (category != null) {
            request.getParams().put("offerType", String.valueOf(category));
        }
        return OfferAPIManager.item(request, refresh);
    }

    @NonNull
    @Override
    public Single<ParentOffer> fetchGuestOffersNearby(@NonNull final Location location, @Nullable final Double distance,
                                                      @Nullable final Double maxResults,
                                                      @Nullable final OfferRequestParam param) {
        final GuestOffersRequest<ParentOffer> request = createRequest(true);
        final Map<String, Object> params = request.getParams();
        putParams(params, param);
        params.put("latitude", location.getLatitude());
        params.put("longitude", location.getLongitude());
        OfferAPIManager.putIfGiven(params, "distance", distance);
        if (maxResults != null) {
            params.put("limit", maxResults.intValue());
        }
        return OfferAPIManager.item(request, false);
    }

    /**
     * @param storeIds   the restaurants whose offers are asked for.
     * @param categoryId the offer type asked for, or null for all.
     */
    @NonNull
    @Override
    public Single<ParentOffer> fetchGuestOffersByIds(@NonNull final Long[] storeIds, @Nullable final String categoryId,
                                                     @NonNull final OfferRequestParam param) {
        final GuestOffersRequest<ParentOffer> request = createRequest(true);
        final Map<String, Object> params = request.getParams();
        putParams(params, param);
        final StringBuilder ids = new StringBuilder();
        for (final Long id : storeIds) {
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        params.put("storeIds", ids.toString());
        OfferAPIManager.putIfGiven(params, "offerType", categoryId);
        return OfferAPIManager.item(request, false);
    }

    @NonNull
    private static GuestOffersRequest<ParentOffer> createRequest(final boolean store) {
        return new GuestOffersRequest<ParentOffer>() {
            @Override
            public boolean shouldStore() {
                return store;
            }
        };
    }

    /**
     * The parameters a guest request sends (those that its response mapper reads back).
     */
    private static void putParams(@NonNull final Map<String, Object> params, @Nullable final OfferRequestParam param) {
        if (param == null) {
            return;
        }
        OfferAPIManager.putIfGiven(params, "latitude", param.getLatitude());
        OfferAPIManager.putIfGiven(params, "longitude", param.getLongitude());
        OfferAPIManager.putIfGiven(params, "distance", param.getDistance());
        OfferAPIManager.putIfGiven(params, "timezoneOffsetInMinutes", param.getTimezoneOffsetInMinutes());
        OfferAPIManager.putIfGiven(params, "limit", param.getLimit());
        OfferAPIManager.putIfGiven(params, "storeIds", param.getStoreIds());
        OfferAPIManager.putIfGiven(params, "optOuts", param.getOptOuts());
        OfferAPIManager.putIfGiven(params, "offerType", param.getOfferType());
        OfferAPIManager.putIfGiven(params, "storeUniqueIdType", param.getStoreUniqueIdType());
    }
}
