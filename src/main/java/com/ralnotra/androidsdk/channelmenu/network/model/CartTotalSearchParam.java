/*
 * Realm-stored search parameters for a cart-total request: the store identifier plus creation and
 * max-age times in epoch milliseconds.
 */
package com.ralnotra.androidsdk.channelmenu.network.model;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * Search parameters for cart total.
 */
@RealmClass
public class CartTotalSearchParam implements RootStorage {
    private String storeUniqueId;

    @Exclude
    private long _createdOn;
    @Exclude
    private long _maxAge;

    public CartTotalSearchParam(){
        _createdOn = new Date().getTime();
        _maxAge= -1;
        // Starts as an empty string, so getStoreUniqueId returns non-null until a caller sets
        // null.
        storeUniqueId = "";
    }

    public void setCreatedOn(@NonNull Date date){
        _createdOn = date.getTime();
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public void setMaxAge(@NonNull Date ttl){
        _maxAge = ttl.getTime();
    }

    /**
     * Passes the creation time and the given value to RootStorage's getMaxAge, so setCreatedOn has
     * to be called first when the construction time should not be used.
     */
    public void setTtl(long maxAge){
        _maxAge = getMaxAge(_createdOn, maxAge);
    }

    public String getStoreUniqueId() {
        return storeUniqueId;
    }

    public void setStoreUniqueId(String storeUniqueId) {
        this.storeUniqueId = storeUniqueId;
    }
}
