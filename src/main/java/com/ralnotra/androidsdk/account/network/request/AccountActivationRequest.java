/*
 * Account request for the verification endpoint that keeps every AccountBaseRequest default,
 * including the HashMapResponse type.
 */
package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AccountActivationRequest<T> extends AccountBaseRequest<T> {
    @Override
    public String getEndpointName() {
        return "verification";
    }
}
