/*
 * Clears a store's deal stack by sending a ClearDealStackRequest that carries the store id,
 * wrapped in a FetchRequest on the offer storage manager. buildRequest delegates to
 * createFetchRequest, which builds the remove request. The constructor runs no validation, unlike
 * the other deal stack requests here, so the storeId is put into the parameters exactly as given.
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
import com.ralnotra.androidsdk.offer.OfferManager;
import com.ralnotra.androidsdk.offer.network.model.DealStackDetail;
import com.ralnotra.androidsdk.offer.network.request.ClearDealStackRequest;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ClearDealStack extends DataRequest<DealStackDetail, DealStackDetail> {
    public String storeId;
    public String storageKey;

    public ClearDealStack(@NonNull final String storeId, @Nullable final String storageKey) {
        this.storeId = storeId;
        this.storageKey = storageKey;
    }

    @NonNull
    @Override
    public FetchRequest<DealStackDetail, DealStackDetail> buildRequest() {
        return createFetchRequest();
    }

    public final FetchRequest<DealStackDetail, DealStackDetail> createFetchRequest() {
        StorageManager storage = OfferManager.getInstance().getStorageManager();
        return new FetchRequest<>(storage, createRemoveRequest(), storageKey);
    }

    /**
     * storeId is the only parameter sent. The storageKey is not sent; it is handed to the
     * FetchRequest in createFetchRequest.
     */
    public final Request<DealStackDetail> createRemoveRequest() {
        McDLog.log("ClearDealStack", "getRemoveFromDealStackRequest");
        Request<DealStackDetail> request = new ClearDealStackRequest<>();
        request.getParams().put("storeId", storeId);
        return request;
    }
}
