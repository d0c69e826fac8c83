/*
 * Carries the nonce and device data from a PayPal sign-in as two String keys.
 * AddPayPalAccountRedirectV2 nests it under "braintree".
 */
package com.ralnotra.androidsdk.account.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * What the PayPal sign-in returned, to add the account.
 */
public class AddPayPalAccountRedirect extends RootObject {

    /**
     * The nonce is sent as the text received, and nothing here checks it.
     */
    @SerializedName("nonce")
    private String nonce;

    @SerializedName("deviceData")
    private String deviceData;

    public String getNonce() {
        return nonce;
    }

    public void setNonce(final String nonce) {
        this.nonce = nonce;
    }

    public String getDeviceData() {
        return deviceData;
    }

    public void setDeviceData(final String deviceData) {
        this.deviceData = deviceData;
    }
}
