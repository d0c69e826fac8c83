package com.ralnotra.androidsdk.ordering.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.order_2_0.persistence.model.RestaurantCatalogInfo;
import com.ralnotra.androidsdk.ordering.OrderingManager;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Keeps the stored information on a restaurant's catalog: when it was updated and accessed, how
 * often it was fetched from the server, whether it was fetched for a signed-in customer (the
 * default flag) and which products are out.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class CatalogInfoUpdater {

    private final long restaurantId;
    private final boolean isDefault;

    /**
     * @param isDefault whether the catalog is the one fetched for a signed-in customer.
     */
    public CatalogInfoUpdater(final long restaurantId, final boolean isDefault) {
        this.restaurantId = restaurantId;
        this.isDefault = isDefault;
    }

    /**
     * Stores the products that are out (null or empty: none) in the given catalog information.
     */
    public void update(@Nullable final List<String> outageProductCodes, @NonNull final RestaurantCatalogInfo info) {
        final RestaurantCatalogInfo updated = new RestaurantCatalogInfo(info);
        updated.setOutageProductCodes(outageProductCodes == null || outageProductCodes.isEmpty()
                ? null : String.join(",", outageProductCodes));
        updated.setLastUpdated(new Date());
        updated.incrementUpdatedCount();
        save(updated);
    }

    /**
     * Records an access to the restaurant's catalog (creating its information on the first one).
     *
     * @param serverHit whether the catalog came from the server.
     * @param updated   whether the catalog changed.
     * @param linked    whether the catalog is linked to the customer's order.
     * @param partial   whether only a part of the catalog was fetched (it keeps its update time).
     * @param filters   the offers the catalog was fetched with (not stored).
     * @param fields    the outage product codes the catalog was fetched with.
     */
    public void update(final boolean serverHit, final boolean updated, final boolean linked, final boolean partial,
                       @Nullable final List<Map<String, ?>> filters, @Nullable final List<String> fields) {
        final StorageManager storageManager = OrderingManager.getInstance().getStorageManager();
        final Storage storage = storageManager.getStorage();
        final RestaurantCatalogInfo stored;
        final RestaurantCatalogInfo info;
        try {
            stored = storage.query(RestaurantCatalogInfo.class).equalTo("restaurantId", restaurantId).findFirst();
            info = stored == null ? new RestaurantCatalogInfo(restaurantId)
                    : new RestaurantCatalogInfo(stored);
        } finally {
            storage.close();
            storageManager.close();
        }
        info.setDefault(isDefault);
        info.setLastAccessed(new Date());
        info.incrementAccessCount();
        if (serverHit) {
            info.incrementServerHitCount();
        }
        if (updated && !partial) {
            info.setLastUpdated(new Date());
            info.incrementUpdatedCount();
        }
        if (linked) {
            info.setLinked(true);
        }
        if (fields != null) {
            info.setOutageProductCodes(fields.isEmpty() ? null : String.join(",", fields));
        }
        save(info);
    }

    private static void save(@NonNull final RestaurantCatalogInfo info) {
        final StorageManager storageManager = OrderingManager.getInstance().getStorageManager();
        final Storage storage = storageManager.getStorage();
        try {
            storage.insertOrUpdate(info);
            storage.commit();
        } finally {
            storage.close();
            storageManager.close();
        }
    }
}
