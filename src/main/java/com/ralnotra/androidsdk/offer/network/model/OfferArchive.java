/*
 * Holds the id and message returned when a deal is archived, both as strings, with the shared
 * cache bookkeeping. getMaxAge returns whatever setMaxAge or setTtl last stored, or -1 if neither
 * has run.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * The answer to archiving a deal, kept under the deal's archive key.
 */
@RealmClass
public class OfferArchive implements RootStorage {

    /**
     * A string here, unlike Offer's long offerId, so the two cannot be compared without a
     * conversion.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("message")
    private String message;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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
     * Reads the creation time once, so setCreatedOn must be called first when the creation time
     * should differ from the construction time.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
