package com.ralnotra.mcdcoreapp.helper.interfaces;

import android.content.BroadcastReceiver;
import android.content.Intent;

/**
 * Sign-in on the host screen (the launcher first): auto-login, push sign-in and the results that
 * come back to the host.
 */
public interface AccountAuthenticationInteractor {

    void setAutoLoginPerformed(boolean autoLoginPerformed);

    void initializePush();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void cleanUp();

    void resendActivateAndSignInEmail(String username, String magicLinkCode, String credentialType);

    void resendVerificationEmail(String username);

    /** Registers (subscribe true) or unregisters the receiver for the account's broadcasts. */
    void subscribeBroadcastReceiver(BroadcastReceiver receiver, boolean subscribe);
}
