/*
 * One entry of the profile's "phone" list, read by Gson and stored by Realm.
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * A phone number of the customer.
 */
@RealmClass
public class CustomerPhone implements RootStorage {

    /**
     * A String, so formatting such as a leading plus or spaces is kept as sent; a missing key
     * leaves it null.
     */
    @SerializedName("phoneNumber")
    private String phoneNumber;

    @Exclude
    private long _maxAge = -1;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
