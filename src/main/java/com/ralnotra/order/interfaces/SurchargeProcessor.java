/*
 * Declares operations on surcharge DisplayView lists: summing them into a double total, adding a
 * product set from a cart response at a surcharge characteristic and position, updating surcharges
 * from a cart and promo product, applying a surcharge id to a child product wrapper, and reading
 * the current display views.
 */
package com.ralnotra.order.interfaces;

import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.mcdcoreapp.order.model.CartProductWrapper;
import com.ralnotra.mcdcoreapp.order.model.CartResponse;
import com.ralnotra.androidsdk.ordering.network.model.basket.DisplayView;
import com.ralnotra.mcdcoreapp.order.model.ProductSetWrapper;

import java.util.List;

public interface SurchargeProcessor {

    double calculateSurchargeTotal(List<DisplayView> surchargeDisplayViews);

    void addProductSet(final ProductSetWrapper productWrapper,
            CartResponse data, String surchargeCharacteristicId,
            int surchargePosition);

    void updateSurcharge(Cart basketModel,
            List<DisplayView> displayViewList, CartProduct promoCartProduct);

    /**
     * Takes the surcharge as a String id rather than a DisplayView.
     */
    void applySurcharge(final CartProductWrapper childWrapper, String productSurchargeId);

    List<DisplayView> getDisplayViews();
}
