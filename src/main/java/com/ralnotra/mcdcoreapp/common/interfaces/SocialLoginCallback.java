package com.ralnotra.mcdcoreapp.common.interfaces;

import android.os.Bundle;

/**
 * A host of social sign-in that opens the terms and conditions when the sign-in asks for them.
 */
public interface SocialLoginCallback {

    void launchTermsAndConditions(Bundle bundle);

    /** A social sign-in failed with the provider's error type (111: the user cancelled). */
    default void onErrorResponse(int errorType) {
    }
}
