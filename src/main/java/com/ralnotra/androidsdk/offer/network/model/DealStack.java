/*
 * One entry of a deal stack as Gson reads it and Realm stores it: offer ID, proposition ID, name,
 * a numeric type and an error text. DealStackDetail keeps these in two lists, the current stack
 * and the invalidated items, so the same type carries both. Cache aging follows the shared
 * pattern: _createdOn is set at construction or by setCreatedOn, and _maxAge comes from setTtl or
 * setMaxAge.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * One deal in a deal stack: the offer and proposition IDs, its name and type.
 */
@RealmClass
public class DealStack implements RootStorage {

    @SerializedName("offerId")
    private long offerId;

    @SerializedName("offerPropositionId")
    private long offerPropositionId;

    @SerializedName("name")
    private String name;

    /**
     * A plain int with no value mapping in this class. A missing key gives 0.
     */
    @SerializedName("type")
    private int type;

    /**
     * Null unless the JSON carries an errorMessage key.
     */
    @SerializedName("errorMessage")
    private String errorMessage;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public long getOfferId() {
        return offerId;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    public long getOfferPropositionId() {
        return offerPropositionId;
    }

    public void setOfferPropositionId(long offerPropositionId) {
        this.offerPropositionId = offerPropositionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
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
     * Uses _createdOn as it is at call time, so call setCreatedOn first if the base time must
     * differ from construction time.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
