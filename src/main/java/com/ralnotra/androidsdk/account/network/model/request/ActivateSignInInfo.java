/*
 * Wraps an ActivateSignInCredentials under "credentials" and a ClientInfo under "clientInfo" as
 * one request object for Gson.
 */
package com.ralnotra.androidsdk.account.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;
import com.ralnotra.androidsdk.security.network.model.request.ClientInfo;

/**
 * A sign-in through an activation link.
 */
public class ActivateSignInInfo extends RootObject {

    @SerializedName("credentials")
    private ActivateSignInCredentials credentials;

    /**
     * This is separate from the clientInfo inside credentials, and each one is set on its own.
     */
    @SerializedName("clientInfo")
    private ClientInfo clientInfo;

    public ActivateSignInCredentials getCredentials() {
        return credentials;
    }

    public void setCredentials(final ActivateSignInCredentials credentials) {
        this.credentials = credentials;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(final ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }
}
