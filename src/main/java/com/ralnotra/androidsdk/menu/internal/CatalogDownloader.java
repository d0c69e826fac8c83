/*
 * Builds the fetch request that loads a restaurant's product catalog from that restaurant's
 * product storage, with a RestaurantCatalogServerEvaluator for the server side. The caller sets
 * the public fields before buildRequest runs. buildRequest obtains the storage once and creates
 * the request through createRequest. It then adds an empty check that starts a catalog-info update
 * whenever the stored list has entries.
 */
package com.ralnotra.androidsdk.menu.internal;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.request.core.MWBaseRequest;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.menu.network.request.RestaurantCatalogRequest;
import com.ralnotra.androidsdk.ordering.OrderingManager;
import com.ralnotra.androidsdk.ordering.network.internal.CatalogInfoUpdater;
import com.ralnotra.androidsdk.ordering.network.internal.RestaurantCatalogServerEvaluator;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;
import com.ralnotra.androidsdk.ordering.network.model.catalog.RestaurantCatalog;

import io.realm.RealmList;

import java.util.List;
import java.util.Map;

/**
 * This class is responsible of requesting a catalog from network.
 */
public final class CatalogDownloader extends DataRequest<Product, RestaurantCatalog> {

    public long restaurantId;
    public String catalogKey;
    public boolean forceUpdate;
    public boolean shouldLogUnimplemented;
    public List<Map<String, ?>> filters;
    public List<String> fields;

    /**
     * Returns true for an empty list and does nothing else. Otherwise it runs CatalogInfoUpdater
     * for restaurantId with forceUpdate, filters and fields, passing false for all four boolean
     * flags, and returns false.
     */
    private boolean updateCatalogInfo(RealmList realmList) {
        if (EmptyChecker.isEmpty(realmList)) {
            return true;
        }
        new CatalogInfoUpdater(restaurantId, forceUpdate).update(false, false, false, false, filters, this.fields);
        return false;
    }

    @Override
    @NonNull
    public FetchRequest<Product, RestaurantCatalog> buildRequest() {
        // The same storage instance goes to both the FetchRequest and the server evaluator, so
        // both work on one restaurant's products.
        final StorageManager storage = OrderingManager.getInstance().getProductStorage(restaurantId);
        return createRequest(storage).withEmptyCheck(catalog ->
                updateCatalogInfo(catalog))
                .prepare().withServerEvaluator(new RestaurantCatalogServerEvaluator(restaurantId,
                        forceUpdate, storage, filters, fields, catalogKey));
    }

    public final FetchRequest<Product, RestaurantCatalog> createRequest(StorageManager storage) {
        final MWBaseRequest mwRequest =
                new RestaurantCatalogRequest<>();
        // The GraphQL query for restaurantId is attached to the middleware request, and catalogKey
        // becomes the FetchRequest's key.
        mwRequest.setStorage(GraphQLQuery.catalogRequest(restaurantId));
        FetchRequest<Product, RestaurantCatalog> request =
                new FetchRequest<>(storage, mwRequest, catalogKey);
        if (shouldLogUnimplemented) {
            McDLog.info("Should implement this");
        }
        return request;
    }
}
