package com.ralnotra.androidsdk.core.observer;

import com.ralnotra.androidsdk.core.McDException;

/**
 * Turns whatever an Rx stream fails with into the SDK's {@link McDException}.
 */
public final class ObserverHelper {

    private ObserverHelper() {
    }

    /**
     * An McDException is returned as it is; any other throwable is wrapped in an McDException
     * without a code (0) that keeps it as its cause.
     */
    public static McDException getException(Throwable throwable) {
        if (throwable instanceof McDException) {
            return (McDException) throwable;
        }
        return new McDException(0, throwable);
    }

    public static McDException getError(Throwable throwable) {
        return getException(throwable);
    }

    public static McDException toMcDException(Throwable throwable) {
        return getException(throwable);
    }

    public static McDException getApiError(Throwable throwable) {
        return getException(throwable);
    }
}
