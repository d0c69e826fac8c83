/*
 * Holds the campaign ID and opt-in flag that Gson reads from a response, stored in Realm with a
 * creation time and a max age that setTtl or setMaxAge fills in.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * The answer to opting in to (or asking about) a bonus campaign.
 */
@RealmClass
public class BonusCampaignOpted implements RootStorage {

    @SerializedName("campaignId")
    private int campaignId;

    /**
     * A missing key leaves this false, which reads the same as an explicit opt-out.
     */
    @SerializedName("optedIn")
    private boolean optedIn;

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

    public boolean isOptedIn() {
        return optedIn;
    }

    public void setOptedIn(boolean optedIn) {
        this.optedIn = optedIn;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    /**
     * Takes an absolute instant in milliseconds and overwrites whatever setTtl stored.
     */
    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
