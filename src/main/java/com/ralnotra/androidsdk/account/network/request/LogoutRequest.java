/*
 * Request for the logout endpoint, flagged through requiresAuth as needing an authenticated
 * session.
 */
package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LogoutRequest<T> extends AccountBaseRequest<T> {
    @Override
    public String getEndpointName() {
        return "logout";
    }

    @Override
    public boolean requiresAuth() {
        return true;
    }
}
