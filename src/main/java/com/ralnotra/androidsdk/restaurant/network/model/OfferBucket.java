/*
 * Holds one offer bucket name with its limit, read from JSON under the keys "offerBucket" and
 * "limit".
 */
package com.ralnotra.androidsdk.restaurant.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * A kind of offer (its bucket) of which an order takes at most a limited number.
 */
@RealmClass
public class OfferBucket implements RootStorage {

    @SerializedName("offerBucket")
    private String offerBucket;

    /**
     * An int that stays 0 when the JSON has no limit, so a missing limit cannot be told apart from
     * a real zero.
     */
    @SerializedName("limit")
    private int limit;

    @Exclude
    private long _maxAge = -1;

    public String getOfferBucket() {
        return offerBucket;
    }

    public void setOfferBucket(final String offerBucket) {
        this.offerBucket = offerBucket;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(final int limit) {
        this.limit = limit;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
