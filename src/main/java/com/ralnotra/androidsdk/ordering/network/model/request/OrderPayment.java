/*
 * Describes one payment inside an order request: three integer identifiers, the instrument and
 * payment token strings, the pod and a device fingerprint ID. It is the single payment of
 * OrderRequestInfo and the list entry type of OrderFulfilmentInfo. Gson maps each field to its
 * camelCase key, and the RootStorage cache timing works as in the other models, with setTtl
 * reading _createdOn when it is called.
 */
package com.ralnotra.androidsdk.ordering.network.model.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A payment of an order request: the payment method (and the customer's stored one), the payment
 * data, the instrument (wallet) or token, the point of distribution and the device fingerprint.
 */
@RealmClass
public class OrderPayment implements RootStorage {

    /**
     * The three ID fields are primitive ints, so an unset ID goes out as 0 and cannot be told
     * apart in the JSON from a real 0.
     */
    @SerializedName("paymentMethodId")
    private int paymentMethodId;

    @SerializedName("customerPaymentMethodId")
    private int customerPaymentMethodId;

    @SerializedName("paymentDataId")
    private int paymentDataId;

    /**
     * The string fields stay null until set, and nothing here requires either instrument or
     * paymentToken to be filled.
     */
    @SerializedName("instrument")
    private String instrument;

    @SerializedName("paymentToken")
    private String paymentToken;

    @SerializedName("pod")
    private String pod;

    /**
     * The key is spelled deviceFingerprintID with an uppercase ID, the same as the field name.
     */
    @SerializedName("deviceFingerprintID")
    private String deviceFingerprintID;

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

    public int getCustomerPaymentMethodId() {
        return customerPaymentMethodId;
    }

    public void setCustomerPaymentMethodId(int customerPaymentMethodId) {
        this.customerPaymentMethodId = customerPaymentMethodId;
    }

    public int getPaymentDataId() {
        return paymentDataId;
    }

    public void setPaymentDataId(int paymentDataId) {
        this.paymentDataId = paymentDataId;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public String getPod() {
        return pod;
    }

    public void setPod(String pod) {
        this.pod = pod;
    }

    public String getDeviceFingerprintID() {
        return deviceFingerprintID;
    }

    public void setDeviceFingerprintID(String deviceFingerprintID) {
        this.deviceFingerprintID = deviceFingerprintID;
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
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
