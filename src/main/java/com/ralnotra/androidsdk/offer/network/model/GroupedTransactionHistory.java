/*
 * Wraps the list of ExpirationGroupedHistory groups that Gson reads from the
 * expirationGroupedHistory key. It is stored in Realm with the same creation-time and max-age
 * fields as the other models.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * The loyalty points history grouped by expiry date.
 */
@RealmClass
public class GroupedTransactionHistory implements RootStorage {

    /**
     * Null if the response has no expirationGroupedHistory key.
     */
    @SerializedName("expirationGroupedHistory")
    private RealmList<ExpirationGroupedHistory> expirationGroupedHistory;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public RealmList<ExpirationGroupedHistory> getExpirationGroupedHistory() {
        return expirationGroupedHistory;
    }

    public void setExpirationGroupedHistory(RealmList<ExpirationGroupedHistory> expirationGroupedHistory) {
        this.expirationGroupedHistory = expirationGroupedHistory;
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
     * _maxAge is derived from whatever _createdOn holds at this call, so set the creation date
     * first.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
