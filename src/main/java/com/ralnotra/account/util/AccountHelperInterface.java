package com.ralnotra.account.util;

import com.ralnotra.androidsdk.account.network.model.CustomerProfile;

import io.reactivex.Single;

/**
 * Loads the customer profile (AccountHelperV2 also sets up fraud tracking with it).
 */
public interface AccountHelperInterface {

    Single<CustomerProfile> getCustomerProfile(String[] filters);
}
