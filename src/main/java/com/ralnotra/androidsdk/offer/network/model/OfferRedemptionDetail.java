/*
 * Maps the answer to a redemption onto Realm-storable fields and keeps redemptionTime as the
 * server's string. The creation time and max age serve RootStorage. setTtl computes the max age
 * from whatever creation time is set at that moment.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * What redeeming a deal gave: the deal, the code and when it was redeemed.
 */
@RealmClass
public class OfferRedemptionDetail implements RootStorage {

    @SerializedName("offerId")
    private long offerId;

    @SerializedName("randomCode")
    private String randomCode;

    @SerializedName("redemptionTime")
    private String redemptionTime;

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

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public String getRedemptionTime() {
        return redemptionTime;
    }

    public void setRedemptionTime(String redemptionTime) {
        this.redemptionTime = redemptionTime;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setMaxAge(@NonNull Date date) {
        // Overwrites any value setTtl computed; whichever of the two runs last wins.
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
