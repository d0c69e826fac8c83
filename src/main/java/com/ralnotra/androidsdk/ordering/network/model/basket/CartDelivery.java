/*
 * Holds the delivery details of a basket: address, estimate, phone, notes, tip and vendor. Each
 * field is mapped from JSON through Gson's SerializedName keys and stored by Realm. Beside them it
 * keeps two excluded timestamps in epoch milliseconds: the creation time, and the expiry that
 * getMaxAge reports to RootStorage. The expiry is set either directly from a Date or from a
 * time-to-live counted from the creation time, so setCreatedOn must come before setTtl for a new
 * creation time to count.
 */
package com.ralnotra.androidsdk.ordering.network.model.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * The delivery of a basket: the address, the estimate, the phone, notes, tip and the vendor.
 */
@RealmClass
public class CartDelivery implements RootStorage {

    @SerializedName("address")
    private DeliveryAddressOneApp address;

    @SerializedName("estimate")
    private Estimate estimate;

    @SerializedName("phone")
    private String phone;

    @SerializedName("deliveryNotes")
    private String deliveryNotes;

    /**
     * A plain double with no currency or rounding applied here; 0 when the JSON has no tip.
     */
    @SerializedName("tip")
    private double tip;

    @SerializedName("vendorId")
    private String vendorId;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public DeliveryAddressOneApp getAddress() {
        return address;
    }

    public void setAddress(DeliveryAddressOneApp address) {
        this.address = address;
    }

    public Estimate getEstimate() {
        return estimate;
    }

    public void setEstimate(Estimate estimate) {
        this.estimate = estimate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDeliveryNotes() {
        return deliveryNotes;
    }

    public void setDeliveryNotes(String deliveryNotes) {
        this.deliveryNotes = deliveryNotes;
    }

    public double getTip() {
        return tip;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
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
     * Uses _createdOn as it stands at the call. A later setCreatedOn does not recompute _maxAge,
     * and a later setMaxAge overwrites it.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
