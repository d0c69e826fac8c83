/*
 * Holds a challenge step as a Realm-persisted object. Gson parses it from the "challengeToken" and
 * "paymentData" JSON keys, and both strings are kept exactly as received. Either one is null when
 * its key is missing.
 */
package com.ralnotra.androidsdk.security.network.model.response;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * A 3-D Secure challenge to show: the challenge token.
 */
@RealmClass
public class ChallengeDetail implements RootStorage {

    @SerializedName("challengeToken")
    private String challengeToken;

    @SerializedName("paymentData")
    private String paymentData;

    /**
     * getMaxAge returns this value, and the class itself never changes it from -1.
     */
    @Exclude
    private long _maxAge = -1;

    public String getChallengeToken() {
        return challengeToken;
    }

    public void setChallengeToken(final String challengeToken) {
        this.challengeToken = challengeToken;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public void setPaymentData(final String paymentData) {
        this.paymentData = paymentData;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
