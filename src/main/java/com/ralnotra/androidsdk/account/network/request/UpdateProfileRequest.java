/*
 * Profile update request for the configured endpoint "updateProfile". It overrides requiresAuth so
 * that it needs a signed-in session.
 */
package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;


/**
 * Updates the signed-in customer's profile (sent as "customerInformation").
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class UpdateProfileRequest<T> extends AccountBaseRequest<T> {

    /**
     * Returning true marks the request as needing the signed-in customer's authorization.
     */
    @Override
    public boolean requiresAuth() {
        return true;
    }

    @Override
    public String getEndpointName() {
        return "updateProfile";
    }
}
