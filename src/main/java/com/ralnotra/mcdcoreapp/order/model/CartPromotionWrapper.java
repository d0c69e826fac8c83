package com.ralnotra.mcdcoreapp.order.model;

import com.ralnotra.androidsdk.ordering.network.model.basket.CartPromotion;

import java.util.ArrayList;
import java.util.List;

/**
 * One promotion of a cart as the basket and the order summary show it, with its product sets.
 */
public class CartPromotionWrapper {

    private CartPromotion cartPromotion;
    private List<ProductSetWrapper> productSetWrappers = new ArrayList<>();

    public CartPromotion getCartPromotion() {
        return cartPromotion;
    }

    public void setCartPromotion(CartPromotion cartPromotion) {
        this.cartPromotion = cartPromotion;
        productSetWrappers = ProductSetWrapper.wrap(cartPromotion == null ? null : cartPromotion.getProductSets());
    }

    public List<ProductSetWrapper> getProductSetWrappers() {
        return productSetWrappers;
    }
}
