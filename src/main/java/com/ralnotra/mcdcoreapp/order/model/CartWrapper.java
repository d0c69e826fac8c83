package com.ralnotra.mcdcoreapp.order.model;

import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartPromotion;

import java.util.ArrayList;
import java.util.List;

/**
 * A cart as the basket and the order summary show it: setting the cart wraps each of its offers and
 * promotions, in the cart's order, so the wrapper at an index belongs to the cart's offer (promotion)
 * at that index.
 */
public class CartWrapper {

    private Cart cart;
    private final List<CartOfferWrapper> cartOffersWrapper = new ArrayList<>();
    private final List<CartPromotionWrapper> cartPromotionsWrapper = new ArrayList<>();

    public Cart getCart() {
        return cart;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
        cartOffersWrapper.clear();
        if (cart != null && cart.getCartOffers() != null) {
            for (CartOffer offer : cart.getCartOffers()) {
                CartOfferWrapper wrapper = new CartOfferWrapper();
                wrapper.setCartOffer(offer);
                cartOffersWrapper.add(wrapper);
            }
        }
        cartPromotionsWrapper.clear();
        if (cart != null && cart.getCartPromotions() != null) {
            for (CartPromotion promotion : cart.getCartPromotions()) {
                CartPromotionWrapper wrapper = new CartPromotionWrapper();
                wrapper.setCartPromotion(promotion);
                cartPromotionsWrapper.add(wrapper);
            }
        }
    }

    public List<CartPromotionWrapper> getCartPromotionsWrapper() {
        return cartPromotionsWrapper;
    }

    public List<CartOfferWrapper> getCartOffersWrapper() {
        return cartOffersWrapper;
    }

    /** The cart's products, each wrapped as the lists show it. */
    public List<CartProductWrapper> getCartProductWrappers() {
        List<CartProductWrapper> wrappers = new ArrayList<>();
        if (cart != null && cart.getCartProducts() != null) {
            for (com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct product : cart.getCartProducts()) {
                wrappers.add(getCartProductWrapper(product));
            }
        }
        return wrappers;
    }

    /** One product of a cart wrapped as the lists show it. */
    public static CartProductWrapper getCartProductWrapper(com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct product) {
        CartProductWrapper wrapper = new CartProductWrapper();
        wrapper.setCartProduct(product);
        return wrapper;
    }
}
