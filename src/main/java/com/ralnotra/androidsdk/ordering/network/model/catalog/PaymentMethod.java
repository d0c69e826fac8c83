/*
 * Describes one payment method of the market, read from JSON and kept in Realm inside
 * MarketConfiguration's list. It holds the method's ID, payment mode and name. The mode is a free
 * String, and no set of values is checked here. The creation stamp and max age are handled as in
 * the other models.
 */
package com.ralnotra.androidsdk.ordering.network.model.catalog;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A payment method the market accepts.
 */
@RealmClass
public class PaymentMethod implements RootStorage {

    /**
     * A missing key leaves 0.
     */
    @SerializedName("PaymentMethodID")
    private int paymentMethodId;

    @SerializedName("PaymentMode")
    private String paymentMode;

    @SerializedName("Name")
    private String name;

    /**
     * Epoch milliseconds taken when the object is built, whether by new or by Gson.
     */
    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(int paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
     * Replaces any max age set by setMaxAge, and the result depends on the current _createdOn.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
