/*
 * Carries the option ETA response: accepted market IDs, a nested location provider record and GPS
 * coordinates. Each nested object keeps its own creation time and max age. setTtl and setMaxAge
 * here change only this object's _maxAge, not those of the nested objects.
 */
package com.ralnotra.androidsdk.delivery.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import java.util.Date;

/**
 * ETA information i.e Models for the data we get for option ETA API.
 */
public class FlexOptionETAInfo implements RootStorage {

    /**
     * The getter and setter pass this array by reference, so changes to it are seen on both sides.
     */
    @SerializedName("acceptedMarketIDs")
    private String[] acceptedMarketIDs;

    @SerializedName("locationProviderData")
    private LocationProviderInfo locationProviderData;

    @SerializedName("gpsCoordinates")
    private GPSCoordinatesInfo gpsCoordinates;

    /**
     * Set once at construction and read by setTtl, so adjust it with setCreatedOn before calling
     * setTtl.
     */
    @Exclude
    private long _createdOn = new Date().getTime();
    /**
     * Stays -1 until setTtl or setMaxAge is called.
     */
    @Exclude
    private long _maxAge = -1;

    /**
     * Return the max age of the current object
     *
     * @return {@link Long} max age in milliseconds
     */
    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public String[] getAcceptedMarketIDs() {
        return acceptedMarketIDs;
    }

    public GPSCoordinatesInfo getGpsCoordinates() {
        return gpsCoordinates;
    }

    public LocationProviderInfo getLocationProviderData() {
        return locationProviderData;
    }

    public void setAcceptedMarketIDs(String[] acceptedMarketIDs) {
        this.acceptedMarketIDs = acceptedMarketIDs;
    }

    public void setCreatedOn(@NonNull final Date date) {
        _createdOn = date.getTime();
    }

    public void setGpsCoordinates(GPSCoordinatesInfo gpsCoordinates) {
        this.gpsCoordinates = gpsCoordinates;
    }

    public void setLocationProviderData(LocationProviderInfo locationProviderData) {
        this.locationProviderData = locationProviderData;
    }

    public void setMaxAge(@NonNull final Date date) {
        _maxAge = date.getTime();
    }

    public void setTtl(final long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
