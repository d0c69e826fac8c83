package com.ralnotra.mcdcoreapp.listeners;

import com.ralnotra.androidsdk.core.McDException;

/**
 * Receives the result of an asynchronous call: the response, or the exception when it failed,
 * with the HTTP error details for performance analytics.
 */
public interface McDListener<T> {
    void onResponse(T response, McDException exception, PerfHttpErrorInfo telemetryData);

    /**
     * Receives a failed call; a listener that does not override it gets the failure in onResponse.
     */
    default void onErrorResponse(T response, McDException exception, PerfHttpErrorInfo telemetryData) {
        onResponse(response, exception, telemetryData);
    }
}
