package com.ralnotra.loyalty.dashboard.model;

import com.ralnotra.androidsdk.core.McDException;

/**
 * What went wrong with a loyalty dashboard section: it came back empty, the call failed with an
 * exception, or there is no network.
 */
public class ErrorModel {

    private final boolean isEmpty;
    private final McDException exception;
    private final boolean isNoNetwork;

    public ErrorModel(boolean isEmpty, McDException exception) {
        this.isEmpty = isEmpty;
        this.exception = exception;
        this.isNoNetwork = false;
    }

    public ErrorModel(boolean isEmpty, boolean isNoNetwork) {
        this.isEmpty = isEmpty;
        this.exception = null;
        this.isNoNetwork = isNoNetwork;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public McDException getException() {
        return exception;
    }

    public boolean isNoNetwork() {
        return isNoNetwork;
    }
}
