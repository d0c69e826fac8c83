package com.ralnotra.androidsdk.social.google;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.account.factory.Authenticator;
import com.ralnotra.androidsdk.account.network.model.UserInfo;
import com.ralnotra.androidsdk.core.McDException;

import io.reactivex.Single;

/**
 * Sign-in with a Google account. Google's sign-in service is not part of this build (its
 * library is not served), so a sign-in or a token request fails with
 * {@link #ERROR_SIGN_IN_UNAVAILABLE} and nobody is ever signed in through it.
 */
public final class GoogleManager implements Authenticator {

    /**
     * Google sign-in is not available.
     */
    public static final int ERROR_SIGN_IN_UNAVAILABLE = -14050;

    private static GoogleManager instance;

    private GoogleManager() {
    }

    @NonNull
    public static synchronized GoogleManager getInstance() {
        if (instance == null) {
            instance = new GoogleManager();
        }
        return instance;
    }

    @NonNull
    @Override
    public Single<UserInfo> login(@NonNull final Activity activity, @NonNull final String clientId, final int requestCode) {
        return Single.error(new McDException(ERROR_SIGN_IN_UNAVAILABLE));
    }

    @NonNull
    @Override
    public Single<String> refreshToken(@NonNull final String clientId) {
        return Single.error(new McDException(ERROR_SIGN_IN_UNAVAILABLE));
    }

    /**
     * No sign-in screen is ever started, so no result is expected.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
    }

    /**
     * Nobody is signed in through Google, so there is nothing to sign out.
     */
    @Override
    public void signOut() {
    }
}
