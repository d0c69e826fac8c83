/*
 * Entry point for the account module, built once and shared through getInstance(). Construction
 * runs initialize() from AccountManagerExtended, which prepares a new account request. The module
 * name "account" and a lazily built storage configuration together feed createStorageManager().
 * The data-request classes call that on getInstance() to get storage for each fetch they build.
 */
package com.ralnotra.androidsdk.account;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.account.module.AccountModule;
import com.ralnotra.androidsdk.account.network.factory.AccountRequest;
import com.ralnotra.androidsdk.account.persistence.definition.RealmAccountModule;
import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.configuration.model.AccountConfiguration;
import com.ralnotra.androidsdk.core.persistence.PersistenceManager;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;

@KeepClass
public final class AccountManager extends AccountManagerExtended {
    /**
     * Set on the first getInstance() call and returned from then on; because it is public,
     * assigning it replaces what getInstance() hands out.
     */
    public static AccountManager instance;

    /**
     * Null until the first getStorageConfiguration() call, then holds that builder.
     */
    public StorageConfiguration.Builder storageConfiguration;

    public AccountManager() {
        // Every construction, including the one inside getInstance(), calls prepare() on a fresh
        // account request before the manager is returned.
        initialize();
    }

    public static AccountManager getInstance() {
        if(instance == null) {
            instance = new AccountManager();
        }

        return instance;
    }

    @NonNull
    @Override
    public com.ralnotra.androidsdk.core.configuration.module.Module getModule() {
        return AccountModule.getInstance();
    }

    @NonNull
    public AccountConfiguration getAccountConfiguration() {
        // Goes through getInstance() rather than this, so it reads the shared instance's
        // configuration whatever object it is called on.
        return getInstance().getConfiguration().getAccount();
    }

    @NonNull
    @Override
    public StorageManager createStorageManager() {
        // Each call returns a new storage manager from PersistenceManager;
        // CustomerProfileDataRequest.clearCachedProfile closes the one it gets.
        return PersistenceManager.getStorageManager(getModuleName(), getStorageConfiguration());
    }

    @NonNull
    @Override
    public String getModuleName() {
        return "account";
    }

    @NonNull
    @Override
    public StorageConfiguration.Builder getStorageConfiguration() {
        if (storageConfiguration == null) {
            // Filled once; every later call returns this same builder object.
            storageConfiguration = RealmAccountModule.getConfig();
        }

        return storageConfiguration;
    }

    public static AccountRequest createAccountRequest() {
        // Public route to the package-private base's factory; each call yields a new, unprepared
        // AccountAPIManager.
        return AccountManagerExtended.createAccountRequest();
    }

}
