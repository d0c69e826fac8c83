/*
 * Storage model for one additional charge choice: an int option, an OrderRequestReference and an
 * int held under the JSON key custom, plus creation-time and expiry fields for the RootStorage
 * contract.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cart;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

@RealmClass
public class OrderRequestCartAdditionalChargeChoices implements RootStorage {

    @SerializedName("option")
    private int option;

    @SerializedName("reference")
    private OrderRequestReference reference;

    /**
     * Read and written only through getiD and setiD, not through accessors named after the field.
     */
    @SerializedName("custom")
    private int custom;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    /**
     * Assigns nothing, so option and custom start at 0 and reference at null until set.
     */
    public OrderRequestCartAdditionalChargeChoices() {
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public int getOption() {
        return option;
    }

    public OrderRequestReference getReference() {
        return reference;
    }

    public int getiD() {
        return custom;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    public void setOption(int option) {
        this.option = option;
    }

    public void setReference(OrderRequestReference reference) {
        this.reference = reference;
    }

    /**
     * Uses the creation time current at this call, so call setCreatedOn first when a custom
     * creation time should count.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }

    public void setiD(int custom) {
        this.custom = custom;
    }
}
