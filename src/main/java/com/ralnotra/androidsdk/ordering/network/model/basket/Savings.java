/*
 * Holds two savings amounts for a basket, read from JSON and kept in Realm, plus the creation
 * stamp and max age that the RootStorage contract asks for. No total is computed here, so callers
 * add the two amounts if they need one.
 */
package com.ralnotra.androidsdk.ordering.network.model.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * What the customer saves on the basket: on value meals and otherwise.
 */
@RealmClass
public class Savings implements RootStorage {

    /**
     * A primitive double, so a missing key leaves 0, which cannot be told from a real saving of
     * zero.
     */
    @SerializedName("valueMealSavings")
    private double valueMealSavings;

    @SerializedName("otherSavings")
    private double otherSavings;

    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * Stays -1 until a max age is set; setMaxAge(Date) and setTtl overwrite each other.
     */
    @Exclude
    private long _maxAge = -1;

    public double getValueMealSavings() {
        return valueMealSavings;
    }

    public void setValueMealSavings(double valueMealSavings) {
        this.valueMealSavings = valueMealSavings;
    }

    public double getOtherSavings() {
        return otherSavings;
    }

    public void setOtherSavings(double otherSavings) {
        this.otherSavings = otherSavings;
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
