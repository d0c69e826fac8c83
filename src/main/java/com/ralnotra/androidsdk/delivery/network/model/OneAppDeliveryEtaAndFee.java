/*
 * Holds one delivery estimate that Gson reads from JSON and Realm stores. It carries the store and
 * estimate ids, two timestamps, the place and second address line, the ETA, and a list of fee
 * entries. Each @SerializedName key matches its field name. The class is a plain bean: the getters
 * and setters read and write the fields directly, and the only other method, getMaxAge, reports
 * the _maxAge field.
 */
package com.ralnotra.androidsdk.delivery.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.RealmList;
import io.realm.annotations.RealmClass;

/**
 * A delivery estimate for an address: the restaurant, the provider's store, the time and the fees.
 */
@RealmClass
public class OneAppDeliveryEtaAndFee implements RootStorage {

    @SerializedName("vendorStoreId")
    private String vendorStoreId;

    @SerializedName("storeId")
    private String storeId;

    @SerializedName("estimateId")
    private String estimateId;

    /**
     * estimatedAt, expiresAt and deliveryEta are primitives, so they stay 0 when the JSON has no
     * such key. A caller can't tell a missing value from a real 0.
     */
    @SerializedName("estimatedAt")
    private long estimatedAt;

    @SerializedName("placeId")
    private String placeId;

    @SerializedName("addressLine2")
    private String addressLine2;

    @SerializedName("expiresAt")
    private long expiresAt;

    @SerializedName("deliveryEta")
    private int deliveryEta;

    /**
     * Starts as an empty RealmList, so getFees gives an empty list rather than null when the JSON
     * has no fees key. setFees(null) can still make it null.
     */
    @SerializedName("fees")
    private RealmList<OneAppDeliveryRestaurantFee> fees = new RealmList<>();

    /**
     * Set to -1 by its initializer, and no method here assigns it, so getMaxAge returns -1 for any
     * instance built in this code.
     */
    @Exclude
    private long _maxAge = -1;

    public String getVendorStoreId() {
        return vendorStoreId;
    }

    public void setVendorStoreId(final String vendorStoreId) {
        this.vendorStoreId = vendorStoreId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(final String storeId) {
        this.storeId = storeId;
    }

    public String getEstimateId() {
        return estimateId;
    }

    public void setEstimateId(final String estimateId) {
        this.estimateId = estimateId;
    }

    public long getEstimatedAt() {
        return estimatedAt;
    }

    public void setEstimatedAt(final long estimatedAt) {
        this.estimatedAt = estimatedAt;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(final String placeId) {
        this.placeId = placeId;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(final String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(final long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public int getDeliveryEta() {
        return deliveryEta;
    }

    public void setDeliveryEta(final int deliveryEta) {
        this.deliveryEta = deliveryEta;
    }

    /**
     * Returns the held list itself, not a copy, so adding to or removing from it changes this
     * estimate.
     */
    public RealmList<OneAppDeliveryRestaurantFee> getFees() {
        return fees;
    }

    public void setFees(final RealmList<OneAppDeliveryRestaurantFee> fees) {
        this.fees = fees;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
