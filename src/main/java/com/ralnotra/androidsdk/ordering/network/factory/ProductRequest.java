package com.ralnotra.androidsdk.ordering.network.factory;

import android.util.LongSparseArray;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.persistence.factory.StorageQuery;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;
import com.ralnotra.androidsdk.ordering.network.model.catalog.ProductDimension;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * Entry point to SDK product requests.
 */
public interface ProductRequest {

    /**
     * Get the product items for a given category.
     *
     * @param categoryId The id of the product category.
     * @return A Flowable object containing the List of the Product Items for the given product category.
     */
    @NonNull
    Flowable<List<Product>> getProductsByCategory(int categoryId);


    /**
     * @param page The page index.
     * @param size The size of the paged items.
     * @return A Flowable object containing the List of the Product Items for the given paged request.
     */
    @NonNull Flowable<List<Product>> getProductPage(int page, int size);


    /**
     * @param productIds product's unique ids.
     * @return A Single object containing the List of the Product Items for the given ids.
     */
    @NonNull
    Single<List<Product>> getProductsByIds(@NonNull int[] productIds);

    /**
     * Will lookup a product by id.
     *
     * @param productId            is the product identifier.
     * @return a product instance or none when nothing is found.
     */
    @CheckResult
    @Nullable Product findProductById(long productId);

    /**
     * Get the product for the given id.
     *
     * @param productId is the product identifier.
     * @return A Single object containing the product.
     */
    @NonNull
    Single<Product> getProduct(int productId);

    /**
     * Convert a Product to a CartProduct
     *
     * @param product is a {@link Product} instance to convert.
     * @return A Single object containing the cart product.
     */
    @NonNull Single<CartProduct> toCartProduct(@NonNull Product product);


    /**
     * Get the product items that match the given criteria.
     *
     * @param query The StorageQuery object carrying the params and sort order.
     * @return A Flowable object containing the List of Product Items for the given query.
     */
    @NonNull Flowable<List<Product>> queryProducts(@NonNull StorageQuery query, boolean preservedSort);

    /**
     * Applies the given dimension to the cart product.
     *
     * @param query            The current cart product
     * @param productDimension The dimension to apply
     * @return An Single object containing the configured dimension with applied modifier information.
     */
    @NonNull Single<CartProduct> applyDimension(@NonNull CartProduct query, @NonNull ProductDimension productDimension);


    /**
     * Populates the given product array for the given id.
     */
    void populateProducts(LongSparseArray<Product> productArray, long categoryId);


    /**
     * Checks whether both cart products have the same configuration.
     *
     * @param currentProduct The Cart Product to compare.
     * @param product        The other Cart Product.
     */

    boolean isSameConfiguration(@NonNull CartProduct currentProduct, @NonNull CartProduct product);

    /**
     * Clears the cached products.
     *
     */
    void clearProducts();


}
