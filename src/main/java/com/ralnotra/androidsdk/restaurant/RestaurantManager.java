/*
 * Plugs the restaurant feature into RootManager by naming it "restaurant", handing over its
 * endpoint module and its Realm storage configuration, and giving out request objects. The manager
 * itself is a singleton created on first use. The storage configuration builder is built on the
 * first request for it and reused afterwards. Each getRequest call returns a fresh
 * RestaurantAPIManager.
 */
package com.ralnotra.androidsdk.restaurant;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.configuration.manager.RootManager;
import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.restaurant.module.RestaurantModule;
import com.ralnotra.androidsdk.restaurant.network.factory.RestaurantRequest;
import com.ralnotra.androidsdk.restaurant.network.internal.RestaurantAPIManager;
import com.ralnotra.androidsdk.restaurant.persistence.definition.RealmRestaurantModule;

/**
 * Manager of the restaurant module: its endpoints, its store ("restaurant") and its requests.
 */
@KeepClass
public final class RestaurantManager extends RootManager {

    public static RestaurantManager instance;

    public StorageConfiguration.Builder storageConfiguration;

    /**
     * Synchronized so that concurrent first calls create only one manager.
     */
    public static synchronized RestaurantManager getInstance() {
        if (instance == null) {
            instance = new RestaurantManager();
        }
        return instance;
    }

    /**
     * @return a new restaurant request.
     */
    @NonNull
    public static RestaurantRequest getRequest() {
        return new RestaurantAPIManager();
    }

    @NonNull
    @Override
    public Module getModule() {
        return RestaurantModule.getInstance();
    }

    @NonNull
    @Override
    public StorageConfiguration.Builder getStorageConfiguration() {
        // Built once from RealmRestaurantModule; after that the same builder is returned each
        // time, so changes one caller makes to it are seen by the next.
        if (storageConfiguration == null) {
            storageConfiguration = RealmRestaurantModule.getConfig();
        }
        return storageConfiguration;
    }

    @NonNull
    @Override
    public String getModuleName() {
        return "restaurant";
    }

    /**
     * @return a new storage manager on the restaurant store (as {@link #getStorageManager()}).
     */
    @NonNull
    public StorageManager getDisk() {
        return getStorageManager();
    }
}
