package com.ralnotra.androidsdk.favorite;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;

/**
 * Deletes the stored favorites (and their cached requests).
 */
final class FavoritePurger {

    /**
     * Closes the passed storage manager when finished.
     */
    public void purge(@NonNull final StorageManager storageManager) {
        final Storage storage = storageManager.getStorage();
        try {
            storage.deleteAll();
        } finally {
            storage.close();
            storageManager.close();
        }
    }
}
