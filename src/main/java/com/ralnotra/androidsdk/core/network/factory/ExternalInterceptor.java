package com.ralnotra.androidsdk.core.network.factory;

import androidx.annotation.NonNull;

import java.util.Set;

import okhttp3.Interceptor;

/**
 * Supplies network interceptors from outside the SDK.
 */
public interface ExternalInterceptor {

    @NonNull
    Set<Interceptor> getNetworkInterceptors();
}
