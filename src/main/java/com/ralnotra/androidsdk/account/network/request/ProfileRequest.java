/*
 * Request for the viewProfile endpoint that reads the customerInformation part of the reply as a
 * CustomerProfile and maps it with RequestMapperCustomerProfile.
 */
package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.account.network.mapper.RequestMapperCustomerProfile;
import com.ralnotra.androidsdk.account.network.model.CustomerProfile;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;

import java.lang.reflect.Type;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ProfileRequest<T> extends AccountBaseRequest<T> {
    @NonNull
    @Override
    public Type getResponseType() {
        return CustomerProfile.class;
    }

    @Override
    public String getEndpointName() {
        return "viewProfile";
    }

    /**
     * Points the base request at the customerInformation member of the reply, not the whole body,
     * as the part to read as a CustomerProfile.
     */
    @Nullable
    @Override
    public String getResponseKey() {
        return "customerInformation";
    }

    @Nullable
    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperCustomerProfile.class;
    }
}
