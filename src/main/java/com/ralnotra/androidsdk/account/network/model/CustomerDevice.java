/*
 * A device record from the profile's "devices" list, read by Gson and stored by Realm. Each of its
 * seven values is a String mapped from the JSON key of the same name, kept as sent and not checked
 * here.
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * A device of the customer, with its push notification id.
 */
@RealmClass
public class CustomerDevice implements RootStorage {

    /**
     * The record's "id" key, held apart from "deviceId" below; the two are separate values, and
     * neither is derived from the other.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("deviceId")
    private String deviceId;

    /**
     * Set independently of deviceId; nothing here keeps the pair consistent.
     */
    @SerializedName("deviceIdType")
    private String deviceIdType;

    @SerializedName("pushNotificationId")
    private String pushNotificationId;

    @SerializedName("os")
    private String os;

    /**
     * Version text as sent and not parsed, so if callers sort it as strings, "10" comes before
     * "9".
     */
    @SerializedName("osVersion")
    private String osVersion;

    /**
     * Kept as text; no time-zone parsing happens here.
     */
    @SerializedName("timeZone")
    private String timeZone;

    @Exclude
    private long _maxAge = -1;

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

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

    public String getPushNotificationId() {
        return pushNotificationId;
    }

    public void setPushNotificationId(final String pushNotificationId) {
        this.pushNotificationId = pushNotificationId;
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

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(final String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
