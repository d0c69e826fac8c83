/*
 * Describes the "flexAddAddress" request. It pairs RequestMapperAddress with a HashMapResponse
 * reply and keeps the URL and parameters it inherits.
 */
package com.ralnotra.androidsdk.address.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.address.network.mapper.RequestMapperAddress;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;

import java.lang.reflect.Type;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class FlexAddAddressRequest<T> extends AddressBaseRequest<T> {

    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        // The same mapper class that AddAddressRequest and the get requests return.
        return RequestMapperAddress.class;
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return HashMapResponse.class;
    }

    @Override
    public String getOperationName() {
        return "flexAddAddress";
    }
}
