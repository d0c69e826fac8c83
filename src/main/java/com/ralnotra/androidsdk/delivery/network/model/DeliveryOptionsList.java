/*
 * One provider's delivery quote as parsed from JSON and stored by Realm: the provider's id and
 * display name, the store it delivers from, an estimate id with its expiry stamp, the estimated
 * minutes and cost, and a list of fees. The nested DeliveryOptionStore and
 * DeliveryOptionsRestaurantFee types are Realm classes too, so Realm stores the whole quote as one
 * object graph.
 */
package com.ralnotra.androidsdk.delivery.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.RealmList;
import io.realm.annotations.RealmClass;

/**
 * A delivery provider's quote: the restaurant it delivers from, its time, fees and expiry.
 */
@RealmClass
public class DeliveryOptionsList implements RootStorage {

    @SerializedName("dspId")
    private String dspId;

    @SerializedName("dspDisplayName")
    private String dspDisplayName;

    @SerializedName("store")
    private DeliveryOptionStore store;

    @SerializedName("estimateId")
    private String estimateId;

    /**
     * Kept as text, not a Date. If it uses the UTC format, DateUtils.parseDate can read it, and
     * that method turns a missing or unreadable stamp into the epoch (time 0).
     */
    @SerializedName("expiresAt")
    private String expiresAt;

    /**
     * A primitive int, so a quote without this field reads as 0 minutes rather than as absent.
     */
    @SerializedName("estimatedDeliveryTimeMinutes")
    private int estimatedDeliveryTimeMinutes;

    /**
     * A boxed Integer, unlike the minutes, so it is null when the JSON has no estimatedCost. A
     * caller must check for null before unboxing it, or the unboxing throws a
     * NullPointerException.
     */
    @SerializedName("estimatedCost")
    private Integer estimatedCost;

    /**
     * Starts as an empty RealmList, so a new quote has no fees rather than a null list. A fees
     * array in the JSON replaces this list.
     */
    @SerializedName("fees")
    private RealmList<DeliveryOptionsRestaurantFee> fees = new RealmList<>();

    /**
     * Excluded from JSON and without a setter, so getMaxAge returns -1 unless this field is
     * assigned directly.
     */
    @Exclude
    private long _maxAge = -1;

    public String getDspId() {
        return dspId;
    }

    public void setDspId(final String dspId) {
        this.dspId = dspId;
    }

    public String getDspDisplayName() {
        return dspDisplayName;
    }

    public void setDspDisplayName(final String dspDisplayName) {
        this.dspDisplayName = dspDisplayName;
    }

    public DeliveryOptionStore getStore() {
        return store;
    }

    public void setStore(final DeliveryOptionStore store) {
        this.store = store;
    }

    public String getEstimateId() {
        return estimateId;
    }

    public void setEstimateId(final String estimateId) {
        this.estimateId = estimateId;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(final String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public int getEstimatedDeliveryTimeMinutes() {
        return estimatedDeliveryTimeMinutes;
    }

    public void setEstimatedDeliveryTimeMinutes(final int estimatedDeliveryTimeMinutes) {
        this.estimatedDeliveryTimeMinutes = estimatedDeliveryTimeMinutes;
    }

    public Integer getEstimatedCost() {
        return estimatedCost;
    }

    public void setEstimatedCost(final Integer estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public RealmList<DeliveryOptionsRestaurantFee> getFees() {
        return fees;
    }

    public void setFees(final RealmList<DeliveryOptionsRestaurantFee> fees) {
        this.fees = fees;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
