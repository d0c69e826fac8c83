package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;


/**
 * Deletes the signed-in customer's account (with the reason given, if any).
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DeleteAccountRequest<T> extends AccountBaseRequest<T> {

    @Override
    public boolean requiresAuth() {
        return true;
    }

    @Override
    public String getEndpointName() {
        return "deleteAccount";
    }
}
