/*
 * Holds a placed order's status and the order number the restaurant shows, both as strings from
 * Gson and stored by Realm. It also keeps a creation time and a maximum age, which setTtl derives
 * and setMaxAge sets outright.
 */
package com.ralnotra.androidsdk.ordering.network.model.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * The status of a placed order and the order number the restaurant shows.
 */
@RealmClass
public class OrderStatus implements RootStorage {

    /**
     * A String here, while Order holds status as an int. The two are separate fields from separate
     * responses.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("displayOrderNumber")
    private String displayOrderNumber;

    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * -1 until setMaxAge or setTtl runs.
     */
    @Exclude
    private long _maxAge = -1;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDisplayOrderNumber() {
        return displayOrderNumber;
    }

    public void setDisplayOrderNumber(String displayOrderNumber) {
        this.displayOrderNumber = displayOrderNumber;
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
        // Depends on _createdOn at the moment of the call.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
