package com.ralnotra.androidsdk.security.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * The 3-D Secure answer of a card added to the wallet.
 */
public class ThreeDsInfoV2 extends RootObject {

    @SerializedName("adyen")
    private AdyenParam adyen;

    public AdyenParam getAdyen() {
        return adyen;
    }

    public void setAdyen(final AdyenParam adyen) {
        this.adyen = adyen;
    }
}
