package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;

import com.ralnotra.androidsdk.ordering.internal.BaseCart;

import java.util.List;

/**
 * The current cart and its price.
 */
public interface OrderingManagerInteractor {

    /** The customer's current cart, or null. */
    Cart getCurrentCart();

    void clearBasket();

    boolean isBasketError();

    void setShowBasketError(boolean show);

    void setCheckInError(boolean error);

    void resetBasketErrors();

    String getPriceWithCurrencyFormat(String price);

    String getBasketPrice(BaseCart cart);

    int getCurrentOrderCacheState();

    List<Long> getBagNoBagProductIds();
}
