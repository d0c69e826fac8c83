package com.ralnotra.androidsdk.core.telemetry.model;

import androidx.annotation.Nullable;

/**
 * <p>Where a request failed: its URL, the HTTP status code and the service's own error code (0
 * when there is none).</p>
 */
public class ErrorInfo {

    @Nullable
    private final String requestUrl;
    private final int httpStatusCode;
    private final int serviceErrorCode;

    public ErrorInfo(@Nullable final String requestUrl, final int httpStatusCode, final int serviceErrorCode) {
        this.requestUrl = requestUrl;
        this.httpStatusCode = httpStatusCode;
        this.serviceErrorCode = serviceErrorCode;
    }

    @Nullable
    public String getRequestUrl() {
        return requestUrl;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public int getServiceErrorCode() {
        return serviceErrorCode;
    }
}
