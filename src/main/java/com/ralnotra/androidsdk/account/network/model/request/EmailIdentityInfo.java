/*
 * Holds the customer identifier, device id and registration type sent when querying an email
 * identity. It is a plain mutable Gson-mapped object with matching getters and setters and no
 * checks.
 */
package com.ralnotra.androidsdk.account.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * Holds the information to query identity for email.
 */
public class EmailIdentityInfo extends RootObject {

    @SerializedName("customerIdentifier")
    private String customerIdentifier;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("registrationType")
    private String registrationType;

    public String getCustomerIdentifier() {
        return customerIdentifier;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getRegistrationType() {
        return registrationType;
    }

    /**
     * Any value, including null, is stored as given.
     */
    public void setCustomerIdentifier(String customerIdentifier) {
        this.customerIdentifier = customerIdentifier;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }
}
