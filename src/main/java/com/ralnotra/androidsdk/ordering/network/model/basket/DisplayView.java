/*
 * Carries one priced basket line for display: product code, name and a double price. Gson maps
 * these fields and Realm stores them. Alongside them it keeps the creation time and maximum age
 * that setTtl and setMaxAge fill, with setTtl working from whatever _createdOn holds when it is
 * called.
 */
package com.ralnotra.androidsdk.ordering.network.model.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * How the server shows one line of a priced basket: the product's name and its price.
 */
@RealmClass
public class DisplayView implements RootStorage {

    @SerializedName("productCode")
    private int productCode;

    @SerializedName("productName")
    private String productName;

    /**
     * Held as a double, so adding up several lines can carry binary rounding. For example, 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    @SerializedName("price")
    private double price;

    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * -1 until setMaxAge or setTtl replaces it.
     */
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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
        // Uses _createdOn at call time, so call setCreatedOn first when the creation date is not
        // the construction time.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
