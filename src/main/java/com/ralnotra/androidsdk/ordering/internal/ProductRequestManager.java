/*
 * Serves catalog products through the ProductRequest interface, wrapping each lookup in an RxJava
 * Flowable or Single that does its work when subscribed. Lookups by ID first check an in-memory
 * array that populateProducts and clearProducts share across instances through static fields under
 * the class lock. Other reads go to the Realm product storage of the ordering manager's current
 * restaurant, which is opened and closed on every call. isSameConfiguration compares two cart
 * products recursively.
 */
package com.ralnotra.androidsdk.ordering.internal;

import android.util.LongSparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.persistence.factory.StorageQuery;
import com.ralnotra.androidsdk.core.util.McDHelper;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.ralnotra.androidsdk.ordering.OrderingManager;
import com.ralnotra.androidsdk.ordering.network.factory.ProductRequest;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;
import com.ralnotra.androidsdk.ordering.network.model.catalog.ProductDimension;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The products of the current restaurant's catalog: read from the restaurant's product store,
 * and kept in memory once populated for the restaurant.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ProductRequestManager implements ProductRequest {

    /**
     * The product asked for is not in the catalog.
     */
    public static final int ERROR_NO_PRODUCT = -19001;

    /**
     * Static, so every instance of the manager sees the same store ID and product array; both are
     * written together under the class lock.
     */
    private static long currentStoreId;

    @Nullable
    private static LongSparseArray<Product> products;

    /**
     * @return the restaurant whose products are populated (0: none).
     */
    public static synchronized long getCurrentStoreId() {
        return currentStoreId;
    }

    @Override
    public void populateProducts(@Nullable final LongSparseArray<Product> productArray, final long storeId) {
        // Sets the array and the store ID in one step under the class lock, so getCurrentStoreId
        // and the array change together. The array is kept by reference, not copied.
        synchronized (ProductRequestManager.class) {
            products = productArray;
            currentStoreId = storeId;
        }
    }

    @Override
    public void clearProducts() {
        synchronized (ProductRequestManager.class) {
            products = null;
            currentStoreId = 0;
        }
    }

    @NonNull
    @Override
    public Flowable<List<Product>> getProductsByCategory(final int categoryId) {
        // Reads the whole stored catalog on each subscription and keeps the products whose
        // category list contains categoryId. Products with a null category list are skipped, and
        // the in-memory array is not used.
        return Flowable.fromCallable(() -> {
            final List<Product> found = new ArrayList<>();
            for (final Product product : readAll()) {
                if (product.getCategories() != null && product.getCategories().contains(categoryId)) {
                    found.add(product);
                }
            }
            return found;
        });
    }

    @NonNull
    @Override
    public Flowable<List<Product>> getProductPage(final int page, final int size) {
        return Flowable.fromCallable(() -> {
            final List<Product> all = readAll();
            // Negative pages count as page 0, and the start is clamped to the list size. For
            // example, with 25 products and size 10, page 2 gives items 20 to 24 and page 3 gives
            // an empty list. The sublist is copied, so the result is not a view.
            final int from = Math.min(Math.max(page, 0) * size, all.size());
            return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
        });
    }

    @NonNull
    @Override
    public Single<List<Product>> getProductsByIds(@NonNull final int[] productIds) {
        return McDHelper.switchThreadOnDemand(Single.fromCallable(() -> {
            final List<Product> found = new ArrayList<>();
            // Keeps the order of productIds and repeats duplicates. IDs with no product are
            // dropped silently, so the result can be shorter than the input.
            for (final int id : productIds) {
                final Product product = findProductById(id);
                if (product != null) {
                    found.add(product);
                }
            }
            return found;
        }));
    }

    @Nullable
    @Override
    public Product findProductById(final long productId) {
        synchronized (ProductRequestManager.class) {
            // The in-memory array wins when it holds the ID. The lock is released before the
            // storage read below, so a slow read does not hold up populateProducts or
            // clearProducts.
            if (products != null && products.get(productId) != null) {
                return products.get(productId);
            }
        }
        // Falls back to a linear scan of the current restaurant's full stored catalog, and returns
        // null when no product has the ID.
        for (final Product product : readAll()) {
            if (product.getId() == productId) {
                return product;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public Single<Product> getProduct(final int productId) {
        return McDHelper.switchThreadOnDemand(Single.fromCallable(() -> {
            final Product product = findProductById(productId);
            // A missing product fails the Single with McDException(ERROR_NO_PRODUCT) instead of
            // emitting null.
            if (product == null) {
                throw new McDException(ERROR_NO_PRODUCT);
            }
            return product;
        }));
    }

    /**
     * A cart product of one of the product.
     */
    @NonNull
    @Override
    public Single<CartProduct> toCartProduct(@NonNull final Product product) {
        return Single.fromCallable(() -> {
            // Builds a cart product for exactly one unit: the product code and the product object
            // both come from the given product, and quantity and default quantity are 1.
            final CartProduct cartProduct = new CartProduct();
            cartProduct.setProductCode(product.getId());
            cartProduct.setProduct(product);
            cartProduct.setQuantity(1);
            cartProduct.setDefaultQuantity(1);
            return cartProduct;
        });
    }

    /**
     * The products whose fields have the query's values, sorted by its sort field when it has one
     * and the sort is kept.
     */
    @NonNull
    @Override
    public Flowable<List<Product>> queryProducts(@NonNull final StorageQuery query, final boolean preservedSort) {
        return Flowable.fromCallable(() -> {
            final StorageManager storageManager = OrderingManager.getInstance().getProductStorage(currentRestaurantId());
            final Storage storage = storageManager.getStorage();
            try {
                RealmQuery<Product> realmQuery = storage.query(Product.class);
                // Each query parameter adds one equality filter to the Realm query, so a product
                // must match all of them. For example, params {a: 1, b: true} keep only products
                // with a == 1 and b == true.
                for (final Map.Entry<String, Object> entry : query.getParams().entrySet()) {
                    realmQuery = equalTo(realmQuery, entry.getKey(), entry.getValue());
                }
                // Sorting applies only when the caller asks to preserve it and the query names a
                // sort field.
                if (preservedSort && query.getSortField() != null) {
                    realmQuery = realmQuery.sort(query.getSortField());
                }
                // Results are copied out with detachAll while the storage is still open. The
                // finally block then closes the storage and its manager even if the query throws.
                return storage.detachAll(realmQuery.findAll());
            } finally {
                storage.close();
                storageManager.close();
            }
        });
    }

    /**
     * The cart product in the size of the dimension (its product code and product), with its
     * quantity and choices kept.
     */
    @NonNull
    @Override
    public Single<CartProduct> applyDimension(@NonNull final CartProduct cartProduct,
                                              @NonNull final ProductDimension productDimension) {
        return Single.fromCallable(() -> {
            // Copies the cart product through a Gson round trip, so the caller's object stays
            // unchanged and only the copy is resized.
            final CartProduct sized = McDUtils.getGson().fromJson(McDUtils.getGson().toJson(cartProduct),
                    CartProduct.class);
            sized.setProductCode(productDimension.getProductCode());
            // The dimension's own product is preferred. Otherwise the product is looked up by
            // code, which leaves the copy with a null product when the catalog lacks it.
            final Product product = productDimension.getProduct() != null ? productDimension.getProduct()
                    : findProductById(productDimension.getProductCode());
            sized.setProduct(product);
            return sized;
        });
    }

    /**
     * Two cart products have the same configuration when they are of the same product with the
     * same choices, components and customizations.
     */
    @Override
    public boolean isSameConfiguration(@NonNull final CartProduct currentProduct, @NonNull final CartProduct product) {
        if (currentProduct.getProductCode() != product.getProductCode()) {
            return false;
        }
        return sameProducts(currentProduct.getSelectedChoices(), product.getSelectedChoices())
                && sameProducts(currentProduct.getComponents(), product.getComponents())
                && sameProducts(currentProduct.getCustomizations(), product.getCustomizations());
    }

    private boolean sameProducts(@Nullable final List<CartProduct> first, @Nullable final List<CartProduct> second) {
        final int firstSize = first == null ? 0 : first.size();
        final int secondSize = second == null ? 0 : second.size();
        if (firstSize != secondSize) {
            return false;
        }
        // Lists are compared item by item in list order, quantity first and then the full
        // configuration recursively; a null list counts as size 0. For example, choices [A, B] and
        // [B, A] differ even though they hold the same items.
        for (int i = 0; i < firstSize; i++) {
            if (first.get(i).getQuantity() != second.get(i).getQuantity()
                    || !isSameConfiguration(first.get(i), second.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The restaurant whose stored catalog is read: the ordering manager's current restaurant (the one
     * the app sets before it loads a menu; 0: none).
     */
    private static long currentRestaurantId() {
        // A null current restaurant becomes 0, which is then passed to getProductStorage as the
        // restaurant ID.
        final Long restaurantId = OrderingManager.getInstance().getCurrentRestaurant();
        return restaurantId == null ? 0L : restaurantId;
    }

    @NonNull
    private static List<Product> readAll() {
        final StorageManager storageManager = OrderingManager.getInstance().getProductStorage(currentRestaurantId());
        final Storage storage = storageManager.getStorage();
        try {
            return storage.detachAll(storage.query(Product.class).findAll());
        } finally {
            storage.close();
            storageManager.close();
        }
    }

    @NonNull
    private static RealmQuery<Product> equalTo(@NonNull final RealmQuery<Product> query, @NonNull final String field,
                                               @Nullable final Object value) {
        // Picks the Realm equalTo overload from the value's runtime type for Integer, Long,
        // Boolean and Double. Any other value, such as a String or Float, is compared as its
        // String.valueOf text, e.g. 1.5f as "1.5", and null stays null.
        if (value instanceof Integer) {
            return query.equalTo(field, (Integer) value);
        } else if (value instanceof Long) {
            return query.equalTo(field, (Long) value);
        } else if (value instanceof Boolean) {
            return query.equalTo(field, (Boolean) value);
        } else if (value instanceof Double) {
            return query.equalTo(field, (Double) value);
        }
        return query.equalTo(field, value == null ? null : String.valueOf(value));
    }
}
