/*
 * Holds one sale type ID for a product's point of distribution, read from JSON and stored in Realm
 * as part of Product's PODs list. The creation stamp and max age follow the RootStorage pattern.
 */
package com.ralnotra.androidsdk.ordering.network.model.catalog;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A point of distribution (front counter, drive through...) that sells a product, by sale type.
 */
@RealmClass
public class POD implements RootStorage {

    /**
     * A missing SaleTypeID key leaves 0.
     */
    @SerializedName("SaleTypeID")
    private int saleTypeId;

    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * Stays -1 until a max age is set.
     */
    @Exclude
    private long _maxAge = -1;

    public int getSaleTypeId() {
        return saleTypeId;
    }

    public void setSaleTypeId(int saleTypeId) {
        this.saleTypeId = saleTypeId;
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

    /**
     * Reads _createdOn at call time, so set the creation date first.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
