/*
 * Holds the paymentData string, the returned details and a ClientInfo for the redirect step of
 * AdyenParam, serialised by Gson.
 */
package com.ralnotra.androidsdk.security.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * The answer to a 3-D Secure redirect.
 */
public class RedirectParam extends RootObject {

    @SerializedName("paymentData")
    private String paymentData;

    /**
     * The JSON key is details while the Java name is redirectParamDetails, so renaming the field
     * leaves the wire format unchanged, but changing the key does not.
     */
    @SerializedName("details")
    private RedirectParamDetails redirectParamDetails;

    /**
     * Null unless setClientInfo is called.
     */
    @SerializedName("clientInfo")
    private ClientInfo clientInfo;

    public String getPaymentData() {
        return paymentData;
    }

    public void setPaymentData(final String paymentData) {
        this.paymentData = paymentData;
    }

    public RedirectParamDetails getRedirectParamDetails() {
        return redirectParamDetails;
    }

    public void setRedirectParamDetails(final RedirectParamDetails redirectParamDetails) {
        this.redirectParamDetails = redirectParamDetails;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(final ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }
}
