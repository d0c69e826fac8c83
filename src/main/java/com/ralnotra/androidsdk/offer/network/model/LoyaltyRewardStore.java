/*
 * Holds the reward store as a list of LoyaltyRewardTier objects read from the "tiers" key, each
 * tier naming its rewards by proposition code. Cache age follows the shared pattern: the creation
 * time defaults to construction, and setTtl combines it with a ttl to give the max age.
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
 * The rewards the customer can buy with points, by price tier.
 */
@RealmClass
public class LoyaltyRewardStore implements RootStorage {

    /**
     * Keeps the order of the JSON array; nothing here sorts the tiers by points.
     */
    @SerializedName("tiers")
    private RealmList<LoyaltyRewardTier> tiers;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public RealmList<LoyaltyRewardTier> getTiers() {
        return tiers;
    }

    public void setTiers(RealmList<LoyaltyRewardTier> tiers) {
        this.tiers = tiers;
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
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
