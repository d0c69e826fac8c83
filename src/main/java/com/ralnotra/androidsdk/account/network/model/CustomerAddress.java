/*
 * Realm- and Gson-mapped address entry of the profile; its only data is the list under "details",
 * where each CustomerDetail wraps one CustomerAddressDetail.
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.RealmList;
import io.realm.annotations.RealmClass;

/**
 * An address of the customer, by its details.
 */
@RealmClass
public class CustomerAddress implements RootStorage {

    /**
     * Empty on a new object; the zip code sits two levels down, as
     * getDetails().get(0).getAddressLineDetail().getZipCode().
     */
    @SerializedName("details")
    private RealmList<CustomerDetail> details = new RealmList<>();

    @Exclude
    private long _maxAge = -1;

    public RealmList<CustomerDetail> getDetails() {
        return details;
    }

    public void setDetails(final RealmList<CustomerDetail> details) {
        this.details = details;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
