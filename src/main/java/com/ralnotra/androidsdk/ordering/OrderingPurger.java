package com.ralnotra.androidsdk.ordering;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.persistence.factory.StorageCommon;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.order_2_0.persistence.model.RestaurantCatalogInfo;

/**
 * Utility class to provide the purging of the cached restaurant catalogs from the storage.
 */
final class OrderingPurger {

    public OrderingPurger() {}

    /**
     * Closes the passed storage when finished, so callers must not reuse it afterwards.
     */
    public void purge(@NonNull StorageManager storage) {
        StorageCommon common = storage.getStorage();
        final Iterable<RestaurantCatalogInfo> catalogs = common.query(RestaurantCatalogInfo.class).findAll();
        // Each restaurant's product storage is cleared and closed before the parent rows are
        // deleted, because those rows supply the restaurant ids.
        for (RestaurantCatalogInfo catalog : catalogs) {
            final long id = catalog.getRestaurantId();
            final StorageManager manager = OrderingManager.getInstance().getProductStorage(id);
            manager.getStorage().deleteAll();
            manager.close();
        }
        // Once all the catalogs are purged, we can then delete the entire parent table.
        common.deleteAll();

        // Ensure that any storage is closed.
        storage.close();
    }
}
