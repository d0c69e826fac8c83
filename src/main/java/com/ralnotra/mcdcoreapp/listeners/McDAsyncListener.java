package com.ralnotra.mcdcoreapp.listeners;

import com.ralnotra.mcdcoreapp.common.McdAsyncException;

/**
 * Receives the result of an asynchronous task of the app: the response, or the exception when it
 * failed, with the HTTP error details for performance analytics.
 */
public interface McDAsyncListener<T> {
    void onResponse(T response, McdAsyncException exception, PerfHttpErrorInfo telemetryData);
}
