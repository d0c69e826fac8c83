/*
 * Sends an edited customer address to the server and, when the server answers, invalidates the
 * stored ETags tied to that address's key. The caller constructs it with the address and an
 * optional tag, then subscribes to updateAddress. buildRequest assembles the FetchRequest from the
 * address. The server result passes through invalidateCachedLists before it reaches the
 * subscriber, and that step does not change the result.
 */
package com.ralnotra.androidsdk.address.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.address.AddressManager;
import com.ralnotra.androidsdk.address.network.model.CustomerAddress;
import com.ralnotra.androidsdk.address.network.request.UpdateAddressRequest;
import com.ralnotra.androidsdk.address.util.AddressUtils;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.util.McDHelper;

import io.reactivex.Single;
import io.realm.RealmList;

/**
 * Updates an address of the customer, by its key. Once the server took it, the cached address
 * lists that hold it are revalidated on their next request.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class UpdateAddressDataRequest extends DataRequest<HashMapResponse, HashMapResponse> {

    /**
     * Read on every buildRequest call, so changing it after construction changes what is sent. Its
     * key sets the request target and the caches to invalidate.
     */
    public CustomerAddress address;
    public String requestTag;

    /**
     * The tag may be null and is passed to the FetchRequest as is.
     */
    public UpdateAddressDataRequest(@NonNull final CustomerAddress address, @Nullable final String requestTag) {
        this.address = address;
        this.requestTag = requestTag;
    }

    @NonNull
    public Single<HashMapResponse> updateAddress() {
        // Each subscription builds a fresh request via toSingleItem, and McDHelper may move the
        // work to another thread.
        return McDHelper.switchThreadOnDemand(toSingleItem());
    }

    @NonNull
    @Override
    public FetchRequest<HashMapResponse, HashMapResponse> buildRequest() {
        final StorageManager storageManager = AddressManager.getInstance().getStorageManager();
        // The address key picks which stored address the update targets, so it must be set on the
        // address.
        final Request<HashMapResponse> request = new UpdateAddressRequest<>(address.getAddressKey());
        // The address goes in the "address" parameter as a one-element RealmList, not as a bare
        // object.
        request.getParams().put("address", new RealmList<>(address));
        // invalidateCachedLists is attached as the server result mapper.
        return new FetchRequest<HashMapResponse, HashMapResponse>(storageManager, request, requestTag)
                .withServerResultMapper(this::invalidateCachedLists);
    }

    /**
     * Returns the server response unchanged. It only clears ETags of stored URLs tied to the
     * address key, so cached lists are fetched again.
     */
    private HashMapResponse invalidateCachedLists(final HashMapResponse response) {
        final StorageManager storageManager = AddressManager.getInstance().getStorageManager();
        try {
            AddressUtils.invalidateAllUrlEtags(storageManager, address.getAddressKey());
        } finally {
            // Runs even when invalidation throws, so the storage manager is not left open. The
            // exception still reaches the subscriber.
            storageManager.close();
        }
        return response;
    }
}
