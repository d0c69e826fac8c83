/*
 * Request body that carries one refresh token, which Gson writes to JSON under the key
 * "refreshToken"; the getter and setter only read and write that field, with no checks.
 */
package com.ralnotra.androidsdk.account.network.model.request.refresh;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * The refresh token of a session to end.
 */
public class RefreshTokenInfo extends RootObject {

    @SerializedName("refreshToken")
    private String refreshToken;

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(final String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
