/*
 * Fetches the deal stack detail for a store through a DealStackDetailsRequest wrapped in a
 * FetchRequest on the offer storage manager. The constructor assigns all fields and then validates
 * store id and offset, so bad input fails when the object is created. buildRequest delegates to
 * createFetchRequest, which builds the request with its parameters and calls skipCache when
 * refresh is set.
 */
package com.ralnotra.androidsdk.offer.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.offer.OfferManager;
import com.ralnotra.androidsdk.offer.network.model.DealStackDetail;
import com.ralnotra.androidsdk.offer.network.request.DealStackDetailsRequest;

import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DealStackDetailFetcher extends DataRequest<DealStackDetail, DealStackDetail> {
    public String storeId;
    public Integer offset;
    public boolean refresh;
    public String storageKey;

    public DealStackDetailFetcher(@NonNull final String storeId, @NonNull final Integer offset,
                                  final boolean refresh, @Nullable final String storageKey) {
        this.storeId = storeId;
        this.offset = offset;
        this.refresh = refresh;
        this.storageKey = storageKey;
        validate();
    }

    @NonNull
    @Override
    public FetchRequest<DealStackDetail, DealStackDetail> buildRequest() {
        return createFetchRequest();
    }

    /**
     * storeId is always sent. The offset null check only matters if the public field is set to
     * null after construction, since validate already rejects a null offset.
     */
    public final Request<DealStackDetail> createRequest() {
        McDLog.log("DealStackDetailFetcher", "getDealStackDetailRequest");
        DealStackDetailsRequest<DealStackDetail> request = new DealStackDetailsRequest<>();
        Map<String, Object> params = request.getParams();
        params.put("storeId", storeId);
        if (offset != null) {
            params.put("offset", offset);
        }
        return request;
    }

    public final FetchRequest<DealStackDetail, DealStackDetail> createFetchRequest() {
        StorageManager storage = OfferManager.getInstance().getStorageManager();
        FetchRequest<DealStackDetail, DealStackDetail> fetchRequest = new FetchRequest<>(storage, createRequest(), storageKey);
        if(refresh) {
            fetchRequest.skipCache();
        }
        return fetchRequest;
    }

    /**
     * Store id is checked before offset, so when both are bad the store id message is the one
     * thrown. Both failures use IllegalArgumentException, and an offset of 0 passes.
     */
    public final void validate() {
        if (EmptyChecker.isEmpty(storeId)) {
            throw new IllegalArgumentException("StoreId cannot be null");
        }

        if (offset == null) {
            throw new IllegalArgumentException("Offset cannot be null");
        }
    }
}
