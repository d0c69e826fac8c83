/*
 * Keeps a points summary as Gson reads it from the JSON keys named on each field, plus two
 * millisecond cache values behind RootStorage's getMaxAge. The max age is set in one of two ways:
 * setMaxAge stores an absolute time directly, or setCreatedOn followed by setTtl derives it from
 * the creation time. Whichever of setMaxAge and setTtl runs last decides the value.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * The customer's loyalty points: the balance, the points pending and the points that will expire.
 */
@RealmClass
public class LoyaltyPointsInfo implements RootStorage {

    @SerializedName("totalPoints")
    private int totalPoints;

    @SerializedName("pendingPoints")
    private int pendingPoints;

    @SerializedName("expiringPoints")
    private int expiringPoints;

    /**
     * Kept as the raw string from the JSON; nothing here parses it, so its format is whatever the
     * server sends.
     */
    @SerializedName("expiryDate")
    private String expiryDate;

    /**
     * Milliseconds since the epoch at construction; setTtl reads it, so a setCreatedOn call counts
     * only if it comes before setTtl.
     */
    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * Stays -1 until setMaxAge or setTtl overwrites it.
     */
    @Exclude
    private long _maxAge = -1;

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public int getPendingPoints() {
        return pendingPoints;
    }

    public void setPendingPoints(int pendingPoints) {
        this.pendingPoints = pendingPoints;
    }

    public int getExpiringPoints() {
        return expiringPoints;
    }

    public void setExpiringPoints(int expiringPoints) {
        this.expiringPoints = expiringPoints;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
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
