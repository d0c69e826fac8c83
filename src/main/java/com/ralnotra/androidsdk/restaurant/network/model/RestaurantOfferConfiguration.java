/*
 * Stores whether one order may combine several offers, together with the list of OfferBucket
 * entries, as a Realm record filled by Gson. The flag and the buckets are independent: nothing
 * here checks that buckets exist when the flag is true.
 */
package com.ralnotra.androidsdk.restaurant.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.RealmList;
import io.realm.annotations.RealmClass;

/**
 * How many offers a restaurant takes in one order, and in which buckets.
 */
@RealmClass
public class RestaurantOfferConfiguration implements RootStorage {

    /**
     * Primitive boolean, so an absent key reads as false.
     */
    @SerializedName("isEnableMultipleOffers")
    private boolean isEnableMultipleOffers;

    /**
     * Starts empty, so a response without this key gives an empty list rather than null.
     */
    @SerializedName("offerBuckets")
    private RealmList<OfferBucket> offerBuckets = new RealmList<>();

    @Exclude
    private long _maxAge = -1;

    public boolean isEnableMultipleOffers() {
        return isEnableMultipleOffers;
    }

    public void setEnableMultipleOffers(final boolean isEnableMultipleOffers) {
        this.isEnableMultipleOffers = isEnableMultipleOffers;
    }

    public RealmList<OfferBucket> getOfferBuckets() {
        return offerBuckets;
    }

    public void setOfferBuckets(final RealmList<OfferBucket> offerBuckets) {
        this.offerBuckets = offerBuckets;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
