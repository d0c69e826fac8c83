package com.ralnotra.androidsdk.delivery.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * Object to hold delivery restaurant ETA data
 */
@RealmClass
public class DeliveryRestaurantEta implements RootStorage {

    /**
     * Fields stay 0 when their JSON key is absent, so a missing ETA reads the same as zero.
     */
    @SerializedName("minEta")
    private int min;

    @SerializedName("maxEta")
    private int max;

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    /**
     * Constructor
     */
    public DeliveryRestaurantEta() {
        // Creation time in epoch milliseconds, used as the base for setTtl.
        _createdOn = new Date().getTime();
        // Stays -1 until setMaxAge or setTtl is called.
        _maxAge = -1;
    }

    /**
     * Returns the maximum delivery ETA
     *
     * @return {@link int}The maximum value
     */
    public int getMax() {
        return max;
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

    /**
     * Return the minimum delivery ETA
     *
     * @return {@link int} The minimum value
     */
    public int getMin() {
        return min;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setMax(final int max) {
        this.max = max;
    }

    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    public void setMin(final int min) {
        this.min = min;
    }

    /**
     * Uses the current _createdOn. A later setCreatedOn leaves _maxAge unchanged.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }

}
