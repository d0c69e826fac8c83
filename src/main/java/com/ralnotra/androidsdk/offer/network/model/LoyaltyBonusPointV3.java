/*
 * Carries the newer shape of a bonus campaign for Gson and Realm. Compared with LoyaltyBonusPoint,
 * it has no points value or value type. Instead it adds a bonus type string, an optional featured
 * category or product ID, and a list of channel names. Dates stay as strings. The cache-aging
 * fields behave as in the other models: setTtl derives _maxAge from _createdOn, and setMaxAge sets
 * it directly.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A bonus campaign (third version): the campaign, its texts, the featured category or product, the
 * channels it runs on, its dates, and whether the customer opted in.
 */
@RealmClass
public class LoyaltyBonusPointV3 implements RootStorage {

    @SerializedName("campaignId")
    private int campaignId;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    /**
     * A free-form string; this class maps no values to it.
     */
    @SerializedName("bonusType")
    private String bonusType;

    /**
     * A boxed Long, so null means the JSON had no category. featuredProductId works the same way,
     * and either, both or neither may be set, since nothing here enforces a choice.
     */
    @SerializedName("featuredCategoryId")
    private Long featuredCategoryId;

    @SerializedName("featuredProductId")
    private Long featuredProductId;

    /**
     * A Realm list of plain strings, kept inside the entry rather than as linked objects. It is
     * null if the key is missing.
     */
    @SerializedName("channels")
    private RealmList<String> channels;

    @SerializedName("optedIn")
    private boolean optedIn;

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

    public String getBonusType() {
        return bonusType;
    }

    public void setBonusType(String bonusType) {
        this.bonusType = bonusType;
    }

    public Long getFeaturedCategoryId() {
        return featuredCategoryId;
    }

    public void setFeaturedCategoryId(Long featuredCategoryId) {
        this.featuredCategoryId = featuredCategoryId;
    }

    public Long getFeaturedProductId() {
        return featuredProductId;
    }

    public void setFeaturedProductId(Long featuredProductId) {
        this.featuredProductId = featuredProductId;
    }

    public RealmList<String> getChannels() {
        return channels;
    }

    /**
     * Swaps the whole list reference. This class offers no way to add or remove a single channel.
     */
    public void setChannels(RealmList<String> channels) {
        this.channels = channels;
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
     * Reads _createdOn at the moment of the call, so set the creation date first.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
