/*
 * Stores a wallet request's query values as received, with latitude and longitude as nullable
 * Doubles and every other value, numbers included, as a String. A cached wallet is tied to its
 * request through urlHash. If the way that hash is built ever changes, hashes stored earlier will
 * no longer equal new ones. The usual creation time and max age back getMaxAge.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * The parameters a deal wallet was requested with (location, distance, store, fulfillment type...),
 * and the hash of the request's URL, so that a cached wallet answers only the same request.
 */
@RealmClass
public class OfferParam implements RootStorage {

    /**
     * Boxed Doubles, so JSON without these keys leaves both null rather than 0.0, which would be a
     * real coordinate.
     */
    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    /**
     * Distance, limit and the timezone offset are strings, so "10" and "10.0" count as different
     * values here.
     */
    @SerializedName("distance")
    private String distance;

    @SerializedName("timezoneOffsetInMinutes")
    private String timezoneOffsetInMinutes;

    @SerializedName("fulfillmentType")
    private String fulfillmentType;

    @SerializedName("limit")
    private String limit;

    /**
     * storeIds is one string, not a list; how several IDs are joined within it is not set here.
     */
    @SerializedName("storeIds")
    private String storeIds;

    /**
     * optOuts, offerType and exclude are single strings too; offerType is a String here while
     * Offer's offerType is an int.
     */
    @SerializedName("optOuts")
    private String optOuts;

    @SerializedName("offerType")
    private String offerType;

    @SerializedName("storeUniqueIdType")
    private String storeUniqueIdType;

    @SerializedName("exclude")
    private String exclude;

    /**
     * Null when the JSON has no "urlHash" key, in which case no hash is stored to match against.
     */
    @SerializedName("urlHash")
    private String urlHash;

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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTimezoneOffsetInMinutes() {
        return timezoneOffsetInMinutes;
    }

    public void setTimezoneOffsetInMinutes(String timezoneOffsetInMinutes) {
        this.timezoneOffsetInMinutes = timezoneOffsetInMinutes;
    }

    public String getFulfillmentType() {
        return fulfillmentType;
    }

    public void setFulfillmentType(String fulfillmentType) {
        this.fulfillmentType = fulfillmentType;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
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

    public String getExclude() {
        return exclude;
    }

    public void setExclude(String exclude) {
        this.exclude = exclude;
    }

    public String getUrlHash() {
        return urlHash;
    }

    public void setUrlHash(String urlHash) {
        this.urlHash = urlHash;
    }

    /**
     * Overrides the construction-time default; it must be called before setTtl to count.
     */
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
     * The new max age comes from RootStorage's two-argument getMaxAge applied to the creation time
     * held now and to ttl.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
