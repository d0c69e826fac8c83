/*
 * Maps one discount line of a cart total, with a nested CartTotalReference object, into a
 * Realm-storable form. The creation time and max age are kept for RootStorage. setTtl fixes the
 * max age from the creation time set at that moment, and setMaxAge replaces it directly.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A discount of a cart total, with the reference of the promotion that gives it.
 */
@RealmClass
public class CartTotalDiscount implements RootStorage {

    @SerializedName("reference")
    private CartTotalReference reference;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public CartTotalReference getReference() {
        return reference;
    }

    public void setReference(CartTotalReference reference) {
        this.reference = reference;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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
        // A creation time changed after this call is not reflected in the stored max age.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
