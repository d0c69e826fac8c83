/*
 * Adds an offer proposition to a store's deal stack by building an AddToDealStackRequest with its
 * parameters and wrapping it in a FetchRequest tied to the offer storage manager. The constructor
 * stores its arguments and then validates them. A zero proposition id, a null offset or an empty
 * store id therefore fails when the object is created, not when the request is built. buildRequest
 * delegates to createFetchRequest, which in turn calls createAddRequest to assemble the
 * parameters.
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
import com.ralnotra.androidsdk.offer.network.request.AddToDealStackRequest;

import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AddToDealStack extends DataRequest<DealStackDetail, DealStackDetail> {
    public int propositionId;
    public String storeId;
    public String pId;
    public Integer offset;
    public Long offerId;
    public String storageKey;
    public String uniqueDeviceId;

    public AddToDealStack(@NonNull final String storeId, @NonNull final Integer offset,
                          final int propositionId, @Nullable final String pId,
                          @Nullable final Long offerId,
                          @Nullable final String storageKey,
                          @Nullable final String uniqueDeviceId) {
        this.storeId = storeId;
        this.propositionId = propositionId;
        this.pId = pId;
        this.offset = offset;
        this.offerId = offerId;
        this.storageKey = storageKey;
        this.uniqueDeviceId = uniqueDeviceId;
        validate();
    }

    @NonNull
    @Override
    public FetchRequest<DealStackDetail, DealStackDetail> buildRequest() {
        return createFetchRequest();
    }

    /**
     * Puts in only the parameters that carry a value. storeId is always sent and offset whenever
     * it is non-null. offerId is sent only when positive: 0 or -1 is left out, 42 is sent. pId is
     * sent whenever it is non-null, even if empty, and uniqueDeviceId only when non-empty. The
     * fields are public, so these checks still apply if a field is changed after validation.
     */
    public final Request<DealStackDetail> createAddRequest() {
        McDLog.log("AddToDealStack", "getAddToDealStackRequest");
        Request<DealStackDetail> request = new AddToDealStackRequest<>(propositionId);
        Map<String, Object> params = request.getParams();
        params.put("storeId", storeId);
        if (offset != null) {
            params.put("offset", offset);
        }
        if (offerId != null && offerId > 0) {
            params.put("offerId", offerId);
        }
        if (pId != null) {
            params.put("pId", pId);
        }
        if (EmptyChecker.isNotEmpty(uniqueDeviceId)) {
            params.put("uniqueDeviceId", uniqueDeviceId);
        }
        return request;
    }

    public final FetchRequest<DealStackDetail, DealStackDetail> createFetchRequest() {
        StorageManager storage = OfferManager.getInstance().getStorageManager();
        return new FetchRequest<>(storage, createAddRequest(), storageKey);
    }

    /**
     * Zero is the only rejected proposition id; a negative one passes. This runs at the end of the
     * constructor, after every field is assigned, because it reads those fields.
     */
    public final void validate() {
        if (propositionId == 0) {
            throw new IllegalArgumentException(
                    "Invalid offer proposition id " + propositionId);
        }

        if (offset == null) {
            throw new IllegalArgumentException("Offset cannot be null");
        }

        if (EmptyChecker.isEmpty(storeId)) {
            throw new IllegalArgumentException("StoreId cannot be null");
        }
    }
}
