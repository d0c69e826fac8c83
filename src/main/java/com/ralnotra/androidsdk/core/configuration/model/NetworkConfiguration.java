/*
 * Gson reads both fields from the network block. pinningEnabled is false when the key is absent.
 * pinningInfo is then null rather than empty, so callers check it before iterating.
 */
package com.ralnotra.androidsdk.core.configuration.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Network settings: whether connections are pinned, and to which certificates.
 */
public class NetworkConfiguration {

    @SerializedName("pinningEnabled")
    private boolean pinningEnabled;

    @SerializedName("pinningInfo")
    private List<PinningInfo> pinningInfo;

    public boolean isPinningEnabled() {
        return pinningEnabled;
    }

    public void setPinningEnabled(final boolean pinningEnabled) {
        this.pinningEnabled = pinningEnabled;
    }

    public List<PinningInfo> getPinningInfo() {
        return pinningInfo;
    }

    public void setPinningInfo(final List<PinningInfo> pinningInfo) {
        this.pinningInfo = pinningInfo;
    }
}
