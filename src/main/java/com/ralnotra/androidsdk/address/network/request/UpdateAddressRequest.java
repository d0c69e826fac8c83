/*
 * Builds the "updateAddress" request for one address. The id from the constructor goes into the
 * endpoint path, and the reply is read as a HashMapResponse.
 */
package com.ralnotra.androidsdk.address.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.model.HashMapResponse;

import java.lang.reflect.Type;
import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class UpdateAddressRequest<T> extends AddressBaseRequest<T> {

    public String addressId;

    public UpdateAddressRequest(@NonNull String addressId) {
        this.addressId = addressId;
    }

    @NonNull
    @Override
    public String getUrl() {
        final String path = getEndpoint().getPath();
        // addressId fills the placeholder in the endpoint path, formatted with Locale.ENGLISH. For
        // example, "addresses/%s" with "9" gives "addresses/9" before buildUrl runs.
        return buildUrl(String.format(Locale.ENGLISH, path, addressId));
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return HashMapResponse.class;
    }

    @Override
    public String getOperationName() {
        return "updateAddress";
    }
}
