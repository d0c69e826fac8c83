/*
 * Describes the "addAddress" request. It keeps the inherited URL and module handling, uses
 * RequestMapperAddress as its mapper, and reads the reply as a plain HashMapResponse.
 */
package com.ralnotra.androidsdk.address.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.address.network.mapper.RequestMapperAddress;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;

import java.lang.reflect.Type;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AddAddressRequest<T> extends AddressBaseRequest<T> {

    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        // Uses the same mapper as the get and flex add requests, while the plain delete and update
        // requests keep whatever mapper the base supplies.
        return RequestMapperAddress.class;
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return HashMapResponse.class;
    }

    @Override
    public String getOperationName() {
        return "addAddress";
    }
}
