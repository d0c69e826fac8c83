/*
 * Sends a DeleteDealStackPaymentRequest for a store's deal stack, wrapped in a FetchRequest on the
 * offer storage manager. The constructor assigns every field and then validates, so a missing
 * store id or offset fails when the object is created. buildRequest delegates to
 * createFetchRequest, which builds the request with its parameters and passes storageKey to the
 * FetchRequest.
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
import com.ralnotra.androidsdk.core.util.McDHelper;
import com.ralnotra.androidsdk.offer.OfferManager;
import com.ralnotra.androidsdk.offer.network.model.DealStackDetail;
import com.ralnotra.androidsdk.offer.network.request.DeleteDealStackPaymentRequest;

import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DeleteDealStackPayment extends DataRequest<DealStackDetail, DealStackDetail> {
    public String previousRandomCode;
    public String storeId;
    public String pId;
    public Integer offset;
    public String storageKey;

    public DeleteDealStackPayment(@NonNull final String storeId, @NonNull final Integer offset,
                                  @Nullable final String pId,
                                  @Nullable final String previousRandomCode, @Nullable final String storageKey) {
        this.storeId = storeId;
        this.offset = offset;
        this.pId = pId;
        this.previousRandomCode = previousRandomCode;
        this.storageKey = storageKey;
        validate();
    }

    @NonNull
    @Override
    public FetchRequest<DealStackDetail, DealStackDetail> buildRequest() {
        return createFetchRequest();
    }

    /**
     * storeId and offset are always put, relying on validate having rejected a null offset. pId
     * and previousRandomCode are added only when non-empty, so an empty string is left out here,
     * whereas AddToDealStack sends an empty pId.
     */
    public final Request<DealStackDetail> createRequest() {
        McDLog.log("DeleteDealStackPayment", "getDeletePaymentDealStackRequest");
        Request<DealStackDetail> request = new DeleteDealStackPaymentRequest<>();
        Map<String, Object> params = request.getParams();
        params.put("storeId", storeId);
        params.put("offset", offset);
        if (EmptyChecker.isNotEmpty(pId)) {
            params.put("pId", pId);
        }
        if (EmptyChecker.isNotEmpty(previousRandomCode)) {
            params.put("previousRandomCode", previousRandomCode);
        }
        return request;
    }

    public final FetchRequest<DealStackDetail, DealStackDetail> createFetchRequest() {
        StorageManager storage = OfferManager.getInstance().getStorageManager();
        return new FetchRequest<>(storage, createRequest(), storageKey);
    }

    /**
     * The two McDHelper.requireNonNull calls run first, so a null storeId or offset is handled
     * there. The following check then rejects an empty storeId with IllegalArgumentException.
     */
    public final void validate() {
        McDHelper.requireNonNull(storeId, "StoreId cannot be null or empty");
        McDHelper.requireNonNull(offset, "OFFSET cannot be null");
        if (EmptyChecker.isEmpty(storeId)) {
            throw new IllegalArgumentException("StoreId cannot be null or empty");
        }
    }
}
