package com.ralnotra.mcdcoreapp.order.model;

import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer;

/**
 * One offer of a cart as the basket and the order summary show it.
 */
public class CartOfferWrapper {

    private CartOffer cartOffer;

    public CartOffer getCartOffer() {
        return cartOffer;
    }

    public void setCartOffer(CartOffer cartOffer) {
        this.cartOffer = cartOffer;
    }
}
