/*
 * Request body for completing a password reset, serialized by Gson with credentials, type,
 * loginUsername, verification code, device id and both password fields. mapWith turns a
 * caller-filled instance into the form that is sent. Username and auth type move into a nested
 * CredentialsInfo, and the code and both passwords are copied. The device id is read from the
 * device at mapping time rather than taken from the input.
 */
package com.ralnotra.androidsdk.account.network.model.request.reset;

import android.annotation.SuppressLint;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.account.network.model.request.CredentialsInfo;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.network.model.RootObject;

public class ResetPasswordInfo extends RootObject {

    @SerializedName("credentials")
    private CredentialsInfo credentials;
    @SerializedName("type")
    private String type;
    @SerializedName("loginUsername")
    private String userName;
    @SerializedName("verificationCode")
    private String verificationCode;
    /**
     * Has a setter but no getter; it is filled only through setDeviceId, which mapWith calls.
     */
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("password")
    private String password;
    @SerializedName("confirmPassword")
    private String confirmPassword;

    /**
     * Reads Settings.Secure.ANDROID_ID through the content resolver of the context held by
     * CoreManager, so that context must be set before mapWith runs. The lint suppression covers
     * reading this hardware-bound identifier.
     */
    @SuppressLint("HardwareIds")
    private static String getDeviceId() {
        return Settings.Secure.getString(CoreManager.getContext().getContentResolver(), Settings.Secure.
                ANDROID_ID);
    }

    /**
     * Like the initiate variant, this leaves the top-level type and loginUsername null on the
     * result. Any deviceId already set on the input is ignored and replaced by getDeviceId().
     */
    @NonNull
    public static ResetPasswordInfo mapWith(@NonNull ResetPasswordInfo item) {
        ResetPasswordInfo requestInfo = new ResetPasswordInfo();
        CredentialsInfo credentialsInfo = new CredentialsInfo();
        credentialsInfo.setLoginUsername(item.getUsername());
        credentialsInfo.setType(item.getAuthType());
        requestInfo.setCredentials(credentialsInfo);
        requestInfo.setVerificationCode(item.getVerificationCode());
        requestInfo.setDeviceId(getDeviceId());
        requestInfo.setPassword(item.getPassword());
        requestInfo.setConfirmPassword(item.getConfirmPassword());
        return requestInfo;
    }

    public String getAuthType() {
        return type;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public CredentialsInfo getCredentials() {
        return credentials;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return userName;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setAuthType(String pType) {
        this.type = pType;
    }

    public void setConfirmPassword(String pConfirmPassword) {
        this.confirmPassword = pConfirmPassword;
    }

    public void setCredentials(CredentialsInfo pCredentials) {
        this.credentials = pCredentials;
    }

    public void setDeviceId(String pDeviceId) {
        this.deviceId = pDeviceId;
    }

    public void setPassword(String pPassword) {
        this.password = pPassword;
    }

    public void setUsername(String pUserName) {
        this.userName = pUserName;
    }

    public void setVerificationCode(String pVerificationCode) {
        this.verificationCode = pVerificationCode;
    }
}
