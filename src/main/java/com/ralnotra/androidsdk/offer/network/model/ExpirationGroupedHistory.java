/*
 * Describes one expiry group in the points history, as read by Gson and stored in Realm;
 * GroupedTransactionHistory holds a list of these. The date arrives twice, as a number and as a
 * preformatted string, and both are kept exactly as given.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * The points that expire on one date, and how many transactions gave them.
 */
@RealmClass
public class ExpirationGroupedHistory implements RootStorage {

    /**
     * A long taken straight from JSON with no unit conversion here. A missing key leaves it at 0.
     */
    @SerializedName("expiryDate")
    private long expiryDate;

    @SerializedName("expiryDateStr")
    private String expiryDateStr;

    @SerializedName("numberOfTransactions")
    private int numberOfTransactions;

    /**
     * Boxed, so it is null when the key is missing or null, and unboxing it without a check throws
     * NullPointerException. numberOfTransactions, a plain int, falls back to 0 instead.
     */
    @SerializedName("points")
    private Integer points;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public long getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getExpiryDateStr() {
        return expiryDateStr;
    }

    public void setExpiryDateStr(String expiryDateStr) {
        this.expiryDateStr = expiryDateStr;
    }

    public int getNumberOfTransactions() {
        return numberOfTransactions;
    }

    public void setNumberOfTransactions(int numberOfTransactions) {
        this.numberOfTransactions = numberOfTransactions;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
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
