/*
 * Carries the login name, activation link, type and client info of a sign-in by activation link,
 * each under its own JSON key. It is nested under the "credentials" key of ActivateSignInInfo.
 */
package com.ralnotra.androidsdk.account.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;
import com.ralnotra.androidsdk.security.network.model.request.ClientInfo;

/**
 * The credentials of a sign-in through an activation link.
 */
public class ActivateSignInCredentials extends RootObject {

    @SerializedName("loginUsername")
    private String loginUsername;

    @SerializedName("activationLink")
    private String activationLink;

    @SerializedName("type")
    private String type;

    /**
     * ActivateSignInInfo holds a ClientInfo of its own beside this one. The two are set
     * separately, and nothing in either class keeps them equal.
     */
    @SerializedName("clientInfo")
    private ClientInfo clientInfo;

    public String getLoginUsername() {
        return loginUsername;
    }

    public void setLoginUsername(final String loginUsername) {
        this.loginUsername = loginUsername;
    }

    public String getActivationLink() {
        return activationLink;
    }

    public void setActivationLink(final String activationLink) {
        this.activationLink = activationLink;
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(final ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }
}
