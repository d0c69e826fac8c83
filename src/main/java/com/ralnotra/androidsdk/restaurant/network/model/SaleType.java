/*
 * Holds one named sale type with its own start and end time strings, as a Gson-filled Realm
 * record; it is the element type of the saleTypes list in RestaurantService.
 */
package com.ralnotra.androidsdk.restaurant.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * The hours of one sale type (eat in, take out...) at a point of distribution.
 */
@RealmClass
public class SaleType implements RootStorage {

    @SerializedName("saleType")
    private String saleType;

    /**
     * Times are kept as the server's strings; nothing here parses them or checks that startTime
     * precedes endTime, so any comparison must parse them first.
     */
    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    /**
     * Starts at -1; no method here changes it.
     */
    @Exclude
    private long _maxAge = -1;

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(final String saleType) {
        this.saleType = saleType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(final String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(final String endTime) {
        this.endTime = endTime;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
