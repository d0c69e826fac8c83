/*
 * Represents a set of products within an offer or promotion: an identifier, a quantity, an alias
 * and the CartProduct entries chosen for it. Gson maps these fields and Realm stores them. Nothing
 * here checks that the number of products matches the quantity. Storage age is kept in _createdOn
 * and _maxAge as in the other basket models.
 */
package com.ralnotra.androidsdk.ordering.network.model.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A set of products of an offer or promotion (e.g. "one drink"), with the cart products chosen for
 * it.
 */
@RealmClass
public class ProductSet implements RootStorage {

    /**
     * The JSON key is id while the field and accessors use productSetId, so renaming the field
     * keeps the mapping only while this annotation remains.
     */
    @SerializedName("id")
    private long productSetId;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("alias")
    private String alias;

    /**
     * Null when the JSON has no products key. getProducts returns this list itself rather than a
     * copy.
     */
    @SerializedName("products")
    private RealmList<CartProduct> products;

    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * -1 until setMaxAge or setTtl replaces it.
     */
    @Exclude
    private long _maxAge = -1;

    public long getProductSetId() {
        return productSetId;
    }

    public void setProductSetId(long productSetId) {
        this.productSetId = productSetId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public RealmList<CartProduct> getProducts() {
        return products;
    }

    public void setProducts(RealmList<CartProduct> products) {
        this.products = products;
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
        // Reads _createdOn at this call, so set the creation date first.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
