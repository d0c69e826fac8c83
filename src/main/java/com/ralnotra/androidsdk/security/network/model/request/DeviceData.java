/*
 * Carries three device strings, a unique id, an OS name and an OS version, which Gson writes under
 * the keys shown inside ClientInfo.
 */
package com.ralnotra.androidsdk.security.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * The device a request comes from.
 */
public class DeviceData extends RootObject {

    /**
     * No format or uniqueness is checked here; the caller supplies the value.
     */
    @SerializedName("deviceUniqueId")
    private String deviceUniqueId;

    @SerializedName("os")
    private String os;

    /**
     * Kept as text, so versions are not compared numerically here.
     */
    @SerializedName("osVersion")
    private String osVersion;

    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    public void setDeviceUniqueId(final String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }

    public String getOs() {
        return os;
    }

    public void setOs(final String os) {
        this.os = os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(final String osVersion) {
        this.osVersion = osVersion;
    }
}
