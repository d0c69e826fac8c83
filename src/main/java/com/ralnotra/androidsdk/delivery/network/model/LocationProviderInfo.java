package com.ralnotra.androidsdk.delivery.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import java.util.Date;

/**
 * Location provider Info i.e Models for the location provider Information we get
 * for Option ETA Info API.
 */
public class LocationProviderInfo implements RootStorage {

    /**
     * Both IDs stay null when their keys are absent from the response.
     */
    @SerializedName("locationID")
    private String locationID;

    @SerializedName("providerID")
    private String providerID;

    /**
     * Creation time in epoch milliseconds taken at construction, used as the base for setTtl.
     */
    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * Stays -1 until setMaxAge or setTtl is called.
     */
    @Exclude
    private long _maxAge = -1;

    public String getLocationID() {
        return locationID;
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

    public String getProviderID() {
        return providerID;
    }

    public void setCreatedOn(@NonNull final Date date) {
        _createdOn = date.getTime();
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public void setMaxAge(@NonNull final Date date) {
        _maxAge = date.getTime();
    }

    public void setProviderID(String providerID) {
        this.providerID = providerID;
    }

    /**
     * Depends on _createdOn at call time. A later setCreatedOn does not recompute _maxAge.
     */
    public void setTtl(final long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
