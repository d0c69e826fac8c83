/*
 * Represents one bonus-points campaign for Gson and Realm: its ID, texts, a points value, a value
 * type, an opt-in flag, and start and end dates kept as strings. The points number is only
 * meaningful together with offerValueType. Cache aging uses _createdOn and _maxAge as in the other
 * models.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A bonus campaign the customer can earn extra points with, and whether they opted in.
 */
@RealmClass
public class LoyaltyBonusPoint implements RootStorage {

    /**
     * An int, unlike the long offer IDs that DealStack uses.
     */
    @SerializedName("campaignId")
    private int campaignId;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    /**
     * A plain int, so a missing key gives 0 rather than null.
     */
    @SerializedName("points")
    private int points;

    /** How the app reads the points (LoyaltyBonus.offerValueType: 1 a multiplier, else a number of points). */
    @SerializedName("offerValueType")
    private Integer offerValueType;

    @SerializedName("optedIn")
    private boolean optedIn;

    /**
     * Kept as the raw JSON string. Nothing in this class parses or compares the start and end
     * dates.
     */
    @SerializedName("campaignStartDate")
    private String campaignStartDate;

    @SerializedName("campaignEndDate")
    private String campaignEndDate;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public int getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(int campaignId) {
        this.campaignId = campaignId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * May return null when the key was absent. Unboxing the result into an int without a check
     * throws NullPointerException.
     */
    public Integer getOfferValueType() {
        return offerValueType;
    }

    public void setOfferValueType(Integer offerValueType) {
        this.offerValueType = offerValueType;
    }

    public boolean isOptedIn() {
        return optedIn;
    }

    public void setOptedIn(boolean optedIn) {
        this.optedIn = optedIn;
    }

    public String getCampaignStartDate() {
        return campaignStartDate;
    }

    public void setCampaignStartDate(String campaignStartDate) {
        this.campaignStartDate = campaignStartDate;
    }

    public String getCampaignEndDate() {
        return campaignEndDate;
    }

    public void setCampaignEndDate(String campaignEndDate) {
        this.campaignEndDate = campaignEndDate;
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
     * Derives _maxAge from the current _createdOn. A setMaxAge call afterwards replaces the
     * result, and a setCreatedOn call afterwards does not update it.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
