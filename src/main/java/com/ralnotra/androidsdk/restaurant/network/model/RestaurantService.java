/*
 * Describes the service window of one point of distribution, identified by an integer podType,
 * with its own start and end time strings and a list of SaleType windows inside it. Gson fills it
 * from JSON and Realm stores it. The times stay raw strings, so neither their format nor
 * start-before-end order is checked.
 */
package com.ralnotra.androidsdk.restaurant.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.RealmList;
import io.realm.annotations.RealmClass;

/**
 * The hours of one point of distribution of a restaurant on a day, by sale type.
 */
@RealmClass
public class RestaurantService implements RootStorage {

    /**
     * Primitive int, so an absent key reads as 0.
     */
    @SerializedName("podType")
    private int podType;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    /**
     * Starts empty, so a response without saleTypes still gives a list.
     */
    @SerializedName("saleTypes")
    private RealmList<SaleType> saleTypes = new RealmList<>();

    @Exclude
    private long _maxAge = -1;

    public int getPodType() {
        return podType;
    }

    public void setPodType(final int podType) {
        this.podType = podType;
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

    public RealmList<SaleType> getSaleTypes() {
        return saleTypes;
    }

    public void setSaleTypes(final RealmList<SaleType> saleTypes) {
        this.saleTypes = saleTypes;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
