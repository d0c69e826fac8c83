/*
 * Holds the source and iD of a reference in an order request, read by Gson from the named JSON
 * keys and storable as a Realm class, plus the same creation-time and max-age bookkeeping that
 * RootStorage uses.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cart;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

@RealmClass
public class OrderRequestReference implements RootStorage {

    @SerializedName("source")
    private String source;
    /**
     * The JSON key is spelled iD, with the same casing as the getter and setter.
     */
    @SerializedName("iD")
    private String iD;

    @Exclude
    private long _createdOn;
    @Exclude
    private long _maxAge;

    public OrderRequestReference() {
        Date date = new Date();
        _createdOn = date.getTime();
        _maxAge = -1;
        source = null;
        iD = null;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getiD() {
        return iD;
    }

    public void setiD(String iD) {
        this.iD = iD;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public void setMaxAge(@NonNull Date ttl) {
        _maxAge = ttl.getTime();
    }

    /**
     * The result is computed once from _createdOn at call time, so setCreatedOn must be called
     * before this to take effect.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }

    public void setCreatedOn(@NonNull Date createdOn) {
        _createdOn = createdOn.getTime();
    }
}
