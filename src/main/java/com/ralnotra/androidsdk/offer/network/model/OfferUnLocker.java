/*
 * Maps the unlock answer into a Realm-storable object and adds the creation time and max age that
 * RootStorage needs. setTtl derives the max age from the creation time current when it is called.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * The answer to unlocking a deal: whether it is unlocked now.
 */
@RealmClass
public class OfferUnLocker implements RootStorage {

    @SerializedName("offerId")
    private long offerId;

    @SerializedName("isUnlocked")
    private boolean unlocked;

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

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setMaxAge(@NonNull Date date) {
        // Replaces whatever setTtl stored.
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
