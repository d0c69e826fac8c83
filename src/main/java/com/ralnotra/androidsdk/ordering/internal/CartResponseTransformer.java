package com.ralnotra.androidsdk.ordering.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Completes the products of a cart that the server answered with the catalog's products, as the
 * products of a recent order are (see {@link RecentOrderResponseTransformer}).
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class CartResponseTransformer {

    private CartResponseTransformer() {
    }

    /**
     * @param storeId the store of the cart.
     */
    @NonNull
    public static List<CartProduct> transformProducts(@Nullable final List<CartProduct> products,
                                                      @Nullable final String storeId) {
        return RecentOrderResponseTransformer.transformProducts(products == null ? new ArrayList<>() : products,
                null);
    }

    /**
     * @param cacheKey the key of the caller's transaction.
     */
    @NonNull
    public static List<CartProduct> transformCartProducts(@Nullable final List<CartProduct> products,
                                                          @Nullable final String cacheKey) {
        return transformProducts(products, null);
    }
}
