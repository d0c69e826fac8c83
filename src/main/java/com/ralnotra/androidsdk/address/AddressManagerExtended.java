/*
 * Implements each AddressRequest operation by forwarding it to a new AddressAPIManager, so this
 * layer keeps no request state and returns that manager's Single unchanged. It also acts as a core
 * event listener: when the login state becomes false, it purges stored addresses through the
 * inherited storage manager. AddressManager supplies the storage configuration and module details
 * this class and RootManager rely on.
 */
package com.ralnotra.androidsdk.address;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.address.factory.AddressRequest;
import com.ralnotra.androidsdk.address.network.internal.AddressAPIManager;
import com.ralnotra.androidsdk.address.network.model.CustomerAddress;
import com.ralnotra.androidsdk.configuration.manager.RootManager;
import com.ralnotra.androidsdk.core.factory.McDEventListener;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;

import io.reactivex.Single;

import java.util.List;

abstract class AddressManagerExtended extends RootManager implements AddressRequest, McDEventListener {
    public AddressManagerExtended() {}

    /**
     * Builds a fresh instance on every call; each forwarding method below calls it once per
     * request, so no API manager is shared between requests.
     */
    public static AddressRequest createApiManager() {
        return new AddressAPIManager();
    }

    public final void purgeAddresses() {
        // An exception thrown while purging is logged as a warning and not rethrown, so a failed
        // purge does not propagate out of the login state callback.
        try {
            new AddressPurger().purge(getStorageManager());
        } catch (Exception e) {
            McDLog.w(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Single<List<CustomerAddress>> getAddresses(@NonNull String filter, @NonNull String addressType) {
        // Filter and type pass through untouched; the API manager turns this into its limited
        // variant with a limit of 0.
        return createApiManager().getAddresses(filter, addressType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Single<HashMapResponse> flexUpdateAddress(@NonNull CustomerAddress customerAddress) {
        return createApiManager().flexUpdateAddress(customerAddress);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Single<List<CustomerAddress>> getAddressesWithLimit(@NonNull String filter, @NonNull String addressType, int limit) {
        return createApiManager().getAddressesWithLimit(filter, addressType, limit);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Single<List<CustomerAddress>> getFlexAddresses(@NonNull String filter, @NonNull String addressType) {
        return createApiManager().getFlexAddresses(filter, addressType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Single<CustomerAddress> getAddressDetail(@NonNull String addressKey) {
        return createApiManager().getAddressDetail(addressKey);
    }

    /**
     * This method updates the address of the user.
     *
     * @param customerAddress address object with updated values
     * @return response of the update request
     */
    @Override
    @NonNull
    public Single<HashMapResponse> updateAddress(CustomerAddress customerAddress) {
        // The parameter carries no NonNull annotation here, but AddressAPIManager.updateAddress
        // rejects a null address before doing anything else.
        return createApiManager().updateAddress(customerAddress);
    }

    @Override
    public void onLoginStateChanged(boolean loginState) {
        // Only a logout (false) purges; a login leaves whatever addresses are stored in place.
        if (!loginState) {
            purgeAddresses();
        }
    }

    @Override
    @NonNull
    public Single<HashMapResponse> flexAddAddress(@NonNull CustomerAddress customerAddress) {
        return createApiManager().flexAddAddress(customerAddress);
    }

    @Override
    @NonNull
    public Single<CustomerAddress> getFlexAddressDetails(@NonNull String addressKey) {
        return createApiManager().getFlexAddressDetails(addressKey);
    }

    @Override
    @NonNull
    public Single<HashMapResponse> addAddress(@NonNull CustomerAddress address) {
        return createApiManager().addAddress(address);
    }
}
