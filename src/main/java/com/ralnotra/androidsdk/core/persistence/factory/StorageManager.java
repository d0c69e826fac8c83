package com.ralnotra.androidsdk.core.persistence.factory;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Opens storages on one store of a module. {@link #close()} closes the storages opened through
 * it that are still open.</p>
 */
public class StorageManager {

    @NonNull
    private final StorageConfiguration configuration;

    private final List<Storage> openStorages = new ArrayList<>();

    public StorageManager(@NonNull final StorageConfiguration configuration) {
        this.configuration = configuration;
    }

    @NonNull
    public StorageConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * @return a new open storage on the store; close it when done.
     */
    @NonNull
    public synchronized Storage getStorage() {
        final Storage storage = new Storage(configuration);
        openStorages.add(storage);
        return storage;
    }

    public synchronized void close() {
        for (final Storage storage : openStorages) {
            storage.close();
        }
        openStorages.clear();
    }
}
