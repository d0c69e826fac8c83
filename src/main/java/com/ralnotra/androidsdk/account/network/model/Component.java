/*
 * Groups keys and a list of payment methods parsed from JSON and persisted by Realm, where the
 * list forms a to-many link to PaymentDetail objects. The constructor sets _createdOn to now and
 * _maxAge to -1. setMaxAge stores an absolute epoch time, and setTtl derives _maxAge from
 * _createdOn through RootStorage's getMaxAge(long, long).
 */
package com.ralnotra.androidsdk.account.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.List;

@RealmClass
public class Component implements RootStorage {

    @SerializedName("clientKey")
    private String clientKey;

    @SerializedName("paypalPublicKey")
    private String paypalPublicKey;

    @SerializedName("publicKey")
    private String publicKey;

    /**
     * Declared as RealmList because Realm models to-many relationships only through that type; it
     * stays null when the JSON lacks the key.
     */
    @SerializedName("uiPaymentMethods")
    private RealmList<PaymentDetail> uiPaymentMethods;

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    public Component() {
        this._createdOn = new Date().getTime();
        this._maxAge = -1;
    }

    public String getClientKey() {
        return clientKey;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public String getPaypalPublicKey() {
        return paypalPublicKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    /**
     * Exposes the stored RealmList itself as a List, so edits by the caller change this object's
     * list.
     */
    public List<PaymentDetail> getUiPaymentMethods() {
        return uiPaymentMethods;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public void setCreatedOn(@NonNull Date date) {
        this._createdOn = date.getTime();
    }

    public void setMaxAge(@NonNull Date date) {
        this._maxAge = date.getTime();
    }

    public void setPaypalPublicKey(String paypalPublicKey) {
        this.paypalPublicKey = paypalPublicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setTtl(long maxAge) {
        this._maxAge = getMaxAge(this._createdOn, maxAge);
    }

    /**
     * Takes a RealmList rather than any List so the field keeps the type Realm requires.
     */
    public void setUiPaymentMethods(RealmList<PaymentDetail> uiPaymentMethods) {
        this.uiPaymentMethods = uiPaymentMethods;
    }

}
