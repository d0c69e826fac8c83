package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;

/**
 * The current cart and its price.
 */
public interface OrderingManagerInteractor {

    /** The customer's current cart, or null. */
    Cart getCurrentCart();
}
