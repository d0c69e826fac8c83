/*
 * Holds one tax line summed over the basket, as Gson reads it and Realm stores it: tax ID,
 * description and amount. Its creation time and expiry, both in epoch milliseconds, follow the
 * shared scheme in which setTtl counts from the creation time current at the call, so setCreatedOn
 * must come first.
 */
package com.ralnotra.androidsdk.ordering.network.model.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * One tax of the basket, summed over its products.
 */
@RealmClass
public class CumulatedTaxInfo implements RootStorage {

    @SerializedName("taxId")
    private String taxId;

    @SerializedName("taxDescription")
    private String taxDescription;

    /**
     * A double amount taken as sent; it is 0 when the JSON leaves it out, so a missing value can't
     * be told apart from a zero tax.
     */
    @SerializedName("value")
    private double value;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getTaxDescription() {
        return taxDescription;
    }

    public void setTaxDescription(String taxDescription) {
        this.taxDescription = taxDescription;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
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
