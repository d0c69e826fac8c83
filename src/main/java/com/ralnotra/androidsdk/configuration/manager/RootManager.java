package com.ralnotra.androidsdk.configuration.manager;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.configuration.ConfigurationManager;
import com.ralnotra.androidsdk.core.configuration.model.ModuleConfigurations;
import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.persistence.PersistenceManager;
import com.ralnotra.androidsdk.core.persistence.definition.SharedRealmModule;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;

/**
 * <p>Base of the SDK's module managers: a module has its endpoint configuration
 * ({@link #getModule()}), its store (named {@link #getModuleName()}, set up by
 * {@link #getStorageConfiguration()}) and the settings block of the SDK configuration.</p>
 */
public abstract class RootManager {

    /**
     * @return the endpoint configuration of the module.
     */
    @NonNull
    public abstract Module getModule();

    /**
     * @return the storage settings of the module (its Realm modules, version and migration).
     */
    @NonNull
    public abstract StorageConfiguration.Builder getStorageConfiguration();

    /**
     * @return the name of the module, which is also the name of its store.
     */
    @NonNull
    public abstract String getModuleName();

    /**
     * @return a new storage manager on the module's store; the caller closes it.
     */
    @NonNull
    public StorageManager createStorageManager() {
        return PersistenceManager.getStorageManager(getModuleName(), getStorageConfiguration());
    }

    /**
     * @return a new storage manager on the module's store; the caller closes it.
     */
    @NonNull
    public StorageManager getStorageManager() {
        return createStorageManager();
    }

    /**
     * @return a new storage manager on the store that the SDK's modules share (tokens and key
     * values); the caller closes it.
     */
    @NonNull
    public StorageManager createCommonStorageManager() {
        return PersistenceManager.getStorageManager("core",
                new StorageConfiguration.Builder().setModules(new SharedRealmModule()));
    }

    /**
     * @return the module settings of the SDK configuration.
     */
    @NonNull
    public ModuleConfigurations getConfiguration() {
        return ConfigurationManager.getSdkSettings().getModuleConfigurations();
    }

    /**
     * Called once the SDK configuration is loaded.
     */
    public void onInitialize() {
    }
}
