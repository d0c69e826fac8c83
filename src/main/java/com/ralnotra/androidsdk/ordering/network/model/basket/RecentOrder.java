/*
 * Keeps a past order for the customer: a name, the cart products and the whole order again as a
 * JSON string, stored in Realm. The products and the JSON text are separate fields, and nothing
 * here keeps them in step. The creation stamp is set on construction. The max age is written by
 * setMaxAge or derived from the stamp by setTtl.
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
 * An order the customer placed before: its name, the products, and the order as JSON.
 */
@RealmClass
public class RecentOrder implements RootStorage {

    @SerializedName("name")
    private String name;

    @SerializedName("products")
    private RealmList<CartProduct> products;

    /**
     * Raw JSON text that this class never parses, so callers must parse it themselves.
     */
    @SerializedName("recentOrderJson")
    private String recentOrderJson;

    /**
     * Set when the object is built, which for a parsed object is the parse time, not the time of
     * the order.
     */
    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealmList<CartProduct> getProducts() {
        return products;
    }

    public void setProducts(RealmList<CartProduct> products) {
        this.products = products;
    }

    public String getRecentOrderJson() {
        return recentOrderJson;
    }

    public void setRecentOrderJson(String recentOrderJson) {
        this.recentOrderJson = recentOrderJson;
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
     * Uses the current _createdOn, and a later setCreatedOn does not recompute _maxAge.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
