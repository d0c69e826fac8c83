/*
 * Wraps a single DeviceData under the device key; ChallengeParam, IdentifyParam and RedirectParam
 * each hold one.
 */
package com.ralnotra.androidsdk.security.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * What a request tells the server about its client.
 */
public class ClientInfo extends RootObject {

    /**
     * Null until setDevice is called.
     */
    @SerializedName("device")
    private DeviceData device;

    public DeviceData getDevice() {
        return device;
    }

    public void setDevice(final DeviceData device) {
        this.device = device;
    }
}
