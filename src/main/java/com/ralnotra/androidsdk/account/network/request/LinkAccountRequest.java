/*
 * Request for the linkAccount endpoint that returns a TokenInfo. Unlike login, it sets no request
 * mapper and carries no RestrictTo scope.
 */
package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.network.model.TokenInfo;

import java.lang.reflect.Type;

public class LinkAccountRequest<T> extends AccountBaseRequest<T> {
    @NonNull
    @Override
    public Type getResponseType() {
        return TokenInfo.class;
    }

    @Override
    public String getEndpointName() {
        return "linkAccount";
    }

}
