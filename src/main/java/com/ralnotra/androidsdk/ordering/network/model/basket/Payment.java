/*
 * Describes one payment of an order: int IDs for the payment method, the customer's stored method
 * and the card scheme, the card alias, a nickname and a one-time flag. Gson maps each field by its
 * @SerializedName key and Realm stores the object. No field is validated, so a JSON object lacking
 * a key leaves that int at 0, the boolean false and the String null. Storage age follows the
 * shared pattern, with setTtl deriving _maxAge from _createdOn.
 */
package com.ralnotra.androidsdk.ordering.network.model.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A payment of an order: the payment method, the stored card (alias, scheme) and its nick name.
 */
@RealmClass
public class Payment implements RootStorage {

    @SerializedName("paymentMethodId")
    private int paymentMethodId;

    /**
     * Separate from paymentMethodId, so a payment can name both a method and the customer's stored
     * instance of it.
     */
    @SerializedName("customerPaymentMethodId")
    private int customerPaymentMethodId;

    @SerializedName("cardAlias")
    private String cardAlias;

    @SerializedName("nickName")
    private String nickName;

    /**
     * The JSON key is schemaId, so renaming this field leaves the mapping in place while the
     * annotation stays.
     */
    @SerializedName("schemaId")
    private int schemaId;

    /**
     * A boolean read through isOneTimePayment. It is false when the key is missing.
     */
    @SerializedName("oneTimePayment")
    private boolean oneTimePayment;

    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * -1 until setMaxAge or setTtl replaces it.
     */
    @Exclude
    private long _maxAge = -1;

    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(int paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public int getCustomerPaymentMethodId() {
        return customerPaymentMethodId;
    }

    public void setCustomerPaymentMethodId(int customerPaymentMethodId) {
        this.customerPaymentMethodId = customerPaymentMethodId;
    }

    public String getCardAlias() {
        return cardAlias;
    }

    public void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSchemaId() {
        return schemaId;
    }

    public void setSchemaId(int schemaId) {
        this.schemaId = schemaId;
    }

    public boolean isOneTimePayment() {
        return oneTimePayment;
    }

    public void setOneTimePayment(boolean oneTimePayment) {
        this.oneTimePayment = oneTimePayment;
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

    public void setTtl(long ttl) {
        // Reads _createdOn now, so a later setCreatedOn does not update _maxAge.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
