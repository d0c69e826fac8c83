/*
 * Registration request for the endpoint named "registration" in the configuration. It overrides
 * the response type so the reply is parsed as TokenInfo. It also names RequestMapperTokenInfo as
 * the mapper that turns that reply into what the caller receives.
 */
package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.account.network.mapper.RequestMapperTokenInfo;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.model.TokenInfo;

import java.lang.reflect.Type;

/**
 * Registers a new account; the answer is the new session's tokens.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class RegistrationRequest<T> extends AccountBaseRequest<T> {

    /**
     * The reply is parsed as TokenInfo whatever T is, so the mapper below must accept that type.
     */
    @NonNull
    @Override
    public Type getResponseType() {
        return TokenInfo.class;
    }

    @Nullable
    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperTokenInfo.class;
    }

    @Override
    public String getEndpointName() {
        return "registration";
    }
}
