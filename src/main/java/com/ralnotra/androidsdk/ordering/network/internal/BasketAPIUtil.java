package com.ralnotra.androidsdk.ordering.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo;
import com.ralnotra.androidsdk.ordering.network.model.basket.ProductSet;

import java.util.List;

/**
 * Rules the basket's requests share.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class BasketAPIUtil {

    private BasketAPIUtil() {
    }

    /**
     * Adds the products of a promotion's product set to the products sent: a product that is
     * already there (same product code) gets the set's quantity added, another is added with it.
     */
    public static void addProductSet(@NonNull final List<CartProduct> cartProducts, @NonNull final ProductSet productSet) {
        if (productSet.getProducts() == null) {
            return;
        }
        for (final CartProduct product : productSet.getProducts()) {
            final int quantity = Math.max(productSet.getQuantity(), 1) * Math.max(product.getQuantity(), 1);
            CartProduct existing = null;
            for (final CartProduct cartProduct : cartProducts) {
                if (cartProduct.getProductCode() == product.getProductCode()) {
                    existing = cartProduct;
                    break;
                }
            }
            if (existing != null) {
                existing.setQuantity(existing.getQuantity() + quantity);
            } else {
                product.setQuantity(quantity);
                cartProducts.add(product);
            }
        }
    }

    /**
     * An offer with more than one product set entry lets the customer choose among several
     * rewards.
     */
    public static boolean hasMultipleLoyaltyRewards(@NonNull final OfferInfo offerInfo) {
        return offerInfo.getProductSet() != null && offerInfo.getProductSet().size() > 1;
    }
}
