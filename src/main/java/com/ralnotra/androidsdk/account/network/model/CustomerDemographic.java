/*
 * Demographics block of the profile, read from its "demographics" key; it holds only the nested
 * date-of-birth object under "dob".
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * The customer's demographic data.
 */
@RealmClass
public class CustomerDemographic implements RootStorage {

    /**
     * Null when the response has no "dob" key, since no default is set.
     */
    @SerializedName("dob")
    private CustomerDobInfo dob;

    @Exclude
    private long _maxAge = -1;

    public CustomerDobInfo getDob() {
        return dob;
    }

    public void setDob(final CustomerDobInfo dob) {
        this.dob = dob;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
