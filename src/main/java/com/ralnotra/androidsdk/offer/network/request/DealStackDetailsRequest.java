/*
 * Builds the request that fetches the current deal stack. Its parameters are mapped through
 * RequestMapperDealStackDetails after the base set loses its "filter" entry, and the reply is read
 * as DealStackDetail.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.offer.network.mapper.RequestMapperDealStackDetails;
import com.ralnotra.androidsdk.offer.network.model.DealStackDetail;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DealStackDetailsRequest<T> extends OfferBaseRequest<T> {

    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperDealStackDetails.class;
    }

    @Override
    @NonNull
    public Map<String, Object> getParams() {
        Map<String, Object> map = super.getParams();
        // Only the "filter" key is removed; every other base parameter is passed on unchanged.
        map.remove("filter");
        return map;
    }

    @Override
    @NonNull
    public String getUrl() {
        // No query string is appended here, unlike AddToDealStackRequest, which adds one after
        // formatting in its id.
        return buildUrl(getEndpoint().getPath());
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return DealStackDetail.class;
    }

    @Override
    public String getOperationName() {
        return "getDealStack";
    }
}
