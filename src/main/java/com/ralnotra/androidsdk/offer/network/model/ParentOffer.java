/*
 * Wraps the offers of one wallet answer together with the request parameters that produced it,
 * both stored in Realm with this object. The creation time and max age live in the @Exclude
 * fields. setTtl turns a ttl into the max age using the creation time at the moment of the call.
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
 * The customer's deal wallet as one answer: the deals, and the request it answered (for the cache).
 */
@RealmClass
public class ParentOffer implements RootStorage {

    @SerializedName("offers")
    private RealmList<Offer> offers;

    @SerializedName("requestParam")
    private OfferParam requestParam;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public RealmList<Offer> getOffers() {
        return offers;
    }

    public void setOffers(RealmList<Offer> offers) {
        this.offers = offers;
    }

    public OfferParam getRequestParam() {
        return requestParam;
    }

    public void setRequestParam(OfferParam requestParam) {
        this.requestParam = requestParam;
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
