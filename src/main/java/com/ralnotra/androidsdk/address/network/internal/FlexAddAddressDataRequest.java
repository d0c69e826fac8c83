/*
 * Performs one flex add-address call. The address is sent in a FlexAddAddressRequest through a
 * FetchRequest bound to the address module's storage manager and the caller's telemetry tag. Once
 * the server answers, the submitted address is written to the local cache and the response is
 * passed on unchanged. The only difference from AddAddressDataRequest is the request type it
 * builds.
 */
package com.ralnotra.androidsdk.address.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.address.AddressManager;
import com.ralnotra.androidsdk.address.network.model.CustomerAddress;
import com.ralnotra.androidsdk.address.network.request.FlexAddAddressRequest;
import com.ralnotra.androidsdk.address.util.AddressUtils;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;

import io.realm.RealmList;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class FlexAddAddressDataRequest extends DataRequest<HashMapResponse, HashMapResponse> {
    public String requestTag;
    public CustomerAddress address;

    public FlexAddAddressDataRequest(@NonNull CustomerAddress address, @Nullable String requestTag) {
        this.requestTag = requestTag;
        this.address = address;
    }

    /**
     * Stores the address held by this request, which AddressAPIManager has already keyed by place
     * id and stamped with a last-used time, rather than data from the response.
     */
    private HashMapResponse cacheAddress(HashMapResponse response) {
        AddressUtils.addAddressToCache(address);
        return response;
    }

    public final FetchRequest<HashMapResponse, HashMapResponse> createFetchRequest() {
        StorageManager storageManager = AddressManager.getInstance().getStorageManager();
        Request<HashMapResponse> flexAddAddressesRequest = new FlexAddAddressRequest<>();
        // The address goes in as a one-element RealmList under the "address" key, the same shape
        // AddAddressDataRequest uses.
        flexAddAddressesRequest.getParams().put("address", new RealmList<>(address));
        return new FetchRequest<>(storageManager, flexAddAddressesRequest, requestTag);
    }

    @NonNull
    @Override
    public FetchRequest<HashMapResponse, HashMapResponse> buildRequest() {
        // Adding the mapper is what makes the flex add also update the local cache;
        // createFetchRequest alone would send without caching.
        return createFetchRequest()
                .withServerResultMapper(this::cacheAddress);
    }
}
