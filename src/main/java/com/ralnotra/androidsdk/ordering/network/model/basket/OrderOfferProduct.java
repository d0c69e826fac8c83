/*
 * Describes one product set of an offer: a required quantity, an alias, the OrderOfferProductSet
 * entries naming products and actions, a list of valid products as Integer values and a
 * CartProduct substitute. Gson maps the fields and Realm stores them. OfferInfo holds a list of
 * these, and each in turn holds a list of OrderOfferProductSet, so an offer's products form two
 * levels. No method here checks a cart against the quantity or the lists.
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
 * One product set of an offer: how many to choose, the products that qualify and the product that
 * can stand in for them.
 */
@RealmClass
public class OrderOfferProduct implements RootStorage {

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("alias")
    private String alias;

    /**
     * The list is null when the JSON lacks productSets. Its getter returns this list itself.
     */
    @SerializedName("productSets")
    private RealmList<OrderOfferProductSet> productSets;

    /**
     * Boxed Integer values in a RealmList, so a null element is possible when the JSON array holds
     * one.
     */
    @SerializedName("validProducts")
    private RealmList<Integer> validProducts;

    /**
     * A nested object that Gson builds from the substituteProduct key, or null when the key is
     * absent.
     */
    @SerializedName("substituteProduct")
    private CartProduct substituteProduct;

    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * -1 until setMaxAge or setTtl runs.
     */
    @Exclude
    private long _maxAge = -1;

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

    public RealmList<OrderOfferProductSet> getProductSets() {
        return productSets;
    }

    public void setProductSets(RealmList<OrderOfferProductSet> productSets) {
        this.productSets = productSets;
    }

    public RealmList<Integer> getValidProducts() {
        return validProducts;
    }

    public void setValidProducts(RealmList<Integer> validProducts) {
        this.validProducts = validProducts;
    }

    public CartProduct getSubstituteProduct() {
        return substituteProduct;
    }

    public void setSubstituteProduct(CartProduct substituteProduct) {
        this.substituteProduct = substituteProduct;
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
        // Uses _createdOn as it stands at call time.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
