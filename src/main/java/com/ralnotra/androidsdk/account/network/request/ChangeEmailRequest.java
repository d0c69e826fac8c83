/*
 * Account request for the changeEmail endpoint that keeps every AccountBaseRequest default,
 * including the HashMapResponse type.
 */
package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ChangeEmailRequest<T> extends AccountBaseRequest<T> {
    @Override
    public String getEndpointName() {
        return "changeEmail";
    }
}
