/*
 * Holds the server's reply to a loyalty event, echoing the event type with a success flag. Like
 * the other models, it keeps a creation time and a max age for cache aging.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * The answer to a loyalty customer event: whether it was recorded.
 */
@RealmClass
public class LoyaltyCustomerEventResponse implements RootStorage {

    @SerializedName("eventType")
    private String eventType;

    /**
     * A missing key leaves this false, so a reply without a success field reads as failure.
     */
    @SerializedName("success")
    private boolean success;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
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
     * Derives _maxAge from _createdOn through the inherited getMaxAge overload.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
