/*
 * Storage model wrapping a single Reference under the JSON key reference, with creation-time and
 * expiry fields that setTtl and setMaxAge fill in for the RootStorage contract.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cart;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

@RealmClass
public class DiscountChoices implements RootStorage {

    @SerializedName("reference")
    private Reference reference;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    /**
     * The reference stays null until setReference or Gson deserialization supplies one.
     */
    public DiscountChoices() {
        setReference(null);
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public Reference getReference() {
        return reference;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    public void setReference(Reference reference) {
        this.reference = reference;
    }

    /**
     * Uses the creation time current at this call, so a later setCreatedOn leaves this expiry
     * unchanged.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
