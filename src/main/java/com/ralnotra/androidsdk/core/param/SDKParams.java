/*
 * Holds the named start parameters in a map that is fixed once built. The Builder collects entries
 * in insertion order, and build copies them, so later puts on the builder do not change an
 * SDKParams already built.
 */
package com.ralnotra.androidsdk.core.param;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>The parameters the SDK is started with, by name (for example "configParams", "authCert").</p>
 */
public final class SDKParams {

    @NonNull
    private final Map<String, Object> params;

    private SDKParams(@NonNull final Map<String, Object> params) {
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
    }

    @Nullable
    public Object get(@NonNull final String key) {
        // Returns null both for a key that was never put and for a key put with a null value.
        return params.get(key);
    }

    public static final class Builder {

        private final Map<String, Object> params = new LinkedHashMap<>();

        @NonNull
        public Builder put(@NonNull final String key, @Nullable final Object value) {
            // A repeated key replaces the earlier value but keeps its first position in the order.
            params.put(key, value);
            return this;
        }

        @NonNull
        public SDKParams build() {
            return new SDKParams(params);
        }

        /**
         * @return parameters holding the entries of the map.
         */
        @NonNull
        public static SDKParams fromMap(@NonNull final Map<String, String> map) {
            final Builder builder = new Builder();
            for (final Map.Entry<String, String> entry : map.entrySet()) {
                builder.put(entry.getKey(), entry.getValue());
            }
            return builder.build();
        }
    }
}
