/*
 * Holds one stored card as Gson reads it from JSON and Realm stores it. It is the element type of
 * PaymentWallet's "paymentCards" list. Each field maps to its JSON key through @SerializedName and
 * is reached through a plain getter and setter. storedPaymentId is the Realm @PrimaryKey, so Realm
 * keeps at most one stored card for each value of it. getMaxAge satisfies RootStorage and returns
 * -1, because nothing here assigns _maxAge.
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * A stored card of the customer.
 */
@RealmClass
public class PaymentCard implements RootStorage {

    /**
     * As the primary key it must be unique among stored cards. Realm does not let it change on an
     * object that is already saved, so it has to be set before the card is written.
     */
    @PrimaryKey
    @SerializedName("storedPaymentId")
    private String storedPaymentId;

    /**
     * This is a primitive int, so a missing key leaves it at 0, which cannot be told apart from a
     * 0 that was sent.
     */
    @SerializedName("customerPaymentMethodId")
    private int customerPaymentMethodId;

    @SerializedName("paymentMethodId")
    private int paymentMethodId;

    @SerializedName("nickName")
    private String nickName;

    @SerializedName("cardAlias")
    private String cardAlias;

    @SerializedName("cardHolderName")
    private String cardHolderName;

    @SerializedName("schema")
    private String schema;

    /**
     * This is a String, unlike the boolean flags beside it. Gson reads a JSON true into it as the
     * text "true", so callers compare text instead of testing a boolean, and a missing key leaves
     * it null.
     */
    @SerializedName("isPrimaryCard")
    private String isPrimaryCard;

    @SerializedName("isPreferred")
    private boolean isPreferred;

    /**
     * Gson leaves primitive flags such as this one at false when the key is absent.
     */
    @SerializedName("isPreferredForLinkedPayment")
    private boolean isPreferredForLinkedPayment;

    @SerializedName("isExpired")
    private boolean isExpired;

    @SerializedName("isOneTimePayment")
    private boolean isOneTimePayment;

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

    public String getCardAlias() {
        return cardAlias;
    }

    public void setCardAlias(final String cardAlias) {
        this.cardAlias = cardAlias;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(final String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(final String schema) {
        this.schema = schema;
    }

    public String getIsPrimaryCard() {
        return isPrimaryCard;
    }

    public void setIsPrimaryCard(final String isPrimaryCard) {
        this.isPrimaryCard = isPrimaryCard;
    }

    public boolean isPreferred() {
        return isPreferred;
    }

    public void setPreferred(final boolean isPreferred) {
        this.isPreferred = isPreferred;
    }

    public boolean isPreferredForLinkedPayment() {
        return isPreferredForLinkedPayment;
    }

    public void setPreferredForLinkedPayment(final boolean isPreferredForLinkedPayment) {
        this.isPreferredForLinkedPayment = isPreferredForLinkedPayment;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(final boolean isExpired) {
        this.isExpired = isExpired;
    }

    public boolean isOneTimePayment() {
        return isOneTimePayment;
    }

    public void setOneTimePayment(final boolean isOneTimePayment) {
        this.isOneTimePayment = isOneTimePayment;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
