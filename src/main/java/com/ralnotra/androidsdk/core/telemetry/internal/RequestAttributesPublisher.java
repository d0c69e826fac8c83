package com.ralnotra.androidsdk.core.telemetry.internal;

import androidx.annotation.NonNull;

import com.android.volley.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>Describes a request that was sent, for the telemetry publisher: its URL, method and the names
 * of its headers (not their values, which may hold tokens).</p>
 */
public class RequestAttributesPublisher {

    @NonNull
    public Map<String, Object> buildAttributes(@NonNull final Request request, @NonNull final Map<String, String> headers) {
        final Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("url", request.getUrl());
        attributes.put("method", request.getMethod());
        attributes.put("headers", new ArrayList<>(headers.keySet()));
        return attributes;
    }
}
