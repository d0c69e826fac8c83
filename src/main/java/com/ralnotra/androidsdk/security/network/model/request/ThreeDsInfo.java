/*
 * Adds one nesting level: the AdyenParam is serialised inside an object under the adyen key.
 */
package com.ralnotra.androidsdk.security.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * The 3-D Secure answer of an order payment.
 */
public class ThreeDsInfo extends RootObject {

    /**
     * Null until setAdyen is called.
     */
    @SerializedName("adyen")
    private AdyenParam adyen;

    public AdyenParam getAdyen() {
        return adyen;
    }

    public void setAdyen(final AdyenParam adyen) {
        this.adyen = adyen;
    }
}
