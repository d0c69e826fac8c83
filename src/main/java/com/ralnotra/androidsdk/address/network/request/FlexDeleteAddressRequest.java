/*
 * Builds the "flexDeleteAddress" request. The public addressId is formatted into the endpoint
 * path, and the reply is read as a HashMapResponse.
 */
package com.ralnotra.androidsdk.address.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.model.HashMapResponse;

import java.lang.reflect.Type;
import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class FlexDeleteAddressRequest<T> extends AddressBaseRequest<T> {

    /**
     * No constructor sets this, so callers must assign it before getUrl runs; if it is still null,
     * String.format writes the text "null" into the path.
     */
    public String addressId;

    @NonNull
    @Override
    public String getUrl() {
        final String path = getEndpoint().getPath();
        // The path acts as a format pattern whose placeholder takes addressId, using English
        // locale rules.
        return buildUrl(String.format(Locale.ENGLISH, path, addressId));
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return HashMapResponse.class;
    }

    @Override
    public String getOperationName() {
        return "flexDeleteAddress";
    }
}
