/*
 * Records and reads which restaurant is current, using the stored catalog information records.
 * Setting a restaurant stamps its record with the current time and adds one to its access count,
 * creating the record if none exists. Reading picks the record with the latest access time. Both
 * methods open storage through the ordering manager and close it and its manager in finally
 * blocks.
 */
package com.ralnotra.androidsdk.ordering.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.util.McDHelper;
import com.ralnotra.androidsdk.order_2_0.persistence.model.RestaurantCatalogInfo;
import com.ralnotra.androidsdk.ordering.OrderingManager;
import com.ralnotra.androidsdk.ordering.persistence.factory.CatalogHandler;

import io.reactivex.Single;
import io.realm.Sort;

import java.util.Date;

/**
 * Keeps the current restaurant in the stored catalog information: the current restaurant is the
 * one whose catalog information was accessed last.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class CatalogAPIHandler implements CatalogHandler {

    @NonNull
    @Override
    public Single<Boolean> setCurrentRestaurant(final long restaurantId) {
        // The work sits inside fromCallable, so nothing is read or written until the Single is
        // subscribed. It emits true once commit returns.
        return McDHelper.switchThreadOnDemand(Single.fromCallable(() -> {
            final StorageManager storageManager = OrderingManager.getInstance().getStorageManager();
            final Storage storage = storageManager.getStorage();
            try {
                RestaurantCatalogInfo info = storage.query(RestaurantCatalogInfo.class)
                        .equalTo("restaurantId", restaurantId).findFirst();
                // The fields are set on a new object built from the queried one, never on the
                // query result itself. With no record for the id, a fresh one is built for it.
                info = info == null ? new RestaurantCatalogInfo(restaurantId) : new RestaurantCatalogInfo(info);
                info.setLastAccessed(new Date());
                info.incrementAccessCount();
                storage.insertOrUpdate(info);
                storage.commit();
                return true;
            } finally {
                // The storage is closed before its manager, on success and on failure alike.
                storage.close();
                storageManager.close();
            }
        }));
    }

    @Nullable
    @Override
    public Long getCurrentRestaurant() {
        final StorageManager storageManager = OrderingManager.getInstance().getStorageManager();
        final Storage storage = storageManager.getStorage();
        try {
            // Sorting by lastAccessed in descending order makes the first match the record
            // accessed last. With no records the method returns null. The id is read inside the
            // try, before the storage is closed.
            final RestaurantCatalogInfo info = storage.query(RestaurantCatalogInfo.class)
                    .sort("lastAccessed", Sort.DESCENDING).findFirst();
            return info == null ? null : info.getRestaurantId();
        } finally {
            storage.close();
            storageManager.close();
        }
    }
}
