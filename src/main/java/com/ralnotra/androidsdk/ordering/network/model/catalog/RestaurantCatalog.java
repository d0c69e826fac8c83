/*
 * Holds one store's catalog as Gson reads it: the numeric store ID, the last modification stamp,
 * and RealmLists of Product and MenuCategory objects, persisted as a Realm class. Products and
 * categories are separate lists, and no link between them is made here. It implements RootStorage,
 * with _createdOn stamped at construction and _maxAge set by setMaxAge or derived by setTtl.
 */
package com.ralnotra.androidsdk.ordering.network.model.catalog;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * The catalog of one restaurant: its products, the categories and when it was last changed.
 */
@RealmClass
public class RestaurantCatalog implements RootStorage {

    @SerializedName("StoreID")
    private long storeId;

    /**
     * Kept as the string the server sent; no date type is used here, so ordering two values needs
     * a parse first.
     */
    @SerializedName("LastModification")
    private String lastModification;

    @SerializedName("Products")
    private RealmList<Product> products;

    @SerializedName("Categories")
    private RealmList<MenuCategory> categories;

    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * -1 means no maximum age has been assigned yet.
     */
    @Exclude
    private long _maxAge = -1;

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getLastModification() {
        return lastModification;
    }

    public void setLastModification(String lastModification) {
        this.lastModification = lastModification;
    }

    public RealmList<Product> getProducts() {
        return products;
    }

    public void setProducts(RealmList<Product> products) {
        this.products = products;
    }

    public RealmList<MenuCategory> getCategories() {
        return categories;
    }

    public void setCategories(RealmList<MenuCategory> categories) {
        this.categories = categories;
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
