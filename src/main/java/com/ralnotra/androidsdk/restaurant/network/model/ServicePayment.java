/*
 * Lists the payment method names accepted by one point of distribution, keyed by an integer
 * podType like the one in RestaurantService, as a Gson-filled Realm record.
 */
package com.ralnotra.androidsdk.restaurant.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.RealmList;
import io.realm.annotations.RealmClass;

/**
 * The payment methods a point of distribution takes.
 */
@RealmClass
public class ServicePayment implements RootStorage {

    /**
     * Primitive int: a missing key reads as 0.
     */
    @SerializedName("podType")
    private int podType;

    /**
     * Starts empty, so a response without paymentMethods gives an empty list rather than null;
     * entries are raw strings with no check for duplicates.
     */
    @SerializedName("paymentMethods")
    private RealmList<String> paymentMethods = new RealmList<>();

    @Exclude
    private long _maxAge = -1;

    public int getPodType() {
        return podType;
    }

    public void setPodType(final int podType) {
        this.podType = podType;
    }

    public RealmList<String> getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(final RealmList<String> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
