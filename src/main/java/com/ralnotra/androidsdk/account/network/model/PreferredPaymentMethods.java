/*
 * Holds the customer's chosen payment method under the JSON keys "mop" and "linkedPayment". It is
 * nested in PaymentWallet and stored by Realm, and getMaxAge returns -1.
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * The payment method of the customer's choice.
 */
@RealmClass
public class PreferredPaymentMethods implements RootStorage {

    @SerializedName("mop")
    private String mop;

    @SerializedName("linkedPayment")
    private String linkedPayment;

    @Exclude
    private long _maxAge = -1;

    public String getMop() {
        return mop;
    }

    public void setMop(final String mop) {
        this.mop = mop;
    }

    /**
     * This field has a getter but no setter, so outside Gson's field mapping it cannot be changed
     * through the class.
     */
    public String getLinkedPayment() {
        return linkedPayment;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
