/*
 * Gson maps the JSON fields named in the SerializedName annotations onto these fields, and Realm
 * stores the object as a RealmClass. The eta and the fee are nested objects of their own types.
 * Apart from getMaxAge, every member is a plain getter or setter.
 */
package com.ralnotra.androidsdk.delivery.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * The delivery time and fee of a restaurant for a location.
 */
@RealmClass
public class DeliveryEtaAndFee implements RootStorage {

    @SerializedName("name")
    private String name;

    @SerializedName("restaurantId")
    private String restaurantId;

    /**
     * The delivery provider's store id, the kind of id that DeliveryManager.getEtaAndFee takes.
     */
    @SerializedName("vendorStoreId")
    private String vendorStoreId;

    @SerializedName("eta")
    private DeliveryRestaurantEta eta;

    @SerializedName("fee")
    private DeliveryRestaurantFee fee;

    /**
     * Marked Exclude, so the Gson instances in McDUtils skip it when writing and reading JSON. It
     * keeps its initial -1 rather than taking a value from a response.
     */
    @Exclude
    private long _maxAge = -1;

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(final String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getVendorStoreId() {
        return vendorStoreId;
    }

    public void setVendorStoreId(final String vendorStoreId) {
        this.vendorStoreId = vendorStoreId;
    }

    public DeliveryRestaurantEta getEta() {
        return eta;
    }

    public void setEta(final DeliveryRestaurantEta eta) {
        this.eta = eta;
    }

    public DeliveryRestaurantFee getFee() {
        return fee;
    }

    public void setFee(final DeliveryRestaurantFee fee) {
        this.fee = fee;
    }

    @Override
    public long getMaxAge() {
        // Returns the excluded field. No setter exists for it, so it stays -1 unless it is
        // assigned directly.
        return _maxAge;
    }
}
