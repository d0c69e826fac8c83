/*
 * Names one product by int code with its name, mapped by Gson and stored by Realm. Beside them are
 * the creation time and maximum age that setTtl and setMaxAge fill.
 */
package com.ralnotra.androidsdk.ordering.network.model.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A product an offer names, by product code, with its name.
 */
@RealmClass
public class Product implements RootStorage {

    @SerializedName("productCode")
    private int productCode;

    /**
     * The JSON key is name, unlike the productName key that DisplayView and LightProduct use.
     */
    @SerializedName("name")
    private String name;

    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * -1 until setMaxAge or setTtl runs.
     */
    @Exclude
    private long _maxAge = -1;

    public int getProductCode() {
        return productCode;
    }

    public void setProductCode(int productCode) {
        this.productCode = productCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
        // Uses _createdOn as it stands when called.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
