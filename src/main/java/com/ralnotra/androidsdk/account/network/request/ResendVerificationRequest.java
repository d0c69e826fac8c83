/*
 * Request for the configured endpoint "resendVerification"; every other behaviour comes from
 * AccountBaseRequest.
 */
package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;


/**
 * Sends the verification email again.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ResendVerificationRequest<T> extends AccountBaseRequest<T> {

    @Override
    public String getEndpointName() {
        return "resendVerification";
    }
}
