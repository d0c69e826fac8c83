package com.ralnotra.mcdcoreapp.listeners;

import com.ralnotra.androidsdk.core.McDException;

/**
 * Receives the result of an asynchronous call: the response, or the exception when it failed,
 * with the HTTP error details for performance analytics.
 */
public interface McDListener<T> {
    void onResponse(T response, McDException exception, PerfHttpErrorInfo telemetryData);
}
