/*
 * Records one chosen additional charge as a reference plus integer option and custom values, read
 * by Gson and stored by Realm. It keeps the same creation-time and max-age bookkeeping as the
 * other cart models.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cart;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

@RealmClass
public class AdditionalChargeChoices implements RootStorage {

    @SerializedName("custom")
    private Integer custom;

    @SerializedName("option")
    private Integer option;

    @SerializedName("reference")
    private Reference reference;

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    public Integer getCustom() {
        return custom;
    }

    public Integer getOption() {
        return option;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public Reference getReference() {
        return reference;
    }

    public AdditionalChargeChoices() {
        // The construction time in epoch milliseconds is the base for setTtl until setCreatedOn
        // replaces it.
        _createdOn = new Date().getTime();
        _maxAge = -1;
        reference = null;
        option = null;
        custom = null;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setCustom(Integer custom) {
        this.custom = custom;
    }

    public void setMaxAge(@NonNull Date maxAge) {
        this._maxAge = maxAge.getTime();
    }

    public void setOption(Integer option) {
        this.option = option;
    }

    public void setReference(Reference reference) {
        this.reference = reference;
    }

    /**
     * Reads _createdOn when it runs, so changing the creation date afterwards leaves the stored
     * max age unchanged.
     */
    public void setTtl(long ttl) {
        this._maxAge = getMaxAge(this._createdOn, ttl);
    }
}
