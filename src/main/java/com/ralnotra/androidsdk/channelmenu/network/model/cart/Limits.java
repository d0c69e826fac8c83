/*
 * Storage model for a min and a max bound, both held as strings under the JSON keys min and max,
 * plus the creation-time and expiry fields used by RootStorage. No check ties min to max or
 * ensures either parses as a number.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cart;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

@RealmClass
public class Limits implements RootStorage {

    @SerializedName("min")
    private String min;

    @SerializedName("max")
    private String max;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    /**
     * Both bounds start null, so readers must handle a missing bound.
     */
    public Limits() {
        setMin(null);
        setMax(null);
    }

    public String getMax() {
        return max;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public String getMin() {
        return min;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    public void setMin(String min) {
        this.min = min;
    }

    /**
     * Derives _maxAge from _createdOn and ttl through RootStorage, whereas setMaxAge sets it
     * directly from a date.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
