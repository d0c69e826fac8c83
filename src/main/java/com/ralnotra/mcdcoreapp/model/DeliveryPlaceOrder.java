package com.ralnotra.mcdcoreapp.model;

import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;

/**
 * A delivery order as the partner created it: the basket it returned, or the partner's draft order
 * id when it returned none. Both are null when the order could not be created.
 */
public class DeliveryPlaceOrder {

    private Cart cart;
    private String vendorDraftOrderID;

    public Cart getCart() {
        return cart;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

    public String getVendorDraftOrderID() {
        return vendorDraftOrderID;
    }

    public void setVendorDraftOrderID(String vendorDraftOrderID) {
        this.vendorDraftOrderID = vendorDraftOrderID;
    }
}
