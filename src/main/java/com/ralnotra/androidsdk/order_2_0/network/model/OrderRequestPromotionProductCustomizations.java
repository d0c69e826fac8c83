/*
 * Stores one promotion product customization with the same storage bookkeeping as the choice
 * record. It uses plain field access and field initializers instead of proxy accessors, so the
 * creation time is taken when the object is built and the max age starts at -1.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * One customization of a promotion's product: its ID, the default and the options.
 */
@RealmClass
public class OrderRequestPromotionProductCustomizations implements RootStorage {

    @SerializedName("ID")
    private Long ID;

    /**
     * Named default_ because default is a Java keyword; the JSON key stays "default".
     */
    @SerializedName("default")
    private Integer default_;

    @SerializedName("options")
    private RealmList<Integer> options;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public Integer getDefault() {
        return default_;
    }

    public void setDefault(Integer default_) {
        this.default_ = default_;
    }

    public RealmList<Integer> getOptions() {
        return options;
    }

    public void setOptions(RealmList<Integer> options) {
        this.options = options;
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
     * Uses _createdOn as it is at call time, so setCreatedOn must come before setTtl to take
     * effect.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
