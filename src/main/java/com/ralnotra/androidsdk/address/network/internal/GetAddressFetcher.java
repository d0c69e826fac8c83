/*
 * Loads the customer's addresses of one type, filtered and limited. fetchAddresses first checks,
 * at subscription time, for a cached response under this request's query URL. If that response is
 * unexpired, it returns detached copies of the cached addresses. Otherwise it runs the network
 * FetchRequest. Both paths pass through sortAndLimit, which orders the addresses with
 * FlexGetAddressFetcher.compareByLastUsed and cuts them to the limit. A limit of 0 or less is
 * replaced once by the configured maximum.
 */
package com.ralnotra.androidsdk.address.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.address.AddressManager;
import com.ralnotra.androidsdk.address.network.model.CustomerAddress;
import com.ralnotra.androidsdk.address.network.request.GetAddressRequest;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.util.CacheHelper;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;

import io.reactivex.Single;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Fetches the customer's addresses of a type, most recently used first and at most the limit
 * (the configured maximum when the limit is 0). A cached answer is used while it has not expired.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class GetAddressFetcher extends DataRequest<CustomerAddress, RealmList<CustomerAddress>> {

    /**
     * Sent as the "filter" parameter and, together with addressType and limit, shapes the cache
     * key.
     */
    public String filter;
    public String addressType;
    /**
     * Zero or negative means use the configured maximum. resolveLimit overwrites this field with
     * that value on first use.
     */
    public int limit;
    public String requestTag;

    public GetAddressFetcher(@NonNull final String filter, @NonNull final String addressType,
                             @NonNull final String requestTag, final int limit) {
        this.filter = filter;
        this.addressType = addressType;
        this.requestTag = requestTag;
        this.limit = limit;
    }

    @NonNull
    @Override
    public FetchRequest<CustomerAddress, RealmList<CustomerAddress>> buildRequest() {
        return new FetchRequest<>(AddressManager.getInstance().getStorageManager(), createAddressRequest(), requestTag);
    }

    @NonNull
    public final Request<CustomerAddress> createAddressRequest() {
        final Request<CustomerAddress> addressRequest = new GetAddressRequest<>();
        final Map<String, Object> params = addressRequest.getParams();
        params.put("filter", filter);
        params.put("addressType", addressType);
        // resolveLimit is used here, so the request parameter and the later cut always use the
        // same resolved number.
        params.put("limit", resolveLimit());
        return addressRequest;
    }

    @NonNull
    public Single<List<CustomerAddress>> fetchAddresses() {
        // Deferred, so the cache is read at each subscription and not when fetchAddresses is
        // called. Re-subscribing therefore sees fresh cache state.
        return Single.defer(() -> {
            final StorageManager storageManager = AddressManager.getInstance().getStorageManager();
            final Storage storage = storageManager.getStorage();
            // The cast gives access to getQueryUrl, which the cache is keyed on.
            final GetAddressRequest<CustomerAddress> request = (GetAddressRequest<CustomerAddress>) createAddressRequest();
            final RequestMapper<CustomerAddress> cached = CacheHelper.getCachedData(storage, request.getMapperClass(),
                    request.getQueryUrl());
            // Detaching copies the cached addresses out of storage, so they stay usable after the
            // storage is closed below. A missing or expired entry gives null, which selects the
            // network path.
            final List<CustomerAddress> cachedAddresses = cached != null && new Date().before(cached.getTtl())
                    ? storage.detachAll(cached.getCachedResponse()) : null;
            // Both the storage and its manager are closed before either path is returned. The
            // network path opens its own manager in buildRequest.
            storage.close();
            storageManager.close();
            return cachedAddresses != null ? Single.just(sortAndLimit(cachedAddresses))
                    : buildRequest().map(this::sortAndLimit);
        });
    }

    @NonNull
    public final List<CustomerAddress> sortAndLimit(@NonNull final List<CustomerAddress> addresses) {
        // Sorts a copy, so the caller's list, or the detached cache list, keeps its order.
        final List<CustomerAddress> sorted = new ArrayList<>(addresses);
        Collections.sort(sorted, FlexGetAddressFetcher::compareByLastUsed);
        final int max = resolveLimit();
        // The result is a subList view of the sorted copy. For example, with limit 0 and a
        // configured maximum of 5, eight addresses give the first 5 after sorting, and three
        // addresses are all returned.
        return sorted.size() > max ? sorted.subList(0, max) : sorted;
    }

    /**
     * The configured value is stored only when the field is 0 or less. For example, limit -1
     * becomes the configured maximum, and limit 3 stays 3.
     */
    private int resolveLimit() {
        if (limit <= 0) {
            limit = AddressManager.getInstance().getAddressConfiguration().getMaxDeliveryAddressLimit();
        }
        return limit;
    }
}
