package com.ralnotra.androidsdk.core.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a password change: the new tokens of the signed-in session, which replace the stored
 * ones.
 */
public class ChangePasswordResponse extends RootObject {

    @SerializedName(value = "accessToken", alternate = "token")
    private String accessToken;

    @SerializedName("refreshToken")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(final String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(final String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
