package com.ralnotra.androidsdk.ordering.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.factory.ServerEvaluator;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;
import com.ralnotra.androidsdk.ordering.network.model.catalog.RestaurantCatalog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Takes a restaurant's catalog from the server: the products stored before in the restaurant's
 * product store are deleted (the new catalog is stored with its answer), the download is
 * recorded in the restaurant's catalog information, and the catalog's products are emitted.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RestaurantCatalogServerEvaluator implements ServerEvaluator<RestaurantCatalog, List<Product>> {

    private final long restaurantId;
    private final boolean isDefault;
    @NonNull
    private final StorageManager productStorage;
    @Nullable
    private final List<Map<String, ?>> filters;
    @Nullable
    private final List<String> fields;

    /**
     * @param catalogKey the key of the caller's transaction.
     */
    public RestaurantCatalogServerEvaluator(final long restaurantId, final boolean isDefault,
                                            @NonNull final StorageManager productStorage,
                                            @Nullable final List<Map<String, ?>> filters,
                                            @Nullable final List<String> fields, @Nullable final String catalogKey) {
        this.restaurantId = restaurantId;
        this.isDefault = isDefault;
        this.productStorage = productStorage;
        this.filters = filters;
        this.fields = fields;
    }

    @NonNull
    @Override
    public List<Product> transform(@NonNull final RestaurantCatalog catalog) {
        final Storage storage = productStorage.getStorage();
        try {
            storage.deleteAll();
        } finally {
            storage.close();
        }
        new CatalogInfoUpdater(restaurantId, isDefault).update(true, true, false, false, filters, fields);
        return catalog.getProducts() == null ? new ArrayList<>() : new ArrayList<>(catalog.getProducts());
    }
}
