/*
 * Holds one redemption code both as the server sends it, with the JSON names given by the
 * @SerializedName keys, and as a Realm-stored object. The random code, bar code content and
 * expiration time stay as the server's strings and are not parsed here. Two @Exclude fields carry
 * the RootStorage bookkeeping: a creation time and a max age, which getMaxAge returns.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A code to redeem a deal (or the deal stack) with at the restaurant: the random code, the bar code
 * content and when the code expires.
 */
@RealmClass
public class OfferRedemption implements RootStorage {

    @SerializedName("randomCode")
    private String randomCode;

    @SerializedName("barCodeContent")
    private String barCodeContent;

    @SerializedName("expirationTime")
    private String expirationTime;

    @SerializedName("pId")
    private String pId;

    @SerializedName("offerPropositionId")
    private int offerPropositionId;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public String getBarCodeContent() {
        return barCodeContent;
    }

    public void setBarCodeContent(String barCodeContent) {
        this.barCodeContent = barCodeContent;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getPId() {
        return pId;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public int getOfferPropositionId() {
        return offerPropositionId;
    }

    public void setOfferPropositionId(int offerPropositionId) {
        this.offerPropositionId = offerPropositionId;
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
        // Passes the creation time and ttl to RootStorage's two-argument getMaxAge. The result is
        // fixed here, so a later setCreatedOn leaves it unchanged, while a later setMaxAge
        // overwrites it.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
