package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;


/**
 * Starts a password reset: the server sends the customer a reset link.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class InitPasswordRequest<T> extends AccountBaseRequest<T> {

    @Override
    public String getEndpointName() {
        return "initiatePasswordReset";
    }
}
