/*
 * Holds a redirect step as a Realm-persisted object. Gson parses it from the "method", "url",
 * "type" and "paymentData" JSON keys. The strings are kept as received, with no check here that
 * the URL or method is well formed, and each is null when its key is missing.
 */
package com.ralnotra.androidsdk.security.network.model.response;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * A page the shopper is sent to (3-D Secure or a payment provider's sign-in).
 */
@RealmClass
public class RedirectDetail implements RootStorage {

    @SerializedName("method")
    private String method;

    @SerializedName("url")
    private String url;

    @SerializedName("type")
    private String type;

    @SerializedName("paymentData")
    private String paymentData;

    /**
     * getMaxAge returns this value. The class itself never changes it from -1, so every instance
     * reports -1.
     */
    @Exclude
    private long _maxAge = -1;

    public String getMethod() {
        return method;
    }

    public void setMethod(final String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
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
