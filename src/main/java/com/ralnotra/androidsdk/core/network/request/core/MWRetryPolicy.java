package com.ralnotra.androidsdk.core.network.request.core;

import com.android.volley.DefaultRetryPolicy;

/**
 * <p>Timeout and retries of a middleware request: 30 seconds, no retry (a retried write could be
 * applied twice).</p>
 */
public class MWRetryPolicy extends DefaultRetryPolicy {

    public static final int TIMEOUT_MS = 30_000;

    public MWRetryPolicy() {
        super(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }
}
