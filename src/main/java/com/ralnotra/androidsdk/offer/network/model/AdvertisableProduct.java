/*
 * A product inside an advertised promotion, as Gson reads it from JSON and Realm stores it. Two
 * timestamps support cache aging: _createdOn starts at construction time and _maxAge starts at -1.
 * setTtl derives _maxAge from _createdOn and a ttl through the inherited getMaxAge overload, while
 * setMaxAge writes _maxAge directly. Whichever of these two runs last decides the stored value.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A product of an advertised promotion, by product code, with its price.
 */
@RealmClass
public class AdvertisableProduct implements RootStorage {

    /**
     * A JSON number. Gson keeps the initial 0 when the key is absent.
     */
    @SerializedName("productCode")
    private long productCode;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private double price;

    @SerializedName("swapMapping")
    private RealmList<SwapMapping> swapMapping;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public long getProductCode() {
        return productCode;
    }

    public void setProductCode(long productCode) {
        this.productCode = productCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public RealmList<SwapMapping> getSwapMapping() {
        return swapMapping;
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
     * Reads _createdOn at the moment of the call, so setCreatedOn must come first. A later
     * setCreatedOn does not recompute _maxAge.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
