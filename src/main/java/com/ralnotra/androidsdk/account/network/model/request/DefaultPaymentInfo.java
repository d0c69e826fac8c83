/*
 * Carries one stored payment method's settings as a mutable Gson-mapped object: its numeric method
 * id, nickname, stored payment id and two preference flags. Values are set field by field through
 * plain setters and read back through getters. No checks are made, so any field may be left unset.
 */
package com.ralnotra.androidsdk.account.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * Holds the method id for a payment info.
 */
public class DefaultPaymentInfo extends RootObject {

    /**
     * As a primitive int it reads 0 until setCustomerPaymentMethodId is called.
     */
    @Exclude
    @SerializedName("customerPaymentMethodId")
    private int customerPaymentMethodId;

    @SerializedName("nickName")
    private String nickName;

    @SerializedName("storedPaymentId")
    private String storedPaymentId;

    /**
     * A primitive boolean, so it reads false unless setPreferred is called.
     */
    @SerializedName("isPreferred")
    private boolean isPreferred;

    /**
     * Boxed, unlike isPreferred, so it can stay null to mean not set. A caller unboxing the result
     * of isPreferredForLinkedPayment must handle null.
     */
    @SerializedName("isPreferredForLinkedPayment")
    private Boolean isPreferredForLinkedPayment;

    public int getCustomerPaymentMethodId() {
        return customerPaymentMethodId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getStoredPaymentId() {
        return storedPaymentId;
    }

    public boolean isPreferred() {
        return isPreferred;
    }

    public Boolean isPreferredForLinkedPayment() {
        return isPreferredForLinkedPayment;
    }

    public void setCustomerPaymentMethodId(final int customerPaymentMethodId) {
        this.customerPaymentMethodId = customerPaymentMethodId;
    }

    public void setNickName(final String nickName) {
        this.nickName = nickName;
    }

    public void setPreferred(final boolean preferred) {
        isPreferred = preferred;
    }

    public void setPreferredForLinkedPayment(final Boolean preferredForLinkedPayment) {
        isPreferredForLinkedPayment = preferredForLinkedPayment;
    }

    public void setStoredPaymentId(final String storedPaymentId) {
        this.storedPaymentId = storedPaymentId;
    }
}
