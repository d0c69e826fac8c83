/*
 * Holds one point of distribution read from JSON: its numeric pod, a name, a location id and the
 * sale types it takes.
 */
package com.ralnotra.androidsdk.restaurant.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.RealmList;
import io.realm.annotations.RealmClass;

/**
 * A point of distribution (counter, drive thru, curbside...) of a restaurant.
 */
@RealmClass
public class PointOfDistribution implements RootStorage {

    /**
     * An int here, whereas ReleaseOrderRequest sends its pod as a String.
     */
    @SerializedName("pod")
    private int pod;

    @SerializedName("name")
    private String name;

    /**
     * Has a getter but no setter, so only deserialization or Realm fills it.
     */
    @SerializedName("locationID")
    private int locationID;

    /**
     * Starts as an empty list; setSaleTypes may put null in its place.
     */
    @SerializedName("saleTypes")
    private RealmList<String> saleTypes = new RealmList<>();

    @Exclude
    private long _maxAge = -1;

    public int getPod() {
        return pod;
    }

    public void setPod(final int pod) {
        this.pod = pod;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public int getLocationID() {
        return locationID;
    }

    public RealmList<String> getSaleTypes() {
        return saleTypes;
    }

    public void setSaleTypes(final RealmList<String> saleTypes) {
        this.saleTypes = saleTypes;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
