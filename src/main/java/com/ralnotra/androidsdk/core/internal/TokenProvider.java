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
}
