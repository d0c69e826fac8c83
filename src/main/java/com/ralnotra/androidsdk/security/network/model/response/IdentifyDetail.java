/*
 * Holds an identification step as a Realm-persisted object. Gson parses it from the
 * "fingerprintToken" and "paymentData" JSON keys, and both strings are kept exactly as received.
 * Either one is null when its key is missing.
 */
package com.ralnotra.androidsdk.security.network.model.response;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * A 3-D Secure identification to run: the fingerprint token.
 */
@RealmClass
public class IdentifyDetail implements RootStorage {

    @SerializedName("fingerprintToken")
    private String fingerprintToken;

    @SerializedName("paymentData")
    private String paymentData;

    /**
     * getMaxAge returns this value, and the class itself never changes it from -1.
     */
    @Exclude
    private long _maxAge = -1;

    public String getFingerprintToken() {
        return fingerprintToken;
    }

    public void setFingerprintToken(final String fingerprintToken) {
        this.fingerprintToken = fingerprintToken;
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
