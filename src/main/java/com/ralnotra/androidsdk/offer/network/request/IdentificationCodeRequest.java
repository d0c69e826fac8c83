/*
 * Builds the identification code request. Parameters from the base request lose their "filter"
 * entry and are mapped by RequestMapperOfferRedemption, and the reply is read as OfferRedemption.
 * The URL is left to the base request, since getUrl is not overridden here.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.offer.network.mapper.RequestMapperOfferRedemption;
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class IdentificationCodeRequest<T> extends OfferBaseRequest<T> {

    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperOfferRedemption.class;
    }

    @Override
    @NonNull
    public Map<String, Object> getParams() {
        Map<String, Object> map = super.getParams();
        // All other base parameters pass through untouched.
        map.remove("filter");
        return map;
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return OfferRedemption.class;
    }

    @Override
    public String getOperationName() {
        return "identificationCode";
    }
}
