/*
 * Builds the reward store listing request. It maps the base parameters, stripped of "filter",
 * through RequestMapperRewardStore, targets a URL built from the endpoint path, and reads the
 * reply as LoyaltyRewardStore.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.offer.network.mapper.RequestMapperRewardStore;
import com.ralnotra.androidsdk.offer.network.model.LoyaltyRewardStore;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class LoyaltyRewardStoreRequest<T> extends OfferBaseRequest<T> {

    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        // Only the class is returned; no mapper is created in this method.
        return RequestMapperRewardStore.class;
    }

    @Override
    @NonNull
    public Map<String, Object> getParams() {
        Map<String, Object> map = super.getParams();
        map.remove("filter");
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
        return LoyaltyRewardStore.class;
    }

    @Override
    public String getOperationName() {
        // This operation name differs from the loyaltyRewardStoreOffer name used for store offers.
        return "loyaltyRewardStores";
    }
}
