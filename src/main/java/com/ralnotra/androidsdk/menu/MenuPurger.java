/*
 * Empties the menu storage in one call, then closes the storage and its manager.
 */
package com.ralnotra.androidsdk.menu;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;

/**
 * Deletes every stored menu (restaurant catalogs and categories).
 */
final class MenuPurger {

    public void purge(@NonNull final StorageManager storageManager) {
        final Storage storage = storageManager.getStorage();
        try {
            storage.deleteAll();
        } finally {
            // In finally, so both are closed even when deleteAll throws; the storage closes before
            // its manager.
            storage.close();
            storageManager.close();
        }
    }
}
