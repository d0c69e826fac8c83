/*
 * Keeps a short summary of the current basket as the server sends it, stored as a Realm object:
 * store ID, status code, price type, bag count and the number of invalid products.
 * hasInvalidProducts and its alias turn the invalid count into a flag. Like the other stored
 * models, it tracks a creation time and an expiry in epoch milliseconds. setTtl derives the expiry
 * from whatever creation time is set at that moment.
 */
package com.ralnotra.androidsdk.ordering.network.model.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A summary of the current basket: its store, status, price type and how many items it holds.
 */
@RealmClass
public class CartInfo implements RootStorage {

    @SerializedName("storeId")
    private String storeId;

    @SerializedName("cartStatus")
    private int cartStatus;

    @SerializedName("priceType")
    private int priceType;

    @SerializedName("totalBagCount")
    private int totalBagCount;

    @SerializedName("invalidProductCount")
    private int invalidProductCount;

    /**
     * Defaults to the moment of construction, unless setCreatedOn replaces it. When Gson parses a
     * response, that moment is the time the JSON was read, because Gson builds the object through
     * its no-argument constructor.
     */
    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getCartStatus() {
        return cartStatus;
    }

    public void setCartStatus(int cartStatus) {
        this.cartStatus = cartStatus;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public int getTotalBagCount() {
        return totalBagCount;
    }

    public void setTotalBagCount(int totalBagCount) {
        this.totalBagCount = totalBagCount;
    }

    public int getInvalidProductCount() {
        return invalidProductCount;
    }

    public void setInvalidProductCount(int invalidProductCount) {
        this.invalidProductCount = invalidProductCount;
    }

    /**
     * @return whether the cart holds products that the restaurant can't serve (see
     * {@link #getInvalidProductCount()}).
     */
    public boolean hasInvalidProducts() {
        // Strictly greater than zero: a count of 0, or a negative one, gives false, and 2 gives
        // true.
        return invalidProductCount > 0;
    }

    /**
     * As {@link #hasInvalidProducts()}.
     */
    public boolean hasInvalidProduct() {
        return hasInvalidProducts();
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
