/*
 * Middle link of the address chain: CustomerAddress lists these under "details", and each one
 * holds a single CustomerAddressDetail under "addressLineDetail".
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * One detail of a customer address: its address lines.
 */
@RealmClass
public class CustomerDetail implements RootStorage {

    /**
     * Unlike the list fields, this has no default, so it stays null when the key is absent; code
     * reaching for the zip code must check it.
     */
    @SerializedName("addressLineDetail")
    private CustomerAddressDetail addressLineDetail;

    @Exclude
    private long _maxAge = -1;

    public CustomerAddressDetail getAddressLineDetail() {
        return addressLineDetail;
    }

    public void setAddressLineDetail(final CustomerAddressDetail addressLineDetail) {
        this.addressLineDetail = addressLineDetail;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
