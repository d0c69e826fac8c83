/*
 * Models one flex delivery quote from JSON, with provider, quote and restaurant IDs under local
 * names, server timestamps kept as raw strings, fees as a Realm list, and a cost that the getter
 * scales down by 100. Its local creation time and max age work as in the sibling models: setTtl
 * derives _maxAge from _createdOn, and setMaxAge overwrites it.
 */
package com.ralnotra.androidsdk.delivery.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;

import java.util.Date;

/**
 * Flex Option Info i.e Models for the data we get for Option ETA Info API.
 */
public class FlexOptionsInfo implements RootStorage {

    /**
     * Server text kept unparsed, and separate from _createdOn, which is the local construction
     * time.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    /**
     * JSON deliveryProviderID is stored as dspId, and deliveryProviderQuoteID as estimateId below.
     */
    @Expose
    @SerializedName("deliveryProviderID")
    private String dspId;

    @Expose
    @SerializedName("deliveryProviderQuoteID")
    private String estimateId;

    /**
     * Boxed, so it is null when the key is missing, and unboxing that into an int throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("estimatedDeliveryTimeMinutes")
    private Integer estimatedDeliveryTimeMinutes;

    @Expose
    @SerializedName("expiresAt")
    private String expiresAt;

    @Expose
    @SerializedName("fees")
    private RealmList<DeliveryOptionsRestaurantFee> fees;

    /**
     * Read from restaurantID; it is also boxed and may be null.
     */
    @Expose
    @SerializedName("restaurantID")
    private Integer store;

    @Expose
    @SerializedName("estimatedCost")
    private Double estimatedCost;

    @Exclude
    private long _createdOn = new Date().getTime();
    @Exclude
    private long _maxAge = -1;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDspId() {
        return dspId;
    }

    public String getEstimateId() {
        return estimateId;
    }

    /**
     * Divides the stored value by 100, so 1250.0 gives 12.5. A null value gives 0.0, so a missing
     * cost and a zero cost look the same.
     */
    public Double getEstimatedCost() {
        if (estimatedCost != null) {
            return estimatedCost / 100;
        }
        return 0.00d;
    }

    public Integer getEstimatedDeliveryTimeMinutes() {
        return estimatedDeliveryTimeMinutes;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public RealmList<DeliveryOptionsRestaurantFee> getFees() {
        return fees;
    }

    /**
     * Return the max age of the current object
     *
     * @return {@link Long} max age in milliseconds
     */
    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public Integer getStore() {
        return store;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedOn(@NonNull final Date date) {
        _createdOn = date.getTime();
    }

    public void setDspId(String dspId) {
        this.dspId = dspId;
    }

    public void setEstimateId(String estimateId) {
        this.estimateId = estimateId;
    }

    /**
     * Stores the value unscaled, so setEstimatedCost(getEstimatedCost()) shrinks the cost by a
     * factor of 100 each round.
     */
    public void setEstimatedCost(Double estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public void setEstimatedDeliveryTimeMinutes(Integer estimatedDeliveryTimeMinutes) {
        this.estimatedDeliveryTimeMinutes = estimatedDeliveryTimeMinutes;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setFees(RealmList<DeliveryOptionsRestaurantFee> fees) {
        this.fees = fees;
    }

    public void setMaxAge(@NonNull final Date date) {
        _maxAge = date.getTime();
    }

    public void setStore(Integer store) {
        this.store = store;
    }

    public void setTtl(final long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
