package com.ralnotra.mcdcoreapp.subscriptions;

import android.content.Intent;

/**
 * Reacts to the account states that the privacy rules impose: an account frozen or deleted on the
 * server.
 */
public interface GDPRPresenter {

    void handleAccountStatus(boolean isFrozen, String accountStatus, Intent intent);
}
