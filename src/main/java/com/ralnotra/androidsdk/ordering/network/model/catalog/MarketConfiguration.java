/*
 * Holds the market's menu types and payment methods as Realm lists, filled from the MenuTypes and
 * PaymentMethods JSON arrays, with the creation stamp and max age of RootStorage. The getters hand
 * back the stored lists themselves, so changes made through them change this object.
 */
package com.ralnotra.androidsdk.ordering.network.model.catalog;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * The ordering configuration of the market: its menu types and payment methods.
 */
@RealmClass
public class MarketConfiguration implements RootStorage {

    /**
     * Null when the JSON has no MenuTypes key, so callers must check before iterating; the same
     * holds for PaymentMethods.
     */
    @SerializedName("MenuTypes")
    private RealmList<MenuType> menuTypes;

    @SerializedName("PaymentMethods")
    private RealmList<PaymentMethod> paymentMethods;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public RealmList<MenuType> getMenuTypes() {
        return menuTypes;
    }

    public void setMenuTypes(RealmList<MenuType> menuTypes) {
        this.menuTypes = menuTypes;
    }

    public RealmList<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(RealmList<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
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
     * Calls getMaxAge(_createdOn, ttl) with the stamp as it is now, so a later setCreatedOn leaves
     * the result unchanged.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
