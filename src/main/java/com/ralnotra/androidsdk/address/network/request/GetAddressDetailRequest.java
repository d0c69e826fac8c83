/*
 * Fetches detail for one address. It works like the flex detail request, but its operation name is
 * "getAddressDetail": the id is formatted into the endpoint path, RequestMapperAddress maps it,
 * and the result is a RealmList of CustomerAddress under "addresses".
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
public final class GetAddressDetailRequest<T> extends AddressBaseRequest<T> {

    /**
     * Public and not final; getUrl formats whatever value is present when it is called.
     */
    public String addressId;

    public GetAddressDetailRequest(@NonNull String addressId) {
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
        // The endpoint path is a format pattern. For example, "address/%s" with id "abc" becomes
        // "address/abc"; Locale.ENGLISH keeps this the same across device locales.
        return buildUrl(String.format(Locale.ENGLISH, path, addressId));
    }

    @NonNull
    @Override
    public Type getResponseType() {
        // The TypeToken captures the parameterised list type, so the element type CustomerAddress
        // is still available at runtime.
        return new TypeToken<RealmList<CustomerAddress>>() {
        }.getType();
    }

    @Override
    public String getOperationName() {
        return "getAddressDetail";
    }

    @Override
    public String getResponseKey() {
        // The "addresses" key goes with the list type above.
        return "addresses";
    }
}
