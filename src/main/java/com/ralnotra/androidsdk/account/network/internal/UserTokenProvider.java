package com.ralnotra.androidsdk.account.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.internal.TokenProvider;
import com.ralnotra.androidsdk.core.network.model.TokenInfo;

/**
 * Gives authenticated requests the signed-in customer's access token; installed on sign-in.
 */
public final class UserTokenProvider implements TokenProvider {

    public static final String AUTH_TYPE = "USER";

    @NonNull
    @Override
    public String getAuthType() {
        return AUTH_TYPE;
    }

    @Nullable
    @Override
    public String getAccessToken() {
        final TokenInfo tokenInfo = CoreManager.getTokenManager().getTokenInfo();
        return tokenInfo == null ? null : tokenInfo.getAccessToken();
    }
}
