/*
 * Describes one points event as Gson reads it: an integer type ID, two long timestamps, a nullable
 * points count and an expiry held both as a long and as a string. It also carries a flag saying
 * whether to drop the entry when entries are merged. Cache bookkeeping follows the same
 * creation-time and max-age pattern as the other stored models.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * One event of the loyalty points history: its type, when it happened, the points, and when they
 * expire. Events of the same time are merged when shown; a merged-away one is discarded.
 */
@RealmClass
public class LoyaltyTransactionHistoryDetail implements RootStorage {

    /**
     * A bare integer whose meaning is not defined in this class; nothing here checks its range.
     */
    @SerializedName("eventTypeId")
    private int eventTypeId;

    @SerializedName("eventTriggeredTime")
    private long eventTriggeredTime;

    /**
     * Boxed, so a missing "points" key leaves null; unboxing it into an int without a null check
     * throws NullPointerException.
     */
    @SerializedName("points")
    private Integer points;

    /**
     * Defaults to 0 when absent; expiryDateStr is filled independently, so the two can disagree or
     * one of them can be missing.
     */
    @SerializedName("expiryDate")
    private long expiryDate;

    @SerializedName("expiryDateStr")
    private String expiryDateStr;

    /**
     * False unless the JSON says true, so entries without the key are not discarded.
     */
    @SerializedName("discardDuringClubbing")
    private boolean discardDuringClubbing;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public int getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(int eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public long getEventTriggeredTime() {
        return eventTriggeredTime;
    }

    public void setEventTriggeredTime(long eventTriggeredTime) {
        this.eventTriggeredTime = eventTriggeredTime;
    }

    /**
     * Returns the boxed value as stored, possibly null.
     */
    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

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

    public boolean isDiscardDuringClubbing() {
        return discardDuringClubbing;
    }

    public void setDiscardDuringClubbing(boolean discardDuringClubbing) {
        this.discardDuringClubbing = discardDuringClubbing;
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
