/*
 * Maps one promotion from JSON through Gson and stores it in Realm, along with its list of
 * AdvertisableProduct entries. Like its products, it keeps its own creation time and max age.
 * _createdOn is set when the object is built, and _maxAge stays -1 until setTtl or setMaxAge
 * writes it. getMaxAge reports that value to RootStorage callers.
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
 * A promotion a restaurant advertises, with the products it covers.
 */
@RealmClass
public class AdvertisablePromotion implements RootStorage {

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    /**
     * Null when the JSON has no products key. setProducts replaces the whole list reference.
     */
    @SerializedName("products")
    private RealmList<AdvertisableProduct> products;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public RealmList<AdvertisableProduct> getProducts() {
        return products;
    }

    public void setProducts(RealmList<AdvertisableProduct> products) {
        this.products = products;
    }

    /**
     * Only moves the base time. Any _maxAge that setTtl already computed keeps its old value.
     */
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
