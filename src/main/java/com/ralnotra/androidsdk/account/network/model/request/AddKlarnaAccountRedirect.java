/*
 * Carries the account name, redirect result and payment data returned by the Klarna page, together
 * with the ClientInfo and DeviceData of the device. It is a RootObject that Gson writes under five
 * keys.
 */
package com.ralnotra.androidsdk.account.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;
import com.ralnotra.androidsdk.security.network.model.request.ClientInfo;
import com.ralnotra.androidsdk.security.network.model.request.DeviceData;

/**
 * What the Klarna sign-in page returned, to add the account.
 */
public class AddKlarnaAccountRedirect extends RootObject {

    @SerializedName("accountName")
    private String accountName;

    /**
     * redirectResult and paymentData are both passed on as the text received. Nothing here parses
     * or checks them.
     */
    @SerializedName("redirectResult")
    private String redirectResult;

    @SerializedName("paymentData")
    private String paymentData;

    @SerializedName("clientInfo")
    private ClientInfo clientInfo;

    /**
     * This is written under the key "device", not "deviceData" as in the PayPal and Venmo classes.
     * It is also a DeviceData object here rather than a String.
     */
    @SerializedName("device")
    private DeviceData device;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(final String accountName) {
        this.accountName = accountName;
    }

    public String getRedirectResult() {
        return redirectResult;
    }

    public void setRedirectResult(final String redirectResult) {
        this.redirectResult = redirectResult;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public void setPaymentData(final String paymentData) {
        this.paymentData = paymentData;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(final ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public DeviceData getDevice() {
        return device;
    }

    public void setDevice(final DeviceData device) {
        this.device = device;
    }
}
