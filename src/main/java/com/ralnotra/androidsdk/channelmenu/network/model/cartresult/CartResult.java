package com.ralnotra.androidsdk.channelmenu.network.model.cartresult;

import androidx.annotation.NonNull;

/**
 * Results of a cart totalization, by the value the server gives.
 */
public enum CartResult {
    TOTALIZED("TOTALIZED");

    @NonNull
    private final String value;

    CartResult(@NonNull final String value) {
        this.value = value;
    }

    @NonNull
    public String getValue() {
        return value;
    }
}
