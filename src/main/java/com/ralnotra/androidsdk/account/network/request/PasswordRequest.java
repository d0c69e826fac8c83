package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;


/**
 * Sets a new password with the code of a password reset.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class PasswordRequest<T> extends AccountBaseRequest<T> {

    @Override
    public String getEndpointName() {
        return "resetPassword";
    }
}
