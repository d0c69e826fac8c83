/*
 * Supplies the signed-in customer's token to the core request layer from the TokenInfo held by
 * CoreManager's token manager. getAccessToken only reads that record. refreshAccessToken sends its
 * refresh token in an AccessTokenRequest run by FetchRequest, then writes the answer back, so
 * later reads return the new token.
 */
package com.ralnotra.androidsdk.account.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.account.network.model.request.refresh.RefreshTokenInfo;
import com.ralnotra.androidsdk.account.network.request.AccessTokenRequest;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.internal.TokenProvider;
import com.ralnotra.androidsdk.core.network.model.TokenInfo;

/**
 * Gives authenticated requests the signed-in customer's access token; installed on sign-in.
 */
public final class UserTokenProvider implements TokenProvider {

    /**
     * Returned by getAuthType; as a public constant, other code can match it without an instance.
     */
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
        // Null when no token info has been stored yet.
        return tokenInfo == null ? null : tokenInfo.getAccessToken();
    }

    /**
     * Sends the stored refresh token to the "accessToken" endpoint and keeps the tokens it gives.
     */
    @Nullable
    @Override
    public String refreshAccessToken() {
        final TokenInfo stored = CoreManager.getTokenManager().getTokenInfo();
        // Without a stored refresh token there is nothing to send, so no request is made and the
        // caller gets null.
        if (stored == null || stored.getRefreshToken() == null) {
            return null;
        }
        final RefreshTokenInfo body = new RefreshTokenInfo();
        body.setRefreshToken(stored.getRefreshToken());
        final AccessTokenRequest<TokenInfo> request = new AccessTokenRequest<>(stored.getAccessToken());
        request.setStorage(body);
        try {
            // The first item of the mapped result becomes the new TokenInfo. Any RuntimeException
            // thrown while fetching or saving gives null; if it comes before saveTokenInfo, the
            // stored tokens stay as they were.
            final TokenInfo fresh = new FetchRequest<TokenInfo, TokenInfo>(null, request, null).skipCache()
                    .withServerResultMapper(TokenInfoDataRequest::keepSessionTokens).blockingGet().get(0);
            CoreManager.getTokenManager().saveTokenInfo(fresh);
            return fresh.getAccessToken();
        } catch (final RuntimeException e) {
            return null;
        }
    }
}
