/*
 * Pairs a point cost with a list of proposition codes held as strings, both read from JSON by
 * Gson, and keeps the cache timestamps that back getMaxAge.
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
 * A price tier of the reward store: the points it costs and the rewards (propositions) in it.
 */
@RealmClass
public class LoyaltyRewardTier implements RootStorage {

    /**
     * Defaults to 0 when the JSON lacks "points", which reads the same as a tier costing 0 points.
     */
    @SerializedName("points")
    private int points;

    /**
     * Codes are plain strings; the list is null if the key is missing and empty if the array is
     * empty.
     */
    @SerializedName("propositionCodes")
    private RealmList<String> propositionCodes;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public RealmList<String> getPropositionCodes() {
        return propositionCodes;
    }

    public void setPropositionCodes(RealmList<String> propositionCodes) {
        this.propositionCodes = propositionCodes;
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
     * Reads _createdOn at the moment of the call, so calling setCreatedOn afterwards leaves the
     * max age unchanged.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
