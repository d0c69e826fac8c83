package com.ralnotra.androidsdk.menu;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;
import com.ralnotra.androidsdk.menu.module.MenuModule;
import com.ralnotra.androidsdk.menu.persistence.definition.RealmMenuModule;

/**
 * This is the core entry point for the menu module.
 * It provides network and storage access specifically for use with the menu module.
 */
@KeepClass
public final class MenuManager extends MenuManagerExtended {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static MenuManager instance = null;

    public StorageConfiguration.Builder storageBuilder;

    /**
     * Returns an instance of the Menu manager.
     *
     * @return Menu manager.
     */
    public static MenuManager getInstance() {
        if (instance == null) {
            instance = new MenuManager();
        }
        return instance;
    }

    /**
     * This is our module implementation that holds data required for configuring
     * our module.
     */
    @Override
    public @NonNull Module getModule() {
        return MenuModule.getInstance();
    }

    /**
     * This is our configuration implementation that defines the database configuration and version migrations
     * for our core table definitions.
     *
     * @return the configuration to use for storage related to the menu module objects.
     */
    @Override
    @NonNull
    public StorageConfiguration.Builder getStorageConfiguration() {
        // Built once and cached. Every caller gets the same builder object, so a change made
        // through it by one caller is seen by all the others.
        if (storageBuilder == null) {
            storageBuilder = RealmMenuModule.getConfig();
        }
        return storageBuilder;
    }

    /**
     * This method returns module name.
     *
     * @return name of the module corresponding to this manager.
     */
    @Override
    @NonNull
    public String getModuleName() {
        // Fixed name identifying this manager's module. Changing it changes the identity reported
        // for the menu module.
        return "menu";
    }
}
