package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.RestrictTo;

/**
 * Logout call that needs an authenticated session. The reply parses as HashMapResponse.
 */
@RestrictTo
public class LogoutRequest<T> extends AccountBaseRequest<T> {
    @Override
    public String getEndpointName() {
        return "logout";
    }

    @Override
    public boolean requiresAuthentication() {
        return true;
    }
}
