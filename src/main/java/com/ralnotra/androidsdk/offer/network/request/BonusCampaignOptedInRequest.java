/*
 * Builds the campaign opt-in request from the base parameters minus "filter". It uses a URL made
 * from the endpoint path with no query string appended here, and reads the reply as
 * BonusCampaignOpted.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.offer.network.model.BonusCampaignOpted;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class BonusCampaignOptedInRequest<T> extends OfferBaseRequest<T> {

    @Override
    @NonNull
    public Map<String, Object> getParams() {
        Map<String, Object> map = super.getParams();
        // Removal leaves the map unchanged when no filter was set.
        map.remove("filter");
        return map;
    }

    @Override
    @NonNull
    public String getUrl() {
        return buildUrl(getEndpoint().getPath());
    }

    @Override
    @NonNull
    public Type getResponseType() {
        return BonusCampaignOpted.class;
    }

    @Override
    public String getOperationName() {
        return "campaignOptIn";
    }
}
