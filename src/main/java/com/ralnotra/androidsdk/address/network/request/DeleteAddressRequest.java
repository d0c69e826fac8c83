/*
 * Builds the "deleteAddress" request for one address. The id given to the constructor is put into
 * the endpoint path, and the reply is read as a HashMapResponse.
 */
package com.ralnotra.androidsdk.address.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.model.HashMapResponse;

import java.lang.reflect.Type;
import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DeleteAddressRequest<T> extends AddressBaseRequest<T> {

    public String addressId;

    public DeleteAddressRequest(@NonNull String addressId) {
        this.addressId = addressId;
    }

    @NonNull
    @Override
    public String getUrl() {
        final String path = getEndpoint().getPath();
        // The endpoint path is used as a format pattern, and addressId fills its placeholder.
        // Locale.ENGLISH keeps the output the same on every device locale; for example,
        // "addresses/%s" with id "42" gives "addresses/42" before buildUrl runs.
        return buildUrl(String.format(Locale.ENGLISH, path, addressId));
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return HashMapResponse.class;
    }

    @Override
    public String getOperationName() {
        return "deleteAddress";
    }
}
