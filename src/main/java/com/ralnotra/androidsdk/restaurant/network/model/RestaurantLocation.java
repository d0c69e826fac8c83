/*
 * Keeps a restaurant's coordinates as two primitive doubles for Gson and Realm, plus the -1
 * _maxAge that getMaxAge returns.
 */
package com.ralnotra.androidsdk.restaurant.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * The position of a restaurant.
 */
@RealmClass
public class RestaurantLocation implements RootStorage {

    /**
     * Primitive, so a missing key reads as 0.0 rather than null, and a real 0.0 cannot be told
     * apart from an absent one.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @Exclude
    private long _maxAge = -1;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(final double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(final double longitude) {
        this.longitude = longitude;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
