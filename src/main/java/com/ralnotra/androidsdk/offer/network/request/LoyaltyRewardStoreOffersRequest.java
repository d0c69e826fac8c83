/*
 * Builds the reward store offer request. Parameters from the base request minus any "filter" entry
 * are mapped by RequestMapperLoyaltyRewardStoreOffer, the URL comes from the endpoint path, and
 * the reply is a single LoyaltyRewardOffer.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.offer.network.mapper.RequestMapperLoyaltyRewardStoreOffer;
import com.ralnotra.androidsdk.offer.network.model.LoyaltyRewardOffer;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class LoyaltyRewardStoreOffersRequest<T> extends OfferBaseRequest<T> {

    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperLoyaltyRewardStoreOffer.class;
    }

    @Override
    @NonNull
    public Map<String, Object> getParams() {
        Map<String, Object> map = super.getParams();
        if (map.containsKey("filter")) {
            map.remove("filter");
        }
        return map;
    }

    @Override
    @NonNull
    public String getUrl() {
        return buildUrl(getEndpoint().getPath());
    }

    @NonNull
    @Override
    public Type getResponseType() {
        // A plain class is the reply type here, not a list wrapped in a TypeToken as in the bonus
        // points requests.
        return LoyaltyRewardOffer.class;
    }

    @Override
    public String getOperationName() {
        return "loyaltyRewardStoreOffer";
    }
}
