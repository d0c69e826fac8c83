/*
 * Records the inputs of one restaurant search as a Realm record keyed by urlHash, so a stored
 * result can be matched to the query that produced it. Every search input is a string or a boxed
 * Double, so an unset parameter stays null instead of taking a default. distance and pageSize are
 * strings too, so no number parsing or range check happens here. The -1 _maxAge backs getMaxAge.
 */
package com.ralnotra.androidsdk.restaurant.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * The parameters of a restaurant search, kept with its cached response.
 */
@RealmClass
public class RestaurantSearchParam implements RootStorage {

    /**
     * Primary key: Realm allows at most one stored object per urlHash value, so two searches with
     * the same hash cannot both be kept as separate records.
     */
    @PrimaryKey
    @SerializedName("urlHash")
    private String urlHash;

    @SerializedName("type")
    private String type;

    @SerializedName("zipCode")
    private String zipCode;

    @SerializedName("storeUniqueId")
    private String storeUniqueId;

    /**
     * Paired with storeUniqueId, though nothing here requires both to be set together.
     */
    @SerializedName("storeUniqueIdType")
    private String storeUniqueIdType;

    @SerializedName("distance")
    private String distance;

    @SerializedName("pageSize")
    private String pageSize;

    @SerializedName("dayPart")
    private String dayPart;

    /**
     * Double rather than double, so a search with no coordinates leaves null here instead of 0.0;
     * unboxing a null value into a primitive throws a NullPointerException.
     */
    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    @Exclude
    private long _maxAge = -1;

    public String getUrlHash() {
        return urlHash;
    }

    public void setUrlHash(final String urlHash) {
        this.urlHash = urlHash;
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(final String zipCode) {
        this.zipCode = zipCode;
    }

    public String getStoreUniqueId() {
        return storeUniqueId;
    }

    public void setStoreUniqueId(final String storeUniqueId) {
        this.storeUniqueId = storeUniqueId;
    }

    public String getStoreUniqueIdType() {
        return storeUniqueIdType;
    }

    public void setStoreUniqueIdType(final String storeUniqueIdType) {
        this.storeUniqueIdType = storeUniqueIdType;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(final String distance) {
        this.distance = distance;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(final String pageSize) {
        this.pageSize = pageSize;
    }

    public String getDayPart() {
        return dayPart;
    }

    public void setDayPart(final String dayPart) {
        this.dayPart = dayPart;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(final Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(final Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
