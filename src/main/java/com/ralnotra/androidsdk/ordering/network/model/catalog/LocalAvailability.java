/*
 * Records whether one product, given by its product code, is available at a restaurant, as read
 * from JSON with PascalCase keys and kept in Realm. The object is stamped on construction, and its
 * max age stays -1 until it is set, as in the other stored models.
 */
package com.ralnotra.androidsdk.ordering.network.model.catalog;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * Whether a product is available at a restaurant.
 */
@RealmClass
public class LocalAvailability implements RootStorage {

    @SerializedName("ProductCode")
    private long productCode;

    /**
     * A missing IsAvailable key leaves false, so an absent flag reads as unavailable.
     */
    @SerializedName("IsAvailable")
    private boolean available;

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

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    /**
     * Writes an absolute time in milliseconds, and a later setTtl call replaces it.
     */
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
