/*
 * Collects OkHttp interceptors in a hash set and hands them to the network factory as network
 * interceptors. Adding an interceptor that is already in the set adds nothing.
 */
package com.ralnotra.common.util;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.network.factory.ExternalInterceptor;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Interceptor;

public final class CustomInterceptor implements ExternalInterceptor {
    private final HashSet<Interceptor> externalInterceptors = new HashSet<>();

    public void addNetworkInterceptor(@NonNull Interceptor interceptor) {
        externalInterceptors.add(interceptor);
    }

    @NonNull
    @Override
    public Set<Interceptor> getNetworkInterceptors() {
        // Callers get a read-only view, so they cannot add or remove entries. Interceptors added
        // later through addNetworkInterceptor still show through it.
        return Collections.unmodifiableSet(externalInterceptors);
    }
}
