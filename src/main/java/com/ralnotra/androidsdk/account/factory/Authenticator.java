package com.ralnotra.androidsdk.account.factory;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.account.network.model.UserInfo;

import io.reactivex.Single;

/**
 * A sign-in through an outside identity provider (such as a social account).
 */
public interface Authenticator {

    /**
     * Starts the provider's sign-in from the activity; its result comes back through
     * {@link #onActivityResult(int, int, Intent)} with the request code.
     *
     * @return the signed-in user.
     */
    @NonNull
    Single<UserInfo> login(@NonNull Activity activity, @NonNull String clientId, int requestCode);

    /**
     * @return a new token of the signed-in user.
     */
    @NonNull
    Single<String> refreshToken(@NonNull String clientId);

    /**
     * Hands the result of the provider's sign-in screen to the authenticator.
     */
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    void signOut();
}
