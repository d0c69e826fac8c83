/*
 * Fetches the "flexGetAddress" list. It calls the endpoint path with no id, uses
 * RequestMapperAddress, and describes the result as a RealmList of CustomerAddress taken under the
 * "addresses" key.
 */
package com.ralnotra.androidsdk.address.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.gson.reflect.TypeToken;
import com.ralnotra.androidsdk.address.network.mapper.RequestMapperAddress;
import com.ralnotra.androidsdk.address.network.model.CustomerAddress;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;

import io.realm.RealmList;

import java.lang.reflect.Type;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class FlexGetAddressRequest<T> extends AddressBaseRequest<T> {

    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperAddress.class;
    }

    @NonNull
    @Override
    public String getUrl() {
        // No id is formatted in here, so the endpoint path is passed to buildUrl exactly as
        // configured.
        return buildUrl(getEndpoint().getPath());
    }

    @NonNull
    @Override
    public Type getResponseType() {
        // A TypeToken subclass is used so that the element type CustomerAddress is not lost, which
        // would happen with RealmList.class alone.
        return new TypeToken<RealmList<CustomerAddress>>() {
        }.getType();
    }

    @Override
    public String getOperationName() {
        return "flexGetAddress";
    }

    @Override
    public String getResponseKey() {
        // Same key and list type as the other address get requests.
        return "addresses";
    }
}
