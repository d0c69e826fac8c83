/*
 * Holds a location's provider name and that provider's place ID as strings from JSON, and is
 * storable by Realm. The RootStorage creation time is stamped on construction, and the max age is
 * -1 until set. setTtl derives the max age from the creation time stored when it runs, so set the
 * creation time first.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * Where a customer location came from: the location provider and the place's ID there.
 */
@RealmClass
public class LocationProviderData implements RootStorage {

    @SerializedName("provider")
    private String provider;

    @SerializedName("placeID")
    private String placeID;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getPlaceID() {
        return placeID;
    }

    public void setPlaceID(String placeID) {
        this.placeID = placeID;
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
     * Overwrites any absolute max age set earlier by setMaxAge.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
