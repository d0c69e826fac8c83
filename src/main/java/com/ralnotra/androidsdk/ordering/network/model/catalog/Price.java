/*
 * Holds one price of a product for one price type, with an energy value, read from JSON and stored
 * in Realm in Product's Prices list. Picking the price for a given price type is left to callers.
 * The creation stamp and max age follow the RootStorage pattern.
 */
package com.ralnotra.androidsdk.ordering.network.model.catalog;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A price of a product for one price type (eat in, take out...).
 */
@RealmClass
public class Price implements RootStorage {

    /**
     * A missing key leaves 0.
     */
    @SerializedName("PriceTypeID")
    private int priceTypeId;

    /**
     * The field productPrice maps the JSON key Price; it is held as a double and is 0 when
     * missing.
     */
    @SerializedName("Price")
    private double productPrice;

    /**
     * The energy value travels with the price, not with ProductNutrition.
     */
    @SerializedName("Energy")
    private double energy;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public int getPriceTypeId() {
        return priceTypeId;
    }

    public void setPriceTypeId(int priceTypeId) {
        this.priceTypeId = priceTypeId;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public double getEnergy() {
        return energy;
    }

    public void setEnergy(double energy) {
        this.energy = energy;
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
     * Derives the max age from the current _createdOn, so set the creation date first.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
