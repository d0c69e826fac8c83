/*
 * Carries one stored payment card's display fields as read from JSON and persisted through Realm,
 * with two excluded fields tracking creation time and max age for RootStorage. The constructor
 * stamps _createdOn with the current time and _maxAge with 1. setMaxAge stores an absolute
 * epoch-millisecond time, and setTtl computes _maxAge from _createdOn through RootStorage's
 * getMaxAge(long, long), so calling setCreatedOn before setTtl matters.
 */
package com.ralnotra.androidsdk.account.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * Provides the information related to user card data.
 */
@RealmClass
public class Card implements RootStorage {

    @SerializedName("expiration")
    private String expiration;

    @SerializedName("fundingSource")
    private String fundingSource;

    @SerializedName("holderName")
    private String holderName;

    /**
     * Primitive, so it reads false when the JSON has no isExpired key, unlike the string flag in
     * AcceptancePolicy.
     */
    @SerializedName("isExpired")
    private boolean isExpired;

    @SerializedName("lastFour")
    private String lastFour;

    @SerializedName("storedPaymentId")
    private String storedPaymentId;

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    /**
     * Gson uses this no-arg constructor, so _createdOn records when the card was parsed, not when
     * the server issued it.
     */
    public Card() {
        this._createdOn = new Date().getTime();
        this._maxAge = 1;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getFundingSource() {
        return fundingSource;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getLastFour() {
        return lastFour;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public String getStoredPaymentId() {
        return storedPaymentId;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setCreatedOn(@NonNull Date date) {
        this._createdOn = date.getTime();
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setFundingSource(String fundingSource) {
        this.fundingSource = fundingSource;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setLastFour(String lastFour) {
        this.lastFour = lastFour;
    }

    public void setMaxAge(@NonNull Date date) {
        this._maxAge = date.getTime();
    }

    public void setStoredPaymentId(String storedPaymentId) {
        this.storedPaymentId = storedPaymentId;
    }

    public void setTtl(long maxAge) {
        this._maxAge = getMaxAge(this._createdOn, maxAge);
    }
}
