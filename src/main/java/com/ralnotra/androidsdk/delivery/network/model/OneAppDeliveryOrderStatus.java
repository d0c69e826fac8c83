/*
 * Wraps the single orderStatus object of a status answer so that Gson can parse it and Realm can
 * store it. getMaxAge reports the -1 held in _maxAge.
 */
package com.ralnotra.androidsdk.delivery.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * The answer to a delivery status request.
 */
@RealmClass
public class OneAppDeliveryOrderStatus implements RootStorage {

    /**
     * The JSON key orderStatus maps to this field, and its getter and setter use the field's
     * longer name.
     */
    @SerializedName("orderStatus")
    private OneAppOrderStatus oneAppOrderStatus;

    @Exclude
    private long _maxAge = -1;

    public OneAppOrderStatus getOneAppOrderStatus() {
        return oneAppOrderStatus;
    }

    public void setOneAppOrderStatus(final OneAppOrderStatus oneAppOrderStatus) {
        this.oneAppOrderStatus = oneAppOrderStatus;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
