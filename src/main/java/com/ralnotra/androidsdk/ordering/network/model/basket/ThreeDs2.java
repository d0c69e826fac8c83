package com.ralnotra.androidsdk.ordering.network.model.basket;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.security.network.model.response.AdyenDetails;

/**
 * The 3DS step of an order's answer: the payment provider's details for identifying or
 * challenging the shopper, or for the redirect.
 */
public class ThreeDs2 {

    @SerializedName("adyenDetails")
    private AdyenDetails adyenDetails;

    public AdyenDetails getAdyenDetails() {
        return adyenDetails;
    }

    public void setAdyenDetails(AdyenDetails adyenDetails) {
        this.adyenDetails = adyenDetails;
    }
}
