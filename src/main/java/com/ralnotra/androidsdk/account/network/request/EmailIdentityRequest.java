package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.RestrictTo;

/**
 * Calls the emailIdentity endpoint and parses the reply as HashMapResponse.
 */
@RestrictTo
public class EmailIdentityRequest<T> extends AccountBaseRequest<T> {
    @Override
    public String getEndpointName() {
        return "emailIdentity";
    }
}
