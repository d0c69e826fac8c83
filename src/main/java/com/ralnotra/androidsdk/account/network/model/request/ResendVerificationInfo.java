/*
 * Wraps one CredentialsInfo under the JSON key "credentials" as the whole request.
 */
package com.ralnotra.androidsdk.account.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * A request to send the verification email again.
 */
public class ResendVerificationInfo extends RootObject {

    /**
     * This is the same CredentialsInfo type that LoginInfo.mapWith builds, with a login name, type
     * and password.
     */
    @SerializedName("credentials")
    private CredentialsInfo credentials;

    public CredentialsInfo getCredentials() {
        return credentials;
    }

    public void setCredentials(final CredentialsInfo credentials) {
        this.credentials = credentials;
    }
}
