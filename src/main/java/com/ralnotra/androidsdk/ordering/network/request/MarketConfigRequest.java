/*
 * Fetches the configuration of one market and binds it as MarketConfiguration through
 * RequestMapperMarketConfiguration.
 */
package com.ralnotra.androidsdk.ordering.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.ordering.network.mapper.RequestMapperMarketConfiguration;
import com.ralnotra.androidsdk.ordering.network.model.catalog.MarketConfiguration;

import java.lang.reflect.Type;
import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class MarketConfigRequest<T> extends OrderingBaseRequest<T> {

    /**
     * Substituted into the endpoint path by getUrl; a null id is formatted as the text null.
     */
    public final String marketId;

    public MarketConfigRequest(final String marketId) {
        this.marketId = marketId;
    }

    /**
     * getParams is not overridden, so the base filter=summary entry stays.
     */
    @NonNull
    @Override
    public Class<? extends RequestMapper> getMapperClass() {
        return RequestMapperMarketConfiguration.class;
    }

    @NonNull
    @Override
    public String getUrl() {
        String apiPath = getEndpoint().getPath();
        // The endpoint path is used as a format pattern, so a path such as /markets/%s with id US
        // becomes /markets/US; Locale.ENGLISH keeps the result independent of the device locale.
        apiPath = String.format(Locale.ENGLISH, apiPath, marketId);
        return buildUrl(apiPath);
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return MarketConfiguration.class;
    }

    @Override
    public String getOperationName() {
        return "marketConfiguration";
    }
}
