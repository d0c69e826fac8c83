/*
 * Carries a login name, its type and a password under three JSON keys. LoginInfo.mapWith fills one
 * of these from its own fields, and ResendVerificationInfo nests one under "credentials".
 */
package com.ralnotra.androidsdk.account.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * The credentials of a request: the login name, its type and the password.
 */
public class CredentialsInfo extends RootObject {

    @SerializedName("loginUsername")
    private String loginUsername;

    @SerializedName("type")
    private String type;

    /**
     * The password is kept and serialized as plain text. Nothing here masks it or clears it after
     * use.
     */
    @SerializedName("password")
    private String password;

    public String getLoginUsername() {
        return loginUsername;
    }

    public void setLoginUsername(final String loginUsername) {
        this.loginUsername = loginUsername;
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(final String password) {
        this.password = password;
    }
}
