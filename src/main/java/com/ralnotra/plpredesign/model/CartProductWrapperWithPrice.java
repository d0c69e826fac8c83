package com.ralnotra.plpredesign.model;

import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.mcdcoreapp.order.model.CartProductWrapper;

/**
 * A customised (favourite) product of the product list with the price and energy texts shown for
 * it.
 */
public class CartProductWrapperWithPrice {
    public CartProductWrapper cartProductWrapper;
    public final PriceCalorieDisplayModel priceCalorieDisplayModel = new PriceCalorieDisplayModel();

    public CartProductWrapper getCartProductWrapper() {
        return cartProductWrapper;
    }

    public void setCartProductWrapper(CartProductWrapper cartProductWrapper) {
        this.cartProductWrapper = cartProductWrapper;
    }

    /** The product list's name of the customised product: the favourite's name, else its product's name. */
    public String getPLPDisplayName(boolean generic) {
        String favoriteName = cartProductWrapper == null ? null : cartProductWrapper.getFavoriteName();
        if (favoriteName != null && !favoriteName.isEmpty()) {
            return favoriteName;
        }
        CartProduct cartProduct = cartProductWrapper == null ? null : cartProductWrapper.getCartProduct();
        return cartProduct == null || cartProduct.getProduct() == null ? "" : cartProduct.getProduct().getProductName();
    }

    public PriceCalorieDisplayModel getPriceCalorieDisplayModel() {
        return priceCalorieDisplayModel;
    }
}
