/*
 * One entry of the profile's "email" list, read by Gson and stored by Realm.
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * An email address of the customer.
 */
@RealmClass
public class CustomerEmail implements RootStorage {

    /**
     * Kept as sent; nothing in this class checks the address format, and a missing key leaves it
     * null.
     */
    @SerializedName("emailAddress")
    private String emailAddress;

    @Exclude
    private long _maxAge = -1;

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(final String emailAddress) {
        this.emailAddress = emailAddress;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
