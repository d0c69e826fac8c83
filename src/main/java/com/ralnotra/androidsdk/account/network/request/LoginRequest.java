/*
 * Request for the login endpoint whose reply is parsed as a TokenInfo and then handed to
 * RequestMapperTokenInfo.
 */
package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.account.network.mapper.RequestMapperTokenInfo;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.model.TokenInfo;

import java.lang.reflect.Type;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LoginRequest<T> extends AccountBaseRequest<T> {
    @NonNull
    @Override
    public Type getResponseType() {
        return TokenInfo.class;
    }

    @Override
    public String getEndpointName() {
        return "login";
    }

    /**
     * Uses the same mapper as the activate-and-sign-in and access-token requests, so a change to
     * it affects all three.
     */
    @Nullable
    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperTokenInfo.class;
    }
}
