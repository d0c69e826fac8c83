/*
 * Storage model pairing a quantity and an amount, both held as strings under the JSON keys
 * quantity and amount. It also carries the creation-time and expiry fields that RootStorage models
 * share, with setTtl deriving the expiry from the creation time.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cart;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

@RealmClass
public class ChargeDetails implements RootStorage {

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("amount")
    private String amount;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    /**
     * Both values start null, and no parsing or range check is applied to either.
     */
    public ChargeDetails() {
        setQuantity(null);
        setAmount(null);
    }

    public String getAmount() {
        return amount;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    /**
     * Sets the expiry directly as a millisecond timestamp, independent of the creation time.
     */
    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Uses _createdOn as it stands at this call, so setCreatedOn must come first if its date is to
     * count.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
