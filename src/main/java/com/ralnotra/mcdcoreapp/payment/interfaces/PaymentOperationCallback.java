package com.ralnotra.mcdcoreapp.payment.interfaces;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo;

/**
 * The answer of a payment card operation: its result, or the error it ended with and the
 * request's telemetry.
 */
public interface PaymentOperationCallback<T> {
    void onSuccess(T response);

    void onError(McDException exception, PerfHttpErrorInfo telemetryData);
}
