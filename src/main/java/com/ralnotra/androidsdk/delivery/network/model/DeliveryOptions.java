/*
 * Wraps the JSON "options" array in a RealmList, one DeliveryOptionsList per provider quote, so
 * Realm can store the list with its parent.
 */
package com.ralnotra.androidsdk.delivery.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.RealmList;
import io.realm.annotations.RealmClass;

/**
 * The delivery options for an address: one per delivery provider.
 */
@RealmClass
public class DeliveryOptions implements RootStorage {

    /**
     * Starts empty, so a new object returns a non-null list. A JSON null or a setter call with
     * null can still replace it with null.
     */
    @SerializedName("options")
    private RealmList<DeliveryOptionsList> deliveryData = new RealmList<>();

    @Exclude
    private long _maxAge = -1;

    public RealmList<DeliveryOptionsList> getDeliveryData() {
        return deliveryData;
    }

    public void setDeliveryData(final RealmList<DeliveryOptionsList> deliveryData) {
        this.deliveryData = deliveryData;
    }

    /**
     * Returns -1 unless _maxAge is assigned directly; the field is excluded from JSON and has no
     * setter.
     */
    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
