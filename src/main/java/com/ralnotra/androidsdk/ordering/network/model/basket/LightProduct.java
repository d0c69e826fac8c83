/*
 * Carries a basket product in a reduced form (code, name and an int quantity) for Gson and Realm.
 * It has the same storage-age pair as the other basket models. _createdOn starts at construction
 * time, and _maxAge stays -1 until setMaxAge stores a date's milliseconds or setTtl derives it
 * from _createdOn and a time-to-live.
 */
package com.ralnotra.androidsdk.ordering.network.model.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A product of the basket in light form: its code, name and quantity.
 */
@RealmClass
public class LightProduct implements RootStorage {

    @SerializedName("productCode")
    private int productCode;

    @SerializedName("productName")
    private String productName;

    /**
     * Stored as given, with no check, so 0 or a negative count passes through.
     */
    @SerializedName("quantity")
    private int quantity;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public int getProductCode() {
        return productCode;
    }

    public void setProductCode(int productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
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
        // Call after any setCreatedOn, since _createdOn is read here.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
