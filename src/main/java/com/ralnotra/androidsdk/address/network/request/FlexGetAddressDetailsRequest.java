/*
 * Fetches details for one address in the "flex" variant. The id set at construction goes into the
 * endpoint path, RequestMapperAddress is the mapper, and the result is described as a RealmList of
 * CustomerAddress under the "addresses" key.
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
import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class FlexGetAddressDetailsRequest<T> extends AddressBaseRequest<T> {

    /**
     * Public and not final, so it can be replaced after construction; getUrl reads whatever value
     * it holds at call time.
     */
    public String addressId;

    public FlexGetAddressDetailsRequest(@NonNull String addressId) {
        this.addressId = addressId;
    }

    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperAddress.class;
    }

    @NonNull
    @Override
    public String getUrl() {
        final String path = getEndpoint().getPath();
        // Formats the endpoint path with addressId using Locale.ENGLISH, so a path such as
        // "addresses/%s" with "7" becomes "addresses/7" before buildUrl adds the rest.
        return buildUrl(String.format(Locale.ENGLISH, path, addressId));
    }

    @NonNull
    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the full generic type RealmList<CustomerAddress>
        // at runtime, which a plain class literal cannot carry.
        return new TypeToken<RealmList<CustomerAddress>>() {
        }.getType();
    }

    @Override
    public String getOperationName() {
        return "flexGetAddressDetails";
    }

    @Override
    public String getResponseKey() {
        // Returns "addresses" as the response key; it goes with the list type returned by
        // getResponseType.
        return "addresses";
    }
}
