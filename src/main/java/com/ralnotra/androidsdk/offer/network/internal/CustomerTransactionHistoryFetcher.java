/*
 * Fetches the customer's grouped transaction history through a CustomerTransactionHistoryRequest
 * wrapped in a FetchRequest on the offer storage manager. The constructor only stores its
 * arguments and validates nothing, since every argument is optional. buildRequest delegates to
 * createFetchRequest, which builds the request and then applies the refresh flag.
 */
package com.ralnotra.androidsdk.offer.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.offer.OfferManager;
import com.ralnotra.androidsdk.offer.network.model.GroupedTransactionHistory;
import com.ralnotra.androidsdk.offer.network.request.CustomerTransactionHistoryRequest;

import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class CustomerTransactionHistoryFetcher extends DataRequest<GroupedTransactionHistory, GroupedTransactionHistory> {
    public Integer past;
    public Integer future;
    public boolean refresh;
    public String storageKey;

    public CustomerTransactionHistoryFetcher(@Nullable Integer past,
                                             @Nullable Integer future,
                                             boolean refresh,
                                             @Nullable String storageKey) {
        this.past = past;
        this.future = future;
        this.refresh = refresh;
        this.storageKey = storageKey;
    }

    @NonNull
    @Override
    public FetchRequest<GroupedTransactionHistory, GroupedTransactionHistory> buildRequest() {
        return createFetchRequest();
    }

    /**
     * past and future are each added only when non-null. With both null the request carries no
     * parameters, and past 30 with future null sends only past=30.
     */
    public final Request<GroupedTransactionHistory> createRequest() {
        Request<GroupedTransactionHistory> request = new CustomerTransactionHistoryRequest<>();
        Map<String, Object> params = request.getParams();
        if (past != null) {
            params.put("past", past);
        }

        if (future != null) {
            params.put("future", future);
        }

        return request;
    }

    /**
     * skipCache is called only when refresh is true. With refresh false, the FetchRequest is
     * returned exactly as constructed with storageKey.
     */
    public final FetchRequest<GroupedTransactionHistory, GroupedTransactionHistory> createFetchRequest() {
        StorageManager storage = OfferManager.getInstance().getStorageManager();
        FetchRequest<GroupedTransactionHistory, GroupedTransactionHistory> fetchRequest = new FetchRequest<>(storage, createRequest(), storageKey);
        if(refresh) {
            fetchRequest.skipCache();
        }
        return fetchRequest;
    }
}
