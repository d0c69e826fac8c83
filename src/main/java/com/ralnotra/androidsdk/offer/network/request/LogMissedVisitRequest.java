/*
 * Builds the request that logs a missed visit. It posts the base parameters without "filter" to a
 * URL built from the endpoint path and reads the reply into a generic HashMapResponse rather than
 * a dedicated model.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.model.HashMapResponse;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LogMissedVisitRequest<T> extends OfferBaseRequest<T> {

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
        return HashMapResponse.class;
    }

    @Override
    public String getOperationName() {
        return "logMissedVisit";
    }
}
