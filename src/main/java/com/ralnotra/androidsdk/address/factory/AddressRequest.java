package com.ralnotra.androidsdk.address.factory;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.address.network.model.CustomerAddress;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;

import io.reactivex.Single;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Contract for address reads and writes. AddressAPIManager implements it, and
 * AddressManagerExtended forwards every call to that implementation.
 */
public interface AddressRequest {

    /**
     * Source-retention annotation, so it is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface State {
    }

    @NonNull
    Single<List<CustomerAddress>> getAddresses(@NonNull String filter, @NonNull String addressType);

    @NonNull
    Single<HashMapResponse> flexUpdateAddress(@NonNull CustomerAddress customerAddress);

    /**
     * AddressAPIManager.getAddresses calls this with a limit of 0, meaning the caller gave no
     * limit.
     */
    @NonNull
    Single<List<CustomerAddress>> getAddressesWithLimit(@NonNull String filter, @NonNull String addressType, int limit);

    /**
     *
     * Get Flex addresses
     *
     * @param filter filter that has to be included in the request
     * @param addressType for the Addresses
     * @return List of customer addresses from cache or network
     */
    @NonNull
    Single<List<CustomerAddress>> getFlexAddresses(@NonNull String filter, @NonNull String addressType);

    /**
     * This method will fetch the detail of an address.
     *
     * @param addressKey address id
     * @return customerAddress
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    Single<CustomerAddress> getAddressDetail(@NonNull String addressKey);

    /**
     * This method updates the address of the user.
     *
     * @param customerAddress address object with updated values
     * @return response of the update request
     */
    @NonNull
    Single<HashMapResponse> updateAddress(CustomerAddress customerAddress);

    /**
     *
     * @param customerAddress customer address
     * @return response of the add request
     */
    @NonNull
    Single<HashMapResponse> flexAddAddress(@NonNull CustomerAddress customerAddress);

    /**
     * The key is matched against the cached addressKey, which the add requests set from placeId.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    Single<CustomerAddress> getFlexAddressDetails(@NonNull String addressKey);

    /**
     * AddressAPIManager requires addressType and placeId to be non-null and copies placeId into
     * addressKey before sending.
     */
    @NonNull
    Single<HashMapResponse> addAddress(@NonNull CustomerAddress address);

}
