package com.ralnotra.androidsdk.delivery.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import java.util.Date;

/**
 * Gps coordinate Info i.e Models for the data we get for option Gps coordinate API.
 */
public class GPSCoordinatesInfo implements RootStorage {

    /**
     * Both coordinates are boxed and null when the response omits them. Unboxing without a check
     * throws NullPointerException.
     */
    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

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

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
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

    public void setCreatedOn(@NonNull final Date date) {
        _createdOn = date.getTime();
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMaxAge(@NonNull final Date date) {
        _maxAge = date.getTime();
    }

    /**
     * Depends on _createdOn at call time, so override the creation time before calling this.
     */
    public void setTtl(final long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
