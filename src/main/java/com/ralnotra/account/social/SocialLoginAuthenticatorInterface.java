package com.ralnotra.account.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ralnotra.account.social.callback.OnTokenRefreshListener;
import com.ralnotra.account.social.callback.SocialLoginCallbackManager;

/**
 * A social sign-in provider (named by its class in the configuration): signs the user in and out
 * and renews its token.
 */
public interface SocialLoginAuthenticatorInterface {

    void authenticateUser(FragmentActivity activity, SocialLoginCallbackManager callbackManager);

    void logoutUser(Activity activity);

    void refreshUserToken(Context context, OnTokenRefreshListener listener);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void cleanup();

    void disconnect();
}
