package com.ralnotra.mcdcoreapp.common.interfaces;

import com.ralnotra.androidsdk.core.McDException;

/**
 * A sign-in page that hears whether an e-mail address belongs to an account, and how a social
 * sign-in that it started ended.
 */
public interface EmailIdentityCallback {

    void onEmailIdentitySuccess();

    void onEmailIdentityError(McDException mcDException, String registeredEmailAddress);

    void onSocialLoginRegistrationError(int errorCode, String errorMessage);

    void handleFailureResponse(String failureMessage);
}
