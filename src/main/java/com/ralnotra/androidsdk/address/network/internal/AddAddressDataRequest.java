/*
 * Wraps one add-address call as a DataRequest. It builds an AddAddressRequest carrying the address
 * and runs it through a FetchRequest bound to the address module's storage manager and the
 * caller's telemetry tag. On the server result it writes the submitted address into the local
 * cache. AddressAPIManager creates one instance per call and takes its result through the
 * inherited toSingleItem.
 */
package com.ralnotra.androidsdk.address.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.address.AddressManager;
import com.ralnotra.androidsdk.address.network.model.CustomerAddress;
import com.ralnotra.androidsdk.address.network.request.AddAddressRequest;
import com.ralnotra.androidsdk.address.util.AddressUtils;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;

import io.realm.RealmList;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AddAddressDataRequest extends DataRequest<HashMapResponse, HashMapResponse> {

    public CustomerAddress address;

    public String requestTag;

    public AddAddressDataRequest(@NonNull CustomerAddress address, @Nullable String requestTag) {
        this.requestTag = requestTag;
        this.address = address;
    }


    /**
     * Caches the address that was sent, not anything parsed from the response, and hands the
     * response back unchanged so callers still receive the server's map.
     */
    private HashMapResponse cacheAddress(HashMapResponse customerAddress) {
        AddressUtils.addAddressToCache(address);
        return customerAddress;
    }

    public final FetchRequest<HashMapResponse, HashMapResponse> createFetchRequest() {
        StorageManager storageManager = AddressManager.getInstance().getStorageManager();
        Request<HashMapResponse> addAddressRequest = new AddAddressRequest<>();
        // The single address is wrapped in a one-element RealmList under the "address" parameter
        // key.
        addAddressRequest.getParams().put("address", new RealmList<>(address));
        return new FetchRequest<>(storageManager, addAddressRequest, requestTag);
    }

    @NonNull
    @Override
    public FetchRequest<HashMapResponse, HashMapResponse> buildRequest() {

        // Chaining the server result mapper is what adds the caching step; createFetchRequest on
        // its own sends the request without touching the cache.
        return createFetchRequest().withServerResultMapper(this::cacheAddress);
    }
}
