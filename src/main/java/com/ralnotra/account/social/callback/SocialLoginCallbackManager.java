package com.ralnotra.account.social.callback;

import com.ralnotra.account.social.model.SocialLoginResponse;

/**
 * Hears how a social sign-in ended: the user's details, an error code, or an error message.
 */
public interface SocialLoginCallbackManager {

    void onLoginSuccess(SocialLoginResponse socialLoginResponse);

    void onErrorResponse(int errorType);

    void onErrorResponse(String errorMessage);
}
