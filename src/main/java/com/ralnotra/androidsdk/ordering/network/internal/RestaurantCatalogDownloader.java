package com.ralnotra.androidsdk.ordering.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.ordering.OrderingManager;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;
import com.ralnotra.androidsdk.ordering.network.model.catalog.RestaurantCatalog;
import com.ralnotra.androidsdk.ordering.network.request.RestaurantCatalogRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Downloads a restaurant's catalog into the restaurant's product store (replacing the products
 * stored before) and records the download in the restaurant's catalog information. Emits the
 * catalog's products.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RestaurantCatalogDownloader extends DataRequest<Product, RestaurantCatalog> {

    private final long storeId;
    private final boolean userLoggedIn;
    private final boolean isPartial;
    @Nullable
    private final List<Map<String, ?>> offerIds;
    @Nullable
    private final List<String> productCodes;
    @Nullable
    private final String storageKey;

    /**
     * @param userLoggedIn whether the catalog is fetched for a signed-in customer.
     * @param isPartial    whether only the changes (the products that are out) are fetched.
     * @param productCodes the products that are out, sent with the request.
     */
    public RestaurantCatalogDownloader(final long storeId, final boolean userLoggedIn, final boolean isPartial,
                                       @Nullable final List<Map<String, ?>> offerIds,
                                       @Nullable final List<String> productCodes, @Nullable final String storageKey) {
        this.storeId = storeId;
        this.userLoggedIn = userLoggedIn;
        this.isPartial = isPartial;
        this.offerIds = offerIds;
        this.productCodes = productCodes;
        this.storageKey = storageKey;
    }

    @NonNull
    @Override
    public FetchRequest<Product, RestaurantCatalog> buildRequest() {
        final Request<RestaurantCatalog> request = new RestaurantCatalogRequest<>(storeId,
                (String) CoreManager.getConfiguration().get("market"));
        if (productCodes != null && !productCodes.isEmpty()) {
            request.getParams().put("outageProductCodes", String.join(",", productCodes));
        }
        final StorageManager productStorage = OrderingManager.getInstance().getProductStorage(storeId);
        return new FetchRequest<Product, RestaurantCatalog>(productStorage, request, storageKey)
                .skipCache()
                .withServerResultMapper(catalog -> store(productStorage, catalog));
    }

    /**
     * The products stored before are deleted (the new catalog is stored with its answer), and the
     * download is recorded.
     */
    @NonNull
    private List<Product> store(@NonNull final StorageManager productStorage, @NonNull final RestaurantCatalog catalog) {
        final Storage storage = productStorage.getStorage();
        try {
            storage.deleteAll();
        } finally {
            storage.close();
        }
        new CatalogInfoUpdater(storeId, userLoggedIn).update(true, true, offerIds != null, isPartial, offerIds,
                productCodes);
        return catalog.getProducts() == null ? new ArrayList<>() : new ArrayList<>(catalog.getProducts());
    }
}
