/*
 * Holds one fee entry of a delivery estimate, parsed by Gson and stored by Realm as an element of
 * the estimate's fees list. An entry has a numeric code, a title, an amount, a plu, a quantity and
 * a threshold. No method computes anything from these values, and getMaxAge gives the -1 held in
 * _maxAge.
 */
package com.ralnotra.androidsdk.delivery.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * A fee of a delivery estimate.
 */
@RealmClass
public class OneAppDeliveryRestaurantFee implements RootStorage {

    /**
     * When its key is absent from the JSON, each numeric field stays at the primitive default: 0
     * for code, plu and quantity, and 0.0 for value and threshold.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("title")
    private String title;

    @SerializedName("value")
    private double value;

    @SerializedName("plu")
    private int plu;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("threshold")
    private double threshold;

    /**
     * Gets -1 from its initializer. There is no setter for it, so getMaxAge reports -1.
     */
    @Exclude
    private long _maxAge = -1;

    public int getCode() {
        return code;
    }

    public void setCode(final int code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public double getValue() {
        return value;
    }

    public void setValue(final double value) {
        this.value = value;
    }

    public int getPlu() {
        return plu;
    }

    public void setPlu(final int plu) {
        this.plu = plu;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(final int quantity) {
        this.quantity = quantity;
    }

    public double getThreshold() {
        return threshold;
    }

    public void setThreshold(final double threshold) {
        this.threshold = threshold;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
