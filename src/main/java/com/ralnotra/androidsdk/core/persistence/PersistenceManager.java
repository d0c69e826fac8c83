package com.ralnotra.androidsdk.core.persistence;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;

/**
 * <p>Gives the modules their storage managers.</p>
 */
public final class PersistenceManager {

    private PersistenceManager() {
    }

    /**
     * @param name    name of the store, e.g. "account".
     * @param builder the module's storage settings.
     * @return a manager that opens storages on the named store.
     */
    @NonNull
    public static StorageManager getStorageManager(@NonNull final String name, @NonNull final StorageConfiguration.Builder builder) {
        return new StorageManager(builder.build(name));
    }
}
