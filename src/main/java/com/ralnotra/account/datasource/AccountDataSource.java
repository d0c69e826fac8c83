package com.ralnotra.account.datasource;

import com.ralnotra.androidsdk.account.network.model.CustomerProfile;

import io.reactivex.Single;

/**
 * The customer profile on the device and its update on the server.
 */
public interface AccountDataSource {

    CustomerProfile getCachedCustomerProfile();

    Single<CustomerProfile> updateProfile(CustomerProfile customerProfile, String[] filters);
}
