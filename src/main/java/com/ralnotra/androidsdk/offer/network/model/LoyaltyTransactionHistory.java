/*
 * Wraps the list of history entries found under "transactionHistoryDetails" and keeps cache
 * bookkeeping for it. getMaxAge returns -1 until setMaxAge or setTtl sets a value.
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
 * The customer's loyalty points history.
 */
@RealmClass
public class LoyaltyTransactionHistory implements RootStorage {

    /**
     * Entries keep the JSON array's order; this class neither sorts nor merges them.
     */
    @SerializedName("transactionHistoryDetails")
    private RealmList<LoyaltyTransactionHistoryDetail> transactionHistoryDetails;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public RealmList<LoyaltyTransactionHistoryDetail> getTransactionHistoryDetails() {
        return transactionHistoryDetails;
    }

    public void setTransactionHistoryDetails(RealmList<LoyaltyTransactionHistoryDetail> transactionHistoryDetails) {
        this.transactionHistoryDetails = transactionHistoryDetails;
    }

    /**
     * Only the date's millisecond value is kept, so later changes to the Date object do not affect
     * it.
     */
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
     * Passes ttl with the creation time to RootStorage's two-argument getMaxAge, and the result
     * replaces any absolute max age set before.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
