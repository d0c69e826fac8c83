/*
 * Holds a deposit as a product code and a price read from JSON; Restaurant keeps a list of them.
 */
package com.ralnotra.androidsdk.restaurant.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * A deposit charged with a product.
 */
@RealmClass
public class Deposit implements RootStorage {

    /**
     * The product code is text here, while AvailableMenuProduct holds its codes as integers.
     */
    @SerializedName("productCode")
    private String productCode;

    /**
     * A plain double price; it is 0 when the JSON gives none.
     */
    @SerializedName("price")
    private double price;

    @Exclude
    private long _maxAge = -1;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(final String productCode) {
        this.productCode = productCode;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(final double price) {
        this.price = price;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
