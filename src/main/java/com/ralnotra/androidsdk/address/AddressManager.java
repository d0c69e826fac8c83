/*
 * Acts as the single entry point for the address module, created lazily through getInstance. On
 * construction it registers itself for core events, which lets the inherited login handler purge
 * stored addresses on logout. It gives its base classes four things: the module object, the
 * address section of the configuration, the Realm storage configuration and the name "address".
 */
package com.ralnotra.androidsdk.address;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.address.module.AddressModule;
import com.ralnotra.androidsdk.address.persistence.definition.RealmAddressModule;
import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.configuration.model.AddressConfiguration;
import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;

/**
 * This class is used for handling Address Module requests.
 */
@KeepClass
public final class AddressManager extends AddressManagerExtended {

    /**
     * Set on the first getInstance call and reused after that; a manager built directly with the
     * constructor is not stored here.
     */
    public static AddressManager instance;

    public StorageConfiguration.Builder storageConfiguration;

    @SuppressLint("CheckResult")
    public AddressManager() {
        // This registration is what routes login state changes to onLoginStateChanged in
        // AddressManagerExtended.
        CoreManager.registerEventListener(this);
    }

    /**
     * To get the instance of AddressManager
     *
     * @return AddressManager
     */
    public static AddressManager getInstance() {
        if (instance == null) {
            instance = new AddressManager();
        }
        return instance;
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public Module getModule() {
        return AddressModule.getInstance();
    }

    @NonNull
    public AddressConfiguration getAddressConfiguration() {
        // Reads through the singleton rather than this instance, so it returns the singleton's
        // configuration even when called on another instance.
        return getInstance().getConfiguration().getAddress();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public StorageConfiguration.Builder getStorageConfiguration() {
        if (storageConfiguration == null) {
            // Loaded once from the Realm module definition and kept in the public field; a value
            // assigned to the field beforehand is returned instead.
            storageConfiguration = RealmAddressModule.getConfig();
        }

        return storageConfiguration;
    }

    @Override
    @NonNull
    public String getModuleName() {
        return "address";
    }
}
