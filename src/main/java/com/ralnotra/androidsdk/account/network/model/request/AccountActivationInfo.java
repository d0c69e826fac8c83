/*
 * Carries the email, activation code, device id and type of an activation as a RootObject that
 * Gson writes under four JSON keys. mapWith builds the instance to send from one that the caller
 * filled.
 */
package com.ralnotra.androidsdk.account.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * The activation of an account (or device) with the code the customer received.
 */
public class AccountActivationInfo extends RootObject {

    @SerializedName("email")
    private String email;

    @SerializedName("activationCode")
    private String activationCode;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("type")
    private String type;

    /**
    * @return a copy of the activation to send.
    */
    public static AccountActivationInfo mapWith(final AccountActivationInfo item) {
       // Builds a new instance and copies the four fields one by one, so later setter calls on
       // item do not reach the result. Any other state item holds is not copied by this method. A
       // null item throws NullPointerException at the first getter.
       final AccountActivationInfo info = new AccountActivationInfo();
       info.setEmail(item.getEmail());
       info.setActivationCode(item.getActivationCode());
       info.setDeviceId(item.getDeviceId());
       info.setType(item.getType());
       return info;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(final String activationCode) {
        this.activationCode = activationCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }
}
