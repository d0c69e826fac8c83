/*
 * Records one product a store cannot sell, identified by its long product code, with the outage
 * time kept as the raw string from the OutageTime key. It is stored in Realm and carries
 * RootStorage cache timing, where setTtl turns _createdOn and a time-to-live into _maxAge.
 */
package com.ralnotra.androidsdk.ordering.network.model.catalog;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A product a restaurant is out of.
 */
@RealmClass
public class StoreOutageProduct implements RootStorage {

    @SerializedName("ProductCode")
    private long productCode;

    /**
     * Not parsed; null when the key is missing.
     */
    @SerializedName("OutageTime")
    private String outageTime;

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

    public String getOutageTime() {
        return outageTime;
    }

    public void setOutageTime(String outageTime) {
        this.outageTime = outageTime;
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
        // Replaces _maxAge rather than combining with a value set earlier.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
