/*
 * Builds the loyalty points request. RequestMapperLoyaltyPoint maps the parameters, which are the
 * base set without "filter"; the URL is the endpoint path passed through buildUrl; and the reply
 * is read as LoyaltyPointsInfo.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.offer.network.mapper.RequestMapperLoyaltyPoint;
import com.ralnotra.androidsdk.offer.network.model.LoyaltyPointsInfo;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class LoyaltyPointsRequest<T> extends OfferBaseRequest<T> {

    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperLoyaltyPoint.class;
    }

    @Override
    @NonNull
    public Map<String, Object> getParams() {
        Map<String, Object> map = super.getParams();
        // Removing the key directly changes nothing when no filter was present.
        map.remove("filter");
        return map;
    }

    @Override
    @NonNull
    public String getUrl() {
        // No query string is appended.
        return buildUrl(getEndpoint().getPath());
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return LoyaltyPointsInfo.class;
    }

    @Override
    public String getOperationName() {
        return "loyaltyPoints";
    }
}
