/*
 * Holds one restaurant area as read from JSON: an area type, a capacity and its zone definitions.
 * getMaxAge returns -1, which nothing in this class changes.
 */
package com.ralnotra.androidsdk.restaurant.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.RealmList;
import io.realm.annotations.RealmClass;

/**
 * An area of a restaurant (such as its geofence) with its capacity.
 */
@RealmClass
public class Area implements RootStorage {

    @SerializedName("areaType")
    private String areaType;

    /**
     * Capacity is kept as text, not as a number.
     */
    @SerializedName("capacity")
    private String capacity;

    /**
     * Starts empty, so JSON without zones gives an empty list, but setZones or a JSON null can
     * make it null.
     */
    @SerializedName("zones")
    private RealmList<ZoneDefinition> zones = new RealmList<>();

    @Exclude
    private long _maxAge = -1;

    public String getAreaType() {
        return areaType;
    }

    public void setAreaType(final String areaType) {
        this.areaType = areaType;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(final String capacity) {
        this.capacity = capacity;
    }

    public RealmList<ZoneDefinition> getZones() {
        return zones;
    }

    public void setZones(final RealmList<ZoneDefinition> zones) {
        this.zones = zones;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
