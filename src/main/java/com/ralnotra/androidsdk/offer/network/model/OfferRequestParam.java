/*
 * Carries the query of a deal wallet request as Gson-mapped fields, and can be stored in Realm
 * like the other offer models. Every query value is a boxed type or a String, so a value left
 * unset stays null rather than becoming 0 or false. The two @Exclude fields hold a creation time
 * and a max age. setTtl combines them through RootStorage, and setMaxAge sets the max age
 * directly.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * What the app asks the deal wallet for: the location, distance, stores, fulfillment type, the
 * number of deals and the kinds to leave out.
 */
@RealmClass
public class OfferRequestParam implements RootStorage {

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    @SerializedName("distance")
    private Double distance;

    @SerializedName("timezoneOffsetInMinutes")
    private Integer timezoneOffsetInMinutes;

    @SerializedName("fulfillmentType")
    private String fulfillmentType;

    @SerializedName("limit")
    private Integer limit;

    @SerializedName("storeIds")
    private String storeIds;

    @SerializedName("optOuts")
    private String optOuts;

    @SerializedName("offerType")
    private String offerType;

    @SerializedName("storeUniqueIdType")
    private String storeUniqueIdType;

    @SerializedName("exclude")
    private Boolean exclude;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Integer getTimezoneOffsetInMinutes() {
        return timezoneOffsetInMinutes;
    }

    public void setTimezoneOffsetInMinutes(Integer timezoneOffsetInMinutes) {
        this.timezoneOffsetInMinutes = timezoneOffsetInMinutes;
    }

    public String getFulfillmentType() {
        return fulfillmentType;
    }

    public void setFulfillmentType(String fulfillmentType) {
        this.fulfillmentType = fulfillmentType;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public String getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(String storeIds) {
        this.storeIds = storeIds;
    }

    public String getOptOuts() {
        return optOuts;
    }

    public void setOptOuts(String optOuts) {
        this.optOuts = optOuts;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public String getStoreUniqueIdType() {
        return storeUniqueIdType;
    }

    public void setStoreUniqueIdType(String storeUniqueIdType) {
        this.storeUniqueIdType = storeUniqueIdType;
    }

    public Boolean getExclude() {
        return exclude;
    }

    public void setExclude(Boolean exclude) {
        this.exclude = exclude;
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

    public void setTtl(long ttl) {
        // Reads _createdOn at call time, so a creation time set afterwards does not change the
        // stored max age.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
