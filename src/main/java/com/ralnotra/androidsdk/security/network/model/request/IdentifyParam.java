/*
 * Holds the device fingerprint result, the paymentData string and a ClientInfo for the identify
 * step of AdyenParam, serialised by Gson under the keys shown.
 */
package com.ralnotra.androidsdk.security.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * The answer to a 3-D Secure identification (the device fingerprint).
 */
public class IdentifyParam extends RootObject {

    /**
     * Stored and sent as given; this class neither produces nor checks the fingerprint.
     */
    @SerializedName("deviceFingerprint")
    private String deviceFingerprint;

    @SerializedName("paymentData")
    private String paymentData;

    /**
     * The same ClientInfo type that the challenge and redirect steps use.
     */
    @SerializedName("clientInfo")
    private ClientInfo clientInfo;

    public String getDeviceFingerprint() {
        return deviceFingerprint;
    }

    public void setDeviceFingerprint(final String deviceFingerprint) {
        this.deviceFingerprint = deviceFingerprint;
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
}
