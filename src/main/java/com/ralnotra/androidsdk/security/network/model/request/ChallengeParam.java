/*
 * Holds the challenge outcome string, the paymentData string and a ClientInfo that describes the
 * device, serialised by Gson under the keys shown for the challenge field of AdyenParam.
 */
package com.ralnotra.androidsdk.security.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * The answer to a 3-D Secure challenge.
 */
public class ChallengeParam extends RootObject {

    /**
     * Both strings pass through unchanged; nothing here checks for null or empty values before
     * sending.
     */
    @SerializedName("challengeResult")
    private String challengeResult;

    @SerializedName("paymentData")
    private String paymentData;

    /**
     * Uses the same ClientInfo type as IdentifyParam and RedirectParam.
     */
    @SerializedName("clientInfo")
    private ClientInfo clientInfo;

    public String getChallengeResult() {
        return challengeResult;
    }

    public void setChallengeResult(final String challengeResult) {
        this.challengeResult = challengeResult;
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
