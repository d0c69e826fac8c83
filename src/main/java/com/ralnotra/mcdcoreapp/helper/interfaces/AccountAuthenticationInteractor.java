package com.ralnotra.mcdcoreapp.helper.interfaces;

import android.content.BroadcastReceiver;
import android.content.Intent;

import com.ralnotra.androidsdk.account.network.model.CustomerProfile;
import com.ralnotra.androidsdk.account.network.model.SSOStateInfo;
import com.ralnotra.androidsdk.account.network.model.request.SSOState;
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity;
import com.ralnotra.mcdcoreapp.common.interfaces.SocialLoginCallback;
import com.ralnotra.mcdcoreapp.common.view.AccountAuthenticationView;
import com.ralnotra.mcdcoreapp.listeners.McDListener;

/**
 * Sign-in on the host screen (the launcher first): auto-login, push sign-in and the results that
 * come back to the host.
 */
public interface AccountAuthenticationInteractor {

    /** Sign-in runs on this host screen: its results go to the view and to the social-login callback. */
    void init(BaseActivity activity, AccountAuthenticationView view, SocialLoginCallback socialLoginCallback);

    void setAutoLoginPerformed(boolean autoLoginPerformed);

    void initializePush();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void cleanUp();

    /** Records the customer's opt-out of secondary processing after the loyalty choice was saved. */
    void optOutFromSecondaryProcessing(CustomerProfile customerProfile);

    void resendActivateAndSignInEmail(String username, String magicLinkCode, String credentialType);

    void resendVerificationEmail(String username);

    /** Asks the server for the single-sign-on state of a partner page (its redirect address). */
    void fetchSSOState(SSOState ssoState, McDListener<SSOStateInfo> listener);

    /** Registers (subscribe true) or unregisters the receiver for the account's broadcasts. */
    void subscribeBroadcastReceiver(BroadcastReceiver receiver, boolean subscribe);
}
