/*
 * Request body for starting a password reset, serialized by Gson under the type, credentials and
 * loginUsername keys. Callers fill the username and auth type through the setters, then mapWith
 * copies them into a nested CredentialsInfo on a new instance.
 */
package com.ralnotra.androidsdk.account.network.model.request.reset;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.account.network.model.request.CredentialsInfo;
import com.ralnotra.androidsdk.core.network.model.RootObject;

public class InitiateResetPasswordInfo extends RootObject {

    @SerializedName("type")
    private String type;
    @SerializedName("credentials")
    private CredentialsInfo credentialInfo;
    @SerializedName("loginUsername")
    private String userName;

    /**
     * Builds a new instance whose only set field is credentials; its own type and loginUsername
     * stay null, so the username and auth type travel only inside the nested object. The input
     * item is left unchanged.
     */
    @NonNull
    public static InitiateResetPasswordInfo mapWith(@NonNull InitiateResetPasswordInfo item) {
        InitiateResetPasswordInfo requestInfo = new InitiateResetPasswordInfo();
        CredentialsInfo credentialsInfo = new CredentialsInfo();
        credentialsInfo.setLoginUsername(item.getUsername());
        credentialsInfo.setType(item.getAuthType());
        requestInfo.setCredentialInfo(credentialsInfo);
        return requestInfo;
    }

    public String getAuthType() {
        return type;
    }

    public CredentialsInfo getCredentialInfo() {
        return credentialInfo;
    }

    public String getUsername() {
        return userName;
    }

    public void setAuthType(String pType) {
        this.type = pType;
    }

    public void setCredentialInfo(CredentialsInfo pCredentialInfo) {
        credentialInfo = pCredentialInfo;
    }

    public void setUsername(String pUserName) {
        this.userName = pUserName;
    }
}
