/*
 * Fetches the customer's address list through the "getAddress" operation. It uses the unformatted
 * endpoint path and RequestMapperAddress, and expects a RealmList of CustomerAddress under the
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
public final class GetAddressRequest<T> extends AddressBaseRequest<T> {

    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperAddress.class;
    }

    @NonNull
    @Override
    public String getUrl() {
        // The path takes no id, so it goes to buildUrl exactly as the endpoint defines it.
        return buildUrl(getEndpoint().getPath());
    }

    @NonNull
    @Override
    public Type getResponseType() {
        // A class literal cannot carry the RealmList element type, so it is captured here through
        // an anonymous TypeToken subclass.
        return new TypeToken<RealmList<CustomerAddress>>() {
        }.getType();
    }

    @Override
    public String getOperationName() {
        return "getAddress";
    }

    @Override
    public String getResponseKey() {
        // Uses the same "addresses" key as the other get requests.
        return "addresses";
    }

}
