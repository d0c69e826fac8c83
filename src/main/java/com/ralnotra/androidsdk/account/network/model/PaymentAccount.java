/*
 * Holds one stored payment method that is not a card, as Gson reads it from JSON and Realm stores
 * it. It is the element type of PaymentWallet's "paymentAccounts" list. Each field maps to its
 * JSON key through @SerializedName and is reached through a plain getter and setter. getMaxAge
 * satisfies RootStorage and returns -1, because no member here assigns _maxAge. Unlike
 * PaymentCard, no field is a Realm @PrimaryKey, so Realm has no key by which to match two accounts
 * with the same storedPaymentId.
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * A stored payment account of the customer (PayPal, Venmo, Klarna, a bank).
 */
@RealmClass
public class PaymentAccount implements RootStorage {

    @SerializedName("storedPaymentId")
    private String storedPaymentId;

    /**
     * This is a primitive int, so when the JSON has no such key Gson leaves it at 0, which reads
     * the same as a 0 that was sent.
     */
    @SerializedName("customerPaymentMethodId")
    private int customerPaymentMethodId;

    @SerializedName("paymentMethodId")
    private int paymentMethodId;

    @SerializedName("nickName")
    private String nickName;

    @SerializedName("schema")
    private String schema;

    @SerializedName("paymentMethodVariant")
    private String paymentMethodVariant;

    @SerializedName("bankId")
    private String bankId;

    /**
     * Gson maps the key "isPreferred" straight to this field, while the accessors drop the prefix
     * (isPreferred(), setPreferred). A missing key leaves it false.
     */
    @SerializedName("isPreferred")
    private boolean isPreferred;

    @SerializedName("isExpired")
    private boolean isExpired;

    @Exclude
    private long _maxAge = -1;

    public String getStoredPaymentId() {
        return storedPaymentId;
    }

    public void setStoredPaymentId(final String storedPaymentId) {
        this.storedPaymentId = storedPaymentId;
    }

    public int getCustomerPaymentMethodId() {
        return customerPaymentMethodId;
    }

    public void setCustomerPaymentMethodId(final int customerPaymentMethodId) {
        this.customerPaymentMethodId = customerPaymentMethodId;
    }

    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(final int paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(final String nickName) {
        this.nickName = nickName;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(final String schema) {
        this.schema = schema;
    }

    public String getPaymentMethodVariant() {
        return paymentMethodVariant;
    }

    public void setPaymentMethodVariant(final String paymentMethodVariant) {
        this.paymentMethodVariant = paymentMethodVariant;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(final String bankId) {
        this.bankId = bankId;
    }

    public boolean isPreferred() {
        return isPreferred;
    }

    public void setPreferred(final boolean isPreferred) {
        this.isPreferred = isPreferred;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(final boolean isExpired) {
        this.isExpired = isExpired;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
