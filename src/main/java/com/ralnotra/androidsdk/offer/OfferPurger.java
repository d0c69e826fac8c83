package com.ralnotra.androidsdk.offer;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;

/**
 * Deletes every stored deal, deal stack and loyalty answer (on logout and when the language changes).
 */
final class OfferPurger {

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
