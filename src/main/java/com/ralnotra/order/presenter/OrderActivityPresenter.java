/*
 * Declares presenter operations for quantities and offers on an order screen. The calculations
 * over OrderOfferProduct lists, OfferInfo and a single CartProduct return plain int results.
 * updateProductQuantity and swapProductInBasket return nothing, so their effects reach callers
 * only through side effects.
 */
package com.ralnotra.order.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct;

import java.util.List;

public interface OrderActivityPresenter {
    void updateProductQuantity(@NonNull CartProduct product, int quantity, int requestCode);

    int sumOfferQuantity(List<OrderOfferProduct> offerProducts);

    boolean isProductInOffer(@NonNull CartProduct product);

    int getOfferQuantity(@NonNull CartProduct product);

    int getProductMaxQuantity(@NonNull CartProduct product);

    /**
     * Takes the offer lines together with a selection number; the interface sets no range for
     * selectionNumber.
     */
    int getOfferRemaining(List<OrderOfferProduct> offerProducts, int selectionNumber);

    int calculateOfferDiscount(int totalOffer, int totalPrice, @NonNull OfferInfo offerInfo);

    void swapProductInBasket(@Nullable CartProduct fromProduct, @NonNull CartProduct toProduct, int groupId, int type, boolean isOfferProduct);
}
