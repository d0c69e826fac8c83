/*
 * Maps one product code to the codes it may be swapped for, as Gson reads it and as Realm stores
 * it; the alternatives are a list of Long values. The @Exclude creation time and max age serve
 * RootStorage. setMaxAge sets the max age outright, and setTtl derives it from the creation time
 * current at the call.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * Which product the customer may swap for which.
 */
@RealmClass
public class SwapMapping implements RootStorage {

    @SerializedName("productCode")
    private long productCode;

    @SerializedName("swapProductCodes")
    private RealmList<Long> swapProductCodes;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public long getProductCode() {
        return productCode;
    }

    public void setProductCode(long productCode) {
        this.productCode = productCode;
    }

    public RealmList<Long> getSwapProductCodes() {
        return swapProductCodes;
    }

    public void setSwapProductCodes(RealmList<Long> swapProductCodes) {
        this.swapProductCodes = swapProductCodes;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
