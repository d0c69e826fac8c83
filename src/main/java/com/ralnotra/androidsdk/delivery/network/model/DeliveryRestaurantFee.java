package com.ralnotra.androidsdk.delivery.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * Delivery fees of a store
 */
@RealmClass
public class DeliveryRestaurantFee implements RootStorage {

    /**
     * Taken as sent and not derived from value, so the two can disagree if only one is set.
     */
    @SerializedName("formattedPrice")
    private String formattedPrice;

    /**
     * Stays false when the key is absent, the same as an explicit false.
     */
    @SerializedName("adjustedFee")
    private boolean adjustedFee;

    @SerializedName("currencyCode")
    private String currencyCode;

    /**
     * Whole number as received. It stays 0 when the key is missing.
     */
    @SerializedName("value")
    private int value;

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    /**
     * Constructor
     */
    public DeliveryRestaurantFee() {
        // Creation time in epoch milliseconds, used as the base for setTtl.
        _createdOn = new Date().getTime();
        // Stays -1 until setMaxAge or setTtl is called.
        _maxAge = -1;
    }

    /**
     * True if the fee has been adjusted
     *
     * @return {@link boolean}Adjusted fee
     */
    public boolean getAdjustedFee() {
        return adjustedFee;
    }

    /**
     * Currency of the delivery fee
     *
     * @return {@link String}Currency
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Formatted delivery fee
     *
     * @return {@link String} Delivery fee
     */
    public String getFormattedPrice() {
        return formattedPrice;
    }

    /**
     * Return the max age of the current object
     *
     * @return {@link Long} max age in milliseconds
     */
    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    /**
     * Get the value of the delivery fee
     *
     * @return {@link int}delivery fee
     */
    public int getValue() {
        return value;
    }

    public void setAdjustedFee(boolean adjustedFee) {
        this.adjustedFee = adjustedFee;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    /**
     * Takes an absolute time, unlike setTtl, which is relative to _createdOn.
     */
    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    /**
     * Reads _createdOn now, so call setCreatedOn before this if the creation time is overridden.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }

    public void setValue(int value) {
        this.value = value;
    }
}
