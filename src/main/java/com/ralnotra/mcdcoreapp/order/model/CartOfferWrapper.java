package com.ralnotra.mcdcoreapp.order.model;

import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer;

import java.util.ArrayList;
import java.util.List;

/**
 * One offer of a cart as the basket and the order summary show it.
 */
public class CartOfferWrapper {

    private CartOffer cartOffer;
    private List<ProductSetWrapper> productSetWrappers = new ArrayList<>();

    public CartOffer getCartOffer() {
        return cartOffer;
    }

    public void setCartOffer(CartOffer cartOffer) {
        this.cartOffer = cartOffer;
        productSetWrappers = ProductSetWrapper.wrap(cartOffer == null ? null : cartOffer.getProductSets());
    }

    public List<ProductSetWrapper> getProductSetWrappers() {
        return productSetWrappers;
    }
}
