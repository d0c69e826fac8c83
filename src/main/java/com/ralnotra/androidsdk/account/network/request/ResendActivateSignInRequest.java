/*
 * Request for the configured endpoint "resendActivateAndSignIn"; every other behaviour comes from
 * AccountBaseRequest.
 */
package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;


/**
 * Sends the activation (sign-in) link again.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ResendActivateSignInRequest<T> extends AccountBaseRequest<T> {

    @Override
    public String getEndpointName() {
        return "resendActivateAndSignIn";
    }
}
