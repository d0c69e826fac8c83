package com.ralnotra.androidsdk.core.configuration.model;

import com.google.gson.annotations.SerializedName;

/**
 * Settings of the address module (the "address" block of the module configurations).
 */
public class AddressConfiguration {

    @SerializedName("maxDeliveryAddressLimit")
    private int maxDeliveryAddressLimit;

    public int getMaxDeliveryAddressLimit() {
        return maxDeliveryAddressLimit;
    }
}
