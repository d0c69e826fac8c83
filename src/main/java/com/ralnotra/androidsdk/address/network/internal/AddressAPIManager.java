/*
 * Implements the address operations behind AddressManager in three steps: validate the input,
 * start a telemetry metric under a freshly generated request tag, then hand the work to a per-call
 * fetcher or data request that receives the same tag. Reads use GetAddressFetcher,
 * FlexGetAddressFetcher and the two detail fetchers, wrapped by McDHelper.switchThreadOnDemand.
 * Writes first stamp the address's last-used time in UTC, then build the matching update or add
 * data request. The class has no fields, so calls share no state here.
 */
package com.ralnotra.androidsdk.address.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.address.factory.AddressRequest;
import com.ralnotra.androidsdk.address.network.model.CustomerAddress;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.core.telemetry.TelemetryManager;
import com.ralnotra.androidsdk.core.telemetry.model.TimeProfileMetric;
import com.ralnotra.androidsdk.core.util.DateUtils;
import com.ralnotra.androidsdk.core.util.McDHelper;

import io.reactivex.Single;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AddressAPIManager implements AddressRequest {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Single<List<CustomerAddress>> getAddresses(@NonNull String filter, @NonNull String address_type) {
        // Delegates with limit 0, so this call and getAddressesWithLimit share one path, including
        // its telemetry metric.
        return getAddressesWithLimit(filter, address_type, 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Single<HashMapResponse> flexUpdateAddress(@NonNull CustomerAddress customerAddress) {

        // The null check comes first because the last-used stamp below dereferences the address.
        McDHelper.requireNonNull(customerAddress, "Address cannot be null");

        AtomicReference<TimeProfileMetric> metric = new AtomicReference<>();
        // The same tag names the metric and is passed into the data request, tying the telemetry
        // record to that request.
        String requestTag = TelemetryManager.getInstance().generateId();
        metric.set(TelemetryManager.getInstance().startMetric("AddressAPIManager", "flexUpdateAddress", requestTag, "FlexUpdateAddress"));

        // Marks the address as used now, in UTC, before it is sent; FlexGetAddressFetcher orders
        // cached addresses newest first by this field.
        customerAddress.setLastUsed(DateUtils.formatDateWithUTCTimeZone(Calendar.getInstance().getTime()));
        return new FlexUpdateAddressDataRequest(customerAddress, requestTag)
                .updateAddress();
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public Single<List<CustomerAddress>> getAddressesWithLimit(@NonNull String filter, @NonNull String address_type, int limit) {
        AtomicReference<TimeProfileMetric> metricRefGetAddress = new AtomicReference<>();
        String requestTagGetAddress = TelemetryManager.getInstance().generateId();
        metricRefGetAddress.set(TelemetryManager.getInstance().startMetric("AddressAPIManager", "getAddresses", requestTagGetAddress, "GetAddress"));

        return McDHelper.switchThreadOnDemand(
                new GetAddressFetcher(filter, address_type, requestTagGetAddress, limit).fetchAddresses());
    }

    @NonNull
    public Single<List<CustomerAddress>> fetchFlexAddresses(@NonNull String filter, @NonNull String addressType, int limit) {
        AtomicReference<TimeProfileMetric> metricRefGetAddress = new AtomicReference<>();
        String requestTagGetAddress = TelemetryManager.getInstance().generateId();
        metricRefGetAddress.set(TelemetryManager.getInstance().startMetric("AddressAPIManager", "flexGetAddresses", requestTagGetAddress, "FlexGetAddress"));

        // FlexGetAddressFetcher.fetchAddresses reads the cache entry during this call; only the
        // emission of the list waits for subscription.
        return McDHelper.switchThreadOnDemand(
                new FlexGetAddressFetcher(filter, addressType, requestTagGetAddress, limit).fetchAddresses());
    }


    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Single<List<CustomerAddress>> getFlexAddresses(@NonNull String filter, @NonNull String addressType) {
        // A limit of 0 makes FlexGetAddressFetcher substitute the configured maximum delivery
        // address limit; for example, with a configured maximum of 5, the request and the cached
        // result both use 5.
        return fetchFlexAddresses(filter, addressType, 0);
    }

    /**
     * This method will fetch the detail of an address.
     *
     * @param addressKey address id
     * @return customerAddress
     */
    @NonNull
    @Override
    public Single<CustomerAddress> getAddressDetail(@NonNull String addressKey) {

        // An empty key is refused before any metric is started or fetcher created.
        McDHelper.requireNonEmpty(addressKey, "Address key can not be empty");

        AtomicReference<TimeProfileMetric> metricRef = new AtomicReference<>();
        String requestTag = TelemetryManager.getInstance().generateId();
        metricRef.set(TelemetryManager.getInstance().startMetric("AddressAPIManager", "getAddressDetail", requestTag, "GetAddressDetail"));

        return McDHelper.switchThreadOnDemand(
                new GetAddressDetailFetcher(addressKey, requestTag).fetchAddressDetail());

    }

    /**
     * This method updates the address of the user.
     *
     * @param customerAddress address object with updated values
     * @return response of the update request
     */
    @NonNull
    @Override
    public Single<HashMapResponse> updateAddress(@NonNull CustomerAddress customerAddress) {

        McDHelper.requireNonNull(customerAddress, "Address cannot be null");

        AtomicReference<TimeProfileMetric> metricRef = new AtomicReference<>();
        String requestTag = TelemetryManager.getInstance().generateId();
        metricRef.set(TelemetryManager.getInstance().startMetric("AddressAPIManager", "updateAddress", requestTag, "UpdateAddress"));

        // Stamped after validation and before the request is built, so the last-used value sent is
        // the time of this call.
        customerAddress.setLastUsed(DateUtils.formatDateWithUTCTimeZone(Calendar.getInstance().getTime()));
        return new UpdateAddressDataRequest(customerAddress, requestTag)
                .updateAddress();
    }

    /**
     *
     * @param customerAddress customer address
     * @return response of the add request
     */
    @Override
    @NonNull
    public Single<HashMapResponse> flexAddAddress(@NonNull CustomerAddress customerAddress) {
        McDHelper.requireNonNull(customerAddress, "Address cannot be null");
        McDHelper.requireNonNull(customerAddress.getAddressType(), "AddressType cannot be null");
        // The place id is required because the next line copies it into the address key.
        McDHelper.requireNonNull(customerAddress.getPlaceId(), "PlaceId cannot be null");

        // The address key becomes the place id, which is the key FlexGetAddressDetailFetcher later
        // uses to find the stored address.
        customerAddress.setAddressKey(customerAddress.getPlaceId());
        customerAddress.setLastUsed(DateUtils.formatDateWithUTCTimeZone(Calendar.getInstance().getTime()));
        AtomicReference<TimeProfileMetric> metric = new AtomicReference<>();
        String requestTag = TelemetryManager.getInstance().generateId();
        metric.set(TelemetryManager.getInstance().startMetric("AddressAPIManager", "flexAddAddress", requestTag, "FlexAddAddress"));
        // Unlike the read methods, no thread switch is applied; the Single comes straight from the
        // data request's toSingleItem.
        return new FlexAddAddressDataRequest(customerAddress, requestTag).toSingleItem();
    }

    @NonNull
    @Override
    public Single<CustomerAddress> getFlexAddressDetails(@NonNull String addressKey) {
        // In FlexGetAddressDetailFetcher the key selects both the detail request and the stored
        // row, so an empty key is refused up front.
        McDHelper.requireNonEmpty(addressKey, "Address key can not be empty");

        AtomicReference<TimeProfileMetric> metricRef = new AtomicReference<>();
        String requestTag = TelemetryManager.getInstance().generateId();
        metricRef.set(TelemetryManager.getInstance().startMetric("AddressAPIManager", "flexGetAddressDetails", requestTag, "FlexGetAddressDetails"));

        return McDHelper.switchThreadOnDemand(
                new FlexGetAddressDetailFetcher(addressKey, requestTag).fetchAddressDetail());
    }

    @Override
    @NonNull
    public Single<HashMapResponse> addAddress(@NonNull CustomerAddress address) {
        McDHelper.requireNonNull(address, "Address cannot be null");
        McDHelper.requireNonNull(address.getAddressType(), "AddressType cannot be null");
        McDHelper.requireNonNull(address.getPlaceId(), "PlaceId cannot be null");
        // Same rule as flexAddAddress: the address key equals the place id and the last-used value
        // is the current UTC time.
        address.setAddressKey(address.getPlaceId());
        address.setLastUsed(DateUtils.formatDateWithUTCTimeZone(Calendar.getInstance().getTime()));

        AtomicReference<TimeProfileMetric> metric = new AtomicReference<>();
        String requestTag = TelemetryManager.getInstance().generateId();
        metric.set(TelemetryManager.getInstance().startMetric("AddressAPIManager", "addAddress", requestTag, "AddAddress"));

        return new AddAddressDataRequest(address, requestTag).toSingleItem();
    }
}
