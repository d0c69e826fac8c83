/*
 * Holds a promotion the server applied to the basket, read by Gson and kept by Realm: its ID (JSON
 * key id), name, integer type and product sets. The excluded creation time and expiry, both in
 * epoch milliseconds, work as in the other basket models. setMaxAge sets the expiry directly, and
 * setTtl derives it from the creation time held at that moment.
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
 * A promotion the server applied to the basket, with its product sets.
 */
@RealmClass
public class CartPromotion implements RootStorage {

    /**
     * The field is promotionId but the JSON key is id, so renaming the field does not affect
     * parsing.
     */
    @SerializedName("id")
    private long promotionId;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private int type;

    /**
     * Null until set or parsed.
     */
    @SerializedName("productSets")
    private RealmList<ProductSet> productSets;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RealmList<ProductSet> getProductSets() {
        return productSets;
    }

    public void setProductSets(RealmList<ProductSet> productSets) {
        this.productSets = productSets;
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
