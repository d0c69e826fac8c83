package com.ralnotra.androidsdk.ordering;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.configuration.model.OrderingConfiguration;
import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;
import com.ralnotra.androidsdk.ordering.module.OrderingModule;
import com.ralnotra.androidsdk.ordering.persistence.definition.RealmOrderingModule;

/**
 * Manager responsible for managing all ordering related API processing.
 * <p>
 * This is the externally publicly accessible class to manage ordering.
 */
@KeepClass
public final class OrderingManager extends OrderingManagerExtended {

    /**
     * Singleton instance references
     */
    public static OrderingManager instance;

    public StorageConfiguration.Builder storageConfiguration;

    /**
     * Registers the manager in the core and initializes ordering.
     */
    @SuppressLint("CheckResult")
    public OrderingManager() {
        // Register the manager in the core
        CoreManager.registerEventListener(this);
        initializeOrdering();
    }

    /**
     * Static singleton accessor
     */
    @NonNull
    public static OrderingManager getInstance() {
        // Created lazily on the first call. Construction registers the manager with CoreManager
        // and runs initializeOrdering, so both happen once for each instance created.
        if (instance == null) {
            instance = new OrderingManager();
        }
        return instance;
    }

    @NonNull
    @Override
    public String getModuleName() {
        // Also the prefix of the per-restaurant product storage names, e.g. "ordering-products-42"
        // for restaurant 42.
        return "ordering";
    }

    @NonNull
    @Override
    public Module getModule() {
        return OrderingModule.getInstance();
    }

    /**
     * Exposing the ordering configuration from the manager's configuration
     *
     * @return OrderingConfiguration: Returns the Ordering configuration.
     */
    @NonNull
    public OrderingConfiguration getOrderingConfiguration() {
        // Reads through getInstance() rather than this, so the singleton's configuration is
        // returned.
        return getInstance().getConfiguration().getOrdering();
    }

    @Override
    @NonNull
    public StorageConfiguration.Builder getStorageConfiguration() {
        // Built from RealmOrderingModule on the first request and reused afterwards.
        // getProductStorage passes this same builder for every restaurant.
        if (storageConfiguration == null) {
            storageConfiguration = RealmOrderingModule.getConfig();
        }
        return storageConfiguration;
    }
}
