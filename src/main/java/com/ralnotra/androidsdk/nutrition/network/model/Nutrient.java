/*
 * One nutrient line of an item: Gson fills it from the item's nutrients array and Realm stores it
 * inside that item's list. Every value, including value, adultDailyValue and hundredGPerProduct,
 * stays the text the server sent, so any formatting or arithmetic happens in the caller.
 */
package com.ralnotra.androidsdk.nutrition.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * A nutrient of a product with its value, unit and adult daily value.
 */
@RealmClass
public class Nutrient implements RootStorage {

    /**
     * An ordinary field, not a primary key, so two nutrients with the same id are stored as
     * separate rows.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("unit")
    private String unit;

    @SerializedName("value")
    private String value;

    @SerializedName("adultDailyValue")
    private String adultDailyValue;

    @SerializedName("hundredGPerProduct")
    private String hundredGPerProduct;

    /**
     * Not reassigned anywhere in this class; getMaxAge hands back this -1.
     */
    @Exclude
    private long _maxAge = -1;

    public int getId() {
        return id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(final String unit) {
        this.unit = unit;
    }

    public String getValue() {
        return value;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    public String getAdultDailyValue() {
        return adultDailyValue;
    }

    public void setAdultDailyValue(final String adultDailyValue) {
        this.adultDailyValue = adultDailyValue;
    }

    public String getHundredGPerProduct() {
        return hundredGPerProduct;
    }

    public void setHundredGPerProduct(final String hundredGPerProduct) {
        this.hundredGPerProduct = hundredGPerProduct;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
