package com.ralnotra.androidsdk.ordering.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.ordering.OrderingManager;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Completes the products of a recent order with the catalog's products (those of its choices,
 * components and customizations too); a product the catalog does not hold stays without one.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RecentOrderResponseTransformer {

    private RecentOrderResponseTransformer() {
    }

    /**
     * @param marketCode the market of the order (the catalog read is the current restaurant's).
     */
    @NonNull
    public static List<CartProduct> transformProducts(@NonNull final List<CartProduct> products,
                                                      @Nullable final String marketCode) {
        final List<CartProduct> transformed = new ArrayList<>(products.size());
        for (final CartProduct product : products) {
            transformed.add(complete(product));
        }
        return transformed;
    }

    @NonNull
    private static CartProduct complete(@NonNull final CartProduct product) {
        if (product.getProduct() == null) {
            product.setProduct(OrderingManager.getInstance().findProductById(product.getProductCode()));
        }
        completeAll(product.getChoices());
        completeAll(product.getSelectedChoices());
        completeAll(product.getComponents());
        completeAll(product.getCustomizations());
        return product;
    }

    private static void completeAll(@Nullable final List<CartProduct> products) {
        if (products != null) {
            for (final CartProduct product : products) {
                complete(product);
            }
        }
    }
}
