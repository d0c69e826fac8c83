/*
 * Serves as the entry point of the favorites module. It provides a lazily created shared instance,
 * the module name "favorite", the FavoriteModule, and a storage configuration built once from
 * RealmFavoriteModule and then cached. Creating an instance registers it with CoreManager as an
 * event listener, which is how login changes reach the purge logic in FavoriteManagerExtended.
 */
package com.ralnotra.androidsdk.favorite;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;
import com.ralnotra.androidsdk.favorite.module.FavoriteModule;
import com.ralnotra.androidsdk.favorite.network.factory.FavoriteRequest;
import com.ralnotra.androidsdk.favorite.persistence.definition.RealmFavoriteModule;

/**
 * Manager for favorites.
 */
@KeepClass
public class FavoriteManager extends FavoriteManagerExtended {

    public static FavoriteManager instance;

    @SuppressLint("CheckResult")
    public FavoriteManager() {
        CoreManager.registerEventListener(this);
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards. Constructing it
     * triggers the listener registration.
     */
    public static FavoriteManager getInstance() {
        if (instance == null) {
            instance = new FavoriteManager();
        }
        return instance;
    }

    @NonNull
    @Override
    public String getModuleName() {
        return "favorite";
    }

    @Override
    @NonNull
    public Module getModule() {
        return FavoriteModule.getInstance();
    }

    public StorageConfiguration.Builder storageConfig;

    @NonNull
    @Override
    public StorageConfiguration.Builder getStorageConfiguration() {
        // Built on the first request and kept, so later calls return the same builder object.
        if (storageConfig == null) {
            storageConfig = RealmFavoriteModule.getConfig();
        }
        return storageConfig;
    }

    /**
     * Delegates to the base class, so each call returns a new request object.
     */
    public static FavoriteRequest createFavoriteRequest() {
        return FavoriteManagerExtended.createFavoriteRequest();
    }
}
