/*
 * Request model for the device an account is registered from. Gson writes each private field to
 * JSON under the key in its @SerializedName, and every getter and setter only reads or writes its
 * own field, with no checks. All seven fields are Strings, so any field the caller never sets
 * stays null.
 */
package com.ralnotra.androidsdk.account.network.model.request.registration;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * The device an account is registered from.
 */
public class DeviceInfo extends RootObject {

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("deviceIdType")
    private String deviceIdType;

    @SerializedName("os")
    private String os;

    @SerializedName("osVersion")
    private String osVersion;

    @SerializedName("pushNotificationId")
    private String pushNotificationId;

    /**
     * Held as a String, not a boolean, so the JSON value is whatever text the caller sets, or null
     * when it is never set.
     */
    @SerializedName("isActive")
    private String isActive;

    @SerializedName("timeZone")
    private String timeZone;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceIdType() {
        return deviceIdType;
    }

    public void setDeviceIdType(final String deviceIdType) {
        this.deviceIdType = deviceIdType;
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

    public String getPushNotificationId() {
        return pushNotificationId;
    }

    public void setPushNotificationId(final String pushNotificationId) {
        this.pushNotificationId = pushNotificationId;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(final String isActive) {
        this.isActive = isActive;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(final String timeZone) {
        this.timeZone = timeZone;
    }
}
