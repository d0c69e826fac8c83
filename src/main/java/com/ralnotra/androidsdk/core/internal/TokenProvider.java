package com.ralnotra.androidsdk.core.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <p>Supplies the token that authenticated requests carry, for one type of authentication (for
 * example the signed-in user's).</p>
 */
public interface TokenProvider {

    /**
     * @return the type of authentication this provider stands for.
     */
    @NonNull
    String getAuthType();

    /**
     * @return the access token to send, or null when there is none.
     */
    @Nullable
    String getAccessToken();

    /**
     * Asks the server for a new access token when the server refused the current one.
     *
     * @return the new access token, or null when none could be had.
     */
    @Nullable
    default String refreshAccessToken() {
        return null;
    }
}
