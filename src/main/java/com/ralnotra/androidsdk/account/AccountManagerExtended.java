/*
 * Package-private base for AccountManager, supplying a factory that builds a new AccountAPIManager
 * per call and an initialize step that prepares one.
 */
package com.ralnotra.androidsdk.account;

import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.account.network.factory.AccountRequest;
import com.ralnotra.androidsdk.account.network.internal.AccountAPIManager;
import com.ralnotra.androidsdk.configuration.manager.RootManager;
import com.ralnotra.androidsdk.core.factory.EventProvider;

abstract class AccountManagerExtended extends RootManager implements EventProvider {
    public AccountManagerExtended() {
    }

    public static AccountRequest createAccountRequest() {
        return new AccountAPIManager();
    }
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void initialize() {
        // The prepared request is not kept; only the effects of prepare() remain.
        createAccountRequest().prepare();
    }

}
