/*
 * Registers the order module with the core layer and hands it the module object and a lazily built
 * storage configuration. Every construction calls CoreManager.registerManager. getInstance creates
 * one shared instance on its first call and returns that instance afterwards. getStorageConfig
 * keeps the first builder it gets, so every caller shares that one object and sees changes made to
 * it.
 */
package com.ralnotra.androidsdk.order_2_0;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;
import com.ralnotra.androidsdk.order_2_0.module.OrdersModule;
import com.ralnotra.androidsdk.order_2_0.persistence.definition.RealmOrdersModule;

@KeepClass
public final class OrdersManager extends OrdersManagerExtended {

    /**
     * Set by the first getInstance call, and any non-null value here is reused by later calls; the
     * field is public, so outside code can also replace it.
     */
    public static OrdersManager instance;
    public StorageConfiguration.Builder storageConfigBuilder;

    @SuppressLint("CheckResult")
    public OrdersManager() {
        CoreManager.registerEventListener(this);
    }

    public static OrdersManager getInstance() {
        if (instance == null) {
            instance = new OrdersManager();
        }
        return instance;
    }

    @Override
    @NonNull
    public String getModuleName() {
        return "order_2_0";
    }

    @Override
    @NonNull
    public Module getModule() {
        return OrdersModule.getModule();
    }

    @NonNull
    @Override
    public StorageConfiguration.Builder getStorageConfig() {
        // Filled on the first call only; because the field is public, a builder assigned
        // beforehand is returned instead of the one from RealmOrdersModule.
        if (storageConfigBuilder == null) {
            storageConfigBuilder = RealmOrdersModule.getConfig();
        }
        return storageConfigBuilder;
    }
}
