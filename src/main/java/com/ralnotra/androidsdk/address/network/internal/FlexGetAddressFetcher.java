/*
 * Loads the user's flex addresses, from the cached response while its TTL has not passed and from
 * the network otherwise. fetchAddresses builds the request parameters (filter, addressType, limit)
 * to find the cache entry, then closes that storage handle. It returns a Single that either emits
 * the cached list, sorted by most recent use and cut to the limit, or blocks on a fresh
 * FetchRequest. The limit field is shared state between these steps: a value of 0 or below is
 * replaced in place by the configured maximum delivery address limit.
 */
package com.ralnotra.androidsdk.address.network.internal;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.address.AddressManager;
import com.ralnotra.androidsdk.address.network.model.CustomerAddress;
import com.ralnotra.androidsdk.address.network.request.FlexGetAddressRequest;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.util.CacheHelper;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.util.DateUtils;
import com.ralnotra.androidsdk.core.util.EmptyChecker;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.realm.RealmList;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class FlexGetAddressFetcher extends DataRequest<CustomerAddress, RealmList<CustomerAddress>> {

    public String filter;

    public String addressType;

    /**
     * Zero or negative means use the configured maximum; once replaced, the field keeps that value
     * for later calls on this instance.
     */
    public int limit;

    public String requestTag;

    public FlexGetAddressFetcher(@NonNull String filter, @NonNull String addressType, @NonNull String requestTag, int limit) {
        this.requestTag = requestTag;
        this.filter = filter;
        this.addressType = addressType;
        this.limit = limit;
    }

    @SuppressWarnings("unchecked")
    private void emitCachedAddresses(RequestMapper<CustomerAddress> cachedAddresses,
                                     SingleEmitter<List<CustomerAddress>> resultEmitter) throws Exception {
        List<CustomerAddress> customerAddresses = filterCachedAddresses(cachedAddresses);
        resultEmitter.onSuccess(customerAddresses);
    }

    @SuppressWarnings("unchecked")
    private void emitNetworkAddresses(SingleEmitter<List<CustomerAddress>> resultEmitter) throws Exception {
        // blockingGet waits on the subscribing thread; if it throws, Single.create passes the
        // exception to the subscriber as an error.
        List<CustomerAddress> customerAddresses = this.buildRequest().blockingGet();
        resultEmitter.onSuccess(customerAddresses);
    }

    @NonNull
    @Override
    public FetchRequest<CustomerAddress, RealmList<CustomerAddress>> buildRequest() {

        return createFetchRequest();
    }

    public final List<CustomerAddress> filterCachedAddresses(RequestMapper<CustomerAddress> cachedAddresses) {
        // Sorts the list returned by getCachedResponse directly; no separate copy is made here.
        List<CustomerAddress> customerAddresses = cachedAddresses.getCachedResponse();
        Collections.sort(customerAddresses, (first, second) -> compareByLastUsed(first, second));
        // Repeated here because this public method can run without createAddressRequest; inside
        // fetchAddresses the limit is already resolved by then.
        if (limit <= 0) {
            limit = AddressManager.getInstance().getAddressConfiguration().getMaxDeliveryAddressLimit();
        }
        // Example: with seven cached addresses and a limit of 5, the five most recently used
        // remain; with four cached addresses, nothing is cut.
        if (EmptyChecker.isNotEmpty(customerAddresses) && customerAddresses.size() > limit) {
            customerAddresses = customerAddresses.subList(0, limit);
        }
        return customerAddresses;
    }

    // Orders the most recently used address first
    public static int compareByLastUsed(CustomerAddress a1, CustomerAddress a2) {
        // Example: if a1 was used later than a2, a2's date compares below a1's, the result is
        // negative, and a1 sorts first.
        String a2TimeStamp = a2.getLastUsed();
        String a1TimeStamp = a1.getLastUsed();

        return DateUtils.parseDate(a2TimeStamp).compareTo(DateUtils.parseDate(a1TimeStamp));
    }

    public final Request<CustomerAddress> createAddressRequest() {
        Request<CustomerAddress> addressRequest = new FlexGetAddressRequest<>();
        Map<String, Object> params = addressRequest.getParams();
        params.put("filter", filter);
        params.put("addressType", addressType);
        // Resolving before the parameter is stored means the server receives the configured
        // maximum instead of 0 or a negative value.
        if (limit <= 0) {
            limit = AddressManager.getInstance().getAddressConfiguration().getMaxDeliveryAddressLimit();
        }

        params.put("limit", limit);

        return addressRequest;
    }

    @NonNull
    public Single<List<CustomerAddress>> fetchAddresses() {
        StorageManager storageManager = AddressManager.getInstance().getStorageManager();
        Storage persistence = storageManager.getStorage();
        // Built here only to find the cache entry by mapper class and URL; building it also
        // resolves the limit that the cached path then applies.
        Request<CustomerAddress> getAddressRequest = createAddressRequest();
        RequestMapper<CustomerAddress> cachedAddresses =
                CacheHelper.getCachedData(persistence, getAddressRequest.getMapperClass(), getAddressRequest.getUrl());
        persistence.close();

        // Serve from the cache while its entry has not expired, otherwise go to the network
        if (cachedAddresses != null && new Date().before(cachedAddresses.getTtl())) {
            return Single.create(emitter -> emitCachedAddresses(cachedAddresses, emitter));
        } else {
            // The network path builds a second request with the same parameters through
            // createFetchRequest and waits on it only when the Single is subscribed.
            return Single.create(this::emitNetworkAddresses);
        }
    }

    public final FetchRequest<CustomerAddress, RealmList<CustomerAddress>> createFetchRequest() {
        StorageManager storageManager = AddressManager.getInstance().getStorageManager();
        Request<CustomerAddress> getAddressRequest = createAddressRequest();
        return new FetchRequest<>(storageManager, getAddressRequest, requestTag);
    }
}
