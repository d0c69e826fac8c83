/*
 * Describes one basket fee: a code, its value, its value before a promotion, a threshold and a
 * percentage. Gson fills these from JSON and Realm stores them. The class computes nothing from
 * the amounts and only carries them. Storage age is held in _createdOn and _maxAge, where setTtl
 * derives the latter from the former through RootStorage's two-argument getMaxAge.
 */
package com.ralnotra.androidsdk.ordering.network.model.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A fee of the basket (delivery, small order...): its code, value, the value before a promotion, and
 * the threshold that waives it.
 */
@RealmClass
public class Fee implements RootStorage {

    @SerializedName("code")
    private int code;

    @SerializedName("value")
    private double value;

    /**
     * Kept apart from value, so a caller can show both. For example, an originalValue of 3.99 and
     * a value of 1.99 means 2.00 was taken off.
     */
    @SerializedName("originalValue")
    private double originalValue;

    /**
     * Nothing here compares the threshold with a basket total.
     */
    @SerializedName("threshold")
    private double threshold;

    /**
     * Gson fills it from the percentage key, and Java code reads it only through getPercentage.
     */
    @SerializedName("percentage")
    private double percentage;

    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * -1 until setMaxAge or setTtl replaces it.
     */
    @Exclude
    private long _maxAge = -1;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getOriginalValue() {
        return originalValue;
    }

    public void setOriginalValue(double originalValue) {
        this.originalValue = originalValue;
    }

    /** The share of the basket that the fee is (a service fee). */
    public double getPercentage() {
        return percentage;
    }

    public double getThreshold() {
        return threshold;
    }

    public void setThreshold(double threshold) {
        this.threshold = threshold;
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
        // Depends on _createdOn at this moment.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
