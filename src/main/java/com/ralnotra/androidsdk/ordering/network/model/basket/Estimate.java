/*
 * Keeps the delivery estimate a basket was priced with: its ID, an int ETA and an expiry string.
 * Gson maps the fields and Realm stores them. It also keeps a creation time, set at construction
 * or by setCreatedOn, and a maximum age, set outright by setMaxAge or derived from the creation
 * time by setTtl.
 */
package com.ralnotra.androidsdk.ordering.network.model.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * The delivery estimate the basket was priced with.
 */
@RealmClass
public class Estimate implements RootStorage {

    @SerializedName("estimateId")
    private String estimateId;

    @SerializedName("deliveryEta")
    private int deliveryEta;

    /**
     * Kept as the raw JSON string. Nothing here parses or compares it, so callers read its format
     * themselves.
     */
    @SerializedName("expiresAt")
    private String expiresAt;

    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * -1 until setMaxAge or setTtl runs.
     */
    @Exclude
    private long _maxAge = -1;

    public String getEstimateId() {
        return estimateId;
    }

    public void setEstimateId(String estimateId) {
        this.estimateId = estimateId;
    }

    public int getDeliveryEta() {
        return deliveryEta;
    }

    public void setDeliveryEta(int deliveryEta) {
        this.deliveryEta = deliveryEta;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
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
        // Reads _createdOn as it stands at this call.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
