/*
 * Describes the monopoly offer call: it removes the base filter param, keeps the default URL and
 * parser, and types the result as an Offer taken from the "offer" response key.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.offer.network.model.Offer;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class MonopolyRequest<T> extends OfferBaseRequest<T> {

    public MonopolyRequest() {

    }

    @NonNull
    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // The base class always adds filter, so this branch runs on every call. The request then
        // carries only what the parent request supplies.
        if (params.containsKey("filter")) {
            params.remove("filter");
        }
        return params;
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return Offer.class;
    }

    @Override
    public String getOperationName() {
        return "monopoly";
    }

    @Override
    public String getResponseKey() {
        // This response key selects the field that holds the single Offer.
        return "offer";
    }
}
