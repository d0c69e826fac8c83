/*
 * Holds the body of a spot-number update as two Gson-named strings, with the same creation time
 * and maximum age bookkeeping as the other RootStorage requests. setMaxAge gives _maxAge directly,
 * while setTtl derives it from _createdOn, so setCreatedOn must precede setTtl to take effect.
 */
package com.ralnotra.androidsdk.ordering.network.model.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * Tells the restaurant where a ready-on-arrival customer waits: how (fulfillment method) and the
 * spot number.
 */
@RealmClass
public class RoaOrderUpdateSpotNumber implements RootStorage {

    @SerializedName("fulfillmentMethod")
    private String fulfillmentMethod;

    @SerializedName("spotNumber")
    private String spotNumber;

    /**
     * Set once at construction from the clock, in epoch milliseconds.
     */
    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public String getFulfillmentMethod() {
        return fulfillmentMethod;
    }

    public void setFulfillmentMethod(String fulfillmentMethod) {
        this.fulfillmentMethod = fulfillmentMethod;
    }

    public String getSpotNumber() {
        return spotNumber;
    }

    public void setSpotNumber(String spotNumber) {
        this.spotNumber = spotNumber;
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
     * Uses _createdOn as it stands at this call; calling setCreatedOn afterwards leaves _maxAge
     * unchanged.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
