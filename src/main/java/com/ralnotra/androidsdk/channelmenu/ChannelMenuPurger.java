package com.ralnotra.androidsdk.channelmenu;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;

/**
 * Deletes everything a channel menu or cart store holds (on logout and when the language changes).
 */
final class ChannelMenuPurger {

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
