package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.account.network.model.SSOStateInfo;

import java.lang.reflect.Type;

/**
 * Asks for the pages that a single sign-on from the given source and channel returns to.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SSOStateRequest<T> extends AccountBaseRequest<T> {

    @NonNull
    @Override
    public Type getResponseType() {
        return SSOStateInfo.class;
    }

    @Override
    public String getEndpointName() {
        return "ssoState";
    }
}
