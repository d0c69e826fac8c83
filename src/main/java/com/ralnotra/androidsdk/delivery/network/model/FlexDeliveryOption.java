/*
 * Wraps the list of flex delivery options returned under the JSON key options, with the same
 * creation-time and max-age bookkeeping as the other models. setTtl derives _maxAge from
 * _createdOn, which the field initializer sets at construction.
 */
package com.ralnotra.androidsdk.delivery.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;

import java.util.Date;

/**
 * Object to hold options for flex delivery.
 */
public class FlexDeliveryOption implements RootStorage {

    /**
     * Null when the response omits options. The getter returns this same list, so edits made
     * through it change this object.
     */
    @Expose
    @SerializedName("options")
    private RealmList<FlexOptionsInfo> deliveryData;

    @Exclude
    private long _createdOn = new Date().getTime();
    @Exclude
    private long _maxAge = -1;


    public RealmList<FlexOptionsInfo> getDeliveryData() {
        return deliveryData;
    }

    /**
     * Return the max age of the current object
     *
     * @return {@link Long} max age in milliseconds
     */
    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public void setCreatedOn(@NonNull final Date date) {
        _createdOn = date.getTime();
    }

    public void setDeliveryData(RealmList<FlexOptionsInfo> deliveryData) {
        this.deliveryData = deliveryData;
    }

    public void setMaxAge(@NonNull final Date date) {
        _maxAge = date.getTime();
    }

    /**
     * Uses _createdOn as it stands now, so setCreatedOn must come first to take effect.
     */
    public void setTtl(final long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
