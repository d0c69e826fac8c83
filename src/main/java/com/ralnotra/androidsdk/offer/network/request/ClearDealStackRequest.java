/*
 * Builds the request that clears a deal stack. It sends the base parameters without "filter" to a
 * URL built from the endpoint path alone, and reads the reply as the same DealStackDetail model
 * the other deal stack requests return.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.offer.network.model.DealStackDetail;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ClearDealStackRequest<T> extends OfferBaseRequest<T> {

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
        return DealStackDetail.class;
    }

    @Override
    public String getOperationName() {
        return "clearDealStack";
    }
}
