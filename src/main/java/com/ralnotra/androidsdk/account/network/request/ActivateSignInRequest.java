/*
 * Request for the activateandsignin endpoint that parses a TokenInfo reply and maps it with
 * RequestMapperTokenInfo, as the login request does.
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
public class ActivateSignInRequest<T> extends AccountBaseRequest<T> {
    @Override
    public String getEndpointName() {
        return "activateandsignin";
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return TokenInfo.class;
    }

    /**
     * Returns method code 2 instead of the base default. Its meaning is defined where
     * MWBaseRequest interprets getMethod, so check there before changing it.
     */
    @Override
    public int getMethod() {
        return 2;
    }

    @Nullable
    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperTokenInfo.class;
    }
}
