/*
 * Gets one customer address by its key, either from local storage or over the network.
 * fetchAddressDetail first looks up the cached entry for this key's request. While that entry's
 * time to live lies ahead, it emits the stored address through queryAddress. Otherwise it runs the
 * fetch request from createFetchRequest and maps its result with ListToItem.
 */
package com.ralnotra.androidsdk.address.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.address.AddressManager;
import com.ralnotra.androidsdk.address.network.model.CustomerAddress;
import com.ralnotra.androidsdk.address.network.request.GetAddressDetailRequest;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.parser.ListToItem;
import com.ralnotra.androidsdk.core.network.util.CacheHelper;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.persistence.util.PersistenceUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.Date;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class GetAddressDetailFetcher extends DataRequest<CustomerAddress, CustomerAddress> {

    /**
     * Matched against each stored address's addressKey, and used to build the request URL whose
     * cache entry is checked; may be null.
     */
    public String addressKey;

    public String requestTag;

    public GetAddressDetailFetcher(@Nullable String addressKey, @Nullable String requestTag) {
        this.requestTag = requestTag;
        this.addressKey = addressKey;
    }

    /**
     * The query runs on subscription, not when fetchAddressDetail returns, and queryAddress closes
     * the storage manager it is given.
     */
    @SuppressWarnings("unchecked")
    private void emitCachedAddress(StorageManager storageManager,
        SingleEmitter<CustomerAddress> resultEmitter) throws Exception {
        CustomerAddress customerAddress = queryAddress(storageManager);
        resultEmitter.onSuccess(customerAddress);
    }


    @NonNull
    @Override
    public FetchRequest<CustomerAddress, CustomerAddress> buildRequest() {

        return createFetchRequest();
    }

    public Single<CustomerAddress> fetchAddressDetail() {
        StorageManager storageManager = AddressManager.getInstance().getStorageManager();
        Storage persistence = storageManager.getStorage();
        Request<CustomerAddress> getAddressRequest = new GetAddressDetailRequest<>(addressKey);
        RequestMapper<CustomerAddress> cachedAddresses =
                CacheHelper.getCachedData(persistence, getAddressRequest.getMapperClass(), getAddressRequest.getUrl());
        // Only this storage is closed here; the manager stays open because the cached path queries
        // through it later.
        persistence.close();

        // Serve from the local store while the cached entry has not expired
        if (cachedAddresses != null && new Date().before(cachedAddresses.getTtl())) {
            return Single.create(emitter -> emitCachedAddress(storageManager, emitter));
        } else {
            return buildRequest()
                    .map(new ListToItem<>());
        }
    }

    public final CustomerAddress queryAddress(StorageManager storageManager) {

        Storage persistence = storageManager.getStorage();

        // Takes the first stored address whose addressKey equals this fetcher's key.
        CustomerAddress customerAddress = PersistenceUtil.getFirstResultWithCloseQry(persistence, persistence.query(CustomerAddress.class)
                .equalTo("addressKey", addressKey));
        storageManager.close();
        return customerAddress;
    }

    public final FetchRequest<CustomerAddress, CustomerAddress> createFetchRequest() {
        StorageManager storageManager = AddressManager.getInstance().getStorageManager();
        Request<CustomerAddress> getAddressRequest = new GetAddressDetailRequest<>(addressKey);
        // The request tag given to the constructor is passed on unchanged.
        return new FetchRequest<>(storageManager, getAddressRequest, requestTag);
    }
}
