/*
 * Innermost address object, reached through CustomerDetail's "addressLineDetail" key; it maps one
 * JSON key, "zipCode", to a String.
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * The lines of a customer address.
 */
@RealmClass
public class CustomerAddressDetail implements RootStorage {

    /**
     * Kept as a String, so leading zeros, as in "01234", survive.
     */
    @SerializedName("zipCode")
    private String zipCode;

    @Exclude
    private long _maxAge = -1;

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(final String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
